/*
 * Wraps a marketing preference row whose only looked-up child is the switch sw. inflate builds the
 * layout and calls bind. bind finds sw by id under the root, casts the root to LinearLayoutCompat,
 * and throws naming the id if sw is absent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of layout_marketing_pref_setting (a marketing preference).
 */
public final class LayoutMarketingPrefSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat sw;

  private LayoutMarketingPrefSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchCompat sw) {
    this.rootView = rootView;
    this.sw = sw;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketingPrefSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No two-argument inflate exists here. attachToParent true needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static LayoutMarketingPrefSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marketing_pref_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketingPrefSettingBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.sw;
      SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutMarketingPrefSettingBinding((LinearLayoutCompat) rootView, sw);
    }
    // With a single lookup, id can only be R.id.sw at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
