package io.jalvolia.core.consumption.model

import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDate

/** The market prices of a period, per day or hour, as the price card and insights show them. */
data class MarketPriceSummary(
    val resolution: Resolution,
    val currency: String,
    val fromDate: LocalDate,
    val toDate: LocalDate,
    val values: List<PriceSummaryValue>,
)
