/*
 * Binds the voucher-code layout: a text input layout, the voucher edit text, a confirm button and
 * a progress bar. inflate builds the views and passes the root to bind, which looks up the four
 * IDs in order. It throws on the first missing one and otherwise returns an instance holding final
 * references to all four.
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

public final class FragmentVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout buildingTextInputLayout;

  @NonNull
  public final AppCompatButton confirmVoucher;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatEditText voucherCode;

  private FragmentVoucherCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout buildingTextInputLayout, @NonNull AppCompatButton confirmVoucher,
      @NonNull ProgressBar progress, @NonNull AppCompatEditText voucherCode) {
    this.rootView = rootView;
    this.buildingTextInputLayout = buildingTextInputLayout;
    this.confirmVoucher = confirmVoucher;
    this.progress = progress;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches when asked, which needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so leaving the block early carries the failing ID
    // to the exception below.
    missingId: {
      id = R.id.buildingTextInputLayout;
      TextInputLayout buildingTextInputLayout = rootView.findViewById(id);
      if (buildingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmVoucher;
      AppCompatButton confirmVoucher = rootView.findViewById(id);
      if (confirmVoucher == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      AppCompatEditText voucherCode = rootView.findViewById(id);
      if (voucherCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentVoucherCodeBinding((LinearLayout) rootView, buildingTextInputLayout,
          confirmVoucher, progress, voucherCode);
    }
    // For example, if confirmVoucher is absent, the three later lookups never run and the message
    // names the confirmVoucher resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
