package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

/**
 * Binding for the basket screen: the restaurant, the lines of the basket (added in code), the chef
 * note, the voucher code (the included fragment_voucher_code) and the place-order button.
 */
public final class FragmentBasketBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basketLines;

  @NonNull
  public final ProgressBar basketProgress;

  @NonNull
  public final AppCompatEditText chefNote;

  @NonNull
  public final MaterialButton placeOrder;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final FragmentVoucherCodeBinding voucher;

  /**
   * Private, so instances come only from bind, once every required view and the voucher include
   * are found.
   */
  private FragmentBasketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basketLines,
      @NonNull ProgressBar basketProgress, @NonNull AppCompatEditText chefNote,
      @NonNull MaterialButton placeOrder, @NonNull TextView restaurantName,
      @NonNull FragmentVoucherCodeBinding voucher) {
    this.rootView = rootView;
    this.basketLines = basketLines;
    this.basketProgress = basketProgress;
    this.chefNote = chefNote;
    this.placeOrder = placeOrder;
    this.restaurantName = restaurantName;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and reaches the throw with id still naming the missing view.
    missingId: {
      // Views are checked in this order, so when several are missing only the first is named.
      id = R.id.basketLines;
      LinearLayout basketLines = rootView.findViewById(id);
      if (basketLines == null) {
        break missingId;
      }

      id = R.id.basketProgress;
      ProgressBar basketProgress = rootView.findViewById(id);
      if (basketProgress == null) {
        break missingId;
      }

      id = R.id.chefNote;
      AppCompatEditText chefNote = rootView.findViewById(id);
      if (chefNote == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      MaterialButton placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = rootView.findViewById(id);
      if (restaurantName == null) {
        break missingId;
      }

      // The voucher include is found as a plain View by its include id; the views inside it are
      // looked up by FragmentVoucherCodeBinding.bind, not in this block.
      id = R.id.voucher;
      View voucher = rootView.findViewById(id);
      if (voucher == null) {
        break missingId;
      }
      FragmentVoucherCodeBinding binding_voucher = FragmentVoucherCodeBinding.bind(voucher);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentBasketBinding((LinearLayout) rootView, basketLines, basketProgress,
          chefNote, placeOrder, restaurantName, binding_voucher);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
