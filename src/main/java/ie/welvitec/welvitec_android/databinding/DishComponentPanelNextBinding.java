package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds dish_component_panel_next, the action panel of the dish option screens; rootLayout is the root itself.
 */
public final class DishComponentPanelNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Private, so only bind builds it; rootView and rootLayout are passed the same view.
   */
  private DishComponentPanelNextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView nextTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.nextTextView = nextTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishComponentPanelNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishComponentPanelNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dish_component_panel_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishComponentPanelNextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and falls through to the throw, with id naming the missing view.
    missingId: {
      // rootLayout is the root itself and is not looked up, so no id is checked for it. A root
      // that is not a LinearLayout throws ClassCastException here, before nextTextView is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.nextTextView;
      TextView nextTextView = rootView.findViewById(id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      return new DishComponentPanelNextBinding((LinearLayout) rootView, rootLayout, nextTextView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
