package ie.welvitec.welvitec_android.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space below a list's last row, so that a panel lying over the bottom of the list does
 * not hide it. The space is left only while enabled (while the panel shows).
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mBottomSpace;
    private boolean mEnabled = true;

    public BottomSpaceDecoration(int bottomSpace) {
        mBottomSpace = bottomSpace;
    }

    /**
     * Offsets are read when rows are laid out, so a change shows only after the next layout.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last row counts every row, headers included.
        if (mEnabled && position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mBottomSpace);
        } else {
            // Rows are reused, so every other row resets its offset to 0.
            outRect.set(0, 0, 0, 0);
        }
    }
}
