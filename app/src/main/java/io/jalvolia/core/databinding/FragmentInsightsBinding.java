/*
 * Binds the insights tab layout: inflate creates it and bind finds the toolbar, the tab strip and
 * the pager under the root. The toolbar is an included layout and is wrapped in its own binding.
 * bind either returns all three or throws with the resource name of the first absent id.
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
import com.google.android.material.tabs.TabLayout;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_insights: the INSIGHTS tab: toolbar, the period tabs and their pages.
 */
public final class FragmentInsightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, not a view; its root and inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpInsights;


  private FragmentInsightsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpInsights) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.vpInsights = vpInsights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Always attaches the new root to parent, so a null parent throws at addView.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static FragmentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; whether to attach is decided separately
    // below.
    View root = inflater.inflate(R.layout.fragment_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // A missing view inside the toolbar layout makes ToolbarBinding.bind throw before tabLayout
      // is looked up.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpInsights;
      ViewPager2 vpInsights = ViewBindings.findChildViewById(rootView, id);
      if (vpInsights == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing id is reported before a wrong root type.
      return new FragmentInsightsBinding((LinearLayout) rootView, toolbar, tabLayout, vpInsights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
