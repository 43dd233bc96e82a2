package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the rating group included in a deprecated history row: icon, rating bar and label.
 */
public final class LayoutRatingGroupBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; never null in a built instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRestaurantCuisineType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtCountUserRateRestaurant;

  /**
   * Private: only bind creates instances, after all three views were found.
   */
  private LayoutRatingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRestaurantCuisineType, @NonNull RatingBar ratingBar,
      @NonNull TextView txtCountUserRateRestaurant) {
    this.rootView = rootView;
    this.imgRestaurantCuisineType = imgRestaurantCuisineType;
    this.ratingBar = ratingBar;
    this.txtCountUserRateRestaurant = txtCountUserRateRestaurant;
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
  public static LayoutRatingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.layout_rating_group, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run imgRestaurantCuisineType, ratingBar, txtCountUserRateRestaurant; the first
    // missing ends the search and is the only one named.
    missingId: {
      id = R.id.imgRestaurantCuisineType;
      // Assigning to ImageView casts the found view; a subclass passes, any other type throws
      // ClassCastException.
      ImageView imgRestaurantCuisineType = rootView.findViewById(id);
      if (imgRestaurantCuisineType == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Assigning to RatingBar casts likewise; a view of another type under this id throws
      // ClassCastException.
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtCountUserRateRestaurant;
      // Reached only when the icon and rating bar were both found; id now names this view for the
      // error path.
      TextView txtCountUserRateRestaurant = rootView.findViewById(id);
      if (txtCountUserRateRestaurant == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutRatingGroupBinding((ConstraintLayout) rootView, imgRestaurantCuisineType,
          ratingBar, txtCountUserRateRestaurant);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
