/*
 * Binds item_list_title, a ConstraintLayout holding one TextView, title_order. inflate creates the
 * views and passes the root to bind, which finds that TextView or throws if the layout lacks it.
 */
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

public final class ItemListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleOrder;

  private ItemListTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleOrder) {
    this.rootView = rootView;
    this.titleOrder = titleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without adding it. addView below attaches the root only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so title_order may sit at any
      // depth.
      TextView titleOrder = rootView.findViewById(id = R.id.title_order);
      if (titleOrder == null) {
        break missingId;
      }

      // This line is reached only when the lookup succeeded, so the field is never null.
      return new ItemListTitleBinding((ConstraintLayout) rootView, titleOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
