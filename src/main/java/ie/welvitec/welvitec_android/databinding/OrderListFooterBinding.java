package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the footer of the order details list with the order status off: total, payment and
 * smiley rating.
 */
public final class OrderListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final RadioGroup radioGroupSmile;

  @NonNull
  public final TextView totalPrice;

  private OrderListFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardName,
      @NonNull RadioGroup radioGroupSmile, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.radioGroupSmile = radioGroupSmile;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container until one adds
   * it.
   */
  @NonNull
  public static OrderListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.order_list_footer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are found by id anywhere under rootView, not only among its direct children.
   */
  @NonNull
  public static OrderListFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id on the first view not found and skips the
    // lookups after it.
    missingId: {
      id = R.id.cardName;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.radioGroupSmile;
      RadioGroup radioGroupSmile = rootView.findViewById(id);
      if (radioGroupSmile == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new OrderListFooterBinding((ConstraintLayout) rootView, cardName, radioGroupSmile,
          totalPrice);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // All public view fields are @NonNull, so a missing view fails here instead of being left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
