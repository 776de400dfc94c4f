/*
 * Binds the consent settings layout and wires its switch to a HighResDataConsentViewModel. inflate
 * and bind work as in the other bindings: six ids are checked in order, the first absent one ends
 * in an exception, and the toolbar and line includes get their own bindings. After construction,
 * the caller supplies a view model and a lifecycle owner in either order. Only once both are set
 * does bindViewModel fill the three texts from the view model's translation, observe the consent
 * state and route switch toggles back to the view model. Without both, the views keep whatever the
 * layout itself gives them.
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
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import io.jalvolia.core.R;
import io.jalvolia.core.consent.ui.HighResDataConsentViewModel;

/**
 * Holds the views of activity_consent_settings: the high-resolution data consent setting.
 */
public final class ActivityConsentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final SwitchMaterial switchConsent;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final LineBinding btnLine;

  @NonNull
  public final Button buttonLink;

  /**
   * Layout variable; nothing reads it until a lifecycle owner is also present.
   */
  @Nullable
  private HighResDataConsentViewModel mViewModel;

  /**
   * The consent LiveData is observed against this owner, and LiveData drops the observer once the
   * owner is destroyed.
   */
  @Nullable
  private LifecycleOwner mLifecycleOwner;

  private ActivityConsentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView textTitle, @NonNull SwitchMaterial switchConsent, @NonNull TextView textDescription, @NonNull LineBinding btnLine, @NonNull Button buttonLink) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.switchConsent = switchConsent;
    this.textDescription = textDescription;
    this.btnLine = btnLine;
    this.buttonLink = buttonLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static ActivityConsentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consent_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentSettingsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.switchConsent;
      SwitchMaterial switchConsent = ViewBindings.findChildViewById(rootView, id);
      if (switchConsent == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.btnLine;
      View btnLineView = ViewBindings.findChildViewById(rootView, id);
      if (btnLineView == null) {
        break missingId;
      }
      LineBinding btnLine = LineBinding.bind(btnLineView);

      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      return new ActivityConsentSettingsBinding((LinearLayout) rootView, toolbar, textTitle, switchConsent, textDescription, btnLine, buttonLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view model the switch and texts follow (the data-binding variable of the layout). */
  public void setViewModel(@Nullable HighResDataConsentViewModel viewModel) {
    mViewModel = viewModel;
    // With no owner yet this binds nothing; the later setLifecycleOwner call does the work.
    bindViewModel();
  }

  @Nullable
  public HighResDataConsentViewModel getViewModel() { return mViewModel; }

  /** With an owner, the switch follows the consent while the owner is started. */
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    mLifecycleOwner = owner;
    // Setting an owner while the view model is still null is a no-op until setViewModel is called.
    bindViewModel();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

  private void bindViewModel() {
    HighResDataConsentViewModel viewModel = mViewModel;
    // Past this check every call registers one more observer on a fresh LiveData and replaces the
    // switch listener, so setting either value again after both are present leaves two observers
    // feeding the switch.
    if (viewModel == null || mLifecycleOwner == null) return;
    // The texts are read once, at bind time; a later change to the translation is not shown until
    // bindViewModel runs again.
    textTitle.setText(viewModel.getTranslation().getCollect_switch_title());
    textDescription.setText(viewModel.getTranslation().getDescription());
    buttonLink.setText(viewModel.getTranslation().getLearn_more());
    // asLiveData collects the flow only while the owner is at least started, so the switch stops
    // following the consent state in the background.
    FlowLiveDataConversions.asLiveData(viewModel.getConsentSwitchState()).observe(mLifecycleOwner, checked -> {
      // The switch is changed only when the value differs; when it is, setChecked fires the
      // listener below, which passes the same value back to setConsentSwitch.
      if (switchConsent.isChecked() != checked) switchConsent.setChecked(checked);
    });
    // A user toggle goes to the view model first; the resulting state then comes back through the
    // observer, where the equality check stops the loop.
    switchConsent.setOnCheckedChangeListener((button, checked) -> viewModel.setConsentSwitch(checked));
  }

}
