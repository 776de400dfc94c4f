package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.usecase.GetInsightsTabConfigUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.utilities.extensions.getFuel
import io.jalvolia.core.utilities.extensions.toDateMinusSeconds
import io.jalvolia.eliqmodels.location.Location
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import javax.inject.Inject

/** The days the day pager offers for a location: from its first reading to its last, oldest first. */
interface GetInsightsDayDatesUseCase {
    operator fun invoke(location: Location): List<LocalDate>
}

/** The first days of the months the month pager offers, oldest first. */
interface GetInsightsMonthDatesUseCase {
    operator fun invoke(location: Location): List<LocalDate>
}

/** The years the year pager offers, oldest first. */
interface GetInsightsYearDatesUseCase {
    operator fun invoke(location: Location): List<Int>
}

/**
 * The span of the readings of the tab's default fuel (or of any fuel the location has): from the
 * first reading to the last; today when the location tells no end.
 */
private fun Location.readingSpan(config: GetInsightsTabConfigUseCase, period: InsightsPeriod): Pair<LocalDate, LocalDate>? {
    val fuels = listOfNotNull(fuels?.electricity, fuels?.gas, fuels?.districtHeating)
    val preferred = getFuel(config(period).defaultFuel.toUi())
    val metas = (listOfNotNull(preferred) + fuels).mapNotNull { it.consumption ?: it.imported }
    val from = metas.mapNotNull { it.from }.minOrNull() ?: return null
    // The end is exclusive: readings up to 00:00 of a day end with the day before.
    val to = metas.mapNotNull { it.to }.maxOrNull()?.minusSeconds(toDateMinusSeconds) ?: LocalDateTime.now()
    return from.toLocalDate() to minOf(to.toLocalDate(), LocalDate.now())
}

class GetInsightsDayDatesUseCaseImpl @Inject constructor(
    private val getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
) : GetInsightsDayDatesUseCase {
    override fun invoke(location: Location): List<LocalDate> {
        val (from, to) = location.readingSpan(getInsightsTabConfigUseCase, InsightsPeriod.DAY) ?: return listOf(LocalDate.now())
        return generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.toList()
    }
}

class GetInsightsMonthDatesUseCaseImpl @Inject constructor(
    private val getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
) : GetInsightsMonthDatesUseCase {
    override fun invoke(location: Location): List<LocalDate> {
        val (from, to) = location.readingSpan(getInsightsTabConfigUseCase, InsightsPeriod.MONTH) ?: return emptyList()
        return generateSequence(YearMonth.from(from)) { it.plusMonths(1) }.takeWhile { it <= YearMonth.from(to) }
            .map { it.atDay(1) }.toList()
    }
}

class GetInsightsYearDatesUseCaseImpl @Inject constructor(
    private val getInsightsTabConfigUseCase: GetInsightsTabConfigUseCase,
) : GetInsightsYearDatesUseCase {
    override fun invoke(location: Location): List<Int> {
        val (from, to) = location.readingSpan(getInsightsTabConfigUseCase, InsightsPeriod.YEAR) ?: return emptyList()
        return (from.year..to.year).toList()
    }
}
