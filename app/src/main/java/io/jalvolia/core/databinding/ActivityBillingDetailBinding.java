/*
 * Holds the views of the billing detail layout: an included spinner binding, the billing address,
 * payment method and top sections, and a no-data text. It also holds three bindable strings, one
 * for the no-data message and two for the section titles. ActivityBillingDetailBindingImpl, which
 * bind builds on every path, implements the setters, and the getters read the protected fields.
 * Unlike the account balance and bill settings bindings, this class overrides onFieldChange
 * itself.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.jalvolia.core.R;

/**
 * The data-binding base of activity_billing_detail (BillingDetailActivity): its views (the
 * billing-account drop-down, the billing address and payment method sections) and its text
 * variables, bound by the committed ActivityBillingDetailBindingImpl. inflate and bind build the
 * Impl directly, as this layout is its only one.
 */
public abstract class ActivityBillingDetailBinding extends ViewDataBinding {
  /**
   * The included spinner's binding may be null, so callers must check dropdown before they reach
   * into it.
   */
  @Nullable
  public final EliqSpinnerBinding dropdown;

  @NonNull
  public final LinearLayoutCompat llBillingAddress;

  @NonNull
  public final LinearLayoutCompat llPaymentMethod;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final MaterialTextView tvNoData;

  /**
   * These three strings start as null and stay null until a value is assigned; the getters return
   * them with no fallback.
   */
  @Bindable
  protected String mNoData;

  @Bindable
  protected String mBillingAddressTitle;

  @Bindable
  protected String mPaymentMethodTitle;

  protected ActivityBillingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EliqSpinnerBinding dropdown, LinearLayoutCompat llBillingAddress,
      LinearLayoutCompat llPaymentMethod, LinearLayoutCompat topLayout, MaterialTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdown = dropdown;
    this.llBillingAddress = llBillingAddress;
    this.llPaymentMethod = llPaymentMethod;
    this.topLayout = topLayout;
    this.tvNoData = tvNoData;
  }

  /** The layout observes no fields (its Impl registers none), so no change needs a rebind. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Abstract, so the Impl decides how a new value reaches the views; getNoData only returns the
   * field.
   */
  public abstract void setNoData(@Nullable String noData);

  @Nullable
  public String getNoData() {
    return mNoData;
  }

  public abstract void setBillingAddressTitle(@Nullable String billingAddressTitle);

  @Nullable
  public String getBillingAddressTitle() {
    return mBillingAddressTitle;
  }

  public abstract void setPaymentMethodTitle(@Nullable String paymentMethodTitle);

  @Nullable
  public String getPaymentMethodTitle() {
    return mPaymentMethodTitle;
  }

  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies LayoutParams only. addView follows when requested and needs a non-null
    // root.
    View view = inflater.inflate(R.layout.activity_billing_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingDetailBinding bind(@NonNull View view) {
    // Builds the Impl straight from the view with a null DataBindingComponent.
    return new ActivityBillingDetailBindingImpl((DataBindingComponent) null, view);
  }
}
