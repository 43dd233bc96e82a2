/*
 * Binds the loyalty layout's root ConstraintLayout and nine named children into one holder with a
 * typed field each. inflate creates the view tree and hands its root to bind. bind resolves the
 * children one by one in a fixed order and stops at the first absent id. That id, still held in a
 * local shared across the lookups, becomes the name in the thrown NullPointerException. Once
 * constructed, the holder only exposes references and keeps no other state.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomProgressStarBar;

/**
 * Constructed only through bind after all nine children are found, so each field refers to a live
 * view in the bound tree.
 */
public final class LayoutLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boxProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView explanation;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView howWorks;

  @NonNull
  public final MaterialTextView numbers;

  @NonNull
  public final CustomProgressStarBar progress;

  @NonNull
  public final MaterialTextView title;

  private LayoutLoyaltyBinding(@NonNull ConstraintLayout rootView, @NonNull View boxProgress,
      @NonNull View divider, @NonNull MaterialTextView explanation, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull MaterialTextView howWorks,
      @NonNull MaterialTextView numbers, @NonNull CustomProgressStarBar progress,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.boxProgress = boxProgress;
    this.divider = divider;
    this.explanation = explanation;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.howWorks = howWorks;
    this.numbers = numbers;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same object that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; the parent is
    // still used for layout params. The manual addView below means a null parent with
    // attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw. If box_progress and divider resolve but
    // explanation does not, id ends as R.id.explanation and the message names that view.
    missingId: {
      id = R.id.box_progress;
      View boxProgress = rootView.findViewById(id);
      if (boxProgress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.explanation;
      MaterialTextView explanation = rootView.findViewById(id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = rootView.findViewById(id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = rootView.findViewById(id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.how_works;
      MaterialTextView howWorks = rootView.findViewById(id);
      if (howWorks == null) {
        break missingId;
      }

      id = R.id.numbers;
      MaterialTextView numbers = rootView.findViewById(id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomProgressStarBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutLoyaltyBinding((ConstraintLayout) rootView, boxProgress, divider,
          explanation, guideLineEnd, guideLineStart, howWorks, numbers, progress, title);
    }
    // getResourceName expands the int id to its qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
