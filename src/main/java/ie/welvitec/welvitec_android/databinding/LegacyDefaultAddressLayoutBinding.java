/*
 * Binds a four-field address form (building, street, town, zip code) laid out as an edit text plus
 * a TextInputLayout for each, inside a root ConstraintLayout. inflate creates the tree and passes
 * the root to bind. bind looks up eight children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The fields container is not looked up;
 * it is the root itself. So llFieldsContainer and getRoot always refer to the same object.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import ie.welvitec.welvitec_android.R;

/**
 * Every instance comes from bind after all eight lookups succeed, so all fields are non-null.
 */
public final class LegacyDefaultAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText buildingEditText;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final ConstraintLayout llFieldsContainer;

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

  private LegacyDefaultAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText buildingEditText,
      @NonNull TextInputLayout buildingTextInputLayout, @NonNull ConstraintLayout llFieldsContainer,
      @NonNull AppCompatEditText streetEditText, @NonNull TextInputLayout streetTextInputLayout,
      @NonNull AppCompatEditText townEditText, @NonNull TextInputLayout townTextInputLayout,
      @NonNull AppCompatEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.buildingEditText = buildingEditText;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.llFieldsContainer = llFieldsContainer;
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
    // Same object as llFieldsContainer, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root that bind expects. The parent, if
    // any, still shapes the layout params. A true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.legacy_default_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyDefaultAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding that lookup's id. For example, if both
    // building views resolve but streetEditText is missing, id is R.id.streetEditText and the
    // message names it.
    missingId: {
      // This id comes from ie.welvitec.fd28470.R, not the module's R, so the layout must use the
      // id declared there or this lookup fails.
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

      // No lookup and no id update here: the container is the root itself, cast. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before the street, town
      // and zip lookups run.
      ConstraintLayout llFieldsContainer = (ConstraintLayout) rootView;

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

      // rootView appears twice in this call, once as the root and once through llFieldsContainer,
      // so both fields share one reference.
      return new LegacyDefaultAddressLayoutBinding((ConstraintLayout) rootView, buildingEditText,
          buildingTextInputLayout, llFieldsContainer, streetEditText, streetTextInputLayout,
          townEditText, townTextInputLayout, zipCodeEditText, zipCodeTextInputLayout);
    }
    // Expands the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
