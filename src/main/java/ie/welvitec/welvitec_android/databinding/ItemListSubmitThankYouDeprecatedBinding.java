/*
 * Wraps the layout item_list_submit_thank_you_deprecated, whose root is a single TextView that
 * callers reach through getRoot. Both inflate overloads end in bind, which only checks for null
 * and casts.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class ItemListSubmitThankYouDeprecatedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemListSubmitThankYouDeprecatedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubmitThankYouDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubmitThankYouDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by the
    // next step, and only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_submit_thank_you_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubmitThankYouDeprecatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new ItemListSubmitThankYouDeprecatedBinding((TextView) rootView);
  }
}
