/*
 * Binds the notice shown when notifications are off: a title, body text and an openSettings button
 * under a LinearLayout root. inflate builds the root, adds it to parent only when asked, and hands
 * it to bind, which looks up the three children by id. If any child is missing, bind throws a
 * NullPointerException that names the first missing id instead of returning a partial binding.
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
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Views of view_notifications_disabled (NotificationsDisabledView).
 */
public final class ViewNotificationsDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * The binding sets no listener on this button; any click handling is up to the caller.
   */
  @NonNull
  public final MaterialButton openSettings;

  @NonNull
  public final TextView title;

  private ViewNotificationsDisabledBinding(@NonNull LinearLayout rootView, @NonNull TextView body, @NonNull MaterialButton openSettings, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.openSettings = openSettings;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notifications_disabled, parent, false);
    // Attached by hand after inflation, so both attached and detached use share one path. parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationsDisabledBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run body, openSettings, title, and this order fixes which id the message names. For
    // example, with both body and title missing, it names body.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.openSettings;
      MaterialButton openSettings = ViewBindings.findChildViewById(rootView, id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Given another view type, bind throws
      // ClassCastException, but only after all three lookups have succeeded.
      return new ViewNotificationsDisabledBinding((LinearLayout) rootView, body, openSettings, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
