/*
 * Binds fragment_top_up_summary, which shows amount, card and fuel with their labels, a message, a
 * loading indicator and the topUp button. Most children are plain TextViews held as found.
 * progress is an included layout: bind finds its root view and wraps it in a
 * ViewLoadingIndicatorBinding, so callers reach its inner views through that nested binding. bind
 * checks ids in declaration order and throws on the first absent one; inflate just creates the
 * tree and passes it in.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_top_up_summary: what is paid, with what, and the top-up button.
 */
public final class FragmentTopUpSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final TextView message;

  /**
   * A nested binding rather than a view, built from the view found under R.id.progress.
   */
  @NonNull
  public final ViewLoadingIndicatorBinding progress;

  @NonNull
  public final Button topUp;

  /**
   * Parameters follow the order in which bind finds the views; progress arrives already wrapped.
   */
  private FragmentTopUpSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView amount, @NonNull TextView amountLabel, @NonNull TextView card, @NonNull TextView cardLabel, @NonNull TextView fuel, @NonNull TextView fuelLabel, @NonNull TextView message, @NonNull ViewLoadingIndicatorBinding progress, @NonNull Button topUp) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.card = card;
    this.cardLabel = cardLabel;
    this.fuel = fuel;
    this.fuelLabel = fuelLabel;
    this.message = message;
    this.progress = progress;
    this.topUp = topUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below so that bind still receives
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_top_up_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpSummaryBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because typed access comes from the nested binding built just
      // below.
      View progress_ = ViewBindings.findChildViewById(rootView, id);
      if (progress_ == null) {
        break missingId;
      }
      // This happens before topUp is looked up, so the nested bind runs even when topUp is absent
      // and bind will throw for it.
      ViewLoadingIndicatorBinding progress = ViewLoadingIndicatorBinding.bind(progress_);

      id = R.id.topUp;
      Button topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      // Passes the nested binding, not progress_, so the field gives typed access to the included
      // layout.
      return new FragmentTopUpSummaryBinding((FrameLayout) rootView, amount, amountLabel, card, cardLabel, fuel, fuelLabel, message, progress, topUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
