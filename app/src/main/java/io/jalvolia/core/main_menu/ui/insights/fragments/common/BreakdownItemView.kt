/*
 * Fills one breakdown row, inflated into this layout, from a single Breakdown: a category label,
 * an icon, a bar length measured against the largest value in the set, and a rounded percentage.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.jalvolia.core.databinding.ItemBreakdownBinding
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileUtility
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.breakdown.Breakdown
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import kotlin.math.roundToInt

class BreakdownItemView(ctx: Context, attributeSet: AttributeSet? = null) :
    LinearLayoutCompat(ctx, attributeSet) {
    private val binding = ItemBreakdownBinding.inflate(LayoutInflater.from(context), this, true)

    fun initData(
        breakdown: Breakdown,
        unit: ConsumptionUnit,
        categoryText: String,
        maxValue: Double,
        isCurrentMonth: Boolean
    ) {
        binding.run {
            // Energy values are divided by 1000 before formatting, so 2500 becomes 2.5; every
            // other unit is used as received.
            val valueInUnit = if (unit == ConsumptionUnit.ENERGY) {
                breakdown.value / 1000
            } else breakdown.value

            // Past months show the label with its value, such as "Heating: 2"; the current month
            // shows the label alone.
            category = if (!isCurrentMonth) "$categoryText: ${valueInUnit.formatted(unit)}" else categoryText
            icon = HomeProfileUtility.getBreakdownIcon(context, breakdown.category)
            progress = breakdown.progress(maxValue)
            percent = "${breakdown.percentage.roundToInt()}%"
        }
    }

    /**
     * Bar length is this value's share of the largest, scaled to 0–100: value 250 with maxValue
     * 500 gives 50.
     */
    private fun Breakdown.progress(maxValue: Double) = (100f * value / maxValue).roundToInt()

    /**
     * Formats with no decimals; anything below 1 reads as "<" plus the formatted 1, so 0.4 shows
     * as "<1".
     */
    private fun Double.formatted(unit: ConsumptionUnit): String = if (this < 1) {
        "<${Utilities.getFormattedValue(1.0, unit, resources, 0)}"
    } else Utilities.getFormattedValue(this, unit, resources, 0)
}
