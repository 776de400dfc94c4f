/*
 * Wraps the budget card's view tree: a create-budget button, weekly and monthly date ranges and
 * sections, data and no-data containers, and five included layouts. bind finds each child by id in
 * a fixed order. For an included layout, it finds the include's root view and hands it to that
 * layout's own binding class, so the card holds nested bindings rather than raw views. A missing
 * id stops the walk and throws. The translation field is a plain public holder that callers set
 * and read.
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
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.Budget;

/**
 * Views of layout_budget_card (the home budget card), and the layout's translation variable (its texts are the layout's own, so no view shows it).
 */
public final class LayoutBudgetCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCreateBudget;

  @NonNull
  public final TextView dateRangeMonthly;

  @NonNull
  public final TextView dateRangeWeekly;

  /**
   * Binding of an included line layout, built from the view found under R.id.lastLine.
   */
  @NonNull
  public final LineBinding lastLine;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * The four budget item fields are bindings of the same included layout, one for each period and
   * fuel: month and week, electricity and gas.
   */
  @NonNull
  public final CardBudgetItemBinding monthElectricity;

  @NonNull
  public final CardBudgetItemBinding monthGas;

  @NonNull
  public final CardBudgetItemBinding weekElectricity;

  @NonNull
  public final CardBudgetItemBinding weekGas;

  /**
   * Public and mutable, with no setter. bind leaves it null until a caller assigns it.
   */
  @Nullable
  public Budget translation;

  private LayoutBudgetCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnCreateBudget, @NonNull TextView dateRangeMonthly, @NonNull TextView dateRangeWeekly, @NonNull LineBinding lastLine, @NonNull LinearLayout llData, @NonNull LinearLayout llMonth, @NonNull LinearLayout llNoData, @NonNull LinearLayout llWeek, @NonNull CardBudgetItemBinding monthElectricity, @NonNull CardBudgetItemBinding monthGas, @NonNull CardBudgetItemBinding weekElectricity, @NonNull CardBudgetItemBinding weekGas) {
    this.rootView = rootView;
    this.btnCreateBudget = btnCreateBudget;
    this.dateRangeMonthly = dateRangeMonthly;
    this.dateRangeWeekly = dateRangeWeekly;
    this.lastLine = lastLine;
    this.llData = llData;
    this.llMonth = llMonth;
    this.llNoData = llNoData;
    this.llWeek = llWeek;
    this.monthElectricity = monthElectricity;
    this.monthGas = monthGas;
    this.weekElectricity = weekElectricity;
    this.weekGas = weekGas;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBudgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This class has no two-argument inflate. To attach, call this with attachToParent true and a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutBudgetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.layout_budget_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBudgetCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnCreateBudget;
      MaterialButton btnCreateBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBudget == null) {
        break missingId;
      }

      id = R.id.dateRangeMonthly;
      TextView dateRangeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeMonthly == null) {
        break missingId;
      }

      id = R.id.dateRangeWeekly;
      TextView dateRangeWeekly = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeWeekly == null) {
        break missingId;
      }

      id = R.id.lastLine;
      // Looked up as a plain View because the id marks an include; the typed views come from the
      // nested bind below.
      View lastLineView = ViewBindings.findChildViewById(rootView, id);
      if (lastLineView == null) {
        break missingId;
      }
      // Runs only after the null check, so LineBinding.bind is never handed null.
      LineBinding lastLine = LineBinding.bind(lastLineView);

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.monthElectricity;
      View monthElectricityView = ViewBindings.findChildViewById(rootView, id);
      if (monthElectricityView == null) {
        break missingId;
      }
      // The four budget items follow the same pattern: find the include's root, then bind it.
      // Month comes before week and electricity before gas, which is also the order in which a
      // missing one is reported.
      CardBudgetItemBinding monthElectricity = CardBudgetItemBinding.bind(monthElectricityView);

      id = R.id.monthGas;
      View monthGasView = ViewBindings.findChildViewById(rootView, id);
      if (monthGasView == null) {
        break missingId;
      }
      CardBudgetItemBinding monthGas = CardBudgetItemBinding.bind(monthGasView);

      id = R.id.weekElectricity;
      View weekElectricityView = ViewBindings.findChildViewById(rootView, id);
      if (weekElectricityView == null) {
        break missingId;
      }
      CardBudgetItemBinding weekElectricity = CardBudgetItemBinding.bind(weekElectricityView);

      id = R.id.weekGas;
      View weekGasView = ViewBindings.findChildViewById(rootView, id);
      if (weekGasView == null) {
        break missingId;
      }
      CardBudgetItemBinding weekGas = CardBudgetItemBinding.bind(weekGasView);

      // Only rootView is cast here. The cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new LayoutBudgetCardBinding((MaterialCardView) rootView, btnCreateBudget, dateRangeMonthly, dateRangeWeekly, lastLine, llData, llMonth, llNoData, llWeek, monthElectricity, monthGas, weekElectricity, weekGas);
    }
    // id still holds the first missing view's id, for example R.id.weekGas when only that include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
