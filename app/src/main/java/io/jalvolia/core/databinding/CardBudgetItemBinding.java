/*
 * Wraps card_budget_item, a MaterialCardView holding an amount, a description, a fuel icon and
 * name, a no-data text and a progress bar. inflate builds the card, and bind checks for all six
 * children before building the holder. Every field is final and non-null after construction, so
 * callers can switch between the data, no-data and loading views without null checks.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Views of card_budget_item: one fuel's budget of a period.
 */
public final class CardBudgetItemBinding implements ViewBinding {
  /**
   * The card itself; it is returned by getRoot and is the view to add to a list or parent.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelName;

  @NonNull
  public final TextView noData;

  /**
   * Shares its id name with the progress bars of other layouts; the lookup stays inside this card,
   * so the ids do not clash.
   */
  @NonNull
  public final ProgressBar progressBar;

  private CardBudgetItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView amount, @NonNull TextView description, @NonNull ImageView fuelIcon, @NonNull TextView fuelName, @NonNull TextView noData, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.fuelIcon = fuelIcon;
    this.fuelName = fuelName;
    this.noData = noData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBudgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBudgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params; adding to the parent happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.card_budget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBudgetItemBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // The ids are checked in this order: amount, description, fuelIcon, fuelName, noData,
    // progressBar. The error names only the first absent one. For example, if noData and
    // progressBar are both missing, the message names noData, and fixing it next reveals
    // progressBar.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fuelIcon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuelName;
      TextView fuelName = ViewBindings.findChildViewById(rootView, id);
      if (fuelName == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException before any
      // holder is returned.
      return new CardBudgetItemBinding((MaterialCardView) rootView, amount, description, fuelIcon, fuelName, noData, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
