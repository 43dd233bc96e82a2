package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Holds typed references to every id-bearing view of fragment_deprecated_submit_order; each one is
 * looked up once in bind, so later access costs no search.
 */
public final class FragmentDeprecatedSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView additionalText;

  @NonNull
  public final AppCompatButton authorisePaymentBtn;

  @NonNull
  public final AppCompatButton cancelOrder;

  @NonNull
  public final LinearLayout groupRating;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressCancel;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View submitOrderFlags;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final AppCompatTextView titleRate;

  @NonNull
  public final AppCompatTextView titleState;

  @NonNull
  public final AppCompatTextView tvOrderCanceled;

  private FragmentDeprecatedSubmitOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView additionalText, @NonNull AppCompatButton authorisePaymentBtn,
      @NonNull AppCompatButton cancelOrder, @NonNull LinearLayout groupRating,
      @NonNull AppCompatButton okButton, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressCancel, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView recyclerView, @NonNull View submitOrderFlags,
      @NonNull ProgressBar timeProgress, @NonNull AppCompatTextView titleRate,
      @NonNull AppCompatTextView titleState, @NonNull AppCompatTextView tvOrderCanceled) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.authorisePaymentBtn = authorisePaymentBtn;
    this.cancelOrder = cancelOrder;
    this.groupRating = groupRating;
    this.okButton = okButton;
    this.progress = progress;
    this.progressCancel = progressCancel;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.submitOrderFlags = submitOrderFlags;
    this.timeProgress = timeProgress;
    this.titleRate = titleRate;
    this.titleState = titleState;
    this.tvOrderCanceled = tvOrderCanceled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand; parent is
    // still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_deprecated_submit_order, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeprecatedSubmitOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, so when several views are missing, only the first one's id
    // is reported.
    missingId: {
      id = R.id.additionalText;
      AppCompatTextView additionalText = rootView.findViewById(id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.authorisePaymentBtn;
      AppCompatButton authorisePaymentBtn = rootView.findViewById(id);
      if (authorisePaymentBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      AppCompatButton cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.groupRating;
      LinearLayout groupRating = rootView.findViewById(id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCancel;
      ProgressBar progressCancel = rootView.findViewById(id);
      if (progressCancel == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups; if that id is
      // renamed or moved there, this lookup fails even though the layout file is unchanged.
      id = ie.welvitec.fd28470.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_order_flags;
      View submitOrderFlags = rootView.findViewById(id);
      if (submitOrderFlags == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      ProgressBar timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.titleRate;
      AppCompatTextView titleRate = rootView.findViewById(id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.titleState;
      AppCompatTextView titleState = rootView.findViewById(id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.tvOrderCanceled;
      AppCompatTextView tvOrderCanceled = rootView.findViewById(id);
      if (tvOrderCanceled == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; changing the root tag in the XML
      // makes it throw a ClassCastException here.
      return new FragmentDeprecatedSubmitOrderBinding((RelativeLayout) rootView, additionalText,
          authorisePaymentBtn, cancelOrder, groupRating, okButton, progress, progressCancel,
          ratingBar, recyclerView, submitOrderFlags, timeProgress, titleRate, titleState,
          tvOrderCanceled);
    }
    // id still holds the failed lookup's id because every break comes right after its assignment;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
