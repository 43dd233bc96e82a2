package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Typed view references for fragment_login_sms; every field is filled from one findViewById call
 * in bind and is never null after it returns.
 */
public final class FragmentLoginSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton changeNumber;

  @NonNull
  public final CheckBox checkboxRememberMe;

  @NonNull
  public final AppCompatEditText codeSms;

  @NonNull
  public final TextView enterDigitsCodeTitle;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton requestCodeViaPhoneCall;

  @NonNull
  public final TextView textRememberMe;

  @NonNull
  public final TextView userPhoneNumber;

  private FragmentLoginSmsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton changeNumber, @NonNull CheckBox checkboxRememberMe,
      @NonNull AppCompatEditText codeSms, @NonNull TextView enterDigitsCodeTitle,
      @NonNull TextView errorMessage, @NonNull ProgressBar progress,
      @NonNull AppCompatButton requestCodeViaPhoneCall, @NonNull TextView textRememberMe,
      @NonNull TextView userPhoneNumber) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.checkboxRememberMe = checkboxRememberMe;
    this.codeSms = codeSms;
    this.enterDigitsCodeTitle = enterDigitsCodeTitle;
    this.errorMessage = errorMessage;
    this.progress = progress;
    this.requestCodeViaPhoneCall = requestCodeViaPhoneCall;
    this.textRememberMe = textRememberMe;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately gives the same result as attaching
    // directly, but keeps bind working on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_login_sms, parent, false);
    // If parent is null while this flag is true, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSmsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id on the view that was missing, and the code after this block
    // reports it.
    missingId: {
      id = R.id.changeNumber;
      AppCompatButton changeNumber = rootView.findViewById(id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_me;
      CheckBox checkboxRememberMe = rootView.findViewById(id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.codeSms;
      AppCompatEditText codeSms = rootView.findViewById(id);
      if (codeSms == null) {
        break missingId;
      }

      id = R.id.enterDigitsCodeTitle;
      TextView enterDigitsCodeTitle = rootView.findViewById(id);
      if (enterDigitsCodeTitle == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.requestCodeViaPhoneCall;
      AppCompatButton requestCodeViaPhoneCall = rootView.findViewById(id);
      if (requestCodeViaPhoneCall == null) {
        break missingId;
      }

      id = R.id.text_remember_me;
      TextView textRememberMe = rootView.findViewById(id);
      if (textRememberMe == null) {
        break missingId;
      }

      id = R.id.userPhoneNumber;
      TextView userPhoneNumber = rootView.findViewById(id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; changing the root tag in the XML makes this cast throw.
      return new FragmentLoginSmsBinding((LinearLayout) rootView, changeNumber, checkboxRememberMe,
          codeSms, enterDigitsCodeTitle, errorMessage, progress, requestCodeViaPhoneCall,
          textRememberMe, userPhoneNumber);
    }
    // The message names the first missing view, so a layout with both codeSms and errorMessage
    // removed reports only codeSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
