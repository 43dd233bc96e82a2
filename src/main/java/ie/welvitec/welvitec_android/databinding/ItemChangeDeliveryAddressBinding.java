/*
 * Binds one item layout made of two text views under a ConstraintLayout root. Both IDs come from a
 * different R class than the one this class's layout reference uses. inflate builds the item and
 * calls bind. bind returns an instance only if both views are found, so a list adapter can hold it
 * per item and reach the two views without repeated lookups.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemChangeDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivTargetAddressMarker;

  @NonNull
  public final AppCompatTextView tvDeliveryAddress;

  private ItemChangeDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivTargetAddressMarker,
      @NonNull AppCompatTextView tvDeliveryAddress) {
    this.rootView = rootView;
    this.ivTargetAddressMarker = ivTargetAddressMarker;
    this.tvDeliveryAddress = tvDeliveryAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets it size the item's layout params without
    // attaching it; addView attaches only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_change_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bind methods, id holds the ID being searched so a break reports exactly that
    // one.
    missingId: {
      // Both IDs in this class come from the ie.welvitec.fd28470 R class rather than the app's R.
      id = ie.welvitec.fd28470.R.id.ivTargetAddressMarker;
      AppCompatTextView ivTargetAddressMarker = rootView.findViewById(id);
      if (ivTargetAddressMarker == null) {
        break missingId;
      }

      id = ie.welvitec.fd28470.R.id.tvDeliveryAddress;
      AppCompatTextView tvDeliveryAddress = rootView.findViewById(id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a ConstraintLayout.
      return new ItemChangeDeliveryAddressBinding((ConstraintLayout) rootView,
          ivTargetAddressMarker, tvDeliveryAddress);
    }
    // getResourceName works on the failing ID whichever R class it came from, so the message names
    // it the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
