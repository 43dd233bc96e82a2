/*
 * Wraps the loyalty banner layout's root ConstraintLayout and nine child views in one object, with
 * a typed public field for each child. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order inside a labeled block. The first lookup that returns null breaks
 * out, and the id left in the shared local names the missing view in a NullPointerException.
 * Callers either inflate a fresh layout or bind a view they already hold, then read fields or
 * getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomProgressStarBar;

/**
 * Instances come only from bind, and bind builds one only after every lookup succeeds, so no field
 * is ever null on a live instance.
 */
public final class LayoutLoyaltyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView howWorks;

  @NonNull
  public final ImageView present;

  @NonNull
  public final CustomProgressStarBar progress;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton viewVoucher;

  @NonNull
  public final View whiteShadow;

  private LayoutLoyaltyBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cross,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull MaterialTextView howWorks, @NonNull ImageView present,
      @NonNull CustomProgressStarBar progress, @NonNull MaterialTextView title,
      @NonNull MaterialButton viewVoucher, @NonNull View whiteShadow) {
    this.rootView = rootView;
    this.cross = cross;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.howWorks = howWorks;
    this.present = present;
    this.progress = progress;
    this.title = title;
    this.viewVoucher = viewVoucher;
    this.whiteShadow = whiteShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs, while the parent still supplies layout params. Attaching is then done by
    // hand, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_loyalty_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below with id
    // still set to the failed lookup. For example, if cross is found but guideLineEnd is not, id
    // is R.id.guideLineEnd and the remaining seven lookups never run.
    missingId: {
      id = R.id.cross;
      ImageView cross = rootView.findViewById(id);
      if (cross == null) {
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

      id = R.id.present;
      ImageView present = rootView.findViewById(id);
      if (present == null) {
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

      id = R.id.view_voucher;
      MaterialButton viewVoucher = rootView.findViewById(id);
      if (viewVoucher == null) {
        break missingId;
      }

      id = R.id.white_shadow;
      View whiteShadow = rootView.findViewById(id);
      if (whiteShadow == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLoyaltyBannerBinding((ConstraintLayout) rootView, cross, guideLineEnd,
          guideLineStart, howWorks, present, progress, title, viewVoucher, whiteShadow);
    }
    // Converts the numeric id into its full resource name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
