/*
 * Binds fragment_view_budget, whose FrameLayout root wraps a single included card. bind finds the
 * view under R.id.budget and wraps it in a CardBudgetItemBinding, so callers reach the card's
 * views through the budget field rather than through the root.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of fragment_view_budget (ViewBudgetFragment).
 */
public final class FragmentViewBudgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included card, built from the child found under R.id.budget.
   */
  @NonNull
  public final CardBudgetItemBinding budget;

  private FragmentViewBudgetBinding(@NonNull FrameLayout rootView, @NonNull CardBudgetItemBinding budget) {
    this.rootView = rootView;
    this.budget = budget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the inflated root as the return value; addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewBudgetBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.budget;
      // Typed only as View because the card's own binding gives the typed access.
      View budgetView = ViewBindings.findChildViewById(rootView, id);
      if (budgetView == null) {
        break missingId;
      }
      CardBudgetItemBinding budget = CardBudgetItemBinding.bind(budgetView);

      return new FragmentViewBudgetBinding((FrameLayout) rootView, budget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
