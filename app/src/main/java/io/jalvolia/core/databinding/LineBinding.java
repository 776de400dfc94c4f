/*
 * Wraps the single view of the line layout, which serves as both the root and the line field. A
 * caller can inflate a separator on its own, or wrap one already found inside another layout, as
 * the notification bindings do.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import io.jalvolia.core.R;

/**
 * Views of line (a separator line, included in list rows).
 */
public final class LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  private LineBinding(@NonNull View rootView, @NonNull View line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineBinding bind(@NonNull View rootView) {
    // No lookup is done here: any view passed in is accepted and becomes the line itself, so this
    // method cannot fail.
    View line = (View) rootView;

    return new LineBinding((View) rootView, line);
  }
}
