/*
 * Inflates or binds activity_usage_card, whose root is a MaterialCardView holding a data
 * container, a progress bar and seven TextViews for consumption figures, a title and a link. bind
 * checks the nine ids in a fixed order and builds the binding only when all are present. The first
 * missing id ends the search and is named in a NullPointerException. No state is kept besides the
 * view references.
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
 * Holds the views of activity_usage_card that have an id: the month's consumption card.
 */
public final class ActivityUsageCardBinding implements ViewBinding {
  /**
   * The card itself is the root, so getRoot hands back a MaterialCardView rather than a plain
   * layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSimilarHomes;

  @NonNull
  public final TextView tvSoFar;

  @NonNull
  public final TextView tvTitle;

  private ActivityUsageCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dataView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvConsumption,
      @NonNull TextView tvForecast,
      @NonNull TextView tvLastMonth,
      @NonNull TextView tvLink,
      @NonNull TextView tvSimilarHomes,
      @NonNull TextView tvSoFar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.progressBar = progressBar;
    this.tvConsumption = tvConsumption;
    this.tvForecast = tvForecast;
    this.tvLastMonth = tvLastMonth;
    this.tvLink = tvLink;
    this.tvSimilarHomes = tvSimilarHomes;
    this.tvSoFar = tvSoFar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The false flag keeps inflate returning the card
    // rather than parent, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_usage_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageCardBinding bind(@NonNull View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // Order: dataView, progressBar, tvConsumption, tvForecast, tvLastMonth, tvLink,
    // tvSimilarHomes, tvSoFar, tvTitle. With only tvTitle missing, eight lookups succeed and the
    // ninth breaks out, so the exception names tvTitle.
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

      id = R.id.tvConsumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tvForecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvSimilarHomes;
      TextView tvSimilarHomes = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarHomes == null) {
        break missingId;
      }

      id = R.id.tvSoFar;
      TextView tvSoFar = ViewBindings.findChildViewById(rootView, id);
      if (tvSoFar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView; a layout with another root type throws
      // ClassCastException here even when all nine views exist.
      return new ActivityUsageCardBinding((MaterialCardView) rootView, dataView, progressBar, tvConsumption, tvForecast, tvLastMonth, tvLink, tvSimilarHomes, tvSoFar, tvTitle);
    }
    // Reached only by a break, with id set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
