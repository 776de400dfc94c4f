/*
 * Binds the loading-indicator layout, whose root is a FrameLayout and which exposes no child
 * views. inflate builds the layout, attaches it only when asked, and passes the root to bind. bind
 * only checks the root for null and casts it.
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
 * Holds the views of view_loading_indicator: a progress indicator over the screen.
 */
public final class ViewLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadingIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingIndicatorBinding bind(@NonNull View rootView) {
    // The root is all bind needs, so a null is rejected here with its name instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view given is not a FrameLayout.
    return new ViewLoadingIndicatorBinding((FrameLayout) rootView);
  }
}
