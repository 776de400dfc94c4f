/*
 * Binds a log options view: a LinearLayout root holding three MaterialSwitch controls,
 * autoscrollSwitch, fullUrlSwitch and timeSwitch. inflate loads the layout and defers to bind,
 * which resolves the switches by ID in that order and throws a NullPointerException carrying the
 * resource name of the first one it cannot find; otherwise every public field is non-null.
 */
package io.jalvolia.debugtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import io.jalvolia.debugtool.R;

public final class ViewLogOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialSwitch autoscrollSwitch;

  public final MaterialSwitch fullUrlSwitch;

  public final MaterialSwitch timeSwitch;

  private ViewLogOptionsBinding(LinearLayout rootView,
      MaterialSwitch autoscrollSwitch, MaterialSwitch fullUrlSwitch,
      MaterialSwitch timeSwitch) {
    this.rootView = rootView;
    this.autoscrollSwitch = autoscrollSwitch;
    this.fullUrlSwitch = fullUrlSwitch;
    this.timeSwitch = timeSwitch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewLogOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewLogOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_log_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLogOptionsBinding bind(View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.autoscrollSwitch;
      MaterialSwitch autoscrollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoscrollSwitch == null) {
        break missingId;
      }

      id = R.id.fullUrlSwitch;
      MaterialSwitch fullUrlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullUrlSwitch == null) {
        break missingId;
      }

      // As the last check, timeSwitch is reported only when the other two were found; if
      // fullUrlSwitch were also missing, the error would name fullUrlSwitch instead.
      id = R.id.timeSwitch;
      MaterialSwitch timeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitch == null) {
        break missingId;
      }

      return new ViewLogOptionsBinding((LinearLayout) rootView, autoscrollSwitch, fullUrlSwitch,
          timeSwitch);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
