package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.domain.usecase.BreakdownResponseDto

/** The breakdown card's data; [hideCard] when there is nothing to say (a meter, an unexplained failure). */
data class BreakDownDataWrapper(
    val hideCard: Boolean,
    val result: BreakdownResult<BreakdownResponseDto>?,
)
