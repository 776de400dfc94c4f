/*
 * Maps the remote price level onto the card's levels; a null remote level becomes NONE, which the
 * card shows in plain text color with no description.
 */
package io.jalvolia.core.main_menu.ui.home.cards.price

import io.jalvolia.eliqmodels.consumption.PriceSummaryValueRemote

enum class DailyEnergyPriceDataLimit {
    NONE,
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        fun from(remote: PriceSummaryValueRemote.PriceLevel?): DailyEnergyPriceDataLimit = when(remote) {
            PriceSummaryValueRemote.PriceLevel.HIGH -> HIGH
            PriceSummaryValueRemote.PriceLevel.LOW -> LOW
            PriceSummaryValueRemote.PriceLevel.MEDIUM -> MEDIUM
            null -> NONE
        }
    }
}
