/*
 * Connects the email-and-account login layout to a SignInStart translation object. The public
 * constructor has mapBindings gather 16 views into an array. The private constructor passes them
 * to the superclass, binds the view in slot 4 as its own layout binding and calls invalidateAll to
 * schedule the first pass. setTranslation stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies and clears the dirty bits under the object's lock, reads
 * three strings and writes them to the login view and the email and account input layouts.
 */
package io.jalvolia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jalvolia.core.R;

public class FragmentEmailAccountLoginBindingImpl extends FragmentEmailAccountLoginBinding {

    /**
     * Null, so mapBindings is given no include descriptions; the view in slot 4 is wrapped
     * separately in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns each view that is found only by id a fixed slot, 5 to 15, in the bindings array;
        // slots 0 to 4 are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.onBoardingFragment, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.bottomContainer, 8);
        sViewsWithIds.put(R.id.userEmail, 9);
        sViewsWithIds.put(R.id.accountHelp, 10);
        sViewsWithIds.put(R.id.userAccount, 11);
        sViewsWithIds.put(R.id.barrierBottom, 12);
        sViewsWithIds.put(R.id.show_help, 13);
        sViewsWithIds.put(R.id.link, 14);
        sViewsWithIds.put(R.id.loadingSpinner, 15);
    }
    // views
    @Nullable
    private final io.jalvolia.core.databinding.BeforeLoginTopAndBottomBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    /**
     * Bit 0x1 marks a new translation and bit 0x2 a full invalidation; starting at -1 sets every
     * bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmailAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one slot for each index 0 to 15 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentEmailAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed before the views is the number of observed local fields, which agrees with
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        this.login.setTag(null);
        Object boundsView0 = bindings[4];
        // Slot 4 holds the root of an included layout; it gets its own binding when present and
        // stays null when the slot is empty.
        this.mboundView0 = (boundsView0 != null) ? io.jalvolia.core.databinding.BeforeLoginTopAndBottomBinding.bind((android.view.View) boundsView0) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.userAccountLayout.setTag(null);
        this.userEmailLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes the views even if setTranslation is never called; with no
        // translation, the login text and both hints become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1 bit, which does no harm because 0x2 alone passes the
            // 0x3 test in executeBindings.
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
        // Only variable id 28 is accepted; any other id leaves the binding untouched and returns
        // false.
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
            // OR keeps a pending 0x2 from invalidateAll, and the lock is the same one
            // executeBindings holds while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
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
        // Reading and zeroing the flags in one locked step means a setTranslation that runs during
        // this pass sets a fresh bit and is picked up by the rebind it requests.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingExpressionPrimitiveTypesStringsSignIn = null;
        io.jalvolia.eliqmodels.translation.SignInStart translation = mTranslation;
        java.lang.String translationAccount_number = null;
        java.lang.String translationEmail_address = null;

        // 0x3 covers both bits: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // strings are read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null translation all three strings stay null, and the views below still get
            // updated, to null values.
            if (translation != null) {
                // read translation.account_number
                translationAccount_number = translation.getAccount_number();
                // read translation.email_address
                translationEmail_address = translation.getEmail_address();
                // read translation.sign_in
                androidXDatabindingExpressionPrimitiveTypesStringsSignIn = translation.getSign_in();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same test as above, so the views are written only when a bit was set; a pass with
            // flags 0 leaves the current text and hints as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.login, androidXDatabindingExpressionPrimitiveTypesStringsSignIn);
            this.userAccountLayout.setHint(translationAccount_number);
            this.userEmailLayout.setHint(translationEmail_address);
        }
    }
}
