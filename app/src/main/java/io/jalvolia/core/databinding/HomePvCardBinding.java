/*
 * Wraps home_pv_card, a MaterialCardView with day and month consumption and production values,
 * trend rows, a no-data text, a progress-bar include and an insights button. There is no bind
 * method. The only way to get an instance is the three-argument inflate, which calls the private
 * constructor, and the constructor looks up each view once with findViewById. The binding also
 * holds one mutable value, a HomePVCardTranslation. Its setter writes that translation's no-data
 * string into tvNoData, so the text follows the last translation set.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;
import io.jalvolia.core.ui_components.ValueTextView;
import io.jalvolia.eliqmodels.translation.HomePVCardTranslation;

/**
 * Views of home_pv_card (HomePVViewHolder): the PV card of the home. Its one variable, the card's
 * texts, shows the no-data text of the month.
 */
public final class HomePvCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Binding of an included layout. Its root is found by the id progressBar and passed to
   * LayoutProgressBarBinding.bind, which builds the nested binding from it.
   */
  @NonNull
  public final LayoutProgressBarBinding progressBar;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ImageView ivDayConsumption;

  @NonNull
  public final TextView tvDayConsumptionLabel;

  /**
   * ValueTextView is a view class from this project; the view with this id in the layout must be
   * of that type for the assignment to succeed.
   */
  @NonNull
  public final ValueTextView tvDayConsumption;

  @NonNull
  public final ImageView ivDayProduction;

  @NonNull
  public final TextView tvDayProductionLabel;

  @NonNull
  public final ValueTextView tvDayProduction;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ImageView ivMonthConsumption;

  @NonNull
  public final TextView tvMonthConsumptionLabel;

  @NonNull
  public final ValueTextView tvMonthConsumption;

  @NonNull
  public final LinearLayout llConsumptionTrend;

  @NonNull
  public final ImageView ivConsumptionTrend;

  @NonNull
  public final TextView tvConsumptionPercent;

  @NonNull
  public final ImageView ivMonthProduction;

  @NonNull
  public final TextView tvMonthProductionLabel;

  @NonNull
  public final ValueTextView tvMonthProduction;

  @NonNull
  public final LinearLayout llProductionTrend;

  @NonNull
  public final ImageView ivProductionTrend;

  @NonNull
  public final TextView tvProductionPercent;

  @NonNull
  public final Button btnInsights;

  /**
   * Starts null and changes only through setTranslation; no view lookup reads it.
   */
  @Nullable
  private HomePVCardTranslation translation;

  private HomePvCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
    // Unlike ViewBindings.findChildViewById, findViewById here also matches rootView itself. Each
    // field keeps the view found at construction time.
    this.progressBar = LayoutProgressBarBinding.bind(rootView.findViewById(R.id.progressBar));
    this.llDataView = rootView.findViewById(R.id.llDataView);
    this.llDay = rootView.findViewById(R.id.llDay);
    this.tvDay = rootView.findViewById(R.id.tvDay);
    this.ivDayConsumption = rootView.findViewById(R.id.ivDayConsumption);
    this.tvDayConsumptionLabel = rootView.findViewById(R.id.tvDayConsumptionLabel);
    this.tvDayConsumption = rootView.findViewById(R.id.tvDayConsumption);
    this.ivDayProduction = rootView.findViewById(R.id.ivDayProduction);
    this.tvDayProductionLabel = rootView.findViewById(R.id.tvDayProductionLabel);
    this.tvDayProduction = rootView.findViewById(R.id.tvDayProduction);
    this.llMonth = rootView.findViewById(R.id.llMonth);
    this.tvMonth = rootView.findViewById(R.id.tvMonth);
    this.tvNoData = rootView.findViewById(R.id.tvNoData);
    this.ivMonthConsumption = rootView.findViewById(R.id.ivMonthConsumption);
    this.tvMonthConsumptionLabel = rootView.findViewById(R.id.tvMonthConsumptionLabel);
    this.tvMonthConsumption = rootView.findViewById(R.id.tvMonthConsumption);
    this.llConsumptionTrend = rootView.findViewById(R.id.llConsumptionTrend);
    this.ivConsumptionTrend = rootView.findViewById(R.id.ivConsumptionTrend);
    this.tvConsumptionPercent = rootView.findViewById(R.id.tvConsumptionPercent);
    this.ivMonthProduction = rootView.findViewById(R.id.ivMonthProduction);
    this.tvMonthProductionLabel = rootView.findViewById(R.id.tvMonthProductionLabel);
    this.tvMonthProduction = rootView.findViewById(R.id.tvMonthProduction);
    this.llProductionTrend = rootView.findViewById(R.id.llProductionTrend);
    this.ivProductionTrend = rootView.findViewById(R.id.ivProductionTrend);
    this.tvProductionPercent = rootView.findViewById(R.id.tvProductionPercent);
    this.btnInsights = rootView.findViewById(R.id.btnInsights);
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @Nullable
  public HomePVCardTranslation getTranslation() {
    return translation;
  }

  /**
   * Stores the translation and updates tvNoData right away, so changing the text later needs
   * another call. The other views are left as they are.
   */
  public void setTranslation(@Nullable HomePVCardTranslation translation) {
    this.translation = translation;
    // A null translation sets null text, which TextView shows as empty. Example: a translation
    // whose getNo_data() returns a string puts that string in tvNoData.
    tvNoData.setText(translation == null ? null : translation.getNo_data());
  }

  @NonNull
  public static HomePvCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is this card. attachToParent only decides the addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_pv_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout root to be a MaterialCardView; the constructor then resolves every
    // child.
    return new HomePvCardBinding((MaterialCardView) root);
  }
}
