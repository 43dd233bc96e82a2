/*
 * Binds item_star_fullfilled, a ConstraintLayout root with one circle_indicator ImageView and
 * start and end guidelines. inflate creates the views and passes the root to bind. bind looks up
 * the three children and builds the binding only if all of them exist; otherwise it throws, naming
 * the first absent one.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemStarFullfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleIndicator;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  private ItemStarFullfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleIndicator, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarFullfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarFullfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though with a parent the root
    // still gets layout params from it. addView attaches it only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_fullfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarFullfilledBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If circle_indicator is found but guideLineEnd is not, the break leaves id equal to
    // R.id.guideLineEnd, and guideLineStart is never looked up.
    missingId: {
      ImageView circleIndicator = rootView.findViewById(id = R.id.circle_indicator);
      if (circleIndicator == null) {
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

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemStarFullfilledBinding((ConstraintLayout) rootView, circleIndicator,
          guideLineEnd, guideLineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
