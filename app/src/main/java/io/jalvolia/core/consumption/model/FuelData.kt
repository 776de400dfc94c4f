package io.jalvolia.core.consumption.model

import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap

/** A fuel's series of one unit and resolution, per entity type. */
data class FuelData(
    val consumption: List<ConsumptionDateMap>,
    val production: List<ConsumptionDateMap>,
    val import: List<ConsumptionDateMap>,
    val export: List<ConsumptionDateMap>,
)
