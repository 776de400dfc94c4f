package io.jalvolia.eliqmodels.consumption

import java.time.LocalDateTime

/**
 * The market price of one period, per kWh.
 */
data class PriceValueRemote(
    val period_start: LocalDateTime,
    val price_kwh: Double,
)
