/*
 * Holds the order status layout's root ConstraintLayout plus seven children, including the custom
 * progress bar and image switcher, as typed fields. Creation runs from inflate to bind. bind
 * fetches each child by id in declaration order and aborts on the first one absent. The id
 * variable shared by all the lookups tracks which one failed, so the NullPointerException can name
 * it.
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
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderStatusImagesViewSwitcher;
import ie.welvitec.welvitec_android.view.CustomProgressStatusBar;

/**
 * Only bind creates an instance, and only once all seven lookups have returned non-null views.
 */
public final class LayoutOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView eta;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final OrderStatusImagesViewSwitcher imageViewSwitcher;

  @NonNull
  public final CustomProgressStatusBar progress;

  @NonNull
  public final MaterialTextView title;

  private LayoutOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView eta,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull OrderStatusImagesViewSwitcher imageViewSwitcher,
      @NonNull CustomProgressStatusBar progress, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.eta = eta;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imageViewSwitcher = imageViewSwitcher;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the bound root, already cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate yields the layout root instead of the parent, which bind needs. The
    // parent only contributes layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks to the throw with id naming the view just sought. For example, if
    // description and eta exist but imageViewSwitcher is absent, id is R.id.imageViewSwitcher and
    // progress and title are never looked up.
    missingId: {
      id = R.id.description;
      MaterialTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eta;
      MaterialTextView eta = rootView.findViewById(id);
      if (eta == null) {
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

      id = R.id.imageViewSwitcher;
      OrderStatusImagesViewSwitcher imageViewSwitcher = rootView.findViewById(id);
      if (imageViewSwitcher == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomProgressStatusBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout, otherwise ClassCastException.
      return new LayoutOrderStatusBinding((ConstraintLayout) rootView, description, eta,
          guideLineEnd, guideLineStart, imageViewSwitcher, progress, title);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
