/*
 * Collects the eleven child views of the submit-order layout under one ConstraintLayout root. They
 * include two progress bars, a payment button, a receipt button, a recycler view and several text
 * views. inflate builds the tree and calls bind, which searches the IDs in field order and throws
 * on the first one absent. A returned instance therefore has every field non-null. Callers then
 * read the public fields directly; nothing here changes after construction.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ie.welvitec.welvitec_android.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView additionalText;

  @NonNull
  public final MaterialButton authorisePaymentBtn;

  /**
   * Bound as a MaterialTextView, so the layout element under this ID must be that class or a
   * subclass for the assignment from findViewById to hold.
   */
  @NonNull
  public final MaterialTextView cancelOrder;

  /**
   * Typed as a LinearLayout, so callers can add, remove or hide its children as a group.
   */
  @NonNull
  public final LinearLayout formerOrderStatusGroup;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * A second progress bar, separate from progress and found under its own ID, so the two can be
   * shown or hidden independently.
   */
  @NonNull
  public final ProgressBar progressReceipt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any widget under this ID satisfies the lookup, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View submitOrderFlags;

  @NonNull
  public final MaterialTextView titleState;

  @NonNull
  public final MaterialButton viewReceipt;

  private FragmentSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView additionalText, @NonNull MaterialButton authorisePaymentBtn,
      @NonNull MaterialTextView cancelOrder, @NonNull LinearLayout formerOrderStatusGroup,
      @NonNull AppCompatButton okButton, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressReceipt, @NonNull RecyclerView recyclerView,
      @NonNull View submitOrderFlags, @NonNull MaterialTextView titleState,
      @NonNull MaterialButton viewReceipt) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.authorisePaymentBtn = authorisePaymentBtn;
    this.cancelOrder = cancelOrder;
    this.formerOrderStatusGroup = formerOrderStatusGroup;
    this.okButton = okButton;
    this.progress = progress;
    this.progressReceipt = progressReceipt;
    this.recyclerView = recyclerView;
    this.submitOrderFlags = submitOrderFlags;
    this.titleState = titleState;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, each storing its ID in id first. A break therefore leaves
    // id at the earliest missing view. For example, if the first six are found but
    // progress_receipt is not, the error names progress_receipt and no later IDs are searched.
    missingId: {
      id = R.id.additionalText;
      MaterialTextView additionalText = rootView.findViewById(id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.authorisePaymentBtn;
      MaterialButton authorisePaymentBtn = rootView.findViewById(id);
      if (authorisePaymentBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrder;
      MaterialTextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase; the lookup goes by the ID,
      // so renaming the field alone does not affect it.
      id = R.id.former_order_status_group;
      LinearLayout formerOrderStatusGroup = rootView.findViewById(id);
      if (formerOrderStatusGroup == null) {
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

      id = R.id.progress_receipt;
      ProgressBar progressReceipt = rootView.findViewById(id);
      if (progressReceipt == null) {
        break missingId;
      }

      // The recycler view ID comes from the ie.welvitec.fd28470 R class, unlike the other IDs
      // here.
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

      id = R.id.titleState;
      MaterialTextView titleState = rootView.findViewById(id);
      if (titleState == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      MaterialButton viewReceipt = rootView.findViewById(id);
      if (viewReceipt == null) {
        break missingId;
      }

      // The constructor receives views only after every lookup succeeded, and the cast requires
      // the root to be a ConstraintLayout.
      return new FragmentSubmitOrderBinding((ConstraintLayout) rootView, additionalText,
          authorisePaymentBtn, cancelOrder, formerOrderStatusGroup, okButton, progress,
          progressReceipt, recyclerView, submitOrderFlags, titleState, viewReceipt);
    }
    // Builds the exception text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
