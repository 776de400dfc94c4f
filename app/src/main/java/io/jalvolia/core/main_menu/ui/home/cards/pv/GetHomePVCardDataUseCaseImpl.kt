/*
 * Builds the home-screen PV card data as a flow. The inputs are daily electricity series:
 * production and consumption in the default mode, or export and import read per location in
 * disaggregation mode. getCurrentMonthPVData reduces each emission to three things: month totals
 * from the start of the latest month up to the latest data date, percentage changes against the
 * same day range one month earlier, and one recent-day value per series. Each emission picks cost
 * or energy wrapping by passing toCost or toEnergy. No state is kept between emissions; every
 * result is recomputed from the lists alone.
 */
package io.jalvolia.core.main_menu.ui.home.cards.pv

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.repository.currentLocationFlow
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase
import io.jalvolia.core.consumption.domain.usecase.GetFuelUseCase
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.consumption.model.PvMode
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.translation.Translation
import io.jalvolia.utils.Cost
import io.jalvolia.utils.CostOrEnergy
import io.jalvolia.utils.Energy
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.combine

/**
 * Holds nothing beyond the injected sources; each call to invoke builds new combined flows.
 */
class GetHomePVCardDataUseCaseImpl @Inject constructor(
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val getConsumptionDynamicUseCase: GetConsumptionDynamicUseCase,
    private val fuelUc: GetFuelUseCase,
    private val locationRepo: LocationRepository,
    private val translation: Translation
) : GetHomePVCardDataUseCase {

    /**
     * Returns a flow that re-emits whenever any upstream flow emits; in disaggregation mode the
     * emitted value can be null.
     */
    override fun invoke(mode: PvMode) = when (mode) {
        // Both sources are requested as daily electricity energy, so this branch always wraps
        // values with toEnergy.
        PvMode.Default -> combine(
            getProductionDynamicUseCase(
                FuelType.ELECTRICITY,
                ConsumptionUnit.ENERGY,
                Resolution.DAY, false
            ),
            getConsumptionDynamicUseCase(
                FuelType.ELECTRICITY,
                ConsumptionUnit.ENERGY,
                Resolution.DAY, false
            )
        ) { productionList, consumptionList ->

            if (productionList.isEmpty() && consumptionList.isEmpty()) HomePVCardData()
            else getCurrentMonthPVData(productionList, consumptionList, ::toEnergy)
        }

        // Cost is used only when both cost lists have data; if either is empty, for example export
        // cost is empty but energy is present, the energy lists are used for both sides.
        PvMode.Disaggregation -> combine(
            export(), import(),

            ) { export, import ->

            when {
                // A null side means the current location has no exported or imported electricity
                // fuel, so no card data is emitted.
                export == null || import == null -> null

                // Empty default model when neither side has any cost or energy entries.
                export.isEmpty() && import.isEmpty() -> HomePVCardData()

                // Cost mode
                export.cost.isNotEmpty() && import.cost.isNotEmpty()
                -> getCurrentMonthPVData(export.cost, import.cost, ::toCost)

                // Energy mode
                else -> getCurrentMonthPVData(export.energy, import.energy, ::toEnergy)
            }
        }
    }

    /**
     * Wraps the entry's raw value; the unit follows from the series the entry came from.
     */
    private fun toEnergy(map: ConsumptionDateMap) = Energy(map.consumption)
    private fun toCost(map: ConsumptionDateMap) = Cost(map.consumption)

    /**
     * Labels the current-day value with the today or yesterday translation, otherwise with a
     * formatted day and month.
     */
    private fun titleDay(date: Date) = if (Utilities.isToday(date)) {
        translation.home_pv_card.today
    } else {
        if (Utilities.isYesterday(date)) {
            translation.home_pv_card.yesterday
        } else {
            EliqDateTimeFormatter.getFormattedDayMonth(date)
        }
    }

    /**
     * Returns null for null input. Calendar clamps the day when the target month is shorter, and a
     * month-end date is moved to the previous month's end, so 30 April becomes 31 March and 31
     * March becomes the last day of February.
     */
    private fun getPreviousMonth(date: Date?): Date? {
        return date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.MONTH, -1)
            if (Utilities.isLastDayOfMonth(date)) {
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
            }
            calendar.time
        }
    }

    private fun getCurrentDayData(
        productionList: List<ConsumptionDateMap>,
        consumptionList: List<ConsumptionDateMap>
    ): Pair<ConsumptionDateMap?, ConsumptionDateMap?> {
        // Uses the later of the two last dates, since one series may run ahead of the other; if
        // one list is empty the other's last date is used, and if both are empty the current time.
        val currentDayDate =
            if (productionList.isNotEmpty() && consumptionList.isNotEmpty()) {
                if (productionList.last().date > consumptionList.last().date) productionList.last().date
                else consumptionList.last().date
            } else { // Fallback
                productionList.lastOrNull()?.date
                    ?: consumptionList.lastOrNull()?.date
                    ?: Date()
            }

        // Cutoff five days before now; older day values are not shown.
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -5) }

        // Production is taken only on exactly the current day date; if that date is at or before
        // the cutoff, no production day value is returned.
        val productionData = if (currentDayDate.after(calendar.time)) {
            //if current day more than 5 days ago, we can safely avoid having todays data in the view model.
            productionList.findLast { it.date == currentDayDate }
        } else null

        // Consumption is aligned to the production entry's date when there is one; otherwise the
        // last consumption entry is used, whatever its day.
        val consumptionData = if (productionData != null) {
            consumptionList.findLast { it.date == productionData.date }
        } else consumptionList.lastOrNull()


        // Consumption is also dropped if it is not after the cutoff, so either half of the pair
        // can be null independently.
        return productionData to consumptionData?.takeIf { it.date.after(calendar.time) }
    }

        /**
         * Generate the UI model containing the PV data for a current month and the previous one.
         */
        private
        /**
         * Relies on lists ordered by date, since first and last entries are treated as the
         * earliest and latest days of each window.
         */
        fun getCurrentMonthPVData(
            productionList: List<ConsumptionDateMap>,
            consumptionList: List<ConsumptionDateMap>,
            toCostOrEnergy: (ConsumptionDateMap) -> CostOrEnergy
        ): HomePVCardData {
            // The month comes from the later of the two series' last dates, so production ending 3
            // May and consumption ending 30 April select May for both.
            val filteredDate = getFilteredDate(
                productionDate = productionList.lastOrNull()?.date,
                consumptionDate = consumptionList.lastOrNull()?.date
            )

            //these lists will only contain data after 1st of filtered month
            val thisMonthStartDate = Utilities.getStartMonthDateObject(filteredDate)

            //these lists will only contain data between 1st of filtered time and the date that has been chosen
            val productionData = productionList.filter {
                // Inclusive window from the first of that month to the selected date; a series
                // that ends in the previous month yields an empty list here.
                it.date >= thisMonthStartDate && it.date <= filteredDate
            }

            val consumptionData = consumptionList.filter {
                it.date >= thisMonthStartDate && it.date <= filteredDate
            }

            // Month totals are suppressed unless the month's first entry falls after this point,
            // six calendar months before now.
            val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }
            val startSixMonthsAgo = calendar.time

            // Sum this month's production data if it is less than 6 months old
            val prod = productionData.firstOrNull()?.takeIf {
                // A null date counts as too old.
                it.date?.after(startSixMonthsAgo) ?: false
            }?.let {
                ConsumptionDateMap(
                    productionData.sumOf { it.consumption },
                    productionData.first().date
                )
            }

            // The comparison window is the current window shifted back one month, so entries from
            // 1 to 15 April compare with 1 to 15 March. Production's dates are preferred, with
            // consumption's as the fallback.
            val previousMonthStartDate = getPreviousMonth(
                productionData.firstOrNull()?.date ?: consumptionData.firstOrNull()?.date
            )
            val previousMonthEndDate = getPreviousMonth(
                productionData.lastOrNull()?.date ?: consumptionData.lastOrNull()?.date
            )
            // Previous production is summed over the whole production list inside that window, so
            // it is zero when no entries fall in it.
            val prodPrevious = productionList.filter {
                it.date >= previousMonthStartDate!!
                        && it.date <= previousMonthEndDate!!
            }.sumOf { it.consumption }
            // The change is computed only when a current production total exists, with the
            // previous sum as the base.
            val prodProgressChange = prod?.let {
                Utilities.getPercentChange(prodPrevious, it.consumption)
            }

            // Sum this month's consumption data if it is less than 6 months old
            val cons = consumptionData.firstOrNull()?.takeIf { it.date?.after(startSixMonthsAgo) ?: false }?.let {
                ConsumptionDateMap(
                    consumptionData.sumOf { it.consumption },
                    consumptionData.first().date
                )
            }

            // Uses the same window as production, so both percentage changes compare the same
            // days.
            val consPrevious = cons?.let {
                consumptionList.filter {
                    it.date >= previousMonthStartDate!!
                            && it.date <= previousMonthEndDate!!
                }.sumOf { it.consumption }
            }

            val consProgressChange = cons?.let {
                consPrevious?.let { previous ->
                    Utilities.getPercentChange(previous, cons.consumption)
                }
            }

            // Day values come from the unfiltered lists and may fall in a different month than the
            // totals.
            val (prodCurr, consCurr) = getCurrentDayData(productionList, consumptionList)

            // Arguments in order are day consumption, month consumption, day production and month
            // production. Then come a day title that prefers the consumption date, and a month
            // name from the consumption total, else the production total, else now. The rest are
            // flags for whether any day or month value exists, the consumption and production
            // changes, a reference date and a constant false.
            return HomePVCardData(
                consCurr?.let(toCostOrEnergy),
                cons?.let(toCostOrEnergy),
                prodCurr?.let(toCostOrEnergy),
                prod?.let(toCostOrEnergy),
                consCurr?.let { titleDay(it.date) } ?: prodCurr?.let { titleDay(it.date) },
                cons?.let { EliqDateTimeFormatter.getMonthName(it.date) }
                    ?: EliqDateTimeFormatter.getMonthName(prod?.date ?: Date()),
                prodCurr != null || consCurr != null,
                prod != null || cons != null,
                consProgressChange,
                prodProgressChange,
                prod?.date ?: cons?.date ?: Date(),
                false
            )
        }

        /**
         * Returns the later of the two dates, or the only non-null one, or now when both are null.
         */
        private fun getFilteredDate(productionDate: Date?, consumptionDate: Date?): Date {
            return when {
                productionDate == null && consumptionDate == null -> Date()
                productionDate == null -> consumptionDate!!
                consumptionDate == null -> productionDate
                productionDate > consumptionDate -> productionDate
                else -> consumptionDate
            }
        }

        /**
         * Emits null unless the location declares exported electricity; otherwise pairs the export
         * series from the cost and energy requests, recomputed whenever any of the three sources
         * emits.
         */
        private fun export() = combine(
            locationRepo.currentLocationFlow,
            fuelUc(FuelType.ELECTRICITY, ConsumptionUnit.COST, Resolution.DAY, false),
            fuelUc(FuelType.ELECTRICITY, ConsumptionUnit.ENERGY, Resolution.DAY, false)
        ) { loc, cost, energy ->

            //ensure fuel exists
            loc.fuels?.electricity?.exported?.let {
                CostAndEnergy(
                    cost.export,
                    energy.export
                )
            }
        }

        /**
         * Same as export but for the imported side, read from the same kinds of requests.
         */
        private fun import() = combine(
            locationRepo.currentLocationFlow,
            fuelUc(FuelType.ELECTRICITY, ConsumptionUnit.COST, Resolution.DAY, false),
            fuelUc(FuelType.ELECTRICITY, ConsumptionUnit.ENERGY, Resolution.DAY, false)
        ) { loc, cost, energy ->

            //ensure fuel exists
            loc.fuels?.electricity?.imported?.let {
                CostAndEnergy(
                    cost.import,
                    energy.import
                )
            }
        }

        /**
         * Groups one side's cost and energy series so invoke can pick a unit after checking both
         * sides.
         */
        private data class CostAndEnergy(
            val cost: List<ConsumptionDateMap>,
            val energy: List<ConsumptionDateMap>
        ) {
            /**
             * True only when both series are empty; a single empty series still leads to card data
             * being computed.
             */
            fun isEmpty() = cost.isEmpty() && energy.isEmpty()
        }
    }
