/*
 * Binds a US-style address form. It has building, street, town and zip code edit texts, a state
 * drop-down as an AutoCompleteTextView, and a TextInputLayout around each field, all in a root
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind performs ten lookups
 * in a fixed order and stops at the first absent view. The id left in the shared local becomes the
 * name in a NullPointerException. Callers read the typed fields afterwards; the holder has no
 * further state.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

/**
 * Created only by bind once all ten child views are found, so no field is null.
 */
public final class LegacyUsaAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final AutoCompleteTextView state;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final AppCompatEditText streetEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final AppCompatEditText townEditText;

  @NonNull
  public final TextInputLayout townTextInputLayout;

  @NonNull
  public final AppCompatEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeTextInputLayout;

  private LegacyUsaAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText buildingEditText,
      @NonNull TextInputLayout buildingTextInputLayout, @NonNull AutoCompleteTextView state,
      @NonNull TextInputLayout stateTextInputLayout, @NonNull AppCompatEditText streetEditText,
      @NonNull TextInputLayout streetTextInputLayout, @NonNull AppCompatEditText townEditText,
      @NonNull TextInputLayout townTextInputLayout, @NonNull AppCompatEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.state = state;
    this.stateTextInputLayout = stateTextInputLayout;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
    this.townEditText = townEditText;
    this.townTextInputLayout = townTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static LegacyUsaAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyUsaAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment off makes inflate return the layout root instead of the parent, which
    // bind needs. The parent is still used for layout params. Attaching is manual, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.legacy_usa_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyUsaAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result jumps to the throw with id set to the lookup just tried. For example, if the
    // building views resolve but the state drop-down does not, id is R.id.state and the seven
    // later lookups are skipped.
    missingId: {
      // This id comes from ie.welvitec.fd28470.R rather than the module's R; the layout has to
      // carry that id.
      id = ie.welvitec.fd28470.R.id.buildingEditText;
      AppCompatEditText buildingEditText = rootView.findViewById(id);
      if (buildingEditText == null) {
        break missingId;
      }

      id = R.id.buildingTextInputLayout;
      TextInputLayout buildingTextInputLayout = rootView.findViewById(id);
      if (buildingTextInputLayout == null) {
        break missingId;
      }

      // This field is an AutoCompleteTextView rather than an edit text. The layout must declare a
      // compatible view under this id, or the assignment fails with ClassCastException.
      id = R.id.state;
      AutoCompleteTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = rootView.findViewById(id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      AppCompatEditText streetEditText = rootView.findViewById(id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetTextInputLayout;
      TextInputLayout streetTextInputLayout = rootView.findViewById(id);
      if (streetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.townEditText;
      AppCompatEditText townEditText = rootView.findViewById(id);
      if (townEditText == null) {
        break missingId;
      }

      id = R.id.townTextInputLayout;
      TextInputLayout townTextInputLayout = rootView.findViewById(id);
      if (townTextInputLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      AppCompatEditText zipCodeEditText = rootView.findViewById(id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = rootView.findViewById(id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new LegacyUsaAddressLayoutBinding((ConstraintLayout) rootView, buildingEditText,
          buildingTextInputLayout, state, stateTextInputLayout, streetEditText,
          streetTextInputLayout, townEditText, townTextInputLayout, zipCodeEditText,
          zipCodeTextInputLayout);
    }
    // Maps the id that failed to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
