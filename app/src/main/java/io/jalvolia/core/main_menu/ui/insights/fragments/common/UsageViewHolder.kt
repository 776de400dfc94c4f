/*
 * Binds a usage chart card: no-data message, axis titles, chart drawing and filter chips.
 * Subclasses supply the chart itself through `initBarChart` and may supply a chip group.
 * `bindData` is the entry point. It reads every value from one `ChartUsageDataWrapper`, draws the
 * chart, then rebuilds the filter chips. The protected list extensions turn indexed or plain value
 * lists into `BarEntry` lists for subclass charts.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.R
import io.jalvolia.core.main_menu.ui.insights.ChartUsageDataWrapper
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.NoDataReason
import io.jalvolia.core.utilities.extensions.visibleIf
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.translation.Translation

abstract class UsageViewHolder(
    private val translation: Translation,
    private val view: View,
    private val notEnoughCostTranslation: String,
    private val notEnoughEnergyTranslation: String,
    private val notEnoughVolumeTranslation: String,
    private val noFutureDataTranslation: String,
    private val resolutionNotAvailableTranslation: String
) {

    /**
     * A null return means the card has no filters, and every filter step in `bindData` is then
     * skipped.
     */
    abstract fun getFilterGroup(): ChipGroup?

    abstract fun initBarChart(
        unit: ConsumptionUnit,
        consumption: List<IndexedValue<ConsumptionDateMap>>,
        forecast: List<IndexedValue<ConsumptionDateMap>>,
        production: List<IndexedValue<ConsumptionDateMap>>,
        price: List<Double>,
        temperature: List<IndexedValue<Double>>,
    )

    /**
     * Views are looked up with `?.`, so a layout lacking any of these ids just skips that step.
     * The optional `filterListener` receives the chip's filter and its checked state on each
     * click.
     */
    fun bindData(
        data: ChartUsageDataWrapper,
        filters: List<SelectableGraph>,
        filterListener: ((SelectableGraph, Boolean) -> Unit)? = null
    ) {
        view.findViewById<View>(R.id.llNoData)?.apply {
            isVisible = data.noDataReason != null
        }
        getFilterGroup()?.apply {
            // The filters stay visible in the no-data state when price data exists. A chart with
            // no consumption can still offer the price toggle.
            visibility = if (data.noDataReason == null || data.priceDataAvailable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        view.findViewById<MaterialTextView>(R.id.tvNoData)?.apply {
            text = translateNoDataText(data)
        }

        view.findViewById<MaterialTextView>(R.id.barChartStartTitle)?.apply {
            text = when (data.unit) {
                ConsumptionUnit.ENERGY -> view.resources.getString(R.string.energyUnit)
                ConsumptionUnit.COST -> FALLBACK_CURRENCY.symbol
                else -> ""
            }
        }
        // Price outranks temperature for the right-hand axis title. If both lists are non-empty,
        // only the price unit is shown.
        val rightLabelText: String = when {
            data.price.isNotEmpty() -> view.resources.getString(R.string.priceUnit)
            data.temperature.isNotEmpty() -> view.resources.getString(R.string.temperatureUnit)
            else -> ""
        }
        view.findViewById<MaterialTextView>(R.id.barChartEndTitle)?.apply {
            text = rightLabelText
        }
        view.findViewById<MaterialTextView>(R.id.barChartEndTitle)?.apply {
            visibleIf(rightLabelText.isNotEmpty())
        }
        // Drawing happens before the chips are rebuilt, so a listener fired later always acts on a
        // chart that already matches this data.
        drawChart(data)

        getFilterGroup()?.let { initFilterButtons(it, filters, data.filter, filterListener) }
    }

    private fun drawChart(
        data: ChartUsageDataWrapper
    ) {
        // When a reason is set, five empty lists are passed instead of skipping the call. The
        // subclass then clears whatever the previous bind drew.
        if (data.noDataReason != null)
            initBarChart(
                data.unit,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
            )
        else
            initBarChart(
                data.unit,
                data.consumption,
                data.forecast,
                data.production,
                data.price,
                data.temperature,
            )
    }

    protected open fun setVisibility(noDataView: View, noDataVisible: Boolean) {
        noDataView.visibility = if (noDataVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the NotEnoughData case depends on the unit. A unit other than energy, cost or volume
     * throws there, while the other reasons return their text whatever the unit.
     */
    private fun translateNoDataText(data: ChartUsageDataWrapper): String =
        when (data.noDataReason) {
            NoDataReason.NoFutureData -> noFutureDataTranslation
            NoDataReason.NotEnoughData -> when (data.unit) {
                ConsumptionUnit.ENERGY -> notEnoughEnergyTranslation
                ConsumptionUnit.COST -> notEnoughCostTranslation
                ConsumptionUnit.VOLUME -> notEnoughVolumeTranslation
                else -> throw IllegalArgumentException("unit [${data.unit}] not allowed in usage vh.")
            }
            NoDataReason.UnsupportedResolution -> resolutionNotAvailableTranslation
            null -> ""
        }


    private fun initFilterButtons(
        chipGroup: ChipGroup,
        filters: List<SelectableGraph>,
        selectedFilter: SelectableGraph?,
        filterListener: ((SelectableGraph, Boolean) -> Unit)?
    ) {
        // The chip group is cleared first so that rebinding does not append a second set of chips.
        chipGroup.removeAllViews()

        val context = chipGroup.context
        val buttons =
            filters.map { filter ->
                buildChip(
                    context,
                    filter,
                    filter == selectedFilter,
                    filterListener
                )
            }
        buttons.forEach { chip -> chipGroup.addView(chip) }
    }

    private fun buildChip(
        context: Context,
        filter: SelectableGraph,
        checked: Boolean,
        filterListener: ((SelectableGraph, Boolean) -> Unit)?
    ): Chip {
        val chip = Chip(context)
        chip.isCheckable = true
        chip.isCheckedIconVisible = false
        chip.isChecked = checked
        // The enum name is used as the tag, which gives each chip a stable key.
        chip.tag = filter.name

        // This `when` is an expression with no else branch, so `SelectableGraph` has exactly these
        // two values; a new value would have to be added here.
        chip.text = when (filter) {
            SelectableGraph.ELECTRICITY_PRICE -> translation.insight_chart_filter_view.electricity_price
            SelectableGraph.TEMPERATURE -> translation.insight_chart_filter_view.temperature
        }

        chip.chipStrokeWidth = context.resources.getDimension(R.dimen.chipStroke)
        chip.setChipStrokeColorResource(R.color.filter_outline_states)
        chip.setChipBackgroundColorResource(R.color.filter_bg_states)
        chip.setTextColor(ContextCompat.getColorStateList(context, R.color.filter_text_states))

        if (filterListener != null) {
            chip.setOnClickListener {
                // Clicking a checkable chip toggles it before the click listener runs, so
                // `isChecked` here is the new state.
                val groupView = it as Chip
                filterListener.invoke(
                    filter,
                    groupView.isChecked,
                )
            }
        }
        return chip
    }

    /**
     * The x position comes from each item's original index, not its place in this list. Gaps in
     * the data stay as gaps on the axis.
     */
    protected fun List<IndexedValue<ConsumptionDateMap>>.toBarEntriesConsumptionDateMap() =
        map { item ->
            BarEntry(
                item.index.toFloat(),
                item.value.consumption.toFloat()
            )
        }

    /**
     * Here x is the position in the list: [0.5, 0.7] becomes entries (0, 0.5) and (1, 0.7).
     */
    protected fun List<Double>.toBarEntriesDouble() = mapIndexed { index, item ->
        BarEntry(
            index.toFloat(),
            item.toFloat()
        )
    }

    protected fun List<IndexedValue<Double>>.toBarEntriesIndexedValue() = map { (index, item) ->
        BarEntry(
            index.toFloat(),
            item.toFloat()
        )
    }

    /**
     * Only a strictly positive consumption counts as data. An empty list, or one with only zero or
     * negative values, returns false.
     */
    fun List<IndexedValue<ConsumptionDateMap>>.hasDataIndexedConsumptionDateMap() = any { it.value.consumption > 0 }

    /**
     * Follows the same rule as above: only a value above zero counts, so all-zero or empty lists
     * return false.
     */
    fun List<Double>.hasDataDouble() = any { it > 0 }
}
