/*
 * Binds dialog_info_solar, a LinearLayout with a cross image, a title and a message, to typed
 * fields. inflate hands the root to bind. bind looks the three views up in order and returns a
 * binding only when all are found; otherwise it throws, naming the first missing id.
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
 * Holds the views of dialog_info_solar that have an id.
 */
public final class DialogInfoSolarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCross;

  public final TextView tvMessageSolar;

  public final TextView tvTitleSolar;

  private DialogInfoSolarBinding(LinearLayout rootView, ImageView ivCross, TextView tvMessageSolar, TextView tvTitleSolar) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.tvMessageSolar = tvMessageSolar;
    this.tvTitleSolar = tvTitleSolar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without layout params from a
   * container.
   */
  public static DialogInfoSolarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInfoSolarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_solar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInfoSolarBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // A null lookup breaks to the throw with id on that view. For example, if only tvTitleSolar is
    // missing, the first two checks pass and the exception names tvTitleSolar.
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvMessageSolar;
      TextView tvMessageSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSolar == null) {
        break missingId;
      }

      id = R.id.tvTitleSolar;
      TextView tvTitleSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSolar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInfoSolarBinding((LinearLayout) rootView, ivCross, tvMessageSolar, tvTitleSolar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
