/*
 * Inflates or wraps the fragment_settings_list layout and keeps typed references to its
 * LinearLayout root, the llTop LinearLayout, a ProgressBar and the rvSetting RecyclerView. inflate
 * turns the layout into views and passes the root to bind. bind checks each child id in turn and
 * builds the holder only when all three exist.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of fragment_settings_list (SettingsFragment).
 */
public final class FragmentSettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSetting;

  private FragmentSettingsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSetting) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rvSetting = rvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned root the layout's own view. addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsListBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each guard breaks with id naming the view just missed. The order is llTop, progressBar,
    // rvSetting, so a layout missing only the RecyclerView reports rvSetting.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSetting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      return new FragmentSettingsListBinding((LinearLayout) rootView, llTop, progressBar, rvSetting);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
