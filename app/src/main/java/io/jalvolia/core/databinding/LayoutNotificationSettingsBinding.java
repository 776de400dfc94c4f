/*
 * Wraps one notification setting row: a switch and a description text under a LinearLayout root.
 * bind looks up the switch first and then the description, and returns an instance only when both
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of layout_notification_settings (a notification category).
 */
public final class LayoutNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final TextView tvDescription;

  private LayoutNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchItem, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching. Parent, when given, only supplies layout params, and addView
    // below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // If both views are missing, the message names switchItem, since it is looked up first.
    missingId: {
      id = R.id.switchItem;
      SwitchCompat switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutNotificationSettingsBinding((LinearLayout) rootView, switchItem, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
