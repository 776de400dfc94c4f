/*
 * Builds a flow of electricity market prices for the insights screen. Each current location id
 * starts a price fetch for the given period and dates. The result is combined with the selected
 * fuel and graph filter. fetchPrice maps the period to an API resolution, calls the market price
 * endpoint and turns any failure into an empty list. Non-electricity fuels give null, and the flow
 * starts with null before data arrives.
 */
package io.jalvolia.core.consumption.domain.usecase

import com.zhuinden.flowcombinetuplekt.combineTuple

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.asFailure
import dev.forkhandles.result4k.asSuccess

import io.jalvolia.appstructure.domain.model.InsightsPeriod
import io.jalvolia.appstructure.domain.model.SelectableGraph
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.di.ApplicationModule
import io.jalvolia.core.main_menu.ui.insights.FilterData
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates
import io.jalvolia.core.price.DisplayedFuelPrice
import io.jalvolia.eliqmodels.consumption.MarketPricesRemote
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.parseErrorBody

import java.time.LocalDate

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.SerializationException

class ObserveElectricityPriceUseCase @Inject constructor(
    @ApplicationModule.NewApiClient private val api: EliqApi,
    private val locationRepository: LocationRepository,
    private val insightsStates: InsightsFilterStates,
) {

    operator fun invoke(
        period: InsightsPeriod,
        dates: Pair<LocalDate, LocalDate>,
    ): Flow<FilterData<List<Double>>?> {
        val priceFlow = locationRepository.getCurrentLocationIdFlow()
            .filterNotNull()
            .transformLatest {
                // The empty list is emitted first so the previous location's prices are not shown
                // while the new request runs.
                emit(listOf<Double>())
                val prices = fetchPrice(dates, it, period)
                emit(prices)
            }
        return combineTuple(insightsStates.fuelState(), insightsStates.filterState(), priceFlow)
            .mapLatest { (fuel, filter, price) ->
                when (fuel) {
                    // The second argument is true only when the electricity price graph is the
                    // selected filter.
                    FuelType.ELECTRICITY -> FilterData(
                        price,
                        filter == SelectableGraph.ELECTRICITY_PRICE
                    )
                    else -> null
                }
            }
            .onStart {
                // combineTuple emits only once all three sources have emitted, so this null gives
                // collectors an immediate value.
                emit(null)
            }
    }

    private suspend fun fetchPrice(dateRange: Pair<LocalDate, LocalDate>, location: Int, insightsPeriod: InsightsPeriod): List<Double> {
        val (startDay, endDay) = dateRange
        // The resolution is one step finer than the period; for example, a DAY period requests
        // hourly prices.
        val requestPeriod = when (insightsPeriod) {
            InsightsPeriod.DAY -> Resolution.HOUR
            InsightsPeriod.MONTH -> Resolution.DAY
            InsightsPeriod.YEAR -> Resolution.MONTH
        }
        val start = startDay.atStartOfDay()
        val end = endDay.atStartOfDay()
        // Network and parsing exceptions return an empty list instead of failing the flow.
        val response = try {
            api.getLocationMarketPrice(location, requestPeriod, start, end)
        } catch (e: SerializationException) {
            return listOf()
        } catch (e: IOException) {
            return listOf()
        }
        val result = response.run {
            // Codes outside 200..599 throw here, and this exception is not caught inside this
            // method.
            when (code()) {
                in 200..299 -> (body() as MarketPricesRemote).asSuccess()
                in 400..499 -> FailureReason.Client(code(), parseErrorBody()).asFailure()
                in 500..599 -> FailureReason.Server.asFailure()
                else -> error("Unknown response code ${code()}")
            }
        }
        return when (result) {
            is Failure ->
                listOf()
            is Success -> {
                val prices = result.value.values
                // Inner null entries are kept and later shown as 0.0.
                val pricesNeeded = takeUntilHasData(prices)
                pricesNeeded.map {
                    DisplayedFuelPrice(it?.priceKwh ?: 0.0).asNumber()
                }
            }
        }
    }

    // Drops the trailing entries that have no data.
    private fun takeUntilHasData(prices: List<MarketPricesRemote.Value?>): List<MarketPricesRemote.Value?> {
        // For [a, null, b, null, null], indexOfLast gives 2, so take(3) returns [a, null, b]; an
        // all-null list gives -1 + 1 = 0 and an empty result.
        val firstNullIndex = prices.indexOfLast { value -> value != null } + 1
        return prices.take(firstNullIndex)
    }

}
