/*
 * Binds dialog_info_simple, a LinearLayout with a cross image, a title and a description, to typed
 * fields. inflate passes the root to bind. bind checks the three views in order and throws, naming
 * the first missing one, if any is absent.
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
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_info_simple that have an id.
 */
public final class DialogInfoSimpleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCross;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private DialogInfoSimpleBinding(LinearLayout rootView, ImageView ivCross, TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, without layout params from a
   * container.
   */
  public static DialogInfoSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInfoSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInfoSimpleBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // A null lookup breaks to the throw with id set to that view. If ivCross and tvTitle are both
    // absent, only ivCross is named, because it is checked first.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogInfoSimpleBinding((LinearLayout) rootView, ivCross, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
