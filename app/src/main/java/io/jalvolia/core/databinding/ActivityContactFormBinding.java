/*
 * Binds the contact form layout to typed fields for its two buttons, the email and message inputs
 * with their wrapping layouts, the subject spinner and its label. inflate loads the layout without
 * attaching it and passes the root to bind. bind looks up all eight ids one after another and
 * builds the object only when every one is found, so callers can use any field without a null
 * check. The first id that is absent ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Views of activity_contact_form (ContactFormActivity).
 */
public final class ActivityContactFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final AppCompatSpinner spSubject;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextView tvSubject;

  private ActivityContactFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChat, @NonNull MaterialButton btnSend, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMessage, @NonNull AppCompatSpinner spSubject, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.spSubject = spSubject;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root rather than the
    // parent; attaching, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_contact_form, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFormBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run in the order written, so only the first gap is reported: with both etEmail and
    // tilMessage absent, the message names etEmail and tilMessage is never searched for.
    missingId: {
      id = R.id.btnChat;
      // findChildViewById searches the root's children and their descendants, never the root view
      // itself.
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.spSubject;
      AppCompatSpinner spSubject = ViewBindings.findChildViewById(rootView, id);
      if (spSubject == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityContactFormBinding((LinearLayout) rootView, btnChat, btnSend, etEmail, etMessage, spSubject, tilEmail, tilMessage, tvSubject);
    }
    // getResourceName gives the full package:type/entry form, such as io.jalvolia.core:id/btnSend,
    // which makes the failing layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
