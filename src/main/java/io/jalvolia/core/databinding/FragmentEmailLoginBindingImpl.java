/*
 * Connects the email login layout to a SignInStart translation object and fills in the sign-in
 * text, the account-number sign-in text and the email hint. The public constructor has mapBindings
 * gather 13 views. The private constructor passes them to the superclass, binds the slot-4 view as
 * its own layout binding and calls invalidateAll. setTranslation stores the object and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. Either one requests a rebind, and executeBindings then
 * copies and clears the bits under the object's lock before writing the three views.
 */
package io.jalvolia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jalvolia.core.R;

public class FragmentEmailLoginBindingImpl extends FragmentEmailLoginBinding {

    /**
     * Null, so mapBindings gets no include descriptions; the slot-4 view is wrapped on its own in
     * the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places each view found only by id in a fixed slot, 5 to 12; slots 0 to 4 are filled by
        // mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.onBoardingFragment, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.bottomContainer, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.barrierBottom, 10);
        sViewsWithIds.put(R.id.show_help, 11);
        sViewsWithIds.put(R.id.loadingSpinner, 12);
    }
    // views
    @Nullable
    private final io.jalvolia.core.databinding.BeforeLoginTopAndBottomBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    /**
     * Bit 0x1 means the translation changed and 0x2 means everything must be rebound; -1 sets all
     * bits until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmailLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering indexes 0 to 12 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        );
        this.login.setTag(null);
        this.loginAccount.setTag(null);
        Object boundsView0 = bindings[4];
        // Slot 4 holds an included layout's root; it is wrapped in its own binding when present
        // and left null when the slot is empty.
        this.mboundView0 = (boundsView0 != null) ? io.jalvolia.core.databinding.BeforeLoginTopAndBottomBinding.bind((android.view.View) boundsView0) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.userNameLayout.setTag(null);
        setRootTag(root);
        // Guarantees one pass even without a translation; in that case both texts and the hint are
        // written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment discards a pending 0x1, which is harmless since 0x2 already passes
            // the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the only variable accepted; any other id is ignored and reported back as false.
        if (28 == variableId) {
            setTranslation((io.jalvolia.eliqmodels.translation.SignInStart) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTranslation(@Nullable io.jalvolia.eliqmodels.translation.SignInStart Translation) {
        this.mTranslation = Translation;
        synchronized (this) {
            // OR keeps any pending 0x2, and the lock matches the one under which executeBindings
            // reads and clears these flags.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 28 that setVariable accepts, then schedules the
        // pass that applies it.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setTranslation arriving mid-pass sets a
        // new bit and is handled by its own rebind rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationEmail_address = null;
        java.lang.String translationSign_in = null;
        java.lang.String translationSign_with_account_number = null;
        io.jalvolia.eliqmodels.translation.SignInStart translation = mTranslation;

        // With flags 0x1 after setTranslation, 0x1 & 0x3 = 1, so the three strings are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null translation leaves every string null, and the views are still written below,
            // with null.
            if (translation != null) {
                // read translation.email_address
                translationEmail_address = translation.getEmail_address();
                // read translation.sign_in
                translationSign_in = translation.getSign_in();
                // read translation.sign_with_account_number
                translationSign_with_account_number = translation.getSign_with_account_number();
            }
        }
        // The views are touched only when a bit was set, so a pass with flags 0 keeps the current
        // text and hint.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, translationSign_in);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginAccount, translationSign_with_account_number);
            this.userNameLayout.setHint(translationEmail_address);
        }
    }
}
