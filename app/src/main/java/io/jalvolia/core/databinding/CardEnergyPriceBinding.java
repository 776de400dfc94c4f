/*
 * Wraps card_energy_price, the largest card so far: twelve named children under a
 * MaterialCardView. These include a data container with a line chart, price and average-price
 * texts with a unit, a no-data text, an info icon, a link text and a progress bar. inflate builds
 * the tree, and bind checks every id in a fixed order before constructing the holder. The holder
 * keeps the views only, so any prices and chart data are set on them by whoever owns the binding.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of card_energy_price that have an id: today's energy price card.
 */
public final class CardEnergyPriceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the card's data views, with cardNoData as a separate field.
   */
  @NonNull
  public final LinearLayout cardData;

  @NonNull
  public final TextView cardNoData;

  @NonNull
  public final ImageView imgInfo;

  /**
   * A LineChart from the MPAndroidChart library; the typed lookup returns it without a cast.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceDescription;

  @NonNull
  public final TextView tvAvgPriceUnit;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order of the lookups in bind and the order of the fields, so
   * adding a view means changing all three in step.
   */
  private CardEnergyPriceBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout cardData,
      @NonNull TextView cardNoData,
      @NonNull ImageView imgInfo,
      @NonNull LineChart priceChart,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvAvgPrice,
      @NonNull TextView tvAvgPriceDescription,
      @NonNull TextView tvAvgPriceUnit,
      @NonNull TextView tvLink,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardData = cardData;
    this.cardNoData = cardNoData;
    this.imgInfo = imgInfo;
    this.priceChart = priceChart;
    this.progressBar = progressBar;
    this.tvAvgPrice = tvAvgPrice;
    this.tvAvgPriceDescription = tvAvgPriceDescription;
    this.tvAvgPriceUnit = tvAvgPriceUnit;
    this.tvLink = tvLink;
    this.tvPrice = tvPrice;
    this.tvPriceDescription = tvPriceDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEnergyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEnergyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.card_energy_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEnergyPriceBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // The twelve ids are tried in declaration order, from cardData through tvTitle. The exception
    // names only the first one absent. For example, if tvLink and tvTitle are both gone, nine
    // lookups succeed and the message names tvLink.
    missingId: {
      id = R.id.cardData;
      LinearLayout cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.cardNoData;
      TextView cardNoData = ViewBindings.findChildViewById(rootView, id);
      if (cardNoData == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // Typed as LineChart, so the view under this id must be that chart class.
      id = R.id.priceChart;
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvAvgPriceDescription;
      TextView tvAvgPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvAvgPriceUnit;
      TextView tvAvgPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription;
      TextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to MaterialCardView; a different root type throws here, after all twelve lookups have
      // passed.
      return new CardEnergyPriceBinding((MaterialCardView) rootView, cardData, cardNoData, imgInfo, priceChart, progressBar, tvAvgPrice, tvAvgPriceDescription, tvAvgPriceUnit, tvLink, tvPrice, tvPriceDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
