/*
 * Binds the activity_report_outage layout and keeps a set of nullable values that drive its texts.
 * Each setter stores its value and writes it to a view at once. Each getter returns only the
 * stored value, so it reports the last value set, not what the view shows now. The model fills
 * four labels and the button, the phone strings go to the TextInputLayout, and the other strings
 * fill their own text views.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.CgeSubmitOutageClaimRequest;

/**
 * The data binding of activity_report_outage (ReportOutageActivity): its views, and its variables
 * (the form's texts, the phone field's label and hint, the applicant's details), each shown as it is set.
 */
public final class ActivityReportOutageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputLayout inputNumberLayout;

  @Nullable private CgeSubmitOutageClaimRequest mModel;
  @Nullable private String mPhoneNumber;
  @Nullable private String mPhoneNumberHelperText;
  @Nullable private String mClientNumber;
  @Nullable private String mName;
  @Nullable private String mCity;
  @Nullable private String mStreet;

  /**
   * Each view is fetched once here by findViewById, with no required-view check of the kind the
   * other bindings run in bind.
   */
  private ActivityReportOutageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.scrollView = rootView.findViewById(R.id.scrollView);
    this.btnReport = rootView.findViewById(R.id.btnReport);
    this.etMobileNumber = rootView.findViewById(R.id.etMobileNumber);
    this.inputNumberLayout = rootView.findViewById(R.id.inputNumberLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the view up by id on every call and casts it, so the id must name a TextView or a
   * subclass in this layout.
   */
  private void text(int id, @Nullable String text) {
    ((TextView) rootView.findViewById(id)).setText(text);
  }

  @Nullable
  public CgeSubmitOutageClaimRequest getModel() {
    return mModel;
  }

  public void setModel(@Nullable CgeSubmitOutageClaimRequest model) {
    mModel = model;
    // A null model is stored, but the method returns before touching any view, so the texts from
    // an earlier model stay on screen.
    if (model == null) return;
    text(R.id.tvClientNumberLabel, model.getClient_number());
    text(R.id.tvNameLabel, model.getName_or_social_reason());
    text(R.id.tvCityLabel, model.getCommune());
    text(R.id.tvStreetLabel, model.getStreet_name());
    // The button label also comes from the model, so setModel replaces btnReport's text as well as
    // the four labels.
    btnReport.setText(model.getReport());
  }

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public void setPhoneNumber(@Nullable String phoneNumber) {
    mPhoneNumber = phoneNumber;
    // The phone number string becomes the input layout's hint, not text inside etMobileNumber.
    inputNumberLayout.setHint(phoneNumber);
  }

  @Nullable
  public String getPhoneNumberHelperText() {
    return mPhoneNumberHelperText;
  }

  public void setPhoneNumberHelperText(@Nullable String phoneNumberHelperText) {
    mPhoneNumberHelperText = phoneNumberHelperText;
    inputNumberLayout.setHelperText(phoneNumberHelperText);
  }

  @Nullable
  public String getClientNumber() {
    return mClientNumber;
  }

  public void setClientNumber(@Nullable String clientNumber) {
    mClientNumber = clientNumber;
    text(R.id.tvClientNumber, clientNumber);
  }

  @Nullable
  public String getName() {
    return mName;
  }

  public void setName(@Nullable String name) {
    mName = name;
    text(R.id.tvName, name);
  }

  @Nullable
  public String getCity() {
    return mCity;
  }

  public void setCity(@Nullable String city) {
    mCity = city;
    text(R.id.tvCity, city);
  }

  @Nullable
  public String getStreet() {
    return mStreet;
  }

  public void setStreet(@Nullable String street) {
    mStreet = street;
    text(R.id.tvStreet, street);
  }

  @NonNull
  public static ActivityReportOutageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached.
    return bind(inflater.inflate(R.layout.activity_report_outage, null, false));
  }

  @NonNull
  public static ActivityReportOutageBinding bind(@NonNull View rootView) {
    return new ActivityReportOutageBinding((LinearLayout) rootView);
  }
}
