package io.jalvolia.eliqmodels.breakdown

/**
 * The consumption breakdown of a location over a period. unit is a ConsumptionUnit remote name.
 */
data class BreakdownResponse(
    val breakdown: List<Breakdown>,
    val total_value: Double,
    val unit: String,
)
