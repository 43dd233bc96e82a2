/*
 * Binds item_progress_unfullfilled, a ConstraintLayout root with a FrameLayout container, two
 * ImageViews and a plain View for progress_grey_gradient. Unlike ItemProgressFullfilledBinding it
 * has no guidelines, so bind checks four ids. inflate hands the new tree to bind, which returns a
 * binding only when all four are found.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemProgressUnfullfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleIndicatorContainer;

  @NonNull
  public final ImageView circleIndicatorLayer1;

  @NonNull
  public final ImageView circleIndicatorLayer2;

  @NonNull
  public final View progressGreyGradient;

  private ItemProgressUnfullfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleIndicatorContainer, @NonNull ImageView circleIndicatorLayer1,
      @NonNull ImageView circleIndicatorLayer2, @NonNull View progressGreyGradient) {
    this.rootView = rootView;
    this.circleIndicatorContainer = circleIndicatorContainer;
    this.circleIndicatorLayer1 = circleIndicatorLayer1;
    this.circleIndicatorLayer2 = circleIndicatorLayer2;
    this.progressGreyGradient = progressGreyGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressUnfullfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressUnfullfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root joins the parent through addView
    // below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_progress_unfullfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressUnfullfilledBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run container, layer 1, layer 2, then gradient. The first null breaks to the throw
    // with id still set to that view's id, so a layout missing both layers reports
    // circle_indicator_layer_1.
    missingId: {
      FrameLayout circleIndicatorContainer = rootView.findViewById(id = R.id.circle_indicator_container);
      if (circleIndicatorContainer == null) {
        break missingId;
      }

      ImageView circleIndicatorLayer1 = rootView.findViewById(id = R.id.circle_indicator_layer_1);
      if (circleIndicatorLayer1 == null) {
        break missingId;
      }

      ImageView circleIndicatorLayer2 = rootView.findViewById(id = R.id.circle_indicator_layer_2);
      if (circleIndicatorLayer2 == null) {
        break missingId;
      }

      // The gradient is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View progressGreyGradient = rootView.findViewById(id = R.id.progress_grey_gradient);
      if (progressGreyGradient == null) {
        break missingId;
      }

      return new ItemProgressUnfullfilledBinding((ConstraintLayout) rootView,
          circleIndicatorContainer, circleIndicatorLayer1, circleIndicatorLayer2,
          progressGreyGradient);
    }
    // The numeric id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
