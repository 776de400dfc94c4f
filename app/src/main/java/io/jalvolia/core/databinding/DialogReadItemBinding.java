/*
 * Binds dialog_read_item, a LinearLayout of five text views, to typed fields. inflate hands the
 * root to bind. bind finds the views in order and either builds a binding with every field set or
 * throws, naming the first missing id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_read_item that have an id.
 */
public final class DialogReadItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDescription;

  public final TextView tvErrorCode;

  public final TextView tvErrorCodeTitle;

  public final TextView tvRead;

  public final TextView tvRegisterType;

  private DialogReadItemBinding(LinearLayout rootView, TextView tvDescription, TextView tvErrorCode, TextView tvErrorCodeTitle, TextView tvRead, TextView tvRegisterType) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvErrorCode = tvErrorCode;
    this.tvErrorCodeTitle = tvErrorCodeTitle;
    this.tvRead = tvRead;
    this.tvRegisterType = tvRegisterType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is returned unattached and without layout params from a container.
   */
  public static DialogReadItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReadItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, keeping the returned view as this layout's root. addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReadItemBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Every null lookup breaks to the throw, skipping the return, with id on that view. If tvRead
    // and tvRegisterType are both missing, tvRead is named, because it is checked first.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvErrorCodeTitle;
      TextView tvErrorCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvRegisterType;
      TextView tvRegisterType = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogReadItemBinding((LinearLayout) rootView, tvDescription, tvErrorCode, tvErrorCodeTitle, tvRead, tvRegisterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
