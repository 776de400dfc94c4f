/*
 * Defines how per-fuel consumption data is read and loaded. Electricity, gas and district heating
 * series are read as Flows of database entities for a location, unit and resolution. fetchFuel
 * loads a date range, and fetch times are tracked per location, unit, fuel and resolution.
 */
package io.jalvolia.core.consumption.domain.repository

import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.fuel.DistrictHeating
import io.jalvolia.core.database.fuel.Electricity
import io.jalvolia.core.database.fuel.Gas
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow

interface FuelRepository {
    suspend fun getElectricity(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Electricity>>

    suspend fun getGas(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Gas>>

    suspend fun getDistrictHeating(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<DistrictHeating>>

    /**
     * Returns nothing. daysLimit is optional and is null when the caller leaves it out.
     */
    suspend fun fetchFuel(
        locationId: Int,
        fuelType: FuelType,
        entityType: EntityType,
        unit: ConsumptionUnit,
        resolution: Resolution,
        fromDate: LocalDateTime,
        toDate: LocalDateTime,
        daysLimit: Int? = null
    )

    /**
     * Unlike the fetches, this is not suspending and returns the timestamp directly as a Long.
     */
    fun getLastFetchedTimeStamp(
        locationId: Int,
        unit: ConsumptionUnit,
        fuelType: FuelType,
        resolution: Resolution
    ): Long

    val fullDateTimeFormatter: DateTimeFormatter
    fun clearData()
}
