package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;
import ie.welvitec.welvitec_android.view.CustomProgressStatusBar;

/**
 * Binding for one previous order row of the history list, with its status bar.
 */
public final class ItemListHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionInfo;

  @NonNull
  public final CustomProgressStatusBar progress;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private so only bind builds it, once all five views are found; hence every field is non-null.
   */
  private ItemListHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionInfo, @NonNull CustomProgressStatusBar progress,
      @NonNull TextView progressDescription, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.collectionInfo = collectionInfo;
    this.progress = progress;
    this.progressDescription = progressDescription;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout rather than the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied as layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attached only on request.
    View root = inflater.inflate(R.layout.item_list_history, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing id is
      // reported.
      id = R.id.collectionInfo;
      TextView collectionInfo = rootView.findViewById(id);
      if (collectionInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view is cast on assignment, so the layout must declare this id as a
      // CustomProgressStatusBar or a ClassCastException is thrown.
      CustomProgressStatusBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressDescription;
      TextView progressDescription = rootView.findViewById(id);
      if (progressDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemListHistoryBinding((ConstraintLayout) rootView, collectionInfo, progress,
          progressDescription, subtitle, title);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
