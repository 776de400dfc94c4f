/*
 * Inflates or binds activity_tab_bar, whose root is a FrameLayout holding a bottom navigation bar,
 * a ViewPager2 of tabs, a progress bar and a plain dialogBackground view. bind requires all four
 * ids and stops at the first missing one with a NullPointerException naming it.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.jalvolia.core.R;

/**
 * Views of activity_tab_bar (TabBarActivity).
 */
public final class ActivityTabBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dialogBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 vpTabs;

  private ActivityTabBarBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull View dialogBackground, @NonNull ProgressBar progressBar, @NonNull ViewPager2 vpTabs) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.dialogBackground = dialogBackground;
    this.progressBar = progressBar;
    this.vpTabs = vpTabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false still applies parent's layout params. addView
    // below attaches only when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBarBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run bottomNavigationView, dialogBackground, progressBar, vpTabs. A layout missing
    // only progressBar fails with progressBar's name after the first two were found.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dialogBackground;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vpTabs;
      ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTabs == null) {
        break missingId;
      }

      // The cast makes a root that is not a FrameLayout throw ClassCastException.
      return new ActivityTabBarBinding((FrameLayout) rootView, bottomNavigationView, dialogBackground, progressBar, vpTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
