/*
 * Wraps the daily price card: a title, an average price with its caption, and two rows for the
 * highest and lowest price, each with a caption, time and price. bind finds all eleven children by
 * id in a fixed order and throws on the first one missing. The card root is exposed both by
 * getRoot and as dailyPriceRoot. Two extra values, a translation object and an average title, are
 * held by setter and getter pairs, and setting them changes no view.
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
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.InsightPricePerHourCard;

/**
 * Holds the views of layout_daily_price: the day's electricity price card: average, dearest and cheapest hour.
 */
public final class LayoutDailyPriceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView dailyPriceRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAveragePriceTitle;

  @NonNull
  public final TextView tvAveragePrice;

  /**
   * Bound separately from its row's text views. Those are looked up from the root directly, not
   * from inside this layout.
   */
  @NonNull
  public final LinearLayout llHighest;

  @NonNull
  public final TextView tvHighestTitle;

  @NonNull
  public final TextView tvHighestTime;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final LinearLayout llLowest;

  @NonNull
  public final TextView tvLowestTitle;

  @NonNull
  public final TextView tvLowestTime;

  @NonNull
  public final TextView tvLowestPrice;

  /**
   * Holds the last value given to setTranslation, null included.
   */
  @Nullable
  private InsightPricePerHourCard mTranslation;

  /**
   * Holds the value given to setAverageTitle; setting it does not touch tvAveragePriceTitle.
   */
  @Nullable
  private String mAverageTitle;

  private LayoutDailyPriceBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView dailyPriceRoot, @NonNull TextView tvTitle, @NonNull TextView tvAveragePriceTitle, @NonNull TextView tvAveragePrice, @NonNull LinearLayout llHighest, @NonNull TextView tvHighestTitle, @NonNull TextView tvHighestTime, @NonNull TextView tvHighestPrice, @NonNull LinearLayout llLowest, @NonNull TextView tvLowestTitle, @NonNull TextView tvLowestTime, @NonNull TextView tvLowestPrice) {
    this.rootView = rootView;
    this.dailyPriceRoot = dailyPriceRoot;
    this.tvTitle = tvTitle;
    this.tvAveragePriceTitle = tvAveragePriceTitle;
    this.tvAveragePrice = tvAveragePrice;
    this.llHighest = llHighest;
    this.tvHighestTitle = tvHighestTitle;
    this.tvHighestTime = tvHighestTime;
    this.tvHighestPrice = tvHighestPrice;
    this.llLowest = llLowest;
    this.tvLowestTitle = tvLowestTitle;
    this.tvLowestTime = tvLowestTime;
    this.tvLowestPrice = tvLowestPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyPriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutDailyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyPriceBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Ids are looked up in field order: title, average, highest row, lowest row. A missing view
    // breaks out with id naming it, for example R.id.tvLowestTime if only that view is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAveragePriceTitle;
      TextView tvAveragePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePriceTitle == null) {
        break missingId;
      }

      id = R.id.tvAveragePrice;
      TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.llHighest;
      LinearLayout llHighest = ViewBindings.findChildViewById(rootView, id);
      if (llHighest == null) {
        break missingId;
      }

      id = R.id.tvHighestTitle;
      TextView tvHighestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTitle == null) {
        break missingId;
      }

      id = R.id.tvHighestTime;
      TextView tvHighestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestTime == null) {
        break missingId;
      }

      id = R.id.tvHighestPrice;
      TextView tvHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.llLowest;
      LinearLayout llLowest = ViewBindings.findChildViewById(rootView, id);
      if (llLowest == null) {
        break missingId;
      }

      id = R.id.tvLowestTitle;
      TextView tvLowestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTitle == null) {
        break missingId;
      }

      id = R.id.tvLowestTime;
      TextView tvLowestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestTime == null) {
        break missingId;
      }

      id = R.id.tvLowestPrice;
      TextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      // The root fills both rootView and dailyPriceRoot. The cast throws ClassCastException if it
      // is not a MaterialCardView.
      return new LayoutDailyPriceBinding((MaterialCardView) rootView, (MaterialCardView) rootView, tvTitle, tvAveragePriceTitle, tvAveragePrice, llHighest, tvHighestTitle, tvHighestTime, tvHighestPrice, llLowest, tvLowestTitle, tvLowestTime, tvLowestPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The card's texts (the data-binding variable of the layout). */
  public void setTranslation(@Nullable InsightPricePerHourCard translation) {
    // Only stores the value; no view text changes here.
    mTranslation = translation;
  }

  @Nullable
  public InsightPricePerHourCard getTranslation() { return mTranslation; }

  /**
   * Only stores the value; getAverageTitle returns exactly the string given, null included.
   */
  public void setAverageTitle(@Nullable String averageTitle) { mAverageTitle = averageTitle; }

  @Nullable
  public String getAverageTitle() { return mAverageTitle; }

}
