package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the contact-restaurant row: the phone number and the button that dials it.
 */
public final class ItemListSubmitContactRestaurantBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; never null in a built instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton phoneButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Private: only bind creates instances, and only once both views were found.
   */
  private ItemListSubmitContactRestaurantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton phoneButton, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.phoneButton = phoneButton;
    this.subtitle = subtitle;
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
  public static ItemListSubmitContactRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitContactRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_submit_contact_restaurant, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitContactRestaurantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Views are checked in this order; if both are missing, only phoneButton is named in the
      // error.
      id = R.id.phoneButton;
      // Assigning to ImageButton casts the found view; a view of another type under this id throws
      // ClassCastException.
      ImageButton phoneButton = rootView.findViewById(id);
      if (phoneButton == null) {
        break missingId;
      }

      // Reached only when phoneButton was found; id now names subtitle for the error path.
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemListSubmitContactRestaurantBinding((ConstraintLayout) rootView, phoneButton,
          subtitle);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
