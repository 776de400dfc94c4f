/*
 * Turns time series from several sources (location data, similar homes, forecasts, prices and
 * three fuel types) into lists of ConsumptionDateMap. Each public function pairs each item's date
 * with its value using associate and passes the resulting map to buildConsumptionMap. That
 * function scales each value and either drops or zeroes nulls. Forecasts are then filtered by year
 * and month.
 */
@file:JvmName("ConsumptionDateMapKt")

package io.jalvolia.core.main_menu.ui.insights

import io.jalvolia.core.consumption.model.LocationData
import io.jalvolia.core.consumption.model.PriceValue
import io.jalvolia.core.database.forecast.Forecast
import io.jalvolia.core.database.fuel.DistrictHeating
import io.jalvolia.core.database.fuel.Electricity
import io.jalvolia.core.database.fuel.Gas
import io.jalvolia.core.database.similarhomes.SimilarHomes
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import java.time.LocalDateTime

/**
 * A null receiver or null data gives an empty list rather than failing.
 */
fun LocationData?.toConsumptionDateMapList(
    denominator: Int = 1,
    replaceNullWithZero: Boolean = false
): List<ConsumptionDateMap> =
    this?.data?.buildConsumptionMap(
        denominator = denominator,
        replaceNullWithZero = replaceNullWithZero
    ) ?: emptyList()

fun List<SimilarHomes>.toConsumptionDateMapList(
    denominator: Int = 1,
    replaceNullWithZero: Boolean = false
): List<ConsumptionDateMap> =
    associate {
        // associate keeps the last item for a repeated date, so duplicates collapse to one entry.
        it.date to it.dataPoint
    }.buildConsumptionMap(
        denominator = denominator,
        replaceNullWithZero = replaceNullWithZero
    )


fun List<Forecast>.toConsumptionDateMapList(
    year: Int?,
    month: Int? //if month is null plot the whole year data, not only a month
): List<ConsumptionDateMap> =
    associate {
        it.date to it.forecast
    }.buildConsumptionMap()
        .filter {
            // month is zero-based here: a March point has monthValue 3 and matches month 2.
            val matchesMonth = month == null || it.localDate.monthValue - 1 == month
            val matchesYear = year == null || it.localDate.year == year

            matchesMonth && matchesYear
        }

fun List<PriceValue>.toDateMapList() =
    associate {
        it.periodStart to it.priceKwh
    }.buildConsumptionMap()

fun List<Electricity>.electricityToDateMapList(
    replaceNullWithZero: Boolean,
    unit: ConsumptionUnit
) = associate {
    it.date to it.dataPoint
}.buildConsumptionMap(
    denominator = if (unit == ConsumptionUnit.ENERGY) 1000 else 1,//Transfer Wh to kWh
    replaceNullWithZero = replaceNullWithZero
)

fun List<Gas>.gasToDateMapList(
    replaceNullWithZero: Boolean,
    unit: ConsumptionUnit
) = associate {
    it.date to it.dataPoint
}.buildConsumptionMap(
    denominator = if (unit == ConsumptionUnit.ENERGY) 1000 else 1,//Transfer Wh to kWh
    replaceNullWithZero = replaceNullWithZero
)

fun List<DistrictHeating>.districtHeatingToDateMapList(
    replaceNullWithZero: Boolean,
    unit: ConsumptionUnit
) = associate {
    it.date to it.dataPoint
}.buildConsumptionMap(
    denominator = if (unit == ConsumptionUnit.ENERGY) 1000 else 1,//Transfer Wh to kWh
    replaceNullWithZero = replaceNullWithZero
)

/**
 * Walks the entries in the map's order. A null value is skipped unless replaceNullWithZero is set,
 * in which case it becomes 0.0. Every kept value is divided by denominator as a Double, so 250.0
 * over 1000 gives 0.25.
 */
private fun Map<LocalDateTime, Double?>.buildConsumptionMap(
    denominator: Int = 1,
    replaceNullWithZero: Boolean = false
): List<ConsumptionDateMap> =
    buildList {
        this@buildConsumptionMap.forEach { (localDate, dataPoint) ->
            val temperature =
                if (dataPoint == null && !replaceNullWithZero) null
                else ConsumptionDateMap(consumption = (dataPoint ?: 0.0) / denominator,
                    date = localDate)
            if (temperature != null) add(temperature)
        }
    }
