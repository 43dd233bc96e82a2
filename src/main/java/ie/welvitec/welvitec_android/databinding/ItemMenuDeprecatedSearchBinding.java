/*
 * Binds the item_menu_deprecated_search layout, a LinearLayout root holding a btnSearch
 * LinearLayout and a tvMenuMessage text view. inflate creates the tree from the app's R.layout
 * entry, while bind finds the two children by ids from another package's R class. bind fails with
 * a NullPointerException naming the first missing child.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemMenuDeprecatedSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final AppCompatTextView tvMenuMessage;

  private ItemMenuDeprecatedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSearch, @NonNull AppCompatTextView tvMenuMessage) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.tvMenuMessage = tvMenuMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDeprecatedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuDeprecatedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_deprecated_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDeprecatedSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // btnSearch is looked up first, so when both views are absent the error names btnSearch.
    missingId: {
      // These ids come from ie.welvitec.fd28470.R, not the app's own R class. The names must exist
      // in that class.
      LinearLayout btnSearch = rootView.findViewById(id = ie.welvitec.fd28470.R.id.btnSearch);
      if (btnSearch == null) {
        break missingId;
      }

      AppCompatTextView tvMenuMessage = rootView.findViewById(id = ie.welvitec.fd28470.R.id.tvMenuMessage);
      if (tvMenuMessage == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; only its children are found by id.
      return new ItemMenuDeprecatedSearchBinding((LinearLayout) rootView, btnSearch, tvMenuMessage);
    }
    // The name is resolved from the root view's resources, so the id from the other R class must
    // also be known to them; otherwise getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
