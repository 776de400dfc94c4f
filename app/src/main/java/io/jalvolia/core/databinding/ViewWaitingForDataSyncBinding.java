/*
 * Binds the banner shown while waiting for a data sync, exposing only its title and body text
 * views. inflate creates the LinearLayout root, attaches it only when attachToParent is true, and
 * passes it to bind. bind requires both text views and throws, naming the first missing id, if
 * either is absent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of view_waiting_for_data_sync that have an id: the awaiting-data-sync banner.
 */
public final class ViewWaitingForDataSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private ViewWaitingForDataSyncBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingForDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingForDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_waiting_for_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingForDataSyncBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // body is searched before title, so if both are missing the error names R.id.body.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after both children are found.
      return new ViewWaitingForDataSyncBinding((LinearLayout) rootView, body, title);
    }
    // The resource name is read only on failure and turns the numeric id into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
