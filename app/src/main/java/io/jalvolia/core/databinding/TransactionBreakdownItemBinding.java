/*
 * Binds transaction_breakdown_item, a LinearLayout with a download image, an amount and its title.
 * Either inflate path creates the tree and passes it to bind. bind finds the three children by id
 * and builds the binding when all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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
 * Views of transaction_breakdown_item (TransactionBreakdownItemView): one part of a transaction.
 */
public final class TransactionBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is set only from a successful lookup in bind, so none is null once the
   * binding exists.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  private TransactionBreakdownItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_breakdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionBreakdownItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // tvAmount is looked up before tvAmountTitle, so if both are missing the message names
      // tvAmount.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new TransactionBreakdownItemBinding((LinearLayout) rootView, ivDownload, tvAmount, tvAmountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
