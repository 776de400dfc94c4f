/*
 * Wraps the smart_charge_view layout so callers reach its switch, two headers and four cards, with
 * their label and value texts, as typed fields instead of repeated lookups. Both inflate overloads
 * create the view tree and pass its root to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all fifteen are present; otherwise it throws, naming the first id
 * it did not find.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of smart_charge_view (SmartChargeView).
 */
public final class SmartChargeViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchSmartCharge;

  @NonNull
  public final TextView txtChargingHeader;

  /**
   * The cards are held as plain View, so only View members such as visibility or click listeners
   * are available without a cast.
   */
  @NonNull
  public final View cardSafetyLevel;

  @NonNull
  public final TextView txtSafetyLevelLabel;

  @NonNull
  public final TextView txtSafetyLevelValue;

  @NonNull
  public final View cardMaxLevel;

  @NonNull
  public final TextView txtMaxLevelLabel;

  @NonNull
  public final TextView txtMaxLevelValue;

  @NonNull
  public final TextView txtScheduleHeader;

  @NonNull
  public final View cardWeekday;

  @NonNull
  public final TextView txtWeekdayLabel;

  @NonNull
  public final TextView txtWeekdayValue;

  @NonNull
  public final View cardWeekend;

  @NonNull
  public final TextView txtWeekendLabel;

  @NonNull
  public final TextView txtWeekendValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no child field is
   * null in a built binding.
   */
  private SmartChargeViewBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchSmartCharge, @NonNull TextView txtChargingHeader, @NonNull View cardSafetyLevel, @NonNull TextView txtSafetyLevelLabel, @NonNull TextView txtSafetyLevelValue, @NonNull View cardMaxLevel, @NonNull TextView txtMaxLevelLabel, @NonNull TextView txtMaxLevelValue, @NonNull TextView txtScheduleHeader, @NonNull View cardWeekday, @NonNull TextView txtWeekdayLabel, @NonNull TextView txtWeekdayValue, @NonNull View cardWeekend, @NonNull TextView txtWeekendLabel, @NonNull TextView txtWeekendValue) {
    this.rootView = rootView;
    this.switchSmartCharge = switchSmartCharge;
    this.txtChargingHeader = txtChargingHeader;
    this.cardSafetyLevel = cardSafetyLevel;
    this.txtSafetyLevelLabel = txtSafetyLevelLabel;
    this.txtSafetyLevelValue = txtSafetyLevelValue;
    this.cardMaxLevel = cardMaxLevel;
    this.txtMaxLevelLabel = txtMaxLevelLabel;
    this.txtMaxLevelValue = txtMaxLevelValue;
    this.txtScheduleHeader = txtScheduleHeader;
    this.cardWeekday = cardWeekday;
    this.txtWeekdayLabel = txtWeekdayLabel;
    this.txtWeekdayValue = txtWeekdayValue;
    this.cardWeekend = cardWeekend;
    this.txtWeekendLabel = txtWeekendLabel;
    this.txtWeekendValue = txtWeekendValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChargeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params, and attachToRoot
    // stays false. inflate therefore returns the layout's own root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.smart_charge_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChargeViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // view just searched for. When every lookup succeeds, the return inside the block leaves the
    // method first.
    missingId: {
      // Lookups follow field order, so when several views are missing only the first is reported.
      // For example, with both txtChargingHeader and cardWeekday absent, the message names
      // txtChargingHeader.
      id = R.id.switchSmartCharge;
      SwitchCompat switchSmartCharge = ViewBindings.findChildViewById(rootView, id);
      if (switchSmartCharge == null) {
        break missingId;
      }

      id = R.id.txtChargingHeader;
      TextView txtChargingHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtChargingHeader == null) {
        break missingId;
      }

      id = R.id.cardSafetyLevel;
      View cardSafetyLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardSafetyLevel == null) {
        break missingId;
      }

      id = R.id.txtSafetyLevelLabel;
      TextView txtSafetyLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSafetyLevelLabel == null) {
        break missingId;
      }

      id = R.id.txtSafetyLevelValue;
      TextView txtSafetyLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSafetyLevelValue == null) {
        break missingId;
      }

      id = R.id.cardMaxLevel;
      View cardMaxLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardMaxLevel == null) {
        break missingId;
      }

      id = R.id.txtMaxLevelLabel;
      TextView txtMaxLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxLevelLabel == null) {
        break missingId;
      }

      id = R.id.txtMaxLevelValue;
      TextView txtMaxLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxLevelValue == null) {
        break missingId;
      }

      id = R.id.txtScheduleHeader;
      TextView txtScheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleHeader == null) {
        break missingId;
      }

      id = R.id.cardWeekday;
      View cardWeekday = ViewBindings.findChildViewById(rootView, id);
      if (cardWeekday == null) {
        break missingId;
      }

      id = R.id.txtWeekdayLabel;
      TextView txtWeekdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekdayLabel == null) {
        break missingId;
      }

      id = R.id.txtWeekdayValue;
      TextView txtWeekdayValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekdayValue == null) {
        break missingId;
      }

      id = R.id.cardWeekend;
      View cardWeekend = ViewBindings.findChildViewById(rootView, id);
      if (cardWeekend == null) {
        break missingId;
      }

      id = R.id.txtWeekendLabel;
      TextView txtWeekendLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekendLabel == null) {
        break missingId;
      }

      id = R.id.txtWeekendValue;
      TextView txtWeekendValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekendValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new SmartChargeViewBinding((LinearLayout) rootView, switchSmartCharge, txtChargingHeader, cardSafetyLevel, txtSafetyLevelLabel, txtSafetyLevelValue, cardMaxLevel, txtMaxLevelLabel, txtMaxLevelValue, txtScheduleHeader, cardWeekday, txtWeekdayLabel, txtWeekdayValue, cardWeekend, txtWeekendLabel, txtWeekendValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so nothing at compile time
    // prompts callers to handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
