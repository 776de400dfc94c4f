/*
 * Binds the top-up amount picker: the chips amount10, amount15, amount20 and amountOther, a
 * free-entry amount field in its layout, a selectAmount label and an amountNotSelected label.
 * inflate merges the layout into the caller's parent, and bind finds all eight views under it,
 * with the parent kept as the root. If any of the eight ids is not found, bind throws a
 * NullPointerException that names the first one missing.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.jalvolia.core.R;

/**
 * Holds the views of view_top_up_amount: the amount chips and the custom amount.
 */
public final class ViewTopUpAmountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Free-entry amount field; amountLayout is its Material wrapper, which shows hint and error.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final Chip amount10;

  @NonNull
  public final Chip amount15;

  @NonNull
  public final Chip amount20;

  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * Label for the case where no amount is chosen; its visibility is left to the caller.
   */
  @NonNull
  public final TextView amountNotSelected;

  @NonNull
  public final Chip amountOther;

  @NonNull
  public final TextView selectAmount;

  private ViewTopUpAmountBinding(@NonNull View rootView, @NonNull TextInputEditText amount, @NonNull Chip amount10, @NonNull Chip amount15, @NonNull Chip amount20, @NonNull TextInputLayout amountLayout, @NonNull TextView amountNotSelected, @NonNull Chip amountOther, @NonNull TextView selectAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.amount10 = amount10;
    this.amount15 = amount15;
    this.amount20 = amount20;
    this.amountLayout = amountLayout;
    this.amountNotSelected = amountNotSelected;
    this.amountOther = amountOther;
    this.selectAmount = selectAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to the parent, which is the root. */
  @NonNull
  public static ViewTopUpAmountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so a null is rejected here with the parameter
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to parent; the returned view is the parent itself and is not
    // needed.
    inflater.inflate(R.layout.view_top_up_amount, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopUpAmountBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Lookups go in field order. For example, with amount15 missing, amount and amount10 are
    // found, the block is left with id set to R.id.amount15, and amount20 and the later ids are
    // never searched.
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount10;
      Chip amount10 = ViewBindings.findChildViewById(rootView, id);
      if (amount10 == null) {
        break missingId;
      }

      id = R.id.amount15;
      Chip amount15 = ViewBindings.findChildViewById(rootView, id);
      if (amount15 == null) {
        break missingId;
      }

      id = R.id.amount20;
      Chip amount20 = ViewBindings.findChildViewById(rootView, id);
      if (amount20 == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountNotSelected;
      TextView amountNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (amountNotSelected == null) {
        break missingId;
      }

      id = R.id.amountOther;
      Chip amountOther = ViewBindings.findChildViewById(rootView, id);
      if (amountOther == null) {
        break missingId;
      }

      id = R.id.selectAmount;
      TextView selectAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectAmount == null) {
        break missingId;
      }

      // Reached only once all eight views have been found.
      return new ViewTopUpAmountBinding(rootView, amount, amount10, amount15, amount20, amountLayout, amountNotSelected, amountOther, selectAmount);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
