/*
 * Wraps the budget_header layout, whose only named child is an included sub-header. bind finds
 * that child and binds it with BudgetSubHeaderBinding, so one call checks the views at both
 * levels. Callers reach the arrows and header text through subHeader.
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
import io.jalvolia.core.R;

/**
 * Views of budget_header: the budget pager's header.
 */
public final class BudgetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: it holds the sub-header's own root and children.
   */
  @NonNull
  public final BudgetSubHeaderBinding subHeader;

  private BudgetHeaderBinding(@NonNull LinearLayout rootView, @NonNull BudgetSubHeaderBinding subHeader) {
    this.rootView = rootView;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.budget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.subHeader;
      // Found as a plain View, because the included layout's root type is checked by
      // BudgetSubHeaderBinding.bind.
      View subHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderView == null) {
        break missingId;
      }
      // Throws its own missing-view error, naming the first absent arrow or text view, if the
      // include lacks one. That error comes from the nested bind, not from this method's message.
      BudgetSubHeaderBinding subHeader = BudgetSubHeaderBinding.bind(subHeaderView);

      return new BudgetHeaderBinding((LinearLayout) rootView, subHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
