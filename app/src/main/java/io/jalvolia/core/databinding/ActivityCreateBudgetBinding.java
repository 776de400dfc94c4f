/*
 * Binds the create-budget layout to typed fields: the amount input and its wrapping layout, the
 * create button, two radio groups with four radio buttons, and an average text. inflate loads the
 * layout without attaching it, attaches it by hand if asked, and passes the root to bind. bind
 * looks up all ten ids in the order written and builds the object only when every lookup succeeds.
 * The first absent id stops the search and is reported by resource name in a NullPointerException.
 * The binding only holds the views; listeners, checked states and texts are left to the caller.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Views of activity_create_budget (CreateBudgetActivity).
 */
public final class ActivityCreateBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final MaterialButton btnCreateBudget;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final RadioButton rbElectricity;

  @NonNull
  public final RadioButton rbGas;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgFuel;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvAverage;

  private ActivityCreateBudgetBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout amountLayout, @NonNull MaterialButton btnCreateBudget, @NonNull TextInputEditText etAmount, @NonNull RadioButton rbElectricity, @NonNull RadioButton rbGas, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull RadioGroup rgFuel, @NonNull RadioGroup rgType, @NonNull TextView tvAverage) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.btnCreateBudget = btnCreateBudget;
    this.etAmount = etAmount;
    this.rbElectricity = rbElectricity;
    this.rbGas = rbGas;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgFuel = rgFuel;
    this.rgType = rgType;
    this.tvAverage = tvAverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.activity_create_budget, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBudgetBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Only the first gap is reported: with rbGas and tvAverage both absent, the message names
    // rbGas, and the six lookups after it never run.
    missingId: {
      id = R.id.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateBudget;
      MaterialButton btnCreateBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBudget == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.rbElectricity;
      // Radio buttons are found by id anywhere below the root, whichever group they sit in, so
      // moving one between groups does not affect this lookup.
      RadioButton rbElectricity = ViewBindings.findChildViewById(rootView, id);
      if (rbElectricity == null) {
        break missingId;
      }

      id = R.id.rbGas;
      RadioButton rbGas = ViewBindings.findChildViewById(rootView, id);
      if (rbGas == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rgFuel;
      // The groups are looked up separately from their buttons, so each button field and its group
      // field point at distinct view objects.
      RadioGroup rgFuel = ViewBindings.findChildViewById(rootView, id);
      if (rgFuel == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCreateBudgetBinding((LinearLayout) rootView, amountLayout, btnCreateBudget, etAmount, rbElectricity, rbGas, rbMonth, rbWeek, rgFuel, rgType, tvAverage);
    }
    // The name has the package:type/entry form, for example io.jalvolia.core:id/rbGas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
