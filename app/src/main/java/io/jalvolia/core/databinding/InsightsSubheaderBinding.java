/*
 * Turns an inflated insights_subheader layout into typed references to its six views with ids: the
 * source spinner, the toggle group and its left and right buttons, and the two custom totals
 * views. The three inflate overloads differ only in their parent and attach defaults, and each one
 * passes through the three-argument form to bind, which resolves every child once. Callers then
 * drive those views through the public fields; nothing here sets content or listeners.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import io.jalvolia.core.R;
import io.jalvolia.core.ui_components.TotalConsumptionView;
import io.jalvolia.core.ui_components.TotalsView;

/**
 * Holds the views of insights_subheader: the source selector, the unit or mode toggle and the period's totals.
 */
public final class InsightsSubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner sourceSpinner;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final TotalConsumptionView consumptionTotal;

  @NonNull
  public final TotalsView allTotals;


  private InsightsSubheaderBinding(@NonNull LinearLayout rootView, @NonNull Spinner sourceSpinner, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnRight, @NonNull TotalConsumptionView consumptionTotal, @NonNull TotalsView allTotals) {
    this.rootView = rootView;
    this.sourceSpinner = sourceSpinner;
    this.toggleGroup = toggleGroup;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.consumptionTotal = consumptionTotal;
    this.allTotals = allTotals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This form always attaches to the given parent, so parent must be a real group here, unlike the
   * one-argument form, which leaves the view unattached.
   */
  @NonNull
  public static InsightsSubheaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static InsightsSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false on inflate so that the call returns the layout root and not the parent
    // while the parent's layout params still apply; the explicit addView attaches the view only
    // when asked.
    View root = inflater.inflate(R.layout.insights_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsSubheaderBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups run spinner, toggle group, left button, right button, consumption total, all totals;
    // if btnLeft and allTotals were both absent, the break at btnLeft leaves id on R.id.btnLeft,
    // and only that name reaches the message.
    missingId: {
      id = R.id.sourceSpinner;
      Spinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceSpinner == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.consumptionTotal;
      TotalConsumptionView consumptionTotal = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTotal == null) {
        break missingId;
      }

      id = R.id.allTotals;
      TotalsView allTotals = ViewBindings.findChildViewById(rootView, id);
      if (allTotals == null) {
        break missingId;
      }

      return new InsightsSubheaderBinding((LinearLayout) rootView, sourceSpinner, toggleGroup, btnLeft, btnRight, consumptionTotal, allTotals);
    }
    // getResourceName turns the int id into its full package:type/name form, so the exception
    // names the missing view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
