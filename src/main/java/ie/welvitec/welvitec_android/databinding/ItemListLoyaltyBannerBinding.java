package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner;

/**
 * Binding for the loyalty banner row, which holds one CustomLoyaltyBanner.
 */
public final class ItemListLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomLoyaltyBanner loyaltyBanner;

  /**
   * Private so only bind builds it, and only once loyaltyBanner has been found.
   */
  private ItemListLoyaltyBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomLoyaltyBanner loyaltyBanner) {
    this.rootView = rootView;
    this.loyaltyBanner = loyaltyBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the concrete FrameLayout rather than the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_loyalty_banner, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLoyaltyBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loyaltyBanner;
      // The layout must declare this id as a CustomLoyaltyBanner; the assignment casts the found
      // view and throws ClassCastException otherwise.
      CustomLoyaltyBanner loyaltyBanner = rootView.findViewById(id);
      if (loyaltyBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemListLoyaltyBannerBinding((FrameLayout) rootView, loyaltyBanner);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
