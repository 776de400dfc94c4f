/*
 * Binds the daily insights layout: inflate creates it and bind resolves every required id under
 * the root in a fixed order. Four of the ids are included layouts, and each of them is handed to
 * its own binding class, which runs its own lookups. The resulting object holds those nested
 * bindings beside the plain views. Any absent id, here or inside a nested binding, ends bind with
 * an exception instead of a partly filled binding.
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
 * Holds the views of fragment_daily_view_pager: the day pager, with the consent or waiting screen over the data.
 */
public final class FragmentDailyViewPagerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the given root to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InsightsTopHeaderBinding topHeader;

  @NonNull
  public final InsightsSubheaderBinding subHeader;

  /**
   * dataScreen and consentOverlay are both FrameLayouts found by separate ids, so each can be
   * shown or hidden without affecting the other.
   */
  @NonNull
  public final FrameLayout dataScreen;

  @NonNull
  public final ViewPager2 vpDailyInsights;

  @NonNull
  public final FrameLayout consentOverlay;

  @NonNull
  public final LayoutConsentBinding llConsent;

  @NonNull
  public final LayoutWaitDataBinding llWaitData;

  @NonNull
  public final ProgressBar progressBar;


  private FragmentDailyViewPagerBinding(@NonNull FrameLayout rootView, @NonNull InsightsTopHeaderBinding topHeader, @NonNull InsightsSubheaderBinding subHeader, @NonNull FrameLayout dataScreen, @NonNull ViewPager2 vpDailyInsights, @NonNull FrameLayout consentOverlay, @NonNull LayoutConsentBinding llConsent, @NonNull LayoutWaitDataBinding llWaitData, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.topHeader = topHeader;
    this.subHeader = subHeader;
    this.dataScreen = dataScreen;
    this.vpDailyInsights = vpDailyInsights;
    this.consentOverlay = consentOverlay;
    this.llConsent = llConsent;
    this.llWaitData = llWaitData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyViewPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This overload always attaches, so parent must be non-null or parent.addView throws.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static FragmentDailyViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, and then addView below, lets the parent provide layout parameters during
    // inflation while attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.fragment_daily_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyViewPagerBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.topHeader;
      View topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }
      // Lookups go in a fixed order, and a failure inside a nested bind throws from that class,
      // not from the missingId path below.
      InsightsTopHeaderBinding topHeader = InsightsTopHeaderBinding.bind(topHeaderView);

      id = R.id.subHeader;
      View subHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderView == null) {
        break missingId;
      }
      InsightsSubheaderBinding subHeader = InsightsSubheaderBinding.bind(subHeaderView);

      id = R.id.dataScreen;
      FrameLayout dataScreen = ViewBindings.findChildViewById(rootView, id);
      if (dataScreen == null) {
        break missingId;
      }

      id = R.id.vpDailyInsights;
      ViewPager2 vpDailyInsights = ViewBindings.findChildViewById(rootView, id);
      if (vpDailyInsights == null) {
        break missingId;
      }

      id = R.id.consentOverlay;
      FrameLayout consentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (consentOverlay == null) {
        break missingId;
      }

      id = R.id.llConsent;
      View llConsentView = ViewBindings.findChildViewById(rootView, id);
      if (llConsentView == null) {
        break missingId;
      }
      // llConsent and llWaitData are bound as whole nested layouts; their inner views are reached
      // through these bindings, not through fields on this class.
      LayoutConsentBinding llConsent = LayoutConsentBinding.bind(llConsentView);

      id = R.id.llWaitData;
      View llWaitDataView = ViewBindings.findChildViewById(rootView, id);
      if (llWaitDataView == null) {
        break missingId;
      }
      LayoutWaitDataBinding llWaitData = LayoutWaitDataBinding.bind(llWaitDataView);

      id = R.id.progressBar;
      // R.id.progressBar is also used by other layouts, but the search runs under this root only,
      // so it finds this layout's bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a root of the wrong
      // type.
      return new FragmentDailyViewPagerBinding((FrameLayout) rootView, topHeader, subHeader, dataScreen, vpDailyInsights, consentOverlay, llConsent, llWaitData, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
