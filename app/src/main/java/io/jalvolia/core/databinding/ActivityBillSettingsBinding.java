/*
 * Holds the views of the bill settings layout: a save button, the digital and paper radio buttons,
 * their RadioGroup and an email field. It also holds three bindable values: a CgeBillSettings
 * translation, the save button's text and a BillSettingsViewModel. The three setters are left to
 * ActivityBillSettingsBindingImpl, which bind always builds, and the getters return the protected
 * fields. inflate inflates the layout detached, adds it to the parent on request, and then binds
 * it.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import io.jalvolia.core.R;
import io.jalvolia.core.main_menu.ui.bills.ui.BillSettingsViewModel;
import io.jalvolia.eliqmodels.translation.CgeBillSettings;

/**
 * The data-binding base of activity_bill_settings (BillSettingsActivity): its views and its
 * variables (the texts, the save button's text, the view model), bound by the committed
 * ActivityBillSettingsBindingImpl. inflate and bind build the Impl directly, as this layout is its
 * only one.
 */
public abstract class ActivityBillSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final MaterialRadioButton radioButtonDigital;

  @NonNull
  public final MaterialRadioButton radioButtonPaper;

  @NonNull
  public final RadioGroup radioGroupBills;

  @NonNull
  public final EditText textEmail;

  /**
   * Each bindable backing field reads as null until a value is assigned, so code that calls
   * getViewModel or getCgeBillSettings must handle null.
   */
  @Bindable
  protected CgeBillSettings mCgeBillSettings;

  @Bindable
  protected String mSaveButtonText;

  @Bindable
  protected BillSettingsViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding; the five views are stored as given.
   */
  protected ActivityBillSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSave, MaterialRadioButton radioButtonDigital, MaterialRadioButton radioButtonPaper,
      RadioGroup radioGroupBills, EditText textEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.radioButtonDigital = radioButtonDigital;
    this.radioButtonPaper = radioButtonPaper;
    this.radioGroupBills = radioGroupBills;
    this.textEmail = textEmail;
  }

  public abstract void setCgeBillSettings(@Nullable CgeBillSettings cgeBillSettings);

  @Nullable
  public CgeBillSettings getCgeBillSettings() {
    return mCgeBillSettings;
  }

  public abstract void setSaveButtonText(@Nullable String saveButtonText);

  @Nullable
  public String getSaveButtonText() {
    return mSaveButtonText;
  }

  public abstract void setViewModel(@Nullable BillSettingsViewModel viewModel);

  @Nullable
  public BillSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBillSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build the root's LayoutParams while the attach is put off.
    // attachToRoot true needs a non-null root, since addView is then called on it.
    View view = inflater.inflate(R.layout.activity_bill_settings, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityBillSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and its root layout_ attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSettingsBinding bind(@NonNull View view) {
    // Does no lookup here; the view goes to the Impl with no DataBindingComponent.
    return new ActivityBillSettingsBindingImpl((DataBindingComponent) null, view);
  }
}
