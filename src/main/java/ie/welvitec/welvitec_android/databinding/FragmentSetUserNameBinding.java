/*
 * Wraps the set-user-name layout so callers reach its edit text, OK button, progress bar and text
 * input layout through typed final fields. inflate creates the views and hands the root to bind.
 * bind checks each ID in turn and builds the instance only when all four views are found.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

public final class FragmentSetUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText newUserName;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout userNameTextInputLayout;

  private FragmentSetUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText newUserName, @NonNull AppCompatButton okButton,
      @NonNull ProgressBar progress, @NonNull TextInputLayout userNameTextInputLayout) {
    this.rootView = rootView;
    this.newUserName = newUserName;
    this.okButton = okButton;
    this.progress = progress;
    this.userNameTextInputLayout = userNameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error code after this block, with id still set to
    // that lookup's ID. The return is reached only when all four lookups succeed.
    missingId: {
      id = R.id.newUserName;
      AppCompatEditText newUserName = rootView.findViewById(id);
      if (newUserName == null) {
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

      id = R.id.userNameTextInputLayout;
      TextInputLayout userNameTextInputLayout = rootView.findViewById(id);
      if (userNameTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSetUserNameBinding((LinearLayout) rootView, newUserName, okButton, progress,
          userNameTextInputLayout);
    }
    // For example, if newUserName is found but okButton is not, the message names the okButton
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
