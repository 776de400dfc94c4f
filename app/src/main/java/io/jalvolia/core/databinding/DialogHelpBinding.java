/*
 * Binds dialog_help, a LinearLayout with a title, a message, an OK button and four more text
 * views, to typed fields. inflate passes the inflated root to bind. bind checks the seven views in
 * order and either returns a binding with every field set or throws, naming the first missing
 * view.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_help that have an id.
 */
public final class DialogHelpBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView message;

  public final MaterialButton okButton;

  public final TextView title;

  public final TextView tvEndDescription;

  public final TextView tvLink;

  public final TextView tvMail;

  public final TextView tvPhone;

  private DialogHelpBinding(LinearLayout rootView, TextView message, MaterialButton okButton, TextView title, TextView tvEndDescription, TextView tvLink, TextView tvMail, TextView tvPhone) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
    this.title = title;
    this.tvEndDescription = tvEndDescription;
    this.tvLink = tvLink;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root comes back unattached and without layout params from a container.
   */
  public static DialogHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, so the returned view is this layout's root. addView
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHelpBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // A failed lookup breaks to the throw below, skipping the return, and id then names that view.
    // If okButton and tvMail are both missing, only okButton is reported, since it is checked
    // first.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEndDescription;
      TextView tvEndDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogHelpBinding((LinearLayout) rootView, message, okButton, title, tvEndDescription, tvLink, tvMail, tvPhone);
    }
    // getResourceName gives the failed id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
