package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_restaurants: the cuisine filter button in its container and the restaurant list.
 */
public final class FragmentRestaurantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butTypeCuisine;

  @NonNull
  public final FrameLayout cuisineContainer;

  @NonNull
  public final RecyclerView rvRestaurants;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; that is why
   * each field is non-null.
   */
  private FragmentRestaurantsBinding(@NonNull LinearLayout rootView, @NonNull Button butTypeCuisine, @NonNull FrameLayout cuisineContainer, @NonNull RecyclerView rvRestaurants) {
    this.rootView = rootView;
    this.butTypeCuisine = butTypeCuisine;
    this.cuisineContainer = cuisineContainer;
    this.rvRestaurants = rvRestaurants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_restaurants, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.butTypeCuisine;
      Button butTypeCuisine = rootView.findViewById(id);
      if (butTypeCuisine == null) {
        break missingId;
      }

      id = R.id.cuisineContainer;
      FrameLayout cuisineContainer = rootView.findViewById(id);
      if (cuisineContainer == null) {
        break missingId;
      }

      id = R.id.rvRestaurants;
      RecyclerView rvRestaurants = rootView.findViewById(id);
      if (rvRestaurants == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentRestaurantsBinding((LinearLayout) rootView, butTypeCuisine, cuisineContainer, rvRestaurants);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
