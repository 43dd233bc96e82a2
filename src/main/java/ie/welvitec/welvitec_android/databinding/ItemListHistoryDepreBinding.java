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
 * Binding for one previous order row of the deprecated history list; ratingGroup is an included
 * layout.
 */
public final class ItemListHistoryDepreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutRatingGroupBinding ratingGroup;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView textOrderListDishes;

  @NonNull
  public final TextView valuePrice;

  /**
   * Private so only bind builds it, after every lookup succeeds; all fields are therefore
   * non-null.
   */
  private ItemListHistoryDepreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRatingGroupBinding ratingGroup, @NonNull TextView restaurantName,
      @NonNull TextView textOrderListDishes, @NonNull TextView valuePrice) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
    this.restaurantName = restaurantName;
    this.textOrderListDishes = textOrderListDishes;
    this.valuePrice = valuePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHistoryDepreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryDepreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_history_depre, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryDepreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The id belongs to the include tag, which applies it to the included layout's root; that
      // root is what gets bound here.
      id = R.id.ratingGroup;
      View ratingGroup = rootView.findViewById(id);
      if (ratingGroup == null) {
        break missingId;
      }
      // ratingGroup is exposed as its own binding, so its children are reached through it, not
      // through this class.
      LayoutRatingGroupBinding binding_ratingGroup = LayoutRatingGroupBinding.bind(ratingGroup);

      // Lookups run in this order and stop at the first null, so only the earliest missing id is
      // reported.
      id = R.id.restaurantName;
      TextView restaurantName = rootView.findViewById(id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.textOrderListDishes;
      TextView textOrderListDishes = rootView.findViewById(id);
      if (textOrderListDishes == null) {
        break missingId;
      }

      id = R.id.valuePrice;
      TextView valuePrice = rootView.findViewById(id);
      if (valuePrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemListHistoryDepreBinding((ConstraintLayout) rootView, binding_ratingGroup,
          restaurantName, textOrderListDishes, valuePrice);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
