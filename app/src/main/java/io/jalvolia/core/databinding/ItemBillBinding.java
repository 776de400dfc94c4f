/*
 * Binds one inflated item_bill layout: bind finds nine children with ids once, and a MyBills
 * translation model is held in a field. setBills is the only place where that model reaches the
 * views; it copies the model's pay text onto the payment button, so the label reflects the model
 * only at the moment setBills runs. getBills returns the stored model, not the button's text.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.MyBills;

/**
 * Views of item_bill (TransactionViewHolder): one transaction of the bills list, and its
 * translation variable (the pay button's text).
 */
public final class ItemBillBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the inflated root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPayment;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBreakdown;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id in the layout must
   * be of that class for bind's lookup to assign without a cast failure.
   */
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last model passed to setBills; it is null until then, and only getBills reads it back.
   */
  @Nullable
  private MyBills bills;

  private ItemBillBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPayment, @NonNull ConstraintLayout clDownload, @NonNull ImageView ivDownload, @NonNull ImageView ivIcon, @NonNull LinearLayout llBreakdown, @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.clDownload = clDownload;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.llBreakdown = llBreakdown;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params and returns the item's own
    // root; addView attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each view is checked in field order, and the first null breaks out with id left on that
    // view, so with tvDate and tvTitle both absent the message names tvDate.
    missingId: {
      id = R.id.btnPayment;
      MaterialButton btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llBreakdown;
      LinearLayout llBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (llBreakdown == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBillBinding((LinearLayout) rootView, btnPayment, clDownload, ivDownload, ivIcon, llBreakdown, tvAmount, tvDate, tvStatus, tvTitle);
    }
    // The int id is turned into its full resource name, so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Nullable
  public MyBills getBills() {
    return bills;
  }

  /**
   * Stores the model and sets the button text in one step; a null model clears the label, since a
   * TextView shows null text as empty, and getBills then returns null.
   */
  public void setBills(@Nullable MyBills bills) {
    this.bills = bills;
    btnPayment.setText(bills == null ? null : bills.getPay());
  }
}
