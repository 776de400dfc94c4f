/*
 * Renders a home-screen card for a CO2 emission figure wrapped in a Loadable. The constructor
 * paints the data area with a top-to-bottom gradient built from two color resources. The Loadable
 * overload shows or hides the heading, description and progress bar by load state. It then passes
 * any loaded payload to the nullable overload, which fills both texts from translation templates.
 */
package io.jalvolia.core.main_menu.ui.home.cards.co2

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import io.jalvolia.core.Loadable
import io.jalvolia.core.R
import io.jalvolia.core.databinding.CardCo2Binding
import io.jalvolia.core.ui_components.BaseViewHolder
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.CO2Emission
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit

class CO2ViewHolder(private val binding: CardCo2Binding) : BaseViewHolder(binding.root) {

    init {
        binding.dataView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.homeCo2GradientStart
                ),
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.homeCo2GradientEnd
                )
            )
        )
    }

    fun bindData(data: Loadable<CO2Emission?>) {
        // Heading and description show only in the Loaded state and the progress bar only while
        // Loading, so exactly one of the two groups is visible in either state.
        binding.tvCO2Description.isVisible = data is Loadable.Loaded
        binding.tvHeading.isVisible = data is Loadable.Loaded
        binding.progressBar.isVisible = data is Loadable.Loading

        when (data) {
            Loadable.Loading -> Unit
            is Loadable.Loaded -> bindData(data.data)
        }


    }

     fun bindData(co2Data: CO2Emission?) {
        // No-data texts are used when the payload is null or neither value is above zero; for
        // example, co2_in_kg 0.0 with car_gas_emission_in_km 3.0 still takes the else branch.
        if (co2Data == null || !(co2Data.co2_in_kg > 0.0 || co2Data.car_gas_emission_in_km > 0.0)) {
            binding.tvHeading.text =
                translation.home_co2_card.no_data_title
            binding.tvCO2Description.text =
                translation.home_co2_card.no_data_description

        } else {
            // The last argument is 1 when co2_in_kg is at most 10 and 0 otherwise, so 7.25 is
            // passed with 1 and 42.0 with 0; the formatted result replaces every "{{value}}" in
            // the heading template.
            binding.tvHeading.text =
                translation.home_co2_card.co2_heading.replace(
                    "{{value}}",
                    Utilities.getFormattedValue(
                        co2Data.co2_in_kg,
                        ConsumptionUnit.CO2,
                        itemView.context.resources,
                        if (co2Data.co2_in_kg <= 10.0) 1 else 0
                    )
                )
            // Unlike the heading, the description always passes 0 as the last argument, whatever
            // the size of car_gas_emission_in_km.
            binding.tvCO2Description.text =
                translation.home_co2_card.description.replace(
                    "{{value}}",
                    Utilities.getFormattedValue(
                        co2Data.car_gas_emission_in_km,
                        ConsumptionUnit.CO2,
                        itemView.context.resources,
                        0
                    )
                )

        }



    }
}
