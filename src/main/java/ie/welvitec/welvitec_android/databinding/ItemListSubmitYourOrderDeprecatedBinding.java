/*
 * Binds the item_list_submit_your_order_deprecated layout. inflate builds the view tree and hands
 * it to bind, which finds the divider, the start guideline and the your_order text by id and keeps
 * them as final fields. A binding exists only when all three views are found; otherwise bind
 * throws.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemListSubmitYourOrderDeprecatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final TextView yourOrder;

  private ItemListSubmitYourOrderDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideLineStart, @NonNull TextView yourOrder) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideLineStart = guideLineStart;
    this.yourOrder = yourOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubmitYourOrderDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitYourOrderDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_submit_your_order_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitYourOrderDeprecatedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. The lookups run
    // in order, so only the first absent view is reported. If divider is present but
    // guideLineStart is not, id still holds R.id.guideLineStart at the break, and the message
    // names it.
    missingId: {
      View divider = rootView.findViewById(id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      Guideline guideLineStart = rootView.findViewById(id = R.id.guideLineStart);
      if (guideLineStart == null) {
        break missingId;
      }

      TextView yourOrder = rootView.findViewById(id = R.id.your_order);
      if (yourOrder == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemListSubmitYourOrderDeprecatedBinding((ConstraintLayout) rootView, divider,
          guideLineStart, yourOrder);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
