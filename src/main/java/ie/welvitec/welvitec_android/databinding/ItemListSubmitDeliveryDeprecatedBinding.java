package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the delivery address row of the deprecated placed-order list.
 */
public final class ItemListSubmitDeliveryDeprecatedBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; never null in a built instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryAddress;

  /**
   * Private: only bind creates instances, after deliveryAddress was found.
   */
  private ItemListSubmitDeliveryDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryAddress) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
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
  public static ItemListSubmitDeliveryDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitDeliveryDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_submit_delivery_deprecated, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitDeliveryDeprecatedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and falls through to the throw, with id naming deliveryAddress.
    missingId: {
      id = R.id.deliveryAddress;
      // Assigning to TextView casts the found view; a view of another type under this id throws
      // ClassCastException.
      TextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemListSubmitDeliveryDeprecatedBinding((ConstraintLayout) rootView,
          deliveryAddress);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
