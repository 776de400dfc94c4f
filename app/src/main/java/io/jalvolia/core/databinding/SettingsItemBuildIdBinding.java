/*
 * Holds the settings_item_build_id layout's one id'd child, an ImageView named debugIndicator,
 * under a LinearLayout root. inflate creates the layout, and bind checks that the image is present
 * before building the binding.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of settings_item_build_id (the last settings row).
 */
public final class SettingsItemBuildIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is public and final, so callers can change the image's own state but cannot replace
   * the field with another view.
   */
  @NonNull
  public final ImageView debugIndicator;

  private SettingsItemBuildIdBinding(@NonNull LinearLayout rootView, @NonNull ImageView debugIndicator) {
    this.rootView = rootView;
    this.debugIndicator = debugIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBuildIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBuildIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item_build_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBuildIdBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.debugIndicator;
      // The lookup result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException.
      ImageView debugIndicator = ViewBindings.findChildViewById(rootView, id);
      if (debugIndicator == null) {
        break missingId;
      }

      return new SettingsItemBuildIdBinding((LinearLayout) rootView, debugIndicator);
    }
    // With a single lookup, id can only be R.id.debugIndicator when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
