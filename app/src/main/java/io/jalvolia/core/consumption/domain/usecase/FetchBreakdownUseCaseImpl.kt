/*
 * Turns a breakdown request into a stream of BreakDownDataWrapper values for the insights screen.
 * The public invoke handles meter sources on its own. For other sources, the private invoke
 * combines the current unit and location, derives a date window from the period and the latest
 * consumption date, fetches from the repository and maps the response to a DTO. Each new unit or
 * location emission triggers a fresh fetch, and the whole chain runs on Dispatchers.Default.
 */
package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.core.consumption.domain.repository.BreakdownRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.BreakDownDataWrapper
import io.jalvolia.core.main_menu.ui.insights.BreakdownResult
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates.Source
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.eliqmodels.breakdown.BreakdownError
import io.jalvolia.eliqmodels.breakdown.BreakdownErrorCode
import io.jalvolia.eliqmodels.breakdown.BreakdownResponse

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class FetchBreakdownUseCaseImpl @Inject constructor(
    private val breakdownRepository: BreakdownRepository,
    private val insightsFilterStates: InsightsFilterStates,
    private val getLocationUseCase: GetLocationUseCase,
) : FetchBreakdownUseCase {

    override fun invoke(source: Source, date: LocalDate, period: InsightsPeriod): Flow<BreakDownDataWrapper> {
        return if (source is Source.Meter) {
            // Meter sources never reach the repository and yield one wrapper with a true flag and
            // no result.
            flowOf(BreakDownDataWrapper(true, null))
        } else {
            invoke(period, date.atStartOfDay(), source.fuel)
                .map { buildBreakDownData(it) }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * The window end depends on the location's latest consumption for this fuel, so the range is
     * rebuilt whenever the location flow emits.
     */
    private operator fun invoke(
        insightsPeriod: InsightsPeriod,
        date: LocalDateTime,
        fuel: FuelType
    ): Flow<BreakdownResult<BreakdownResponseDto>> {
        return combine(
            insightsFilterStates.unitState(),
            getLocationUseCase.getCurrentLocationFlow()
        ) { unit, location ->
            val locationFuel = location.getFuel(fuel)
            // Falls back to today when the location has no consumption end date for this fuel.
            val dateTo = locationFuel?.consumption?.to?.toLocalDate() ?: LocalDate.now()
            // A null range ends this emission with an error result, and the repository is not
            // called.
            val (dateFrom, dateTo1) = dateRange(date.toLocalDate(), insightsPeriod, dateTo)
                ?: return@combine BreakdownResult.Error(
                    error = BreakdownError(
                        BreakdownErrorCode.EUC_FOR_CURRENT_MONTH_IS_NOT_SUPPORTED,
                        ""
                    )
                )

            breakdownRepository.fetchBreakdown(
                locationId = location.id,
                unit = unit,
                fuel = fuel,
                insightsPeriod = insightsPeriod,
                from = dateFrom.atStartOfDay(),
                to = dateTo1.atStartOfDay()
            ).mapToDto(date, dateTo)
        }
    }

    private fun BreakdownResult<BreakdownResponse>.mapToDto(
        date: LocalDateTime,
        dateTo: LocalDate
    ): BreakdownResult<BreakdownResponseDto> {
        // Errors pass through unchanged. isCurrentMonth is true when the requested date and dateTo
        // share a year and month.
        return when (this) {
            is BreakdownResult.Error -> this
            is BreakdownResult.Success -> BreakdownResult.Success(
                BreakdownResponseDto(
                    breakDown = data.breakdown,
                    totalValue = data.total_value,
                    unit = data.unit,
                    isCurrentMonth = YearMonth.from(date) == YearMonth.from(dateTo)
                )
            )
        }
    }

    // Returns null when the requested month lies after the month of the latest consumption data.
    private fun dateRange(
        date: LocalDate,
        period: InsightsPeriod,
        dateTo: LocalDate
    ): Pair<LocalDate, LocalDate>? {
        return when (period) {
            // Spans from the start of the requested day to the start of the next day.
            InsightsPeriod.DAY -> date to date.plusDays(1)

            InsightsPeriod.MONTH -> when {
                // The current data month uses a rolling window from 28 days before dateTo up to
                // dateTo, so a dateTo on the 10th starts the window in the previous month.
                YearMonth.from(dateTo) == YearMonth.from(date) -> (dateTo.minusDays(28) to dateTo)

                YearMonth.from(dateTo) < YearMonth.from(date) -> {
                    null
                }

                else -> {
                    // Earlier months cover the whole calendar month, from its first day to the
                    // first day of the next month.
                    date.withDayOfMonth(1).let { it to it.plusMonths(1) }
                }
            }

            // Any date maps to the first day of its year through the first day of the following
            // year.
            InsightsPeriod.YEAR -> date.withMonth(1).withDayOfMonth(1)
                .let { it to it.plusYears(1) }
        }
    }

    /**
     * The flag is true only for an error whose code is NO_ERROR. Successes and other errors give
     * false.
     */
    private fun buildBreakDownData(resp: BreakdownResult<BreakdownResponseDto>): BreakDownDataWrapper =
        BreakDownDataWrapper((resp as? BreakdownResult.Error)?.error?.code == BreakdownErrorCode.NO_ERROR, resp)

}
