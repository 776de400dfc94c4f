/*
 * Binds an account balance card layout to two translation objects, MyBills and CgeBills, and keeps
 * their strings shown in the card's text views. The constructor finds 22 view slots under the
 * root, passes the typed views to the superclass, wraps the included line and progress-bar
 * layouts, and calls invalidateAll so the first bind fills every view. setBills and setCgeBills
 * store their object, mark a dirty bit and request a rebind. executeBindings then takes and clears
 * the dirty bits under a lock and rewrites only the texts whose source changed.
 */
package io.jalvolia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.jalvolia.core.R;

public class ActivityAccountBalanceCardBindingImpl extends ActivityAccountBalanceCardBinding {

    /**
     * Null, so mapBindings binds no included layouts itself; the constructor wraps slots 7, 8 and
     * 9 on its own when those views exist.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id alone: slot 7 and
        // slots 10 to 21. mapBindings locates the remaining slots up to 21 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.dataView, 10);
        sViewsWithIds.put(R.id.llAccountBalance, 11);
        sViewsWithIds.put(R.id.tvBalance, 12);
        sViewsWithIds.put(R.id.tvBalanceDate, 13);
        sViewsWithIds.put(R.id.imgInfo, 14);
        sViewsWithIds.put(R.id.llItem, 15);
        sViewsWithIds.put(R.id.ivIcon, 16);
        sViewsWithIds.put(R.id.tvInvoice, 17);
        sViewsWithIds.put(R.id.tvDate, 18);
        sViewsWithIds.put(R.id.ivDownload, 19);
        sViewsWithIds.put(R.id.tvAmount, 20);
        sViewsWithIds.put(R.id.tvStatus, 21);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Wraps the included view at slot 8, and stays null when the layout lacks it.
     */
    @Nullable
    private final io.jalvolia.core.databinding.LineBinding mboundView2;
    @Nullable
    private final io.jalvolia.core.databinding.LineBinding mboundView21;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountBalanceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, so slots 0 to 21 are valid indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBalanceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because this layout observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , bindings[7] != null ? io.jalvolia.core.databinding.LayoutProgressBarBinding.bind((android.view.View) bindings[7]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.Button) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnPayment.setTag(null);
        this.llBillView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = bindings[8] != null ? io.jalvolia.core.databinding.LineBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView21 = bindings[9] != null ? io.jalvolia.core.databinding.LineBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBillInfo.setTag(null);
        this.tvHeading.setTag(null);
        this.viewBill.setTag(null);
        // Attaches this binding to the root so the binding can later be found from the root view.
        setRootTag(root);
        // Schedules the first bind; before it runs, no text views hold translated strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the full-rebind bit 0x4. Both masks in executeBindings,
                // 0x5 and 0x6, contain it, so every text view gets refreshed.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 7 select bills and cgeBills. Any other id returns false, telling the caller
        // that this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setBills((io.jalvolia.eliqmodels.translation.MyBills) variable);
        }
        else if (7 == variableId) {
            setCgeBills((io.jalvolia.eliqmodels.translation.CgeBills) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBills(@Nullable io.jalvolia.eliqmodels.translation.MyBills Bills) {
        // The field is stored before the bit is set, so a rebind triggered by the bit reads the
        // new object.
        this.mBills = Bills;
        synchronized(this) {
            // 0x1 marks bills as changed; notifyPropertyChanged(3) then informs listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCgeBills(@Nullable io.jalvolia.eliqmodels.translation.CgeBills CgeBills) {
        this.mCgeBills = CgeBills;
        synchronized(this) {
            // 0x2 marks cgeBills as changed, and only tvBillInfo depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.jalvolia.eliqmodels.translation.MyBills bills = mBills;
        io.jalvolia.eliqmodels.translation.CgeBills cgeBills = mCgeBills;
        java.lang.String billsView_all_bills = null;
        java.lang.String billsAccount_balance = null;
        java.lang.String billsPay = null;
        java.lang.String billsLatest_bill = null;
        java.lang.String cgeBillsOne_day_until_updated = null;

        // Mask 0x5 is the bills bit or the full-rebind bit. For example, after only setCgeBills,
        // dirtyFlags is 0x2: 0x2 & 0x5 is 0, so the bills texts are left alone, and 0x2 & 0x6 is
        // 0x2, so tvBillInfo is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
                // With null bills the four strings stay null, and the views they feed are set to
                // null text.
                if (bills != null) {
                    billsView_all_bills = bills.getView_all_bills();
                    billsAccount_balance = bills.getAccount_balance();
                    billsPay = bills.getPay();
                    billsLatest_bill = bills.getLatest_bill();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (cgeBills != null) {
                    cgeBillsOne_day_until_updated = cgeBills.getOne_day_until_updated();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The payment button, heading, latest-bill label and view-all link all take their text
            // from bills.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPayment, billsPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, billsLatest_bill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, billsAccount_balance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewBill, billsView_all_bills);
        }
        // Mask 0x6 is the cgeBills bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillInfo, cgeBillsOne_day_until_updated);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bills
        flag 1 (0x2L): cgeBills
        flag 2 (0x4L): full rebind
    */
}
