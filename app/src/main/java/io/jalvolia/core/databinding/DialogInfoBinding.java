/*
 * Binds dialog_info, a LinearLayout with an icon, a title, a message and two buttons, to typed
 * fields. inflate hands its root to bind. bind finds the five views in order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_info that have an id.
 */
public final class DialogInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton dialogLinkButton;

  public final ImageView ivIcon;

  public final TextView message;

  public final MaterialButton positiveButton;

  public final TextView title;

  private DialogInfoBinding(LinearLayout rootView, MaterialButton dialogLinkButton, ImageView ivIcon, TextView message, MaterialButton positiveButton, TextView title) {
    this.rootView = rootView;
    this.dialogLinkButton = dialogLinkButton;
    this.ivIcon = ivIcon;
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static DialogInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to build layout params, and addView does the attaching, so the
    // returned root is this layout's own. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInfoBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // The labeled block reaches the return only if all five lookups succeed; any null breaks to
    // the throw. For example, if only title is missing, the first four checks pass and the
    // exception names title.
    missingId: {
      id = R.id.dialogLinkButton;
      MaterialButton dialogLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinkButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInfoBinding((LinearLayout) rootView, dialogLinkButton, ivIcon, message, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
