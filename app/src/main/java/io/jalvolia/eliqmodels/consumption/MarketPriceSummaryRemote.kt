package io.jalvolia.eliqmodels.consumption

import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

/**
 * The market price summary of a location between from and to, one value per resolution step
 * (entries may be null).
 */
data class MarketPriceSummaryRemote(
    val resolution: Resolution,
    val currency: String,
    val from: LocalDateTime,
    val to: LocalDateTime,
    val values: List<PriceSummaryValueRemote?>,
)
