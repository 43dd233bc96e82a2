/*
 * Binds the phone-number entry layout: the confirm button, error and terms texts, title,
 * remember-me checkbox with its label, progress bar and the phone number edit text. inflate
 * creates the view tree and passes its root to bind. bind checks all eight IDs in turn and
 * constructs the instance only when every one is found. The fields are final, so they keep
 * pointing at this one inflated tree.
 */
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class FragmentUserPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmPhone;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  /**
   * The checkbox and its label are separate views under separate IDs, so a tap on the label is not
   * tied to the checkbox by anything in this class.
   */
  @NonNull
  public final CheckBox rememberMeCheck;

  @NonNull
  public final TextView rememberMeText;

  @NonNull
  public final AppCompatTextView termsMessage;

  @NonNull
  public final AppCompatTextView titleEnterNumber;

  /**
   * Typed as an edit text, so callers read the entered phone number from its text.
   */
  @NonNull
  public final AppCompatEditText userPhoneNumber;

  private FragmentUserPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmPhone, @NonNull AppCompatTextView errorMessage,
      @NonNull ProgressBar progress, @NonNull CheckBox rememberMeCheck,
      @NonNull TextView rememberMeText, @NonNull AppCompatTextView termsMessage,
      @NonNull AppCompatTextView titleEnterNumber, @NonNull AppCompatEditText userPhoneNumber) {
    this.rootView = rootView;
    this.confirmPhone = confirmPhone;
    this.errorMessage = errorMessage;
    this.progress = progress;
    this.rememberMeCheck = rememberMeCheck;
    this.rememberMeText = rememberMeText;
    this.termsMessage = termsMessage;
    this.titleEnterNumber = titleEnterNumber;
    this.userPhoneNumber = userPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_user_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: the first of the eight IDs not found, starting at
    // confirmPhone and ending at userPhoneNumber, is the one left in id when the block is exited.
    missingId: {
      id = R.id.confirmPhone;
      AppCompatButton confirmPhone = rootView.findViewById(id);
      if (confirmPhone == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rememberMeCheck;
      CheckBox rememberMeCheck = rootView.findViewById(id);
      if (rememberMeCheck == null) {
        break missingId;
      }

      id = R.id.rememberMeText;
      TextView rememberMeText = rootView.findViewById(id);
      if (rememberMeText == null) {
        break missingId;
      }

      // This resource ID is written with an underscore, unlike its camelCase field; the lookup
      // uses the ID as written.
      id = R.id.terms_message;
      AppCompatTextView termsMessage = rootView.findViewById(id);
      if (termsMessage == null) {
        break missingId;
      }

      id = R.id.titleEnterNumber;
      AppCompatTextView titleEnterNumber = rootView.findViewById(id);
      if (titleEnterNumber == null) {
        break missingId;
      }

      id = R.id.userPhoneNumber;
      AppCompatEditText userPhoneNumber = rootView.findViewById(id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's root, or this line throws a
      // ClassCastException.
      return new FragmentUserPhoneNumberBinding((LinearLayout) rootView, confirmPhone, errorMessage,
          progress, rememberMeCheck, rememberMeText, termsMessage, titleEnterNumber, userPhoneNumber);
    }
    // For example, a layout missing only titleEnterNumber passes the first six lookups and fails
    // here with that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
