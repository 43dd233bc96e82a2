/*
 * Binds item_progress_fullfilled, a ConstraintLayout root with a FrameLayout container, two
 * ImageViews, start and end guidelines and a progress_green LinearLayout. inflate builds the tree,
 * and bind resolves all six children by id, in a fixed order, before creating the binding. If any
 * child is absent, bind throws a NullPointerException naming the first one not found, and no
 * binding is made.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Each public field is final and set once in the private constructor, so a binding's views never
 * change after bind returns.
 */
public final class ItemProgressFullfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleIndicatorContainer;

  @NonNull
  public final ImageView circleIndicatorLayer1;

  @NonNull
  public final ImageView circleIndicatorLayer2;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LinearLayout progressGreen;

  private ItemProgressFullfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleIndicatorContainer, @NonNull ImageView circleIndicatorLayer1,
      @NonNull ImageView circleIndicatorLayer2, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LinearLayout progressGreen) {
    this.rootView = rootView;
    this.circleIndicatorContainer = circleIndicatorContainer;
    this.circleIndicatorLayer1 = circleIndicatorLayer1;
    this.circleIndicatorLayer2 = circleIndicatorLayer2;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.progressGreen = progressGreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressFullfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressFullfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_fullfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressFullfilledBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The six lookups run in declaration order, and a null from any of them breaks to the throw
    // below. For example, if every view is present except guideLineEnd, the first three lookups
    // succeed. The fourth sets id to R.id.guideLineEnd and breaks, and the message names
    // guideLineEnd even if progress_green is also missing.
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

      Guideline guideLineEnd = rootView.findViewById(id = R.id.guideLineEnd);
      if (guideLineEnd == null) {
        break missingId;
      }

      Guideline guideLineStart = rootView.findViewById(id = R.id.guideLineStart);
      if (guideLineStart == null) {
        break missingId;
      }

      LinearLayout progressGreen = rootView.findViewById(id = R.id.progress_green);
      if (progressGreen == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null views; the root is then
      // cast to ConstraintLayout.
      return new ItemProgressFullfilledBinding((ConstraintLayout) rootView,
          circleIndicatorContainer, circleIndicatorLayer1, circleIndicatorLayer2, guideLineEnd,
          guideLineStart, progressGreen);
    }
    // The numeric id is turned into its resource name so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
