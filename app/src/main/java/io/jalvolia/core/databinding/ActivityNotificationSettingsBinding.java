/*
 * Binds the notification-settings layout: a LinearLayout container, a NotificationsDisabledView
 * and an included dropdown under a LinearLayout root. bind finds the three by id in that order,
 * wraps the dropdown's view in EliqSpinnerBinding, and throws a NullPointerException naming the
 * first missing id. Every field is final and set once in the private constructor.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.core.main_menu.ui.settings.notifications.NotificationsDisabledView;

/**
 * Views of activity_notification_settings (NotificationSettingsActivity).
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  /**
   * Custom view found by id through the generic findChildViewById. A view of another type under
   * this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NotificationsDisabledView notificationsDisabledView;

  /**
   * Nested binding for the included dropdown layout.
   */
  @NonNull
  public final EliqSpinnerBinding dropdown;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData, @NonNull NotificationsDisabledView notificationsDisabledView, @NonNull EliqSpinnerBinding dropdown) {
    this.rootView = rootView;
    this.llData = llData;
    this.notificationsDisabledView = notificationsDisabledView;
    this.dropdown = dropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The detached inflate keeps the result the layout's root. parent only provides layout params
    // unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run llData, then notificationsDisabledView, then dropdown; a break leaves id on the
    // first one missing.
    missingId: {
      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.notificationsDisabledView;
      NotificationsDisabledView notificationsDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisabledView == null) {
        break missingId;
      }

      id = R.id.dropdown;
      View dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }
      // The raw dropdown view is wrapped here, and only the binding, not the view, is stored.
      EliqSpinnerBinding binding_dropdown = EliqSpinnerBinding.bind(dropdown);

      // rootView must be a LinearLayout; the cast throws otherwise.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, llData, notificationsDisabledView, binding_dropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
