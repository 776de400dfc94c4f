/*
 * Binds activity_ev_charging_levels: an info text, a header text and an EditTextSliderView for
 * each of the safety and max levels, and a save button. inflate builds the view tree and then
 * calls bind. bind resolves each id below the root in declaration order and returns a binding only
 * once all six views are found. The binding keeps no state beyond these view references, so
 * reading or setting the sliders goes straight to the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;
import io.jalvolia.core.ev.presentation.EditTextSliderView;

/**
 * Views of activity_ev_charging_levels (EvSetChargingLevelsActivity).
 */
public final class ActivityEvChargingLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtHeaderSafety;

  @NonNull
  public final EditTextSliderView sliderSafety;

  @NonNull
  public final TextView txtHeaderMax;

  @NonNull
  public final EditTextSliderView sliderMax;

  @NonNull
  public final Button btnSave;

  private ActivityEvChargingLevelsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtInfo, @NonNull TextView txtHeaderSafety, @NonNull EditTextSliderView sliderSafety, @NonNull TextView txtHeaderMax, @NonNull EditTextSliderView sliderMax, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
    this.txtHeaderSafety = txtHeaderSafety;
    this.sliderSafety = sliderSafety;
    this.txtHeaderMax = txtHeaderMax;
    this.sliderMax = sliderMax;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvChargingLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvChargingLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. When
    // attachToParent is true, addView attaches it afterwards, and parent only contributes layout
    // params during inflation.
    View root = inflater.inflate(R.layout.activity_ev_charging_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvChargingLevelsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each step sets id, searches, and breaks out on null, leaving id at the view that failed.
    // Example: if sliderMax is missing, txtInfo through txtHeaderMax resolve, id stays at
    // R.id.sliderMax and the exception message ends with that entry name.
    missingId: {
      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtHeaderSafety;
      TextView txtHeaderSafety = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSafety == null) {
        break missingId;
      }

      id = R.id.sliderSafety;
      EditTextSliderView sliderSafety = ViewBindings.findChildViewById(rootView, id);
      if (sliderSafety == null) {
        break missingId;
      }

      id = R.id.txtHeaderMax;
      TextView txtHeaderMax = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMax == null) {
        break missingId;
      }

      id = R.id.sliderMax;
      EditTextSliderView sliderMax = ViewBindings.findChildViewById(rootView, id);
      if (sliderMax == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups succeeded. The cast requires a
      // LinearLayout root.
      return new ActivityEvChargingLevelsBinding((LinearLayout) rootView, txtInfo, txtHeaderSafety, sliderSafety, txtHeaderMax, sliderMax, btnSave);
    }
    // Runs only after a break. getResourceName expands the failed id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
