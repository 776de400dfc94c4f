/*
 * Inflates or wraps one debug_item row and holds its four text views, so the row adapter can fill
 * them without looking them up again. Both inflate overloads end in bind, which looks up each view
 * by ID in a fixed order and builds the holder through the private constructor. If a view is
 * absent, bind throws at the first one it misses and no holder is built.
 */
package io.jalvolia.debugtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.jalvolia.debugtool.R;

/**
 * Holds the views of one debug_item row. None is null once bind returns.
 */
public final class DebugItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView description;

  public final TextView fullTitle;

  public final TextView payload;

  public final TextView shortTitle;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private DebugItemBinding(LinearLayout rootView, TextView description, TextView fullTitle,
      TextView payload, TextView shortTitle) {
    this.rootView = rootView;
    this.description = description;
    this.fullTitle = fullTitle;
    this.payload = payload;
    this.shortTitle = shortTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DebugItemBinding inflate(LayoutInflater inflater) {
    // There is no parent here, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static DebugItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so the returned root is
    // the row itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugItemBinding bind(View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    // Each failed lookup breaks out with id still set to the ID it looked for. For example, if
    // description is found but fullTitle is missing, id is R.id.fullTitle when the block is left.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fullTitle;
      TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTitle == null) {
        break missingId;
      }

      id = R.id.payload;
      TextView payload = ViewBindings.findChildViewById(rootView, id);
      if (payload == null) {
        break missingId;
      }

      id = R.id.shortTitle;
      TextView shortTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DebugItemBinding((LinearLayout) rootView, description, fullTitle, payload,
          shortTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
