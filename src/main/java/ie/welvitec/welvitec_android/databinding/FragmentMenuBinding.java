package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_menu: the menu list, the progress shown while the menu loads and the basket button.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar menuProgress;

  @NonNull
  public final MaterialButton openBasket;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Private, so only bind builds it, after all three views are found.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar menuProgress,
      @NonNull MaterialButton openBasket, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.menuProgress = menuProgress;
    this.openBasket = openBasket;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; it is attached below on
    // request.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Views are checked in the order menuProgress, openBasket, rvMenu; when several are missing
      // only the first is named.
      id = R.id.menuProgress;
      ProgressBar menuProgress = rootView.findViewById(id);
      if (menuProgress == null) {
        break missingId;
      }

      id = R.id.openBasket;
      MaterialButton openBasket = rootView.findViewById(id);
      if (openBasket == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMenuBinding((FrameLayout) rootView, menuProgress, openBasket, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
