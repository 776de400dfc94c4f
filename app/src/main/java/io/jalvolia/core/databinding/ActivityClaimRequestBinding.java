/*
 * Holds the views of the claim request form and eight bindable values. The values are a
 * CgeSubmitOutageClaimRequest translation and strings for the client number, name, street,
 * commune, phone number, the phone field's helper text and the type title. The only inflate
 * overload inflates the layout with no parent and passes it to bind, which always builds
 * ActivityClaimRequestBindingImpl. The setters are left to that Impl, and the getters read the
 * protected fields. Like the billing detail binding, this class overrides onFieldChange itself.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest;

/**
 * The data-binding base of activity_claim_request (ClaimRequestActivity): its views and its
 * variables (the texts, the applicant's details, the type's title, the phone field's hint and
 * helper text), bound by the committed ActivityClaimRequestBindingImpl. inflate and bind build the
 * Impl directly, as this layout is its only one.
 */
public abstract class ActivityClaimRequestBinding extends ViewDataBinding {
  /**
   * This class holds the two buttons but sets no listeners on them.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnReport;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUseAbove;

  /**
   * The seven TextInputEditText fields share their suffixes with the seven TextInputLayout fields
   * from tilDescription onward. With Material text fields, hints, errors and helper text are set
   * on the layout, and the typed text is read from the edit field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etDescription;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etFName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etLName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etMobile;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etNID;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etStreet;

  @NonNull
  public final android.widget.LinearLayout llSpRequest;

  /**
   * rbClaim and rbRequest are held as separate fields next to radioGroup, so either button can be
   * read or checked directly.
   */
  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton rbClaim;

  @NonNull
  public final com.google.android.material.radiobutton.MaterialRadioButton rbRequest;

  @NonNull
  public final android.widget.ScrollView scrollView2;

  /**
   * Three AppCompatSpinners, stored as given; this class sets no adapter or selection on any of
   * them.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spClaim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spCommune;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spRequest;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilDescription;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilEmail;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilFName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilLName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilMobile;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilNID;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilStreet;

  /**
   * Plain text views; this class writes nothing into them itself.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClientNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCommune;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStreet;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvType1;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvType2;

  /**
   * Every bindable backing field below starts as null and stays null until a value is assigned.
   * The getters return the field as it is, so code that reads getTranslation or getPhoneNumber
   * must handle null.
   */
  @Bindable
  protected String mPhoneNumberHelperText;

  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected String mTypeTitle;

  @Bindable
  protected String mClientNumber;

  @Bindable
  protected String mCommune;

  @Bindable
  protected String mName;

  @Bindable
  protected String mStreet;

  /**
   * The translation object is the only one of the eight variables that is not a String.
   */
  @Bindable
  protected CgeSubmitOutageClaimRequest mTranslation;

  /**
   * All the views are stored exactly as passed. The first three arguments go to ViewDataBinding,
   * and _localFieldCount sizes its observer slots.
   */
  protected ActivityClaimRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnReport,
      com.google.android.material.button.MaterialButton btnUseAbove,
      com.google.android.material.textfield.TextInputEditText etDescription,
      com.google.android.material.textfield.TextInputEditText etEmail,
      com.google.android.material.textfield.TextInputEditText etFName,
      com.google.android.material.textfield.TextInputEditText etLName,
      com.google.android.material.textfield.TextInputEditText etMobile,
      com.google.android.material.textfield.TextInputEditText etNID,
      com.google.android.material.textfield.TextInputEditText etStreet,
      android.widget.LinearLayout llSpRequest,
      android.widget.RadioGroup radioGroup,
      com.google.android.material.radiobutton.MaterialRadioButton rbClaim,
      com.google.android.material.radiobutton.MaterialRadioButton rbRequest,
      android.widget.ScrollView scrollView2,
      androidx.appcompat.widget.AppCompatSpinner spClaim,
      androidx.appcompat.widget.AppCompatSpinner spCommune,
      androidx.appcompat.widget.AppCompatSpinner spRequest,
      com.google.android.material.textfield.TextInputLayout tilDescription,
      com.google.android.material.textfield.TextInputLayout tilEmail,
      com.google.android.material.textfield.TextInputLayout tilFName,
      com.google.android.material.textfield.TextInputLayout tilLName,
      com.google.android.material.textfield.TextInputLayout tilMobile,
      com.google.android.material.textfield.TextInputLayout tilNID,
      com.google.android.material.textfield.TextInputLayout tilStreet,
      androidx.appcompat.widget.AppCompatTextView tvClientNumber,
      androidx.appcompat.widget.AppCompatTextView tvCommune,
      com.google.android.material.textview.MaterialTextView tvDescription,
      androidx.appcompat.widget.AppCompatTextView tvName,
      androidx.appcompat.widget.AppCompatTextView tvStreet,
      com.google.android.material.textview.MaterialTextView tvType1,
      com.google.android.material.textview.MaterialTextView tvType2) {
    // Must run before the field assignments, since ViewDataBinding sets up the root and the
    // binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.btnUseAbove = btnUseAbove;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMobile = etMobile;
    this.etNID = etNID;
    this.etStreet = etStreet;
    this.llSpRequest = llSpRequest;
    this.radioGroup = radioGroup;
    this.rbClaim = rbClaim;
    this.rbRequest = rbRequest;
    this.scrollView2 = scrollView2;
    this.spClaim = spClaim;
    this.spCommune = spCommune;
    this.spRequest = spRequest;
    this.tilDescription = tilDescription;
    this.tilEmail = tilEmail;
    this.tilFName = tilFName;
    this.tilLName = tilLName;
    this.tilMobile = tilMobile;
    this.tilNID = tilNID;
    this.tilStreet = tilStreet;
    this.tvClientNumber = tvClientNumber;
    this.tvCommune = tvCommune;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvStreet = tvStreet;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  /**
   * Each setter in this class is abstract, so the Impl decides how a value reaches the form's
   * views; each matching getter only returns its field.
   */
  public abstract void setPhoneNumberHelperText(@Nullable String phoneNumberHelperText);

  @Nullable
  public String getPhoneNumberHelperText() {
    return mPhoneNumberHelperText;
  }

  /**
   * The phone number and its helper text are separate variables, so setting one does not change
   * the other.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setTypeTitle(@Nullable String typeTitle);

  @Nullable
  public String getTypeTitle() {
    return mTypeTitle;
  }

  public abstract void setClientNumber(@Nullable String clientNumber);

  @Nullable
  public String getClientNumber() {
    return mClientNumber;
  }

  public abstract void setCommune(@Nullable String commune);

  @Nullable
  public String getCommune() {
    return mCommune;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setStreet(@Nullable String street);

  @Nullable
  public String getStreet() {
    return mStreet;
  }

  /**
   * Takes the whole translation object at once, unlike the seven String values, which are each set
   * on their own.
   */
  public abstract void setTranslation(@Nullable CgeSubmitOutageClaimRequest translation);

  @Nullable
  public CgeSubmitOutageClaimRequest getTranslation() {
    return mTranslation;
  }

  /** The form watches no observable fields (the committed Impl binds plain values), so no change reaches it. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * This is the only inflate overload, and it has no parent to attach to. The form root therefore
   * always comes back detached, and its root layout_ attributes give no LayoutParams.
   */
  @NonNull
  public static ActivityClaimRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_claim_request, null, false));
  }

  @NonNull
  public static ActivityClaimRequestBinding bind(@NonNull View view) {
    // The view goes straight to the Impl with a null DataBindingComponent; this method does no
    // lookup or type check.
    return new ActivityClaimRequestBindingImpl((DataBindingComponent) null, view);
  }
}
