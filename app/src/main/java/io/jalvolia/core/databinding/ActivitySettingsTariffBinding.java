/*
 * Inflates or binds activity_settings_tariff and holds its agreement button, data container,
 * no-data text and a nested spinner binding. bind checks the four ids in a fixed order and stops
 * at the first missing one. It wraps the dropdown's view in EliqSpinnerBinding before building the
 * binding.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Views of activity_settings_tariff (SettingsTariffActivity).
 */
public final class ActivitySettingsTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgreement;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvNoData;

  /**
   * A nested binding, not a view; the included layout is reached through this object's fields.
   */
  @NonNull
  public final EliqSpinnerBinding dropdown;

  private ActivitySettingsTariffBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAgreement, @NonNull LinearLayout llData, @NonNull TextView tvNoData, @NonNull EliqSpinnerBinding dropdown) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.llData = llData;
    this.tvNoData = tvNoData;
    this.dropdown = dropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTariffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTariffBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Checks run in the order btnAgreement, llData, tvNoData, dropdown. If both tvNoData and
    // dropdown are missing, id is left at tvNoData, and that is the name in the exception.
    missingId: {
      id = R.id.btnAgreement;
      MaterialButton btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.dropdown;
      // Fetched as a plain View because only the include's root is checked here; the conversion is
      // left to EliqSpinnerBinding.bind.
      View dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }
      EliqSpinnerBinding binding_dropdown = EliqSpinnerBinding.bind(dropdown);

      // Reached only when all four lookups succeeded.
      return new ActivitySettingsTariffBinding((LinearLayout) rootView, btnAgreement, llData, tvNoData, binding_dropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name appended to the fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
