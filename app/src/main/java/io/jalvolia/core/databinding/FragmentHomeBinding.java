/*
 * Keeps typed references to the home screen's views: nine views plus the binding of one included
 * layout, all found once. Both inflate overloads inflate R.layout.fragment_home and pass the root
 * to bind. bind looks up each required id in a fixed order and wraps the awaitingDataSyncMessage
 * view in its own binding. It builds the object only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find. getRoot returns the
 * CoordinatorLayout on which the lookups were made.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.jalvolia.core.R;
import io.jalvolia.core.main_menu.ui.home.HomeCardsLayout;
import io.jalvolia.core.ui_components.WeatherView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  /**
   * Binding of an included layout, built by bind from the view with id awaitingDataSyncMessage
   * rather than holding that view directly.
   */
  @NonNull
  public final ViewWaitingForDataSyncBinding awaitingDataSyncMessage;

  @NonNull
  public final HomeCardsLayout cardsLayout;

  @NonNull
  public final NestedScrollView cardsScrollView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WeatherView weatherView;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ViewWaitingForDataSyncBinding awaitingDataSyncMessage,
      @NonNull HomeCardsLayout cardsLayout, @NonNull NestedScrollView cardsScrollView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView customMessage,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivHome, @NonNull Toolbar toolbar,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.abl = abl;
    this.awaitingDataSyncMessage = awaitingDataSyncMessage;
    this.cardsLayout = cardsLayout;
    this.cardsScrollView = cardsScrollView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customMessage = customMessage;
    this.guidelineTop = guidelineTop;
    this.ivHome = ivHome;
    this.toolbar = toolbar;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout parameters from it without
    // attaching; attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentHomeBinding.bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id names the view that was
      // absent; if abl and the included view exist but cardsLayout does not, the exception names
      // cardsLayout.
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.awaitingDataSyncMessage;
      View awaitingDataSyncMessage = ViewBindings.findChildViewById(rootView, id);
      if (awaitingDataSyncMessage == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so any failure in that nested
      // bind occurs before the later ids are checked.
      ViewWaitingForDataSyncBinding binding_awaitingDataSyncMessage = ViewWaitingForDataSyncBinding.bind(awaitingDataSyncMessage);

      id = R.id.cardsLayout;
      HomeCardsLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.cardsScrollView;
      NestedScrollView cardsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardsScrollView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.custom_message;
      TextView customMessage = ViewBindings.findChildViewById(rootView, id);
      if (customMessage == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weatherView;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException, after all ten lookups have passed.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, abl,
          binding_awaitingDataSyncMessage, cardsLayout, cardsScrollView, collapsingToolbarLayout,
          customMessage, guidelineTop, ivHome, toolbar, weatherView);
    }
    // Reached only through a break, so id always holds the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
