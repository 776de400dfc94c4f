/*
 * Inflates or binds the dialog_submit_read layout and gives typed access to its LinearLayout root,
 * two MaterialButtons, a close ImageView and three TextViews. Both inflate methods end in bind,
 * which looks each view up by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always refers to the one view tree it was built from.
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
 * Holds the views of dialog_submit_read that have an id.
 */
public final class DialogSubmitReadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's root
   * must be one.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final MaterialButton btnUpdate;

  public final ImageView closeButton;

  public final TextView title;

  public final TextView txtDescriptionTitle;

  public final TextView txtSubDescription;

  private DialogSubmitReadBinding(LinearLayout rootView, MaterialButton btnConfirm, MaterialButton btnUpdate, ImageView closeButton, TextView title, TextView txtDescriptionTitle, TextView txtSubDescription) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUpdate = btnUpdate;
    this.closeButton = closeButton;
    this.title = title;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtSubDescription = txtSubDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSubmitReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSubmitReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout parameters
    // without attaching it; attaching is done just below, and when attachToParent is true parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_submit_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSubmitReadBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Each lookup breaks out of this block on the first null, so views after a missing one are
    // never looked up; for example, if btnUpdate is absent, id is left at R.id.btnUpdate and the
    // exception names it.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTitle;
      TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtSubDescription;
      TextView txtSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDescription == null) {
        break missingId;
      }

      return new DialogSubmitReadBinding((LinearLayout) rootView, btnConfirm, btnUpdate, closeButton, title, txtDescriptionTitle, txtSubDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
