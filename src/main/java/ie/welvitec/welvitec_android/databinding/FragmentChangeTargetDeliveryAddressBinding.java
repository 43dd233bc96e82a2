package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_change_target_delivery_address: the saved addresses and the add-new button.
 */
public final class FragmentChangeTargetDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addNewDeliveryAddress;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * Private, so only bind builds it, after both views are found.
   */
  private FragmentChangeTargetDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addNewDeliveryAddress, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.addNewDeliveryAddress = addNewDeliveryAddress;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; it is attached below on
    // request.
    View root = inflater.inflate(R.layout.fragment_change_target_delivery_address, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentChangeTargetDeliveryAddressBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error can name the missing one.
    int id;
    // A break skips the return, leaving id on the first missing view.
    missingId: {
      id = R.id.addNewDeliveryAddress;
      AppCompatButton addNewDeliveryAddress = rootView.findViewById(id);
      if (addNewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChangeTargetDeliveryAddressBinding((LinearLayout) rootView,
          addNewDeliveryAddress, rvAddressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
