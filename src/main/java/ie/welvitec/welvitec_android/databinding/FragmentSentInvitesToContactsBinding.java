/*
 * Binds the sent-invites layout: inflate builds the view tree, and bind collects its progress bar,
 * contacts list, send-invite container and text view into final fields. A missing view makes bind
 * throw before any instance exists, so every field of a returned object is non-null. After that
 * the object only hands out these references and its RelativeLayout root.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ie.welvitec.welvitec_android.R;

public final class FragmentSentInvitesToContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final FrameLayout sendInvite;

  @NonNull
  public final AppCompatTextView sendInviteText;

  private FragmentSentInvitesToContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvContacts,
      @NonNull FrameLayout sendInvite, @NonNull AppCompatTextView sendInviteText) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContacts = rvContacts;
    this.sendInvite = sendInvite;
    this.sendInviteText = sendInviteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is neither attached nor sized by a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached by addView below, so true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_sent_invites_to_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentInvitesToContactsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress, rv_contacts, sendInvite, sendInviteText. id is reassigned
    // before each one, so a break leaves it naming the first of these that findViewById returned
    // null for.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.sendInvite;
      FrameLayout sendInvite = rootView.findViewById(id);
      if (sendInvite == null) {
        break missingId;
      }

      id = R.id.sendInviteText;
      AppCompatTextView sendInviteText = rootView.findViewById(id);
      if (sendInviteText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSentInvitesToContactsBinding((RelativeLayout) rootView, progress,
          rvContacts, sendInvite, sendInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with the first three views but no sendInviteText throws here with that
    // ID's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
