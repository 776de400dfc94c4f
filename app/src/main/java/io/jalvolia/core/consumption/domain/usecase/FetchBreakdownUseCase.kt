package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.main_menu.ui.insights.BreakDownDataWrapper
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** The consumption breakdown (what consumed the most) of the period of [date]. */
interface FetchBreakdownUseCase {
    operator fun invoke(source: InsightsFilterStates.Source, date: LocalDate, period: InsightsPeriod): Flow<BreakDownDataWrapper>
}
