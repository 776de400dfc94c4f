/*
 * Binds the logs screen: a CoordinatorLayout root holding an app bar, a collapsing toolbar layout,
 * a delete floating action button, a RecyclerView and a SearchBar held in the field named toolbar.
 * inflate loads the layout and passes its root to bind, which resolves the five children by ID in
 * a fixed order and stops at the first absent one, throwing a NullPointerException with its
 * resource name. Callers reach the views through the public final fields, which bind guarantees
 * are non-null.
 */
package io.jalvolia.debugtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.search.SearchBar;

import io.jalvolia.debugtool.R;

public final class ActivityLogsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final FloatingActionButton fabDelete;

  public final RecyclerView recyclerView;

  public final SearchBar toolbar;

  private ActivityLogsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbarLayout,
      FloatingActionButton fabDelete, RecyclerView recyclerView,
      SearchBar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fabDelete = fabDelete;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityLogsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLogsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens below, so attachToParent
    // true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogsBinding bind(View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both the app bar and the SearchBar were absent,
      // the error would report the app bar's ID, the first one checked.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fab_delete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SearchBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the cast requires the layout's root
      // to be a CoordinatorLayout.
      return new ActivityLogsBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbarLayout, fabDelete, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
