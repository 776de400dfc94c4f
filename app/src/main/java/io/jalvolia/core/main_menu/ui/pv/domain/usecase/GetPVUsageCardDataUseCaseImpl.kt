/*
 * Builds the data for the solar production usage card from the current location's electricity
 * production. invoke reads the location's production resolution and requests the same production
 * series twice, once with nulls replaced and once without. It then combines each pair of
 * emissions. When the raw series is empty, the card is marked as not loading and carries no data;
 * otherwise getPVData assembles it and delegates the today, yesterday and latest-day totals to
 * getCurrentDayData.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase

import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.pv.data.model.PVUsageCardData
import io.jalvolia.core.utilities.EliqDateTimeFormatter
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state, so every emission is rebuilt only from the latest values of the two
 * production flows.
 */
class GetPVUsageCardDataUseCaseImpl @Inject constructor(
    private val getProductionDynamicUseCase: GetProductionDynamicUseCase,
    private val locationRepository: LocationRepository
) : GetPVUsageCardDataUseCase {

    /**
     * flatMapLatest starts new production flows for each location emission and cancels the
     * earlier ones, so only the latest resolution's results are emitted.
     */
    override suspend operator fun invoke(): Flow<PVUsageCardData> =
        locationRepository.getCurrentLocationFlow().map {
            // Fall back to quarter-hour resolution when the location has no production resolution
            it?.fuels?.electricity?.production?.resolution
                ?: Resolution.FOURTH_HOUR
        }.flatMapLatest { resolution ->
            val production = getProductionDynamicUseCase(
                fuelType = FuelType.ELECTRICITY,
                unit = ConsumptionUnit.ENERGY,
                resolution = resolution,
                replaceNull = true
            )
            // The raw series (replaceNull false) decides emptiness and feeds the totals and
            // today's list; the null-replaced series only supplies the previous day's list.
            val productionDateMap = getProductionDynamicUseCase(
                fuelType = FuelType.ELECTRICITY,
                unit = ConsumptionUnit.ENERGY,
                resolution = resolution,
                replaceNull = false
            )
            // combine emits once both flows have emitted, then again on each later emission of
            // either, pairing the latest values; the first lambda parameter comes from the
            // null-replaced flow.
            combine(
                production,
                productionDateMap
            ) { productionDateMapNotNullValue, productionDateMapValue ->
                when {
                    // Emptiness is checked only on the raw list, so an empty raw list yields this
                    // card even if the null-replaced list has entries.
                    productionDateMapValue.isEmpty() -> PVUsageCardData(loading = false)
                    else -> getPVData(
                        productionDateMapNotNull = productionDateMapNotNullValue,
                        productionDateMap = productionDateMapValue
                    )
                }
            }
        }

    /**
     * Totals production per day from one list: today and yesterday first, and the day of the last
     * entry only when both of those are absent.
     */
    private fun getCurrentDayData(
        productionList: List<ConsumptionDateMap>
    ): PVUsageCardData {
        if (productionList.isEmpty()) return PVUsageCardData()

        val todayData = productionList.filter { consumption ->
            Utilities.isToday(
                date = consumption.date
            )
        }

        val todayProduction = if (todayData.isNotEmpty()) {
            // Example: today's entries 1.2 and 0.8 give one entry of 2.0, dated with the first of
            // today's entries in list order.
            ConsumptionDateMap(
                consumption = todayData.sumOf { consumptionDateMap -> consumptionDateMap.consumption },
                date = todayData.first().date
            )
        } else {
            null
        }

        val yesterdayData = productionList.filter { consumption ->
            Utilities.isYesterday(date = consumption.date)
        }

        val yesterdayProduction = if (yesterdayData.isNotEmpty()) {
            ConsumptionDateMap(
                consumption = yesterdayData.sumOf { consumptionDateMap -> consumptionDateMap.consumption },
                date = yesterdayData.first().date
            )
        } else {
            null
        }

        // Either total alone is enough to return here, and latestProduction is then left unset.
        if (todayProduction != null || yesterdayProduction != null) {
            return PVUsageCardData(
                todayProduction = todayProduction,
                yesterdayProduction = yesterdayProduction
            )
        }

        // No data for today or yesterday: sum up the day of the last entry, if it is recent enough
        val endTime = EliqDateTimeFormatter.getFormattedDayMonthYear(
            productionList.last().date
        )

        // The cutoff is five days before the current moment; entries of the last entry's day are
        // kept only if they are strictly after it.
        val sevenDaysBefore = Calendar.getInstance()
        sevenDaysBefore.add(Calendar.DAY_OF_YEAR, -5)
        val beforeSevenDaysDateTime = sevenDaysBefore.time

        // Example: if the last entry falls three days ago, its day's entries are summed; if it
        // falls ten days ago, none pass and latestProduction is null.
        val endTimeList = productionList.filter { consumptionDateMap ->
            val currentDate = EliqDateTimeFormatter.getFormattedDayMonthYear(
                consumptionDateMap.date
            )

            currentDate == endTime && consumptionDateMap.date.after(
                beforeSevenDaysDateTime
            )
        }

        val endTimeDataMap = if (endTimeList.isNotEmpty()) {
            ConsumptionDateMap(
                consumption = endTimeList.sumOf { it.consumption },
                date = endTimeList.first().date
            )
        } else {
            null
        }

        return PVUsageCardData(
            latestProduction = endTimeDataMap
        )
    }

    private fun getPVData(
        productionDateMapNotNull: List<ConsumptionDateMap>,
        productionDateMap: List<ConsumptionDateMap>
    ): PVUsageCardData {
        val currentDayData = getCurrentDayData(
            productionList = productionDateMap
        )

        // Today's list keeps the raw series' order and values, with no filtering beyond the day
        // check.
        val todayData = productionDateMap.filter { consumption ->
            Utilities.isToday(date = consumption.date)
        }

        val yesterdayDataNotNull = productionDateMapNotNull.filter {
            Utilities.isYesterday(date = it.date)
        }
        var filteredYesterdayDataNotNull: List<ConsumptionDateMap>

        // The second condition holds whenever invoke calls this, because invoke only calls it with
        // a non-empty raw list.
        if (yesterdayDataNotNull.isNotEmpty() && productionDateMap.isNotEmpty()) {
            // The reference day is the last of yesterday's entries in list order; the filter then
            // scans the whole null-replaced list for entries on that day that fall after the same
            // five-day cutoff as in getCurrentDayData.
            val latestSourceDatetime = yesterdayDataNotNull.last().date
            val sevenDaysBefore = Calendar.getInstance()
            sevenDaysBefore.add(Calendar.DAY_OF_YEAR, -5)
            val beforeSevenDaysDateTime = sevenDaysBefore.time
            filteredYesterdayDataNotNull = productionDateMapNotNull.filter { consumptionDateMap ->
                consumptionDateMap.date.isSameDay(latestSourceDatetime) && consumptionDateMap.date.after(
                    beforeSevenDaysDateTime
                )
            }
        } else {
            // With no entries for yesterday, this is the empty list, so previousDayProductionList
            // is empty.
            filteredYesterdayDataNotNull = yesterdayDataNotNull
        }


        // loading is set to false here because the card is built from a non-empty raw series.
        return PVUsageCardData(
            todayProduction = currentDayData.todayProduction,
            yesterdayProduction = currentDayData.yesterdayProduction,
            latestProduction = currentDayData.latestProduction,
            todayProductionList = todayData,
            previousDayProductionList = filteredYesterdayDataNotNull,
            loading = false
        )
    }

    /**
     * Two dates match when the formatter renders them to equal strings, so the comparison is only
     * as precise as that format.
     */
    private fun Date.isSameDay(other: Date): Boolean {
        val thisDay: String = EliqDateTimeFormatter.getFormattedDayMonthYear(this)
        val otherDay: String = EliqDateTimeFormatter.getFormattedDayMonthYear(other)
        return thisDay == otherDay
    }
}
