/*
 * Turns daily cost consumption for one fuel into a list of weekly or monthly budget periods for a
 * pager screen. Reading `consumption` starts a collection through `onIO`, which posts the grouped
 * periods into a LiveData, and any failure in the flow posts true to `errorState` instead.
 * `getDateText` and `getArrowVisibility` read the most recently posted list, so they match the
 * pages the screen built from it. Weeks begin on the weekday of the status's period start.
 */
package io.jalvolia.core.main_menu.budget.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionUseCase
import io.jalvolia.core.consumption.domain.usecase.toUi
import io.jalvolia.core.main_menu.budget.domain.BudgetPeriod
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.utilities.extensions.onIO
import io.jalvolia.eliqmodels.budget.Status
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.flow.catch

@HiltViewModel(assistedFactory = BudgetViewModel.Factory::class)
class BudgetViewModel @AssistedInject constructor(
    private val getConsumptionUseCase: GetConsumptionUseCase,
    @Assisted private val fuel: FuelType,
    @Assisted private val resolution: String,
    @Assisted private val status: Status?,
) : ViewModel() {

    private val _errorState = MutableLiveData<Boolean>()
    val errorState: LiveData<Boolean> get() = _errorState

    private val _consumption = MutableLiveData(emptyList<BudgetPeriod>())

    val consumption: LiveData<List<BudgetPeriod>>
        get() {
            // Each read of this getter starts a new collection and returns the same LiveData at
            // once, so an observer first sees the previous value, initially an empty list, until
            // the grouped result is posted.
            onIO {
                getConsumptionUseCase(
                    fuelType = fuel.toUi(),
                    unit = ConsumptionUnit.COST,
                    resolution = Resolution.DAY,
                ).catch { _errorState.postValue(true) }.collect { result ->
                    _consumption.postValue(groupAndFilter(result))
                }
            }
            return _consumption
        }

    fun getDateText(position: Int): String {
        // A position at or past the list's end gives an empty header. If no list were set, the
        // size falls back to -1, so every non-negative position would also give an empty header.
        if (position >= (_consumption.value?.size ?: -1)) {
            return ""
        }
        return _consumption.value?.let { periods ->
            when (periods[position]) {
                is BudgetPeriod.Month -> {
                    // Uses the full standalone month name followed by the four-digit year.
                    val dtf = DateTimeFormatter.ofPattern("LLLL yyyy")
                    dtf.format((periods[position] as BudgetPeriod.Month).month)
                }
                is BudgetPeriod.Week -> {
                    // Shows the week as its first and last day, each as a two-digit day and short
                    // month, joined by a dash.
                    val dtf = DateTimeFormatter.ofPattern("dd MMM")
                    "${dtf.format((periods[position] as BudgetPeriod.Week).firstDay)} - ${
                        dtf.format(
                            (
                                periods[position] as BudgetPeriod.Week
                                ).lastDay
                        )
                    }"
                }
            }
        } ?: ""
    }

    fun getArrowVisibility(position: Int) = _consumption.value?.let {
        // The left arrow shows on every page but the first, and the right arrow on every page but
        // the last. With three periods, position 0 gives (false, true) and position 2 gives (true,
        // false).
        Pair(position > 0, position < it.size - 1)
    } ?: Pair(false, false)

    // Groups the days into budget periods and keeps only periods that have already started.
    private fun groupAndFilter(consumption: List<ConsumptionDateMap>): List<BudgetPeriod> {
        // `groupBy` keeps the order in which keys are first seen, so periods follow the order of
        // the input days. A period is kept when the first day listed for it lies before the
        // current instant.
        val weeklyConsumption = consumption.groupBy { budgetPeriod(it.localDate) }
            .filter { group ->
                group.value.first().date.before(
                    Date()
                )
            }.keys.toList()
        // If no period has started yet, falls back to the period holding today, so the pager
        // always gets at least one page.
        return weeklyConsumption.ifEmpty {
            listOf(budgetPeriod(LocalDate.now()))
        }
    }

    private fun budgetPeriod(date: LocalDate): BudgetPeriod {
        return when (resolution) {
            // Resolution is matched against the remote name strings, and any other value throws
            // IllegalStateException through `error`.
            Resolution.WEEK.remoteName -> {
                // Weeks start on the weekday of the budget's period start, Monday by default
                val firstDayOfWeek = status?.periodStart?.dayOfWeek ?: DayOfWeek.MONDAY
                // Example: a Thursday (value 4) with a Monday start (1) gives (4-1+7)%7=3, so the
                // week starts three days back. With a Friday start (5), it gives (4-5+7)%7=6,
                // going back to the previous Friday.
                BudgetPeriod.Week(firstDay = date.firstDayOfCurrentWeek(firstDayOfWeek))
            }
            Resolution.MONTH.remoteName -> BudgetPeriod.Month(month = YearMonth.from((date)))
            else -> error("Resolution $resolution not supported")
        }
    }

    /** The day the week that holds this date starts: the latest [firstDay] on or before it. */
    private fun LocalDate.firstDayOfCurrentWeek(firstDay: DayOfWeek): LocalDate =
        minusDays(((dayOfWeek.value - firstDay.value + 7) % 7).toLong())

    @AssistedFactory
    interface Factory {
        // The caller provides the fuel, the resolution string and an optional status when the view
        // model is created.
        fun create(fuel: FuelType, resolution: String, status: Status?): BudgetViewModel
    }
}
