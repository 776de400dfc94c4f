/*
 * Holds the views of the account balance card layout and two bindable values, a MyBills and a
 * CgeBills, which the Impl binds into them. Both inflate overloads end in bind, and bind always
 * builds an ActivityAccountBalanceCardBindingImpl around the given view. setBills and setCgeBills
 * are left abstract for that Impl, and the getters read the protected fields. The layout is
 * inflated without attaching, and the caller's flag decides whether it is then added to the
 * parent.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.CgeBills;
import io.jalvolia.eliqmodels.translation.MyBills;

/**
 * The data-binding base of activity_account_balance_card (AccountBalanceViewHolder): its views and
 * its bills and cgeBills variables, bound by the committed ActivityAccountBalanceCardBindingImpl.
 * inflate and bind build the Impl directly, as this layout is its only one.
 */
public abstract class ActivityAccountBalanceCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPayment;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llBillView;

  @NonNull
  public final ConstraintLayout llItem;

  /**
   * Unlike the other views, this included layout's binding may be null, so code that uses
   * progressBar must check it first.
   */
  @Nullable
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceDate;

  @NonNull
  public final MaterialTextView tvBillInfo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvInvoice;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final Button viewBill;

  @Bindable
  protected MyBills mBills;

  @Bindable
  protected CgeBills mCgeBills;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps one observer slot per observed variable.
   * The views are stored as passed, without any checks.
   */
  protected ActivityAccountBalanceCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPayment, ConstraintLayout dataView,
      AppCompatImageView imgInfo, AppCompatImageView ivDownload, AppCompatImageView ivIcon,
      LinearLayout llAccountBalance, LinearLayout llBillView, ConstraintLayout llItem,
      LayoutProgressBarBinding progressBar, AppCompatTextView tvAmount, AppCompatTextView tvBalance,
      AppCompatTextView tvBalanceDate, MaterialTextView tvBillInfo, AppCompatTextView tvDate,
      AppCompatTextView tvHeading, AppCompatTextView tvInvoice, AppCompatTextView tvStatus,
      Button viewBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayment = btnPayment;
    this.dataView = dataView;
    this.imgInfo = imgInfo;
    this.ivDownload = ivDownload;
    this.ivIcon = ivIcon;
    this.llAccountBalance = llAccountBalance;
    this.llBillView = llBillView;
    this.llItem = llItem;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBillInfo = tvBillInfo;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvInvoice = tvInvoice;
    this.tvStatus = tvStatus;
    this.viewBill = viewBill;
  }

  public abstract void setBills(@Nullable MyBills bills);

  @Nullable
  public MyBills getBills() {
    return mBills;
  }

  public abstract void setCgeBills(@Nullable CgeBills cgeBills);

  @Nullable
  public CgeBills getCgeBills() {
    return mCgeBills;
  }

  @NonNull
  public static ActivityAccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater build the root's LayoutParams while the attach is put
    // off to the next step. When attachToRoot is true, root must be non-null because addView is
    // called on it.
    View view = inflater.inflate(R.layout.activity_account_balance_card, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityAccountBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBalanceCardBinding bind(@NonNull View view) {
    // No view lookup or type check happens here; the view goes to the Impl with a null
    // DataBindingComponent.
    return new ActivityAccountBalanceCardBindingImpl((DataBindingComponent) null, view);
  }
}
