package io.jalvolia.core.consumption.model

import java.time.LocalDateTime

/**
 * The market price per kWh for the period that starts at [periodStart].
 */
data class PriceValue(
    val periodStart: LocalDateTime,
    val priceKwh: Double,
)
