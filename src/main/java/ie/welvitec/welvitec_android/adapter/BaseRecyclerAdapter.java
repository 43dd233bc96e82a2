package ie.welvitec.welvitec_android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: header views added with addHeader come first, the adapter's
 * own rows follow. Positions given to subclasses and to OnItemClickListener count the adapter's
 * own rows only, without the headers.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Header number i has the view type TYPE_HEADER + i. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE / 2;

    private final List<View> mHeaders = new ArrayList<>();

    @Nullable
    protected final OnItemClickListener mOnItemClickListener;

    protected BaseRecyclerAdapter(@Nullable OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected BaseRecyclerAdapter() {
        this(null);
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        // A new header goes after the earlier headers and before the own rows. With 2 headers
        // already there, it is inserted at adapter position 2.
        notifyItemInserted(mHeaders.size() - 1);
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    /** The number of the adapter's own rows. */
    protected abstract int getDataItemCount();

    protected int getDataItemViewType(int position) {
        return 0;
    }

    @NonNull
    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /** The adapter position of the own row at position. */
    protected int toAdapterPosition(int position) {
        // With 2 headers, own row 0 is adapter position 2.
        return position + mHeaders.size();
    }

    @Override
    public final int getItemCount() {
        return mHeaders.size() + getDataItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        return getDataItemViewType(position - mHeaders.size());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types run upward from TYPE_HEADER, -1073741824. Subclass view types inside that
        // range would be taken for headers.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            View header = mHeaders.get(viewType - TYPE_HEADER);
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException. A header laid out by an earlier holder is detached first.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new HeaderViewHolder(header);
        }
        final RecyclerView.ViewHolder holder = onCreateDataViewHolder(parent, viewType);
        // Only a row with no click listener of its own gets this one, so a listener the subclass
        // set stays in place.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at the tap, not at creation, since a holder is rebound to
                // other rows. It is NO_POSITION while the row is being removed. Taps on headers
                // are ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position >= mHeaders.size()) {
                    onItemClick(position - mHeaders.size());
                }
            });
        }
        return holder;
    }

    /** A tap on the own row at position; it goes to the OnItemClickListener, if any. */
    protected void onItemClick(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing to bind: their view is the one given to addHeader.
        if (position >= mHeaders.size()) {
            onBindDataViewHolder(holder, position - mHeaders.size());
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
