/*
 * Binds the maintenance layout, whose only looked-up view is the body TextView under a
 * LinearLayout root. inflate creates the tree, and bind finds body by id, throwing a
 * NullPointerException with the id's resource name when it is absent.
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
 * Holds the views of activity_maintenance that have an id.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView body;

  private ActivityMaintenanceBinding(LinearLayout rootView, TextView body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMaintenanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMaintenanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the layout's root, not parent, is returned. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMaintenanceBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, body);
    }
    // Only reached when body was not found, with id still R.id.body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
