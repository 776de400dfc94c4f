/*
 * Builds the home consumption card as a flow. Each emission of the current location restarts the
 * pipeline: it reads the monthly insights config, emits Loading, then combines consumption,
 * forecast, similar-homes data and the month-to-month change into one Data per update. Values are
 * picked for the current calendar month.
 */
package io.jalvolia.core.main_menu.ui.home.cards.consumption

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.GetForecastUseCase
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.consumption.domain.usecase.GetSimilarHomesDataUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.translation.Translation
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

interface GetConsumptionCardDataUseCase {
    operator fun invoke(): Flow<ConsumptionCardData>
}

/**
 * The current location's consumption this month, in the fuel and unit the monthly insights start
 * with.
 */
class GetConsumptionCardDataUseCaseImpl @Inject constructor(
    private val getForecastUseCase: GetForecastUseCase,
    private val getConsumptionDataUseCase: GetConsumptionUseCase,
    private val getSimilarHomesDataUseCase: GetSimilarHomesDataUseCase,
    private val locationUc: GetLocationUseCase,
    private val getMonthToMonthComparisonUseCase: GetMonthToMonthComparisonUseCase,
    private val getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
    private val translation: Translation,
) : GetConsumptionCardDataUseCase {

    /**
     * flatMapLatest cancels the previous location's combine, so a stale location's data never
     * reaches the card; the config and YearMonth.now() are read again for each location.
     */
    override fun invoke(): Flow<ConsumptionCardData> = locationUc.getCurrentLocationFlow().flatMapLatest {
        val config = getInsightsTabConfigUseCase(InsightsPeriod.MONTH)
        val fuel = config.defaultFuel.toUi()
        val unit = config.defaultUnit
        val month = YearMonth.now()
        // combine emits nothing until each of the four flows has emitted once, so the card stays
        // on Loading until then.
        combine(
            flow { emitAll(getConsumptionDataUseCase(fuel, unit, Resolution.MONTH)) },
            getForecastUseCase(fuel, unit, Resolution.MONTH),
            getSimilarHomesDataUseCase(fuel, unit, Resolution.MONTH),
            flow { emit(getMonthToMonthComparisonUseCase(fuel, unit)) },
        ) { consumption, forecast, similarHomes, lastMonthChange ->
            val thisMonth = consumption.lastOrNull { YearMonth.from(it.localDate) == month }?.consumption
            // lastOrNull takes the latest entry dated in this month; if there is none the value is
            // null, and so is the similar-homes change.
            val similar = similarHomes.lastOrNull { YearMonth.from(it.localDate) == month }?.consumption
            // The cast widens the lambda's result to ConsumptionCardData, so that onStart can emit
            // Loading into the same flow.
            ConsumptionCardData.Data(
                fuel = fuel,
                unit = unit,
                month = month,
                consumption = thisMonth,
                forecast = forecast.lastOrNull { YearMonth.from(it.date) == month }?.forecast,
                lastMonthChange = lastMonthChange,
                similarHomesChange = if (thisMonth != null && similar != null && similar > 0.0) {
                    // Reached only when both values exist and the baseline is positive, so a zero
                    // similar-homes figure gives null instead of a change.
                    Utilities.getPercentChange(similar, thisMonth)
                } else {
                    null
                },
            ) as ConsumptionCardData
        }.onStart { emit(ConsumptionCardData.Loading) }
    }
}
