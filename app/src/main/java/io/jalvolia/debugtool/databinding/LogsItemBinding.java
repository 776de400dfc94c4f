/*
 * Binds one row of the logs list: a ConstraintLayout root with text views for the HTTP verb, the
 * URL and the time. inflate loads the row layout and passes its root to bind, which looks up the
 * three text views by ID and throws a NullPointerException naming the first one absent.
 */
package io.jalvolia.debugtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.jalvolia.debugtool.R;

public final class LogsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView itemHttpVerb;

  public final ConstraintLayout itemSeismicLayout;

  public final TextView itemUrl;

  public final TextView time;

  private LogsItemBinding(ConstraintLayout rootView, TextView itemHttpVerb,
      ConstraintLayout itemSeismicLayout, TextView itemUrl,
      TextView time) {
    this.rootView = rootView;
    this.itemHttpVerb = itemHttpVerb;
    this.itemSeismicLayout = itemSeismicLayout;
    this.itemUrl = itemUrl;
    this.time = time;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LogsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LogsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the row's root; the root is attached only below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogsItemBinding bind(View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.item_http_verb;
      TextView itemHttpVerb = ViewBindings.findChildViewById(rootView, id);
      if (itemHttpVerb == null) {
        break missingId;
      }

      // itemSeismicLayout is the root itself, so no lookup is made and id is not updated here; it
      // cannot be missing, and the field refers to the same object that getRoot returns.
      ConstraintLayout itemSeismicLayout = (ConstraintLayout) rootView;

      id = R.id.item_url;
      TextView itemUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemUrl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Both casts of rootView require the row's root to be a ConstraintLayout.
      return new LogsItemBinding((ConstraintLayout) rootView, itemHttpVerb, itemSeismicLayout,
          itemUrl, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
