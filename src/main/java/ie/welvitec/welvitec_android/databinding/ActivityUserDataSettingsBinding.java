package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

/**
 * Binds activity_user_data_settings: the brand logo, the functional and performance consent
 * check boxes with the functional info line, and the two buttons.
 */
public final class ActivityUserDataSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAcceptAll;

  @NonNull
  public final CheckBox functionalCheck;

  @NonNull
  public final TextView functionalText;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final CheckBox performanceCheck;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityUserDataSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonAcceptAll, @NonNull CheckBox functionalCheck,
      @NonNull TextView functionalText, @NonNull ImageView imageAppLogo,
      @NonNull CheckBox performanceCheck, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.buttonAcceptAll = buttonAcceptAll;
    this.functionalCheck = functionalCheck;
    this.functionalText = functionalText;
    this.imageAppLogo = imageAppLogo;
    this.performanceCheck = performanceCheck;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; it is attached
    // below on request.
    View root = inflater.inflate(R.layout.activity_user_data_settings, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityUserDataSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that was missing.
    int id;
    // Each break leaves this block with id still set to the missing view, skipping the return.
    missingId: {
      id = R.id.buttonAcceptAll;
      AppCompatButton buttonAcceptAll = rootView.findViewById(id);
      if (buttonAcceptAll == null) {
        break missingId;
      }

      id = R.id.functionalCheck;
      CheckBox functionalCheck = rootView.findViewById(id);
      if (functionalCheck == null) {
        break missingId;
      }

      id = R.id.functionalText;
      TextView functionalText = rootView.findViewById(id);
      if (functionalText == null) {
        break missingId;
      }

      id = R.id.imageAppLogo;
      ImageView imageAppLogo = rootView.findViewById(id);
      if (imageAppLogo == null) {
        break missingId;
      }

      id = R.id.performanceCheck;
      CheckBox performanceCheck = rootView.findViewById(id);
      if (performanceCheck == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityUserDataSettingsBinding((ScrollView) rootView, buttonAcceptAll,
          functionalCheck, functionalText, imageAppLogo, performanceCheck, saveButton);
    }
    // getResourceName gives the package:type/entry name of the id, which the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
