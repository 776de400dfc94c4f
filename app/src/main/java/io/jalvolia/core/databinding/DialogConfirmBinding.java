/*
 * Binds dialog_confirm, a LinearLayout with an icon, a title, a message and two buttons, to typed
 * fields. Both inflate overloads lead to bind, which finds the five views in order and either
 * returns a complete binding or throws, naming the first view missing. The fields carry no
 * nullness annotations, yet bind only ever passes non-null views to the private constructor.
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
 * Holds the views of dialog_confirm that have an id.
 */
public final class DialogConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView message;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final TextView title;

  private DialogConfirmBinding(LinearLayout rootView, ImageView icon, TextView message, MaterialButton negativeButton, MaterialButton positiveButton, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; there is no two-argument overload in this class.
   */
  public static DialogConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null and supplies layout params only. When attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Each null lookup breaks to the throw with id left on the failing view. For example, if icon,
    // message and negativeButton are found but positiveButton is not, the message names
    // positiveButton.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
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
      return new DialogConfirmBinding((LinearLayout) rootView, icon, message, negativeButton, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
