package io.jalvolia.appstructure.domain.model

import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType

/**
 * What one insights tab offers: its options, cards and chart overlays, the overlay selected at
 * start (null for none), and the fuel and unit it starts with.
 */
data class InsightsTabConfig(
    val features: List<InsightsFeature>,
    val cards: List<InsightsCard>,
    val filters: List<SelectableGraph>,
    val defaultFilter: SelectableGraph?,
    val defaultFuel: FuelType,
    val defaultUnit: ConsumptionUnit
) {
    /** Every tab offers the source (fuel or meter) selector; the config has no switch for it. */
    val hasFuelSelector: Boolean get() = true
}
