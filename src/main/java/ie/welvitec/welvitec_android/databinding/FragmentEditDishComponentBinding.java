package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds fragment_edit_dish_component: the option list and the included action panel (nextContainer).
 */
public final class FragmentEditDishComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DishComponentPanelNextBinding nextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind builds it, once the panel and the list are found.
   */
  private FragmentEditDishComponentBinding(@NonNull FrameLayout rootView, @NonNull DishComponentPanelNextBinding nextContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextContainer = nextContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDishComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDishComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_dish_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDishComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the return and reaches the throw with id naming the missing view.
    missingId: {
      id = R.id.nextContainer;
      View nextContainer = rootView.findViewById(id);
      if (nextContainer == null) {
        break missingId;
      }
      // The panel's own views are checked inside DishComponentPanelNextBinding.bind, which throws
      // naming nextTextView or priceTextView if one is missing, before recyclerView is checked
      // here.
      DishComponentPanelNextBinding binding_nextContainer = DishComponentPanelNextBinding.bind(nextContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentEditDishComponentBinding((FrameLayout) rootView, binding_nextContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
