/*
 * Binds the home-profile dialog layout, holding its content FrameLayout, the toolbar row and an
 * included top bar. inflate creates the tree and calls bind, which looks up each view by id and
 * stops at the first one that is absent. The top bar view is then handed to
 * HomeProfileDialogTopbarBinding.bind, and the resulting binding is kept in topbar.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_home_profile_dialog (HomeProfileDialogActivity).
 */
public final class ActivityHomeProfileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout toolbarTopbar;

  /**
   * Nested binding for the included top bar, built from the view found under R.id.topbar.
   */
  @NonNull
  public final HomeProfileDialogTopbarBinding topbar;

  private ActivityHomeProfileDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment, @NonNull LinearLayout toolbarTopbar, @NonNull HomeProfileDialogTopbarBinding topbar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.toolbarTopbar = toolbarTopbar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProfileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_profile_dialog, parent, false);
    // The root is attached only after inflating detached, so the new root and not the parent comes
    // back. A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProfileDialogBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // id always holds the id being looked up, so on a break it names the missing view in the
    // exception.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.toolbarTopbar;
      LinearLayout toolbarTopbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Looked up as a plain View, which is what the nested binding's bind takes.
      View topbarView = ViewBindings.findChildViewById(rootView, id);
      if (topbarView == null) {
        break missingId;
      }
      HomeProfileDialogTopbarBinding topbar = HomeProfileDialogTopbarBinding.bind(topbarView);

      return new ActivityHomeProfileDialogBinding((LinearLayout) rootView, fragment, toolbarTopbar, topbar);
    }
    // Fails with a NullPointerException carrying the full resource name of the missing id, such as
    // one ending in id/toolbarTopbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
