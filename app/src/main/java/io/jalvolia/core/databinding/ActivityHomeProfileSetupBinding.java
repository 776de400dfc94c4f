/*
 * Binds the home-profile setup layout: an included top bar and a ViewPager2. inflate creates the
 * view tree and defers to bind, which requires both ids beneath the root. bind wraps the top bar
 * view in HomeProfileSetupTopbarBinding and throws a NullPointerException naming the first id not
 * found.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import io.jalvolia.core.R;

/**
 * Views of activity_home_profile_setup (HomeProfileWizardActivity).
 */
public final class ActivityHomeProfileSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the R.id.topbar view inside this layout.
   */
  @NonNull
  public final HomeProfileSetupTopbarBinding topbar;

  /**
   * Pager found by R.id.vpHomeProfile. This class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 vpHomeProfile;

  private ActivityHomeProfileSetupBinding(@NonNull LinearLayout rootView, @NonNull HomeProfileSetupTopbarBinding topbar, @NonNull ViewPager2 vpHomeProfile) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.vpHomeProfile = vpHomeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProfileSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_home_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProfileSetupBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The top bar is looked up and bound before the pager is checked, so a missing top bar is
    // reported even if the pager is also absent.
    missingId: {
      id = R.id.topbar;
      View topbarView = ViewBindings.findChildViewById(rootView, id);
      if (topbarView == null) {
        break missingId;
      }
      HomeProfileSetupTopbarBinding topbar = HomeProfileSetupTopbarBinding.bind(topbarView);

      id = R.id.vpHomeProfile;
      ViewPager2 vpHomeProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityHomeProfileSetupBinding((LinearLayout) rootView, topbar, vpHomeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
