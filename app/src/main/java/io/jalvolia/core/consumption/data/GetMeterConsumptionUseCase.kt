/*
 * Fetches one meter's energy series for a date range and emits it as a single LocationDataWrapper
 * from a cold flow, so the request runs again on each collection. invoke calls the API and turns
 * any failure into a non-Success result. On success, toWrapper takes the import series and pairs
 * each reading with its time slot. A failed call or a missing series gives NoData.
 */
package io.jalvolia.core.consumption.data

import dev.forkhandles.result4k.Success
import dev.forkhandles.result4k.valueOrNull
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.main_menu.ui.insights.ConsumptionDateMap
import io.jalvolia.core.main_menu.ui.insights.LocationDataWrapper
import io.jalvolia.core.utilities.extensions.plusIndex
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import io.jalvolia.eliqmodels.location.LocationJson
import io.jalvolia.eliqmodels.meters.Direction
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.toResult
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMeterConsumptionUseCase @Inject constructor(
    private val api: EliqApi,
) {
    /**
     * Both dates are sent at start of day, and the same start time is reused in toWrapper to date
     * each point.
     */
    operator fun invoke(
        meterId: LocationJson.Meter.Id,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fuel: FuelType,
        from: LocalDate,
        to: LocalDate,
    ): Flow<LocationDataWrapper> = flow {
        val result = try {
            api.getMeterEnergy(
                meterId = meterId.value,
                unit = unit,
                resolution = resolution,
                fromDate = from.atStartOfDay(),
                toDate = to.atStartOfDay(),
            ).handleResponse()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into an error result.
            throw e
        } catch (e: Throwable) {
            handleError(e)
        }.toResult()

        // Any non-Success result becomes NoData, so collectors see an empty wrapper rather than an
        // exception.
        val wrapper = when (result) {
            is Success -> toWrapper(
                unit = unit,
                fuel = fuel,
                response = result.value,
                from = from.atStartOfDay(),
                resolution = resolution
            )

            else -> LocationDataWrapper.NoData(unit, fuel)
        }

        emit(wrapper)
    }

    private fun toWrapper(
        unit: ConsumptionUnit,
        fuel: FuelType,
        response: EliqApi.GetMeterEnergyResponse,
        from: LocalDateTime,
        resolution: Resolution
    ): LocationDataWrapper {
        // Returns null when there is no import series or there are several of them, and either
        // case falls through to NoData.
        val importValues = response.meter.singleOrNull { it.direction == Direction.Import }

        // A null reading counts as 0.0, and each value is divided by 1000, so 2500.0 becomes 2.5.
        // withIndex wraps each entry in an IndexedValue. An empty data list still gives Data with
        // an empty list.
        return importValues?.data?.mapIndexed { index, value ->
            ConsumptionDateMap(
                consumption = (value ?: 0.0) / 1000,
                date = from.plusIndex(resolution, index)
            )
        }?.withIndex()?.toList()?.let { list ->
            LocationDataWrapper.Data(
                unit = unit,
                fuel = fuel,
                data = list
            )
        } ?: LocationDataWrapper.NoData(unit, fuel)
    }
}
