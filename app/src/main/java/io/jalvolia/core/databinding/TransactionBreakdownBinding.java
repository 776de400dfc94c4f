/*
 * Binds transaction_breakdown, a LinearLayout holding an arrow image, a title, a separator and two
 * inner LinearLayouts. inflate creates the tree, attaches it when asked and calls bind. bind looks
 * up the five children by id in a fixed order and returns the binding only when all exist;
 * otherwise it throws with the first missing id's resource name.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of transaction_breakdown (TransactionBreakdownView): a transaction's parts, folded under a
 * title row.
 */
public final class TransactionBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * llBreakdownData and llData are both LinearLayouts, so only their ids tell them apart. Swapping
   * the two ids in the layout would still bind without error.
   */
  @NonNull
  public final LinearLayout llBreakdownData;

  @NonNull
  public final LinearLayout llData;

  /**
   * The lookup result is assigned to RelativeLayout, so a view of another class under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlSeparator;

  @NonNull
  public final TextView tvTitle;

  private TransactionBreakdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout llBreakdownData, @NonNull LinearLayout llData, @NonNull RelativeLayout rlSeparator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llBreakdownData = llBreakdownData;
    this.llData = llData;
    this.rlSeparator = rlSeparator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. The manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionBreakdownBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so with both ivArrow and tvTitle absent the message names
      // ivArrow.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llBreakdownData;
      LinearLayout llBreakdownData = ViewBindings.findChildViewById(rootView, id);
      if (llBreakdownData == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rlSeparator;
      RelativeLayout rlSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new TransactionBreakdownBinding((LinearLayout) rootView, ivArrow, llBreakdownData, llData, rlSeparator, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
