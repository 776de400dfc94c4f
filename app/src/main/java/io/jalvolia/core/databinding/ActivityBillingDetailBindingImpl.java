/*
 * Binds three nullable strings to the billing detail screen: a no-data message and the titles of
 * the billing address and payment method sections. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots those bits and writes only the
 * changed strings into their text views. Bit 0x8 is a full refresh, set by invalidateAll from the
 * constructor, so the first pass writes all three texts.
 */
package io.jalvolia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.jalvolia.core.R;

public class ActivityBillingDetailBindingImpl extends ActivityBillingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids land in slots 7 to 9 of the array built by mapBindings, and the
        // constructor reads them back from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dropdown, 7);
        sViewsWithIds.put(R.id.llBillingAddress, 8);
        sViewsWithIds.put(R.id.llPaymentMethod, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final TopbarBinding mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final MaterialTextView mboundView4;
    @NonNull
    private final MaterialTextView mboundView5;

    public ActivityBillingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 10-slot array (indices 0 to 9), which the
        // private constructor casts slot by slot into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBillingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included spinner layout in slot 7 is bound only when that view exists; otherwise the
        // dropdown binding handed up is null.
        super(bindingComponent, root, 0
            , bindings[7] != null ? EliqSpinnerBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The top bar include in slot 6 is bound and kept, but this class never passes it a
        // variable.
        this.mboundView1 = bindings[6] != null ? TopbarBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topLayout.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first full refresh can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit 0x8, which every mask in executeBindings contains.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each matched id is the same one its setter notifies; an unmatched id returns false and
        // changes nothing. A non-String value fails at the cast.
        if (17 == variableId) {
            setNoData((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setBillingAddressTitle((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setPaymentMethodTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoData(@Nullable java.lang.String NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            // The value is stored before its bit is set, so the rebind that follows reads the new
            // string.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBillingAddressTitle(@Nullable java.lang.String BillingAddressTitle) {
        this.mBillingAddressTitle = BillingAddressTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethodTitle(@Nullable java.lang.String PaymentMethodTitle) {
        this.mPaymentMethodTitle = PaymentMethodTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during this pass sets its
            // bit again and is handled by the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noData = mNoData;
        java.lang.String billingAddressTitle = mBillingAddressTitle;
        java.lang.String paymentMethodTitle = mPaymentMethodTitle;
        // 0xa is 0x8 | 0x2. For example, dirtyFlags 0x2 from setBillingAddressTitle enters this
        // block, while 0x1 from setNoData skips it.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, billingAddressTitle);
        }
        // 0xc is 0x8 | 0x4, so it is entered after setPaymentMethodTitle or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, paymentMethodTitle);
        }
        // 0x9 is 0x8 | 0x1, so it is entered after setNoData or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvNoData, noData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): billingAddressTitle
        flag 2 (0x4L): paymentMethodTitle
        flag 3 (0x8L): null
    flag mapping end*/
}
