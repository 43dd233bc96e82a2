package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_search_delivery_address: the search field and the list of addresses found.
 */
public final class FragmentSearchDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final AppCompatEditText searchAddress;

  /**
   * Private so only bind constructs it, once both lookups have found their views.
   */
  private FragmentSearchDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResults, @NonNull AppCompatEditText searchAddress) {
    this.rootView = rootView;
    this.rvSearchResults = rvSearchResults;
    this.searchAddress = searchAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.fragment_search_delivery_address, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentSearchDeliveryAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the code after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order; if both views are missing, only rvSearchResults is reported.
      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = rootView.findViewById(id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.searchAddress;
      AppCompatEditText searchAddress = rootView.findViewById(id);
      if (searchAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchDeliveryAddressBinding((LinearLayout) rootView, rvSearchResults,
          searchAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
