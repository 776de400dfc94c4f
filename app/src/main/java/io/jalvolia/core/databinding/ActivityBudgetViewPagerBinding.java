/*
 * Holds the header and the ViewPager2 of the budget view pager layout under a LinearLayout root;
 * the header is an included layout wrapped in its own BudgetHeaderBinding. bind resolves both
 * views and throws a NullPointerException that names the first one it cannot find. Both inflate
 * overloads end in bind.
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
 * Views of activity_budget_view_pager (BudgetViewPagerActivity).
 */
public final class ActivityBudgetViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BudgetHeaderBinding header;

  @NonNull
  public final ViewPager2 vpBudget;

  private ActivityBudgetViewPagerBinding(@NonNull LinearLayout rootView, @NonNull BudgetHeaderBinding header, @NonNull ViewPager2 vpBudget) {
    this.rootView = rootView;
    this.header = header;
    this.vpBudget = vpBudget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBudgetViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_budget_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetViewPagerBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.header;
      // The included header is found as a plain View and then wrapped by BudgetHeaderBinding.bind,
      // so the header's own binding is built before vpBudget is checked.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      BudgetHeaderBinding header = BudgetHeaderBinding.bind(headerView);

      id = R.id.vpBudget;
      ViewPager2 vpBudget = ViewBindings.findChildViewById(rootView, id);
      if (vpBudget == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBudgetViewPagerBinding((LinearLayout) rootView, header, vpBudget);
    }
    // Reached only through a break, at which point id holds R.id.header or R.id.vpBudget,
    // whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
