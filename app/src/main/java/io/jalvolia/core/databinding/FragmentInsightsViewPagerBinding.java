/*
 * Binds a pager layout: inflate creates it, and bind resolves two included headers, a ViewPager2
 * and a progress bar under a FrameLayout root. The header layouts go to their own binding classes.
 * bind either returns an object holding everything or throws with the resource name of the first
 * absent id. The fragment then works only through these fields.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_insights_view_pager: a month or year pager: its header, totals and one page per period.
 */
public final class FragmentInsightsViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InsightsTopHeaderBinding topHeader;

  @NonNull
  public final InsightsSubheaderBinding subHeader;

  /**
   * The ViewPager2 gets no adapter here; pages appear only once other code sets one.
   */
  @NonNull
  public final ViewPager2 vpCommonInsights;

  /**
   * Found under this root only, so the same R.id used in other layouts does not interfere.
   */
  @NonNull
  public final ProgressBar progressBar;


  private FragmentInsightsViewPagerBinding(@NonNull FrameLayout rootView, @NonNull InsightsTopHeaderBinding topHeader, @NonNull InsightsSubheaderBinding subHeader, @NonNull ViewPager2 vpCommonInsights, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.topHeader = topHeader;
    this.subHeader = subHeader;
    this.vpCommonInsights = vpCommonInsights;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightsViewPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Always attaches the root, so a null parent throws from addView.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static FragmentInsightsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used during inflation only for layout parameters; attaching is controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_insights_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightsViewPagerBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.topHeader;
      View topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }
      // InsightsTopHeaderBinding.bind can throw for a missing id inside the header, before
      // subHeader is looked up.
      InsightsTopHeaderBinding topHeader = InsightsTopHeaderBinding.bind(topHeaderView);

      id = R.id.subHeader;
      View subHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderView == null) {
        break missingId;
      }
      InsightsSubheaderBinding subHeader = InsightsSubheaderBinding.bind(subHeaderView);

      id = R.id.vpCommonInsights;
      ViewPager2 vpCommonInsights = ViewBindings.findChildViewById(rootView, id);
      if (vpCommonInsights == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after all lookups, so an absent id is reported before a
      // wrong root type.
      return new FragmentInsightsViewPagerBinding((FrameLayout) rootView, topHeader, subHeader, vpCommonInsights, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
