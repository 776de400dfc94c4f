/*
 * Binds a bill-settings screen to three variables and keeps the screen in step with them. The
 * variables are a CgeBillSettings holding label strings, a save-button caption, and a
 * BillSettingsViewModel whose four LiveData values drive the checked radio button, the email text,
 * the email visibility and whether saving is enabled. The email field is two-way: edits flow back
 * into the view model's billEmail through an inverse listener. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags. executeBindings takes those bits, re-points its LiveData
 * observers to the current view model, and applies just the values whose bits are set.
 */
package io.jalvolia.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBillSettingsBindingImpl extends ActivityBillSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings gets no include or id map. The constructor wraps slot
        // 10 as a TopbarBinding only if that view is present.
        sViewsWithIds = null;
    }
    @Nullable
    private final io.jalvolia.core.databinding.TopbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Runs when the email text changes. It reads the field's text as a String and writes it into
     * viewModel.billEmail. If the view model or its LiveData is null, the edit is not stored. The
     * write triggers onChangeViewModelBillEmail, and the following rebind sets the same text back
     * on the field. TextViewBindingAdapter.setText compares contents first, so this echo leaves
     * the field as typed. LiveData setValue must run on the main thread, where text-change
     * callbacks arrive.
     */
    private androidx.databinding.InverseBindingListener textEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.billEmail.getValue():
            // viewModel.billEmail.setValue(TextViewBindingAdapter.getTextString(textEmail))
            java.lang.String textEmailAndroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textEmail);
            io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBillEmail = viewModel.getBillEmail();
                if (viewModelBillEmail != null) {
                    viewModelBillEmail.setValue(textEmailAndroidTextString);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so work is pending until invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, so slots 0 to 10 are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBillSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields; it matches the LiveData slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.EditText) bindings[6]
            );
        this.buttonSave.setTag(null);
        // Slot 10 may be missing, in which case mboundView0 stays null.
        this.mboundView0 = bindings[10] != null ? io.jalvolia.core.databinding.TopbarBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.radioButtonDigital.setTag(null);
        this.radioButtonPaper.setTag(null);
        this.radioGroupBills.setTag(null);
        this.textEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask in executeBindings includes it (0x90,
                // 0xcf, 0xc1, 0xc2, 0xc4, 0xc0, 0xc8, 0xa0, 0x80), so one full pass refreshes
                // every view and installs the email text watcher.
                mDirtyFlags = 0x80L;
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
        // Ids 6, 24 and 31 select the labels, the button caption and the view model. Any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setCgeBillSettings((io.jalvolia.eliqmodels.translation.CgeBillSettings) variable);
        }
        else if (24 == variableId) {
            setSaveButtonText((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setViewModel((io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgeBillSettings(@Nullable io.jalvolia.eliqmodels.translation.CgeBillSettings CgeBillSettings) {
        this.mCgeBillSettings = CgeBillSettings;
        synchronized(this) {
            // 0x10 marks only the label texts and the email hint for refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSaveButtonText(@Nullable java.lang.String SaveButtonText) {
        this.mSaveButtonText = SaveButtonText;
        synchronized(this) {
            // 0x20 marks only the save button's text; its enabled state has a separate bit.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xc0). A new view
            // model therefore causes all four LiveData values and the input type to be read again,
            // and moves the observers onto the new view model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is selectedRbId, 1 is
        // billEmail, 2 is emailVisibility and 3 is saveButtonEnabled. A true result tells the base
        // class to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedRbId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBillEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSaveButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedRbId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedRbId, int fieldId) {
        // LiveData observers report changes with fieldId 0. Any other id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBillEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBillEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelEmailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.jalvolia.eliqmodels.translation.CgeBillSettings cgeBillSettings = mCgeBillSettings;
        java.lang.String saveButtonText = mSaveButtonText;
        io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel viewModel = mViewModel;
        java.lang.String cgeBillSettingsPleaseWaitUntilConfimation = null;
        java.lang.String cgeBillSettingsYouWillReceiveEmailConfirmation = null;
        java.lang.String cgeBillSettingsEmailAddress = null;
        java.lang.String cgeBillSettingsBillsPaper = null;
        java.lang.String cgeBillSettingsHowWouldYouLikeToReceiveBills = null;
        java.lang.String cgeBillSettingsBillsDigital = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRbIdGetValue = 0;
        java.lang.String viewModelBillEmailGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEmailVisibilityGetValue = 0;
        int viewModelEmailInputType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGetValue = false;

        // Mask 0x90 is the cgeBillSettings bit or the full-rebind bit. A null cgeBillSettings
        // leaves all six strings null.
        if ((dirtyFlags & 0x90L) != 0) {
                if (cgeBillSettings != null) {
                    cgeBillSettingsPleaseWaitUntilConfimation = cgeBillSettings.getPlease_wait_until_confimation();
                    cgeBillSettingsYouWillReceiveEmailConfirmation = cgeBillSettings.getYou_will_receive_email_confirmation();
                    cgeBillSettingsEmailAddress = cgeBillSettings.getEmail_address();
                    cgeBillSettingsBillsPaper = cgeBillSettings.getBills_paper();
                    cgeBillSettingsHowWouldYouLikeToReceiveBills = cgeBillSettings.getHow_would_you_like_to_receive_bills();
                    cgeBillSettingsBillsDigital = cgeBillSettings.getBills_digital();
                }
        }
        // 0xcf covers the four LiveData bits, the view-model bit and full rebind. For example,
        // with dirtyFlags 0x20 after setSaveButtonText, 0x20 & 0xcf is 0, so no view-model state
        // is read or re-registered.
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedRbId = null;
                    if (viewModel != null) {
                        viewModelSelectedRbId = viewModel.getSelectedRbId();
                    }
                    // Points observer slot 0 at the current LiveData, or drops it when that is
                    // null, so a replaced view model stops sending changes here.
                    updateLiveDataRegistration(0, viewModelSelectedRbId);
                    java.lang.Integer viewModelSelectedRbIdGetValue = null;
                    if (viewModelSelectedRbId != null) {
                        viewModelSelectedRbIdGetValue = viewModelSelectedRbId.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, so with no view model or no value yet
                    // the radio group is given id 0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRbIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedRbIdGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBillEmail = null;
                    if (viewModel != null) {
                        viewModelBillEmail = viewModel.getBillEmail();
                    }
                    // Re-registering on every pass that touches billEmail keeps the inverse
                    // listener and the observer aimed at the same LiveData.
                    updateLiveDataRegistration(1, viewModelBillEmail);
                    if (viewModelBillEmail != null) {
                        viewModelBillEmailGetValue = viewModelBillEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelEmailVisibility = null;
                    if (viewModel != null) {
                        viewModelEmailVisibility = viewModel.getEmailVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelEmailVisibility);
                    java.lang.Integer viewModelEmailVisibilityGetValue = null;
                    if (viewModelEmailVisibility != null) {
                        viewModelEmailVisibilityGetValue = viewModelEmailVisibility.getValue();
                    }
                    // A null visibility unboxes to 0, which is View.VISIBLE, so the email label
                    // and field show until the LiveData holds a value.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmailVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailVisibilityGetValue);
            }
            // The input type is a plain getter, not LiveData, so it is read again only when the
            // view model changes or on a full rebind (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelEmailInputType = viewModel.getEmailInputType();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSaveButtonEnabled = null;
                    if (viewModel != null) {
                        viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelSaveButtonEnabled);
                    java.lang.Boolean viewModelSaveButtonEnabledGetValue = null;
                    if (viewModelSaveButtonEnabled != null) {
                        viewModelSaveButtonEnabledGetValue = viewModelSaveButtonEnabled.getValue();
                    }
                    // A null Boolean unboxes to false, so the save button stays disabled until
                    // saveButtonEnabled has a value.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.buttonSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabledGetValue);
        }
        // Mask 0xa0 is the caption bit or the full-rebind bit; the enabled state above has its own
        // mask, 0xc8.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSave, saveButtonText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cgeBillSettingsHowWouldYouLikeToReceiveBills);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cgeBillSettingsEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cgeBillSettingsYouWillReceiveEmailConfirmation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, cgeBillSettingsPleaseWaitUntilConfimation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonDigital, cgeBillSettingsBillsDigital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonPaper, cgeBillSettingsBillsPaper);
            // The email-address label string also serves as the field's hint.
            this.textEmail.setHint(cgeBillSettingsEmailAddress);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Both views get the same value, so the email label and input always appear and
            // disappear together.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmailVisibilityGetValue);
            this.textEmail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmailVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupBills, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRbIdGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.textEmail.setInputType(viewModelEmailInputType);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // An edited value that returns through billEmail is skipped here by setText's content
            // check, so the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, viewModelBillEmailGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is installed only on a full rebind, so later setter or LiveData passes
            // do not add it again. The null before/on/after callbacks mean only the inverse
            // listener is notified of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textEmail, null, null, null, textEmailandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedRbId
        flag 1 (0x2L): viewModel.billEmail
        flag 2 (0x4L): viewModel.emailVisibility
        flag 3 (0x8L): viewModel.saveButtonEnabled
        flag 4 (0x10L): cgeBillSettings
        flag 5 (0x20L): saveButtonText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind
    */
}
