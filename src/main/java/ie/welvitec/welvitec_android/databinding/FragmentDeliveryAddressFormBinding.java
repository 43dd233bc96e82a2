package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_delivery_address_form; the address fields are a legacy address layout added to
 * addressFormContainer in code.
 */
public final class FragmentDeliveryAddressFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout addressFormContainer;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton saveAddress;

  /**
   * Private, so only bind builds it, after all four views are found.
   */
  private FragmentDeliveryAddressFormBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout addressFormContainer, @NonNull AppCompatTextView errorMessage,
      @NonNull ProgressBar progress, @NonNull AppCompatButton saveAddress) {
    this.rootView = rootView;
    this.addressFormContainer = addressFormContainer;
    this.errorMessage = errorMessage;
    this.progress = progress;
    this.saveAddress = saveAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; it is attached below on
    // request.
    View root = inflater.inflate(R.layout.fragment_delivery_address_form, parent, false);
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
  public static FragmentDeliveryAddressFormBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Only the container is required here; the address fields added into it in code are outside
      // this binding.
      id = R.id.addressFormContainer;
      FrameLayout addressFormContainer = rootView.findViewById(id);
      if (addressFormContainer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.saveAddress;
      AppCompatButton saveAddress = rootView.findViewById(id);
      if (saveAddress == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentDeliveryAddressFormBinding((ScrollView) rootView, addressFormContainer,
          errorMessage, progress, saveAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
