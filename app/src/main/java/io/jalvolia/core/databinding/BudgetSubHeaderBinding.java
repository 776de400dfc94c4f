/*
 * Wraps the budget_sub_header layout: two arrow images and a header text in a LinearLayout. bind
 * checks all three in a fixed order and throws on the first absent one. BudgetHeaderBinding
 * reaches this class through bind on its included sub-header, while inflate is for standalone use.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of budget_sub_header: the budget pager's period row with its arrows.
 */
public final class BudgetSubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvHeaderText;

  private BudgetSubHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.budget_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetSubHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The order is left arrow, right arrow, then header text. If only tvHeaderText is missing,
    // both arrows are found first and the message names tvHeaderText.
    missingId: {
      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The arrows are typed ImageView and the header TextView; a layout view of another type
      // would fail the typed lookup or this cast.
      return new BudgetSubHeaderBinding((LinearLayout) rootView, ivLeftArrow, ivRightArrow, tvHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
