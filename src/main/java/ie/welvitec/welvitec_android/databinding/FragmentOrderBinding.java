/*
 * Gives typed access to the order screen's views. The inflate overloads build the view tree from
 * the layout and pass its root to bind. bind finds each required child by ID, stopping at the
 * first one missing, and passes the views to the private constructor. All fields are final and set
 * once, so an instance stays tied to the one view tree it was built from.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton reorder;

  @NonNull
  public final MaterialButton viewReceipt;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton reorder, @NonNull MaterialButton viewReceipt) {
    this.rootView = rootView;
    this.divider = divider;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.reorder = reorder;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received and cast, so it is the top of the inflated layout,
    // not a child of it.
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params; attaching is left to
    // addView below. A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this labelled block leaves it holding the
    // first ID not found. For example, if divider is present but progress is not, id holds
    // R.id.progress when control reaches the error code.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // This ID comes from the ie.welvitec.fd28470 R class, not the app's own R, so the layout
      // must use that resource's ID.
      id = ie.welvitec.fd28470.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reorder;
      MaterialButton reorder = rootView.findViewById(id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      MaterialButton viewReceipt = rootView.findViewById(id);
      if (viewReceipt == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentOrderBinding((ConstraintLayout) rootView, divider, progress, recyclerView,
          reorder, viewReceipt);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
