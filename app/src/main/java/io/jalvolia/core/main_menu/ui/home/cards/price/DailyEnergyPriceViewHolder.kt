/*
 * Renders the home screen's hourly energy price card from a Loadable<DailyEnergyPrice>.
 * Construction sets the static texts, listeners and chart look once. bindData then switches
 * between loading, no-data and data states by toggling three views. For data, it fills in the
 * current price and hour and colors the average by its level. It then draws up to 24 hourly prices
 * as a smooth line, with a ringed dot for the current hour when that hour has an entry.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnNextLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.consumption.model.PriceValue
import io.jalvolia.core.databinding.CardEnergyPriceBinding
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit.HIGH
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit.LOW
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit.MEDIUM
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit.NONE
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.core.ui_components.BaseViewHolder
import java.time.format.DateTimeFormatter

internal class DailyEnergyPriceViewHolder(
    private val binding: CardEnergyPriceBinding,
    private val linkListener: View.OnClickListener,
    private val openInfoListener: (String) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Number of hourly slots; it is both the x-axis maximum and the most prices getValues keeps.
     */
    private val dataSize = 24

    private val itemTranslation by lazy { translation.home_price_per_hour_card }

    init {
        binding.apply {
            tvTitle.text = itemTranslation.header
            imgInfo.setOnClickListener { openInfoListener("DailyEnergyPriceInfo") }
            cardNoData.text = itemTranslation.no_data
            tvLink.setOnClickListener(linkListener)
            tvLink.text = itemTranslation.view_detail_title
            // The chart's appearance is configured only here; showData only replaces its data.
            priceChart.setup()
        }
    }

    /**
     * Makes the chart a bare, non-interactive line: no touch, description, legend or axes, no
     * default offset, and equal left and right padding from a dimension.
     */
    private fun LineChart.setup() {
        isTouchEnabled = false

        description.isEnabled = false

        legend.isEnabled = false

        xAxis.isEnabled = false
        // Fixed at 24, so a shorter day ends the line early instead of stretching it; 12 prices
        // reach about half the width.
        xAxis.axisMaximum = dataSize.toFloat()

        axisLeft.isEnabled = false
        axisRight.isEnabled = false

        minOffset = 0f

        context.resources.getDimensionDp(R.dimen.energy_price_card_chart_padding).let {
            extraLeftOffset = it
            extraRightOffset = it
        }
    }

    fun bindData(data: Loadable<DailyEnergyPrice>) {
        when (data) {
            is Loadable.Loaded -> when (val item = data.data) {
                DailyEnergyPrice.NoData -> showNoData()
                is DailyEnergyPrice.Data -> showData(item)
            }
            Loadable.Loading -> showLoading()
        }
    }

    /**
     * In each state exactly one of progressBar, cardData and cardNoData is visible.
     */
    private fun showLoading() {
        binding.progressBar.visibility = VISIBLE
        binding.cardData.visibility = GONE
        binding.cardNoData.visibility = GONE
    }

    private fun showNoData() {
        binding.progressBar.visibility = GONE
        binding.cardData.visibility = GONE
        binding.cardNoData.visibility = VISIBLE
    }

    private fun showData(data: DailyEnergyPrice.Data) {
        binding.apply {
            progressBar.visibility = GONE
            cardData.visibility = VISIBLE
            cardNoData.visibility = GONE

            // Without a current price, a dash is shown and the hour text is cleared, so text from
            // an earlier bind does not remain.
            data.currentPrice?.let { price ->
                tvPrice.text = DisplayedFuelPrice(price.priceKwh).asString()
                // The hour uses a pattern from string resources. It replaces the {{value}}
                // placeholder if the translation has one, or is appended after a space; "Price at
                // {{value}}" with "14:00" gives "Price at 14:00".
                tvPriceDescription.text = DateTimeFormatter.ofPattern(
                    binding.root.context.getString(R.string.custom_hour_date_format)
                ).format(price.time).let { hour ->
                    when (itemTranslation.price_at.contains("{{value}}")) {
                        true -> itemTranslation.price_at.replace("{{value}}", hour)
                        false -> itemTranslation.price_at + " " + hour
                    }
                }
            } ?: run {
                tvPrice.text = "-"
                tvPriceDescription.text = ""
            }

            // One level color is shared by the average value, its unit and its description.
            val priceColor = ContextCompat.getColor(
                root.context,
                when (data.avgPriceLimit) {
                    LOW -> R.color.priceLow
                    HIGH -> R.color.priceHigh
                    MEDIUM -> R.color.priceMedium
                    NONE -> R.color.darkPrimaryText
                }
            )

            tvAvgPrice.setTextColor(priceColor)
            tvAvgPriceUnit.setTextColor(priceColor)
            tvAvgPrice.text = DisplayedFuelPrice(data.avgPrice).asString()
            tvAvgPriceDescription.setTextColor(priceColor)
            tvAvgPriceDescription.text = when(data.avgPriceLimit) {
                LOW -> itemTranslation.today_average_low
                MEDIUM -> itemTranslation.today_average_medium
                HIGH -> itemTranslation.today_average_high
                NONE -> ""
            }

            val dataSet = getValues(data.graphData)

            // dataSet must not be empty here, because minOf and maxOf throw on an empty list.
            priceChart.setNonClippingPaddingVertical(
                minY = dataSet.minOf { it.y },
                maxY = dataSet.maxOf { it.y },
                padding = R.dimen.energy_price_card_chart_padding
            )

            // An entry's list position equals its hour, since getValues drops only slots past the
            // input's end. So the dot is added only for an index 0..23 that has a price; -1 gives
            // the line alone.
            dataSet.getOrNull(data.currentPriceIndex)?.let {
                priceChart.data = LineData(
                    allPricesDataSet(binding, dataSet),
                    currentPriceDataset(binding, it)
                )
            } ?: run {
                priceChart.data = LineData(
                    allPricesDataSet(binding, dataSet)
                )
            }
        }
    }

    /**
     * Draws the full-day line as a horizontal bezier without circles or value labels; the label is
     * null because the legend is off.
     */
    private fun allPricesDataSet(binding: CardEnergyPriceBinding, prices: List<Entry>) = LineDataSet(prices, null).also {
        it.mode = HORIZONTAL_BEZIER
        it.lineWidth = 2.5f
        it.color = ContextCompat.getColor(binding.priceChart.context, R.color.priceLine)
        it.setDrawValues(false)
        it.setDrawCircles(false)
    }

    /**
     * A one-entry set drawn as a ringed circle, with an 8f outer radius and a 4f hole in the line
     * color; it is passed after the line so it marks the current hour.
     */
    private fun currentPriceDataset(binding: CardEnergyPriceBinding, current: Entry) = LineDataSet(listOf(current), null).also {
        it.setDrawValues(false)
        it.circleRadius = 8f
        it.circleHoleRadius = 4f
        it.setCircleColors(listOf(ContextCompat.getColor(binding.priceChart.context, R.color.homePricePerHourOuterCircle)))
        it.circleHoleColor = ContextCompat.getColor(binding.priceChart.context, R.color.priceLine)
    }

    // Widens the axis range after layout so the line keeps the given padding free at top and bottom.
    private fun LineChart.setNonClippingPaddingVertical(minY: Float, maxY: Float, @DimenRes padding: Int) {
        // Waits for the next layout pass, so the chart's height is known.
        doOnNextLayout {
            val paddingPx = resources.getDimension(padding)
            val contentHeight = height - 2 * paddingPx
            if (contentHeight > 0) {
                // Converts the pixel padding to value units. For example, prices 0.10 to 0.30 with
                // a 140px height and 20px padding give contentHeight 100 and valuePadding 0.04.
                // The axis then spans 0.06 to 0.34.
                val valuePadding = (maxY - minY) / contentHeight * paddingPx
                axisLeft.axisMinimum = minY - valuePadding
                axisLeft.axisMaximum = maxY + valuePadding
                invalidate()
            }
        }
    }

    /**
     * Fills 24 slots by index and drops the nulls. Only slots past the input's end are null, so
     * input beyond 24 items is ignored.
     */
    private fun getValues(consumptionDateList: List<PriceValue>): List<Entry> {
        val priceValues = MutableList<Entry?>(dataSize) { null }
        repeat(dataSize) { i ->
            priceValues[i] = consumptionDateList.getOrNull(i)?.let { Entry(i.toFloat(), it.priceKwh.toFloat()) }
        }
        return priceValues.filterNotNull()
    }

}
