/*
 * Fills a home card that compares consumption with production for one day and one month. The
 * constructor fixes the mode-dependent icons, labels and button text once. bindData then writes
 * values from a HomePVCardData on each bind, first resolving three colour fields that the
 * production and percent texts read. Each value is formatted as Cost or Energy, and a missing
 * value falls back to a translated not-available text. Taps on the month row open an info dialog,
 * and taps on the insights button pass the month of the card's date to the tab listener.
 */
package io.jalvolia.core.main_menu.ui.home.cards.pv

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.PvMode
import io.jalvolia.core.databinding.HomePvCardBinding
import io.jalvolia.core.listener.OnMoveTabListener
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.hide
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.core.utilities.extensions.toLocalDate
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.translation.HomePVCardTranslation
import io.jalvolia.utils.Cost
import io.jalvolia.utils.CostOrEnergy
import io.jalvolia.utils.Energy
import java.util.Date
import java.time.YearMonth

/**
 * mode is a plain constructor parameter, not a property, so only init can use it and the holder
 * does not keep it.
 */
class HomePVViewHolder(
    private val binding: HomePvCardBinding,
    private val onMoveTabListener: OnMoveTabListener?,
    mode: PvMode
) : BaseViewHolder(binding.root) {
    /**
     * Also handed to the layout binding in init, so the layout and this code read the same
     * translation object.
     */
    private val itemTranslation = translation.home_pv_card

    init {
        binding.translation = itemTranslation
        // Icons and labels depend only on the mode and are set once here; bindData never changes
        // them, so a different mode needs a new holder.
        setMode(itemTranslation, mode)
    }

    /**
     * Each text written here gets a value on both the present path and the null path, so rebinding
     * a holder to another item leaves no text from the previous one.
     */
    fun bindData(homePvCardData: HomePVCardData) {
        // Resolves the colour fields before the branches below read them; until then they are 0.
        initProductionColors()

        binding.progressBar.root.visibleIf(homePvCardData.loading)

        // Only visibility changes with loading; the values below are still written while
        // llDataView is hidden, e.g. loading true shows the progress bar over stale-free but
        // hidden fields.
        if (homePvCardData.loading) {
            binding.llDataView.hide()
        } else {
            binding.llDataView.show()
        }

        // The day title is written even when llDay is hidden.
        binding.llDay.isVisible = homePvCardData.isDayVisible
        binding.tvDay.text = homePvCardData.dayTitle

        // A null value shows the translated not-available text through setNormal instead of a
        // formatted amount through setBold.
        if (homePvCardData.currentDayConsumption != null)
            binding.tvDayConsumption.setBold(homePvCardData.currentDayConsumption.format())
        else
            binding.tvDayConsumption.setNormal(itemTranslation.not_available)

        // Both branches set the colour, so a value's colour from an earlier bind never stays on a
        // "not available" label.
        if (homePvCardData.currentDayProduction != null) {
            binding.tvDayProduction.setBold(homePvCardData.currentDayProduction.format())
            binding.tvDayProduction.setTextColorRes(productionValueColor)
        } else {
            binding.tvDayProduction.setNormal(itemTranslation.not_available)
            binding.tvDayProduction.setTextColorRes(productionLabelColor)
        }

        // Month values are still filled below even while hidden behind the no-data text.
        binding.tvNoData.isVisible = !homePvCardData.isMonthVisible
        binding.tvMonthConsumption.isVisible = homePvCardData.isMonthVisible
        binding.tvMonthProduction.isVisible = homePvCardData.isMonthVisible

        if (homePvCardData.currentMonthConsumption != null)
            binding.tvMonthConsumption.setBold(homePvCardData.currentMonthConsumption.format())
        else
            binding.tvMonthConsumption.setNormal(itemTranslation.not_available)

        if (homePvCardData.currentMonthProduction != null) {
            binding.tvMonthProduction.setBold(homePvCardData.currentMonthProduction.format())
            binding.tvMonthProduction.setTextColorRes(productionValueColor)
        } else {
            binding.tvMonthProduction.setNormal(itemTranslation.not_available)
            binding.tvMonthProduction.setTextColorRes(productionLabelColor)
        }

        binding.tvMonth.text = homePvCardData.monthTitle

        // Shows the magnitude and lets the sign pick the arrow, e.g. -12 gives "12%" with
        // trend_down. A null change drops the whole trend row.
        homePvCardData.consumptionPercentChange?.toLong()?.let { tempPercent ->
            val percent = if (tempPercent < 0) -1 * tempPercent else tempPercent
            // Needed because an earlier bind with a null change may have removed this row.
            binding.llConsumptionTrend.show()
            binding.tvConsumptionPercent.text = "$percent%"
            binding.tvConsumptionPercent.setTextColor(percentTextColor)
            binding.ivConsumptionTrend.setBackgroundResource(getImageResource(tempPercent))
        } ?: run {
            binding.llConsumptionTrend.remove()
        }

        // Follows the same rule as the consumption trend, e.g. 7 gives "7%" with trend_up and 0
        // gives "0%" with trend_up.
        homePvCardData.productionPercentChange?.toLong()?.let { tempPercent ->
            val percent = if (tempPercent < 0) -1 * tempPercent else tempPercent
            binding.llProductionTrend.show()
            binding.tvProductionPercent.text = "$percent%"
            binding.tvProductionPercent.setTextColor(percentTextColor)
            binding.ivProductionTrend.setBackgroundResource(getImageResource(tempPercent))
        } ?: run {
            binding.llProductionTrend.remove()
        }
        // Listeners are set again on every bind, replacing the previous ones.
        binding.llMonth.setOnClickListener {
            // Builds a new dialog from the card translation on every tap.
            showTrendDialog()
        }
        // Hands over the date from the current data so that the insights click always uses the
        // latest bound item.
        initButtonView(homePvCardData.onShowInsightsClickRedirectTo)
    }

    /**
     * No else branch is needed, so the when covers every CostOrEnergy subtype; each value is
     * formatted by its runtime type.
     */
    private fun CostOrEnergy.format() = when (this) {
        is Cost -> Utilities.getCurrencyFormattedValue(this)
        is Energy -> Utilities.getEnergyFormattedValue(this, res = itemView.resources)
    }

    /**
     * Reads the colours through binding.root.context on every bind rather than caching them at
     * construction.
     */
    private fun initProductionColors() {
        productionValueColor = ContextCompat.getColor(binding.root.context, R.color.homePVValueText)
        productionLabelColor = ContextCompat.getColor(binding.root.context, R.color.darkPrimaryText)
        percentTextColor = ContextCompat.getColor(binding.root.context, R.color.homePVTrendText)
    }

    /**
     * Has no data dependency; title and text come only from the card translation.
     */
    private fun showTrendDialog() {
        // The translated description holds literal backslash-n pairs, and each is replaced with
        // the platform line separator, so "a\\nb" shows as two lines.
        DialogFactory.buildInfoSimpleDialog(
            binding.root.context,
            itemTranslation.trend_dialog_title,
            itemTranslation.trend_dialog_description.replace("\\n", System.lineSeparator())
        ).show()
    }

    /**
     * The listener captures date, so each bind must call this again to keep the redirect in line
     * with the shown item.
     */
    private fun initButtonView(date: Date?) {
        binding.btnInsights.setOnClickListener {
            // A null date passes a null month. With no listener, the click does nothing.
            onMoveTabListener?.onTabMovedToMonthlyInsights(date?.toLocalDate()?.run { YearMonth.from(this) }, null)
        }
    }

    /**
     * Written only by initProductionColors. They are 0 until the first bindData, and nothing reads
     * them before that.
     */
    private var productionValueColor = 0
    private var productionLabelColor = 0
    private var percentTextColor = 0

    /**
     * Zero counts as upward.
     */
    private fun getImageResource(percentChange: Long) =
        if (percentChange < 0) {
            R.drawable.trend_down
        } else {
            R.drawable.trend_up
        }

    /**
     * Each day view and its month counterpart get the same icon or label, so the two rows always
     * match in wording.
     */
    private fun setMode(itemTranslation: HomePVCardTranslation, mode: PvMode) {
        binding.ivDayConsumption.setImageResource(consumptionIcon(mode))
        binding.ivMonthConsumption.setImageResource(consumptionIcon(mode))
        binding.ivDayProduction.setImageResource(productionIcon(mode))
        binding.ivMonthProduction.setImageResource(productionIcon(mode))
        binding.tvDayProductionLabel.text = productionLabel(itemTranslation, mode)
        binding.tvMonthProductionLabel.text = productionLabel(itemTranslation, mode)
        binding.tvDayConsumptionLabel.text = consumptionLabel(itemTranslation, mode)
        binding.tvMonthConsumptionLabel.text = consumptionLabel(itemTranslation, mode)
        binding.btnInsights.text = actionButtonLabel(itemTranslation, mode)
    }

    /**
     * Default keeps the consumption and production wording and icons; Disaggregation uses import
     * and export instead. Every helper below follows this same two-way split.
     */
    private fun consumptionIcon(mode: PvMode) = when (mode) {
        PvMode.Default -> R.drawable.home_consumption
        PvMode.Disaggregation -> R.drawable.pv_import
    }

    private fun productionIcon(mode: PvMode) = when (mode) {
        PvMode.Default -> R.drawable.home_pv
        PvMode.Disaggregation -> R.drawable.pv_export
    }

    /**
     * Labels the production side of both rows, read from itemTranslation as passed in rather than
     * from the field.
     */
    private fun productionLabel(itemTranslation: HomePVCardTranslation, mode: PvMode) =
        when (mode) {
            PvMode.Default -> itemTranslation.production
            PvMode.Disaggregation -> itemTranslation.export
        }

    private fun consumptionLabel(itemTranslation: HomePVCardTranslation, mode: PvMode) =
        when (mode) {
            PvMode.Default -> itemTranslation.consumption
            PvMode.Disaggregation -> itemTranslation.import
        }

    /**
     * Only the insights button text changes with mode; its click target in initButtonView is the
     * same in both modes.
     */
    private fun actionButtonLabel(itemTranslation: HomePVCardTranslation, mode: PvMode) =
        when (mode) {
            PvMode.Default -> itemTranslation.view_insight
            PvMode.Disaggregation -> itemTranslation.view_details
        }
}
