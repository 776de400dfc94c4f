/*
 * Binds daily_usage_view, a MaterialCardView holding a line chart, two title texts, a no-data
 * layout with its text, and a chip group, to typed fields. Every inflate overload ends in bind.
 * bind looks up the six child views in order and either returns a binding with all fields set or
 * throws, naming the first missing id.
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import io.jalvolia.core.R;

/**
 * Holds the views of daily_usage_view: the day chart of the usage.
 */
public final class DailyUsageViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both. It is the card
   * itself, not a child looked up by id, so bind never checks for it.
   */
  @NonNull
  public final MaterialCardView usageCardRoot;

  @NonNull
  public final TextView barChartStartTitle;

  @NonNull
  public final TextView barChartEndTitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ChipGroup chartFilterButtons;


  private DailyUsageViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView usageCardRoot, @NonNull TextView barChartStartTitle, @NonNull TextView barChartEndTitle, @NonNull LineChart lineChart, @NonNull LinearLayout llNoData, @NonNull TextView tvNoData, @NonNull ChipGroup chartFilterButtons) {
    this.rootView = rootView;
    this.usageCardRoot = usageCardRoot;
    this.barChartStartTitle = barChartStartTitle;
    this.barChartEndTitle = barChartEndTitle;
    this.lineChart = lineChart;
    this.llNoData = llNoData;
    this.tvNoData = tvNoData;
    this.chartFilterButtons = chartFilterButtons;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyUsageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyUsageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Adds the root to parent at once, so parent must be non-null.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static DailyUsageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds layout params for it but keeps the returned
    // view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.daily_usage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyUsageViewBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each lookup that returns null breaks out of this block to the throw, skipping the return.
    // For example, if only tvNoData is missing, the first four checks pass and id is R.id.tvNoData
    // at the break.
    missingId: {
      id = R.id.barChartStartTitle;
      TextView barChartStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (barChartStartTitle == null) {
        break missingId;
      }

      id = R.id.barChartEndTitle;
      TextView barChartEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (barChartEndTitle == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException rather than returning null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.chartFilterButtons;
      ChipGroup chartFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (chartFilterButtons == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and usageCardRoot, so it must be a MaterialCardView.
      return new DailyUsageViewBinding((MaterialCardView) rootView, (MaterialCardView) rootView, barChartStartTitle, barChartEndTitle, lineChart, llNoData, tvNoData, chartFilterButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
