/*
 * Binds topbar and exposes its FrameLayout root with no child views. inflate builds the tree
 * without attaching, adds it to parent when asked, and then passes it to bind, which only casts.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.jalvolia.core.R;

/**
 * Holds the views of topbar: the shared toolbar of the bill-settings and billing-details screens,
 * looked up by id where it is used.
 */
public final class TopbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TopbarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // Unlike ToolbarBinding there is no null check or lookup here. The cast throws
    // ClassCastException when the view is not a FrameLayout.
    return new TopbarBinding((FrameLayout) rootView);
  }
}
