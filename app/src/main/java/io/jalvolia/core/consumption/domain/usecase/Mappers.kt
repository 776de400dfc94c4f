package io.jalvolia.core.consumption.domain.usecase

import io.jalvolia.core.consumption.model.MarketPriceSummary
import io.jalvolia.core.consumption.model.PriceSummaryValue
import io.jalvolia.core.consumption.model.PriceValue
import io.jalvolia.core.database.marketprice.MarketPriceSummaryCache
import io.jalvolia.core.main_menu.ui.home.cards.price.DailyEnergyPriceDataLimit
import io.jalvolia.eliqmodels.consumption.MarketPriceSummaryRemote
import io.jalvolia.eliqmodels.consumption.PriceSummaryValueRemote
import io.jalvolia.eliqmodels.consumption.PriceValueRemote
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution

// Remote -> Cache
fun MarketPriceSummaryRemote.toCache(
    locationId: Int
): MarketPriceSummaryCache {
    // Null day entries are dropped, and from and to keep only their date part.
    return MarketPriceSummaryCache(
        locationId = locationId,
        resolution = this.resolution,
        currency = this.currency,
        fromDate = this.from.toLocalDate(),
        toDate = this.to.toLocalDate(),
        values = this.values.filterNotNull().map { it.toDomain() },
    )
}

// Cache -> Domain
fun MarketPriceSummaryCache.toDomain(): MarketPriceSummary {
    // The location id stays behind in the cache; every other field is copied as it is.
    return MarketPriceSummary(
        resolution = this.resolution,
        currency = this.currency,
        fromDate = this.fromDate,
        toDate = this.toDate,
        values = this.values,
    )
}

// Remote -> Domain
fun PriceSummaryValueRemote.toDomain(): PriceSummaryValue {
    // period_start keeps only its date, and null entries in the period list are dropped. The price
    // level goes through DailyEnergyPriceDataLimit.from.
    return PriceSummaryValue(
        date = this.period_start.toLocalDate(),
        avgPriceKwh = this.avg_price_kwh,
        priceLevel = DailyEnergyPriceDataLimit.from(this.price_level),
        lowestPriceKwh = this.lowest_price_kwh.toDomain(),
        highestPriceKwh = this.highest_price_kwh.toDomain(),
        listValues = this.values.filterNotNull().map { it.toDomain() },
    )
}

fun PriceValueRemote.toDomain(): PriceValue {
    // Unlike a day summary, a single period keeps its full start date-time.
    return PriceValue(
        periodStart = this.period_start,
        priceKwh = this.price_kwh,
    )
}

fun io.jalvolia.core.consumption.model.FuelType.toRemote():
        FuelType {
    return when (this) {
        io.jalvolia.core.consumption.model.FuelType.ELECTRICITY -> FuelType.ELECTRICITY
        io.jalvolia.core.consumption.model.FuelType.GAS -> FuelType.GAS
        io.jalvolia.core.consumption.model.FuelType.DISTRICT_HEATING -> FuelType.DISTRICT_HEATING
        // OTHER has no remote fuel type, so passing it throws IllegalArgumentException.
        io.jalvolia.core.consumption.model.FuelType.OTHER -> throw IllegalArgumentException("$name is not a valid remote FuelType")
    }
}

fun FuelType.toUi():
        io.jalvolia.core.consumption.model.FuelType {
    // Each of the three remote fuel types maps to the app value of the same name.
    return when (this) {
        FuelType.ELECTRICITY -> io.jalvolia.core.consumption.model.FuelType.ELECTRICITY
        FuelType.GAS -> io.jalvolia.core.consumption.model.FuelType.GAS
        FuelType.DISTRICT_HEATING -> io.jalvolia.core.consumption.model.FuelType.DISTRICT_HEATING
    }
}

// Returns a Calendar field and the amount to step it by
fun Resolution.calculateCalendarStepSize(): Pair<Int, Int> {
    // hours ends up holding the Calendar field and minutes the amount to step it by. HALF_HOUR
    // gives (12, 30), HOUR gives (11, 1) and MONTH gives (2, 1). Resolutions not listed throw.
    val hours: Int
    val minutes: Int
    when (this) {
        Resolution.FOURTH_HOUR,
        Resolution.TENTH_HOUR,
        Resolution.HALF_HOUR -> {
            hours = 12
        }

        Resolution.HOUR -> hours = 11
        Resolution.DAY -> hours = 5
        Resolution.MONTH -> hours = 2
        else -> {
            throw IllegalArgumentException(
                "Resolution $this, not supported for "
            )
        }
    }
    // Only the three sub-hour resolutions step by more than 1; every other resolution steps by 1.
    when (this) {
        Resolution.FOURTH_HOUR -> minutes = 15
        Resolution.TENTH_HOUR -> minutes = 6
        Resolution.HALF_HOUR -> minutes = 30
        else -> minutes = 1
    }

    return Pair(hours, minutes)
}
