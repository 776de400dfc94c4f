/*
 * Gives typed access to the two id-bearing views of activity_emergency_phone: a SettingsValueView
 * named phone and a description text. Callers obtain it from inflate, which inflates the layout
 * and passes its root to bind, or call bind directly on an existing root. bind throws
 * NullPointerException naming the first id it cannot find.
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
import io.jalvolia.core.main_menu.ui.settings.SettingsValueView;

/**
 * Views of activity_emergency_phone (EmergencyPhoneActivity).
 */
public final class ActivityEmergencyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsValueView phone;

  @NonNull
  public final TextView tvDescription;

  private ActivityEmergencyPhoneBinding(@NonNull LinearLayout rootView, @NonNull SettingsValueView phone, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.phone = phone;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only shapes the layout params here. Adding the view to the parent happens
    // next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emergency_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyPhoneBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run in field order: phone is checked before tvDescription, so when both are absent
    // the message names phone.
    missingId: {
      id = R.id.phone;
      SettingsValueView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast fails with ClassCastException.
      return new ActivityEmergencyPhoneBinding((LinearLayout) rootView, phone, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
