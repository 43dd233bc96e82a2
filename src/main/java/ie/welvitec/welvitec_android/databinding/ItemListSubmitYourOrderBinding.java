package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the "Your order" heading row; only its divider is bound.
 */
public final class ItemListSubmitYourOrderBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; never null in a built instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Private: only bind creates instances, after the divider was found.
   */
  private ItemListSubmitYourOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML produce no layout params; the
   * container that adds it must supply them.
   */
  @NonNull
  public static ItemListSubmitYourOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitYourOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_submit_your_order, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitYourOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and falls through to the throw, with id naming divider.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemListSubmitYourOrderBinding((ConstraintLayout) rootView, divider);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
