/*
 * Wraps the card_co2 layout: a MaterialCardView with a data container, a progress bar, a
 * description text and a heading. inflate creates the tree and passes its root to bind, which
 * requires all four ids. The holder exposes the data container and the progress bar side by side
 * as separate fields.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of card_co2 that have an id: the CO2 card.
 */
public final class CardCo2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A LinearLayout grouping the card's data, kept apart from progressBar.
   */
  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCO2Description;

  @NonNull
  public final TextView tvHeading;

  private CardCo2Binding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dataView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvCO2Description,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.progressBar = progressBar;
    this.tvCO2Description = tvCO2Description;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because the root is added below only when attachToParent is true, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.card_co2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCo2Binding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // The lookups go dataView, progressBar, tvCO2Description, tvHeading. With dataView present and
    // both texts gone, the message names tvCO2Description, since that id is set just before its
    // failing search.
    missingId: {
      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCO2Description;
      TextView tvCO2Description = ViewBindings.findChildViewById(rootView, id);
      if (tvCO2Description == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The card root is cast to MaterialCardView; any other root type throws ClassCastException.
      return new CardCo2Binding((MaterialCardView) rootView, dataView, progressBar, tvCO2Description, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
