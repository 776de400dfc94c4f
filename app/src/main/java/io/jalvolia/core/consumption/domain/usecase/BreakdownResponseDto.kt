package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.eliqmodels.breakdown.Breakdown

/** A breakdown as the card shows it: its items, their total and unit, and whether it is of the running month. */
data class BreakdownResponseDto(
    val breakDown: List<Breakdown>,
    val totalValue: Double,
    val unit: String,
    val isCurrentMonth: Boolean,
) {
    val breakdown: List<Breakdown> get() = breakDown
    val total: Double get() = totalValue
}
