package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

/**
 * Typed view references for fragment_loyalty_details; Guideline and divider views are bound too
 * because they carry ids, even though they hold no content.
 */
public final class FragmentLoyaltyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final MaterialTextView detailsTitle;

  @NonNull
  public final MaterialTextView detailsValue;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView expiresTitle;

  @NonNull
  public final MaterialTextView expiresValue;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView voucherCodeTitle;

  @NonNull
  public final MaterialTextView voucherCodeValue;

  private FragmentLoyaltyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull MaterialTextView detailsTitle,
      @NonNull MaterialTextView detailsValue, @NonNull View divider,
      @NonNull MaterialTextView expiresTitle, @NonNull MaterialTextView expiresValue,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull MaterialTextView title, @NonNull MaterialTextView voucherCodeTitle,
      @NonNull MaterialTextView voucherCodeValue) {
    this.rootView = rootView;
    this.apply = apply;
    this.detailsTitle = detailsTitle;
    this.detailsValue = detailsValue;
    this.divider = divider;
    this.expiresTitle = expiresTitle;
    this.expiresValue = expiresValue;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.title = title;
    this.voucherCodeTitle = voucherCodeTitle;
    this.voucherCodeValue = voucherCodeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that its layout params still come from parent; it is
    // attached below only when asked.
    View root = inflater.inflate(R.layout.fragment_loyalty_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The views are checked in declaration order, and the first null one ends the block with its
    // id kept in id.
    missingId: {
      id = R.id.apply;
      MaterialButton apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.details_title;
      MaterialTextView detailsTitle = rootView.findViewById(id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.details_value;
      MaterialTextView detailsValue = rootView.findViewById(id);
      if (detailsValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expires_title;
      MaterialTextView expiresTitle = rootView.findViewById(id);
      if (expiresTitle == null) {
        break missingId;
      }

      id = R.id.expires_value;
      MaterialTextView expiresValue = rootView.findViewById(id);
      if (expiresValue == null) {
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

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voucher_code_title;
      MaterialTextView voucherCodeTitle = rootView.findViewById(id);
      if (voucherCodeTitle == null) {
        break missingId;
      }

      id = R.id.voucher_code_value;
      MaterialTextView voucherCodeValue = rootView.findViewById(id);
      if (voucherCodeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the XML, or this cast throws a ClassCastException.
      return new FragmentLoyaltyDetailsBinding((ConstraintLayout) rootView, apply, detailsTitle,
          detailsValue, divider, expiresTitle, expiresValue, guideLineEnd, guideLineStart, title,
          voucherCodeTitle, voucherCodeValue);
    }
    // getResourceName gives the full resource name of the missing id, which makes the failing
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
