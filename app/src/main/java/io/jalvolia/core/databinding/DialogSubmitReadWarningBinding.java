/*
 * Inflates or binds dialog_submit_read_warning and exposes its LinearLayout root, three
 * MaterialButtons, the llDescription LinearLayout and a title TextView. inflate delegates to bind,
 * which checks the views in the order btnConfirm, btnSupport, btnUpdate, llDescription, title. It
 * stops at the first one missing and throws a NullPointerException that carries its resource name.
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
 * Holds the views of dialog_submit_read_warning that have an id.
 */
public final class DialogSubmitReadWarningBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnConfirm;

  public final MaterialButton btnSupport;

  public final MaterialButton btnUpdate;

  public final LinearLayout llDescription;

  public final TextView title;

  private DialogSubmitReadWarningBinding(LinearLayout rootView, MaterialButton btnConfirm, MaterialButton btnSupport, MaterialButton btnUpdate, LinearLayout llDescription, TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSupport = btnSupport;
    this.btnUpdate = btnUpdate;
    this.llDescription = llDescription;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSubmitReadWarningBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's XML layout attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  public static DialogSubmitReadWarningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_submit_read_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSubmitReadWarningBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      MaterialButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.llDescription;
      // llDescription is looked up as a LinearLayout; findChildViewById's generic return is
      // assigned unchecked, so a view of another type under this id fails with ClassCastException
      // here rather than returning null.
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSubmitReadWarningBinding((LinearLayout) rootView, btnConfirm, btnSupport, btnUpdate, llDescription, title);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
