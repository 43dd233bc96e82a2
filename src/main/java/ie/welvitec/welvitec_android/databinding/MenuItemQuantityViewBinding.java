/*
 * Binds a small quantity stepper: a root ConstraintLayout holding decrease and increase icons and
 * a quantity text. inflate creates the tree and passes its root to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Instances exist only after all three lookups in bind succeed.
 */
public final class MenuItemQuantityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView decreaseQuantityIcon;

  @NonNull
  public final ImageView increaseQuantityIcon;

  @NonNull
  public final TextView quantity;

  private MenuItemQuantityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView decreaseQuantityIcon, @NonNull ImageView increaseQuantityIcon,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.decreaseQuantityIcon = decreaseQuantityIcon;
    this.increaseQuantityIcon = increaseQuantityIcon;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static MenuItemQuantityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemQuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than the parent; attaching is manual,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_quantity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemQuantityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw. If both icons resolve but quantity does not, id holds the
    // quantity id and that name appears in the message.
    missingId: {
      id = R.id.decreaseQuantityIcon;
      ImageView decreaseQuantityIcon = rootView.findViewById(id);
      if (decreaseQuantityIcon == null) {
        break missingId;
      }

      id = R.id.increaseQuantityIcon;
      ImageView increaseQuantityIcon = rootView.findViewById(id);
      if (increaseQuantityIcon == null) {
        break missingId;
      }

      // The quantity id is taken from ie.welvitec.fd28470.R, unlike the other two ids.
      id = ie.welvitec.fd28470.R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MenuItemQuantityViewBinding((ConstraintLayout) rootView, decreaseQuantityIcon,
          increaseQuantityIcon, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
