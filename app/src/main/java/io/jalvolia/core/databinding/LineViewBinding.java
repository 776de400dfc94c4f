package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of line_view that have an id.
 */
public final class LineViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View line;

  private LineViewBinding(FrameLayout rootView, View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LineViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LineViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LineViewBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new LineViewBinding((FrameLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
