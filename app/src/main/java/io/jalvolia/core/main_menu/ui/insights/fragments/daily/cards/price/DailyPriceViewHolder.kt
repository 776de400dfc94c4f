/*
 * Renders one day's price card: bindData first picks the average title and colour from the price
 * level, then fills or hides the average, highest and lowest rows. The average row reads the title
 * set in the first step, so that step must run first. The highest and lowest rows show a price
 * with its unit and an hour range from getHourText.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily.cards.price

import android.content.Context
import androidx.core.content.ContextCompat
import io.jalvolia.core.R
import io.jalvolia.core.databinding.LayoutDailyPriceBinding
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.extensions.hide
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailyPriceViewHolder(private val binding: LayoutDailyPriceBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Read once per holder, so every bind reuses the same translation object.
     */
    private val cardTranslation = translation.insight_price_per_hour_card

    fun bindData(data: DailyPriceDataWrapper) {
        binding.translation = cardTranslation
        // Maps the price level to a pair of title text and colour int; for example, HIGH gives
        // average_high with priceHigh.
        when (data.avgPriceLimit) {
            DailyEnergyPriceDataLimit.HIGH ->
                cardTranslation.average_high to ContextCompat.getColor(
                    binding.root.context,
                    R.color.priceHigh
                )
            DailyEnergyPriceDataLimit.LOW ->
                cardTranslation.average_low to ContextCompat.getColor(
                    binding.root.context,
                    R.color.priceLow
                )
            DailyEnergyPriceDataLimit.MEDIUM ->
                cardTranslation.average_medium to ContextCompat.getColor(
                    binding.root.context,
                    R.color.priceMedium
                )
            // NONE yields an empty title and colour 0, so the next step removes the average rows.
            DailyEnergyPriceDataLimit.NONE -> {
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.darkPrimaryText
                )
                "" to 0
            }
        }.let {
            binding.averageTitle = it.first
            binding.tvAveragePriceTitle.setTextColor(it.second)
            binding.tvAveragePrice.setTextColor(it.second)
        }

        // The average text is the formatted price plus the unit, or null when there is no average.
        data.avgPrice?.let {
            "${DisplayedFuelPrice(it).asString()} ${binding.root.resources.getString(R.string.priceUnit)}"
        }.let { average ->
            if (average.isNullOrBlank() || binding.averageTitle.isNullOrBlank()) {
                binding.tvAveragePriceTitle.remove()
                binding.tvAveragePrice.remove()
            } else {
                binding.tvAveragePrice.show()
                binding.tvAveragePriceTitle.show()
                binding.tvAveragePriceTitle.text = binding.averageTitle
                binding.tvAveragePrice.text = average
            }
        }

        // Each extreme row is shown only when its price exists; the elvis branch hides the row
        // when it is null.
        data.highPrice?.let {
            binding.llHighest.show()
            binding.tvHighestPrice.run {
                text =
                    "${DisplayedFuelPrice(it.price).asString()} ${binding.root.resources.getString(R.string.priceUnit)}"
            }
            binding.tvHighestTime.run {
                text = getHourText(it.date, binding.root.context)
            }
        } ?: binding.llHighest.hide()

        data.lowPrice?.let {
            binding.llLowest.show()
            binding.tvLowestPrice.run {
                text =
                    "${DisplayedFuelPrice(it.price).asString()} ${binding.root.resources.getString(R.string.priceUnit)}"
            }
            binding.tvLowestTime.run {
                text = getHourText(it.date, binding.root.context)
            }
        } ?: binding.llLowest.hide()
    }

    /**
     * Returns the hour slot that starts at date as start-end, with both ends formatted with the
     * same resource pattern in the default locale. If the pattern renders only hours, 14:00 gives
     * 14-15; Calendar.add carries into the next day, so 23:00 ends at 00.
     */
    private fun getHourText(date: Date, context: Context): String {
        val startDateCalendar = SimpleDateFormat(
            context.getString(R.string.custom_hour_date_format),
            Locale.getDefault()
        ).format(date)
        val endDateCalendar = Calendar.getInstance().apply {
            time = date
            add(Calendar.HOUR_OF_DAY, 1)
        }
        val endDate = SimpleDateFormat(
            context.getString(R.string.custom_hour_date_format),
            Locale.getDefault()
        ).format(endDateCalendar.time)

        return "$startDateCalendar-$endDate"
    }
}
