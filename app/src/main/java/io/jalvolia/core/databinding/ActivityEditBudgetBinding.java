/*
 * Wraps the view tree of the activity_edit_budget layout so an activity can reach the amount
 * input, the save and delete buttons, two text views and the included cancel header without
 * further id lookups. A caller gets an instance from inflate, which creates the layout and hands
 * its root to bind, or from bind alone when the views already exist. bind stops at the first
 * missing id and throws. After creating the binding the caller should call setTranslation, because
 * that is the only place the delete button's label is set.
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
import io.jalvolia.eliqmodels.translation.Budget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Views of activity_edit_budget (EditBudgetActivity), and its translation variable, which gives the delete button its text.
 */
public final class ActivityEditBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final MaterialButton btnDeleteBudget;

  @NonNull
  public final MaterialButton btnSaveBudget;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * Binding of an included layout rather than a view: bind finds the include's root by its id and
   * wraps it with HeaderCancelBinding.bind.
   */
  @NonNull
  public final HeaderCancelBinding header;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBudgetTitle;

  private ActivityEditBudgetBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout amountLayout, @NonNull MaterialButton btnDeleteBudget, @NonNull MaterialButton btnSaveBudget, @NonNull TextInputEditText etAmount, @NonNull HeaderCancelBinding header, @NonNull TextView tvAverage, @NonNull TextView tvBudgetTitle) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.btnDeleteBudget = btnDeleteBudget;
    this.btnSaveBudget = btnSaveBudget;
    this.etAmount = etAmount;
    this.header = header;
    this.tvAverage = tvAverage;
    this.tvBudgetTitle = tvBudgetTitle;
  }

  /**
   * Null until setTranslation runs, so until then the delete button keeps whatever text the layout
   * gave it.
   */
  @Nullable
  private Budget translation;

  @Nullable
  public Budget getTranslation() {
    return translation;
  }

  /** The budget texts; the delete button shows delete_budget. */
  public void setTranslation(@Nullable Budget translation) {
    this.translation = translation;
    // A null translation passes null to setText, which leaves the button label empty instead of
    // restoring the layout's text.
    btnDeleteBudget.setText(translation == null ? null : translation.getDelete_budget());
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; parent only supplies layout params, and attaching is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBudgetBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // missing view and control falls through to the throw, while full success returns from inside.
    // Example: if tvAverage is absent, the first five lookups succeed, id equals R.id.tvAverage
    // and the message names that entry.
    missingId: {
      id = R.id.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.btnDeleteBudget;
      MaterialButton btnDeleteBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBudget == null) {
        break missingId;
      }

      id = R.id.btnSaveBudget;
      MaterialButton btnSaveBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBudget == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The included root exists at this point; HeaderCancelBinding.bind then resolves the
      // header's own children.
      HeaderCancelBinding header = HeaderCancelBinding.bind(headerView);

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvBudgetTitle;
      TextView tvBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditBudgetBinding((LinearLayout) rootView, amountLayout, btnDeleteBudget, btnSaveBudget, etAmount, header, tvAverage, tvBudgetTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
