package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.jalvolia.core.R;

/**
 * Holds the views of activity_tab_bar that have an id.
 */
public final class ActivityTabBarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BottomNavigationView bottomNavigationView;

  public final View dialogBackground;

  public final ViewPager2 vpTabs;

  private ActivityTabBarBinding(FrameLayout rootView, BottomNavigationView bottomNavigationView, View dialogBackground, ViewPager2 vpTabs) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.dialogBackground = dialogBackground;
    this.vpTabs = vpTabs;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTabBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTabBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTabBarBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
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

      id = R.id.vpTabs;
      ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTabs == null) {
        break missingId;
      }

      return new ActivityTabBarBinding((FrameLayout) rootView, bottomNavigationView, dialogBackground, vpTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
