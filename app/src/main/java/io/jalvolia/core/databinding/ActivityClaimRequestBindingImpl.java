/*
 * Fills the claim-and-request form screen with text from eight bindable variables: seven plain
 * strings (phone number, its helper text, type title, client number, commune, name, street) and a
 * CgeSubmitOutageClaimRequest. That object supplies the translated labels, button texts and field
 * names. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots the bits, derives the formatted hint strings and writes only the views
 * whose inputs changed. Several hints are built by formatting a name into R.string.mandatory
 * through the target view's resources. Bit 0x100, set by invalidateAll from the constructor, makes
 * the first pass refresh every view.
 */
package io.jalvolia.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest;

public class ActivityClaimRequestBindingImpl extends ActivityClaimRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id and placed in slots 37 to 49 of the mapped array. The
        // constructor reads the form inputs, spinners, radio group and scroll view back from those
        // slots.
        sViewsWithIds.put(R.id.scrollView2, 37);
        sViewsWithIds.put(R.id.radioGroup, 38);
        sViewsWithIds.put(R.id.etFName, 39);
        sViewsWithIds.put(R.id.etLName, 40);
        sViewsWithIds.put(R.id.etNID, 41);
        sViewsWithIds.put(R.id.spCommune, 42);
        sViewsWithIds.put(R.id.etStreet, 43);
        sViewsWithIds.put(R.id.etEmail, 44);
        sViewsWithIds.put(R.id.etMobile, 45);
        sViewsWithIds.put(R.id.spClaim, 46);
        sViewsWithIds.put(R.id.llSpRequest, 47);
        sViewsWithIds.put(R.id.spRequest, 48);
        sViewsWithIds.put(R.id.etDescription, 49);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @Nullable
    private final TopbarBinding mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final CoordinatorLayout mboundView2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView21;
    @Nullable
    private final TopShadowViewBinding mboundView22;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView25;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    @Nullable
    private final LineBinding mboundView61;
    @Nullable
    private final LineBinding mboundView62;
    @Nullable
    private final LineBinding mboundView63;
    @Nullable
    private final LineBinding mboundView64;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public ActivityClaimRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 50 slots (indices 0 to 49). Slots 31 to 36 hold the roots of included
        // layouts that are bound further down.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityClaimRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // each slot index must point at the view that parameter expects; a mismatched cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RadioGroup) bindings[38]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (android.widget.ScrollView) bindings[37]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[46]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[42]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[48]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            );
        this.btnReport.setTag(null);
        this.btnUseAbove.setTag(null);
        // Slot 0 is the screen's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        // Each included layout is bound only when its root view is in the slot; otherwise the
        // field stays null, as @Nullable allows. None of the included bindings gets a variable
        // here.
        this.mboundView11 = bindings[31] != null ? TopbarBinding.bind((android.view.View) bindings[31]) : null;
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.google.android.material.textview.MaterialTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = bindings[32] != null ? TopShadowViewBinding.bind((android.view.View) bindings[32]) : null;
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        // Four separate inclusions of the same line layout, one each in slots 33 to 36.
        this.mboundView61 = bindings[33] != null ? LineBinding.bind((android.view.View) bindings[33]) : null;
        this.mboundView62 = bindings[34] != null ? LineBinding.bind((android.view.View) bindings[34]) : null;
        this.mboundView63 = bindings[35] != null ? LineBinding.bind((android.view.View) bindings[35]) : null;
        this.mboundView64 = bindings[36] != null ? LineBinding.bind((android.view.View) bindings[36]) : null;
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rbClaim.setTag(null);
        this.rbRequest.setTag(null);
        this.tilDescription.setTag(null);
        this.tilEmail.setTag(null);
        this.tilFName.setTag(null);
        this.tilLName.setTag(null);
        this.tilMobile.setTag(null);
        this.tilNID.setTag(null);
        this.tilStreet.setTag(null);
        this.tvClientNumber.setTag(null);
        this.tvCommune.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.tvStreet.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        setRootTag(root);
        // Queued last, after every field is set, so the first full refresh can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so one call rewrites every bound
                // text, hint and helper text.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still set, including when only the full-refresh bit
        // remains.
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
        // Dispatches on the variable id to the matching setter, which notifies the same id. An
        // unknown id returns false and changes nothing. A value of the wrong type, such as a
        // non-String for id 21 or another class for id 28, throws ClassCastException.
        if (22 == variableId) {
            setPhoneNumberHelperText((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setTypeTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setClientNumber((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setCommune((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setStreet((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setTranslation((io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoneNumberHelperText(@Nullable java.lang.String PhoneNumberHelperText) {
        // Only tilMobile's helper text depends on this value (mask 0x101).
        this.mPhoneNumberHelperText = PhoneNumberHelperText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        // Feeds tilMobile's hint through R.string.mandatory (mask 0x102); the raw number itself is
        // not shown.
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTypeTitle(@Nullable java.lang.String TypeTitle) {
        // Drives both tvType1 and tvType2, which always receive the same formatted text (mask
        // 0x104).
        this.mTypeTitle = TypeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setClientNumber(@Nullable java.lang.String ClientNumber) {
        // Shown unformatted in tvClientNumber (mask 0x108).
        this.mClientNumber = ClientNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCommune(@Nullable java.lang.String Commune) {
        // Shown unformatted in tvCommune (mask 0x110), apart from the translated commune label.
        this.mCommune = Commune;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Shown unformatted in tvName (mask 0x120).
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setStreet(@Nullable java.lang.String Street) {
        // Shown unformatted in tvStreet (mask 0x140).
        this.mStreet = Street;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTranslation(@Nullable io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest Translation) {
        // One bit covers all eighteen translated strings and the six hints formatted from them, so
        // replacing the translation object rewrites every label, button and hint, even if only one
        // string differs.
        this.mTranslation = Translation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets
            // its bit again and is handled by the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, after the snapshot, so every block in this pass uses
        // the same values.
        java.lang.String phoneNumberHelperText = mPhoneNumberHelperText;
        java.lang.String phoneNumber = mPhoneNumber;
        java.lang.String typeTitle = mTypeTitle;
        java.lang.String clientNumber = mClientNumber;
        java.lang.String commune = mCommune;
        java.lang.String name = mName;
        java.lang.String street = mStreet;
        CgeSubmitOutageClaimRequest translation = mTranslation;
        // The translated and derived strings start as null. With a null translation, the 0x180
        // blocks still run and hand null names to the formatter and to the views.
        java.lang.String translationRequest = null;
        java.lang.String translationYouWillReceiveSmsDescription = null;
        java.lang.String translationEmail = null;
        java.lang.String translationNationalIdentity = null;
        java.lang.String translationReport = null;
        java.lang.String translationStreetName = null;
        java.lang.String translationDescription = null;
        java.lang.String translationDescriptionhint = null;
        java.lang.String translationEmailhint = null;
        java.lang.String translationClaimAndRequestIntro = null;
        java.lang.String translationUseInfoAbove = null;
        java.lang.String translationCommune = null;
        java.lang.String translationClaim = null;
        java.lang.String translationClientNumber = null;
        java.lang.String translationService = null;
        java.lang.String translationNameOrSocialReason = null;
        java.lang.String translationApplicant = null;
        java.lang.String translationLastNameHint = null;
        java.lang.String translationFirstNameHint = null;
        java.lang.String translationNidHint = null;
        java.lang.String translationStreetNameHint = null;
        java.lang.String phoneNumberHint = null;
        java.lang.String translationLastName = null;
        java.lang.String translationFirstName = null;
        java.lang.String translationCommuneHint = null;
        java.lang.String applicationDescription = null;
        java.lang.String typeTitle1Text = null;
        java.lang.String typeTitle2Text = null;

        // 0x102 is the phoneNumber bit 0x2 plus full refresh 0x100. After setPhoneNumber alone,
        // dirtyFlags is 0x2 and 0x2 & 0x102 = 0x2, so the hint is rebuilt; after setStreet alone,
        // 0x40 & 0x102 = 0, so it is skipped.
        if ((dirtyFlags & 0x102L) != 0) {

                    // read @string/mandatory with phoneNumber
                    phoneNumberHint = tilMobile.getResources().getString(R.string.mandatory, phoneNumber);
        }
        // Both type views get the same string, each looked up through its own view's resources.
        if ((dirtyFlags & 0x104L) != 0) {

                    // read @string/mandatory with typeTitle
                    typeTitle2Text = tvType2.getResources().getString(R.string.mandatory, typeTitle);
                    typeTitle1Text = tvType1.getResources().getString(R.string.mandatory, typeTitle);
        }
        // 0x180 covers the translation bit 0x80 and the full-refresh bit. The getters run only for
        // a non-null translation, but the mandatory hints below are formatted in either case.
        if ((dirtyFlags & 0x180L) != 0) {

                if (translation != null) {
                    // read translation.request
                    translationRequest = translation.getRequest();
                    // read translation.you_will_receive_sms_description
                    translationYouWillReceiveSmsDescription = translation.getYou_will_receive_sms_description();
                    // read translation.email
                    translationEmail = translation.getEmail();
                    // read translation.national_identity
                    translationNationalIdentity = translation.getNational_identity();
                    // read translation.report
                    translationReport = translation.getReport();
                    // read translation.street_name
                    translationStreetName = translation.getStreet_name();
                    // read translation.description
                    translationDescription = translation.getDescription();
                    // read translation.claim
                    translationClaim = translation.getClaim();
                    // read translation.claim_and_request_intro
                    translationClaimAndRequestIntro = translation.getClaim_and_request_intro();
                    // read translation.service
                    translationService = translation.getService();
                    // read translation.last_name
                    translationLastName = translation.getLast_name();
                    // read translation.first_name
                    translationFirstName = translation.getFirst_name();
                    // read translation.client_number
                    translationClientNumber = translation.getClient_number();
                    // read translation.name_or_social_reason
                    translationNameOrSocialReason = translation.getName_or_social_reason();
                    // read translation.applicant
                    translationApplicant = translation.getApplicant();
                    // read translation.commune
                    translationCommune = translation.getCommune();
                    // read translation.use_info_above
                    translationUseInfoAbove = translation.getUse_info_above();
                    // read translation.application_description
                    applicationDescription = translation.getApplication_description();
                }

                // read @string/mandatory with the translated field names
                translationEmailhint = tilEmail.getResources().getString(R.string.mandatory, translationEmail);
                translationNidHint = tilNID.getResources().getString(R.string.mandatory, translationNationalIdentity);
                translationStreetNameHint = tilStreet.getResources().getString(R.string.mandatory, translationStreetName);
                translationDescriptionhint = tilDescription.getResources().getString(R.string.mandatory, translationDescription);
                translationLastNameHint = tilLName.getResources().getString(R.string.mandatory, translationLastName);
                translationFirstNameHint = tilFName.getResources().getString(R.string.mandatory, translationFirstName);
                // The commune string is formatted like the hints but is later written as
                // mboundView21's text, because that view is a MaterialTextView rather than an
                // input layout.
                translationCommuneHint = mboundView21.getResources().getString(R.string.mandatory, translationCommune);
        }

        // Same mask as the computing block above, so every string it derived is written in this
        // pass. tilMobile is absent because its hint depends on phoneNumber, not on the
        // translation.
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.btnReport, translationReport);
            TextViewBindingAdapter.setText(this.btnUseAbove, translationUseInfoAbove);
            TextViewBindingAdapter.setText(this.mboundView10, translationCommune);
            TextViewBindingAdapter.setText(this.mboundView12, translationStreetName);
            TextViewBindingAdapter.setText(this.mboundView14, translationNameOrSocialReason);
            TextViewBindingAdapter.setText(this.mboundView16, translationApplicant);
            TextViewBindingAdapter.setText(this.mboundView21, translationCommuneHint);
            TextViewBindingAdapter.setText(this.mboundView25, applicationDescription);
            TextViewBindingAdapter.setText(this.mboundView3, translationClaimAndRequestIntro);
            TextViewBindingAdapter.setText(this.mboundView7, translationService);
            TextViewBindingAdapter.setText(this.mboundView8, translationClientNumber);
            TextViewBindingAdapter.setText(this.rbClaim, translationClaim);
            TextViewBindingAdapter.setText(this.rbRequest, translationRequest);
            // Input layouts get the formatted mandatory names as hints, while the plain translated
            // names go to the separate label views.
            this.tilDescription.setHint(translationDescriptionhint);
            this.tilEmail.setHint(translationEmailhint);
            this.tilFName.setHint(translationFirstNameHint);
            this.tilLName.setHint(translationLastNameHint);
            this.tilNID.setHint(translationNidHint);
            this.tilStreet.setHint(translationStreetNameHint);
            TextViewBindingAdapter.setText(this.tvDescription, translationYouWillReceiveSmsDescription);
        }
        // tilMobile's hint and helper text are tracked by different masks (0x102 and 0x101), so
        // changing one leaves the other as it was.
        if ((dirtyFlags & 0x102L) != 0) {

            this.tilMobile.setHint(phoneNumberHint);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.tilMobile.setHelperText(phoneNumberHelperText);
        }
        // Each plain string pairs its own bit with the full-refresh bit in its mask: 0x108, 0x110,
        // 0x120 and 0x140.
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.tvClientNumber, clientNumber);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommune, commune);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.tvStreet, street);
        }
        // Writes the strings formatted in the 0x104 block at the top. The two masks must stay
        // equal, or these views could be written with the null defaults.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.tvType1, typeTitle1Text);
            TextViewBindingAdapter.setText(this.tvType2, typeTitle2Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneNumberHelperText
        flag 1 (0x2L): phoneNumber
        flag 2 (0x4L): typeTitle
        flag 3 (0x8L): clientNumber
        flag 4 (0x10L): commune
        flag 5 (0x20L): name
        flag 6 (0x40L): street
        flag 7 (0x80L): translation
        flag 8 (0x100L): null
    flag mapping end*/
}
