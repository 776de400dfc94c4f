/*
 * Reads and writes the forecast table through Room. Reads return either a one-off list or an
 * observed Flow for one location, fuel, unit and resolution series, ordered by date. Deletes
 * remove given rows, one series or everything.
 */
package io.jalvolia.core.database.forecast

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface ForecastDAO {
    /**
     * Upsert: a row with the same location, fuel, date, unit and resolution is overwritten, so
     * saving a series again updates its values in place.
     */
    @Insert(onConflict = REPLACE)
    fun insert(vararg forecastValue: Forecast)

    @Insert(onConflict = REPLACE)
    fun insertAll(forecastValues: List<Forecast>)

    @Delete
    fun delete(vararg forecast: Forecast)

    @Query(
        "SELECT * FROM forecast ORDER by date",
    )
    fun getAllForecasts(): List<Forecast>


    @Query(
        "SELECT * FROM forecast WHERE" +
                " locationId LIKE :locationId" +
                " and fuel LIKE :fuelType" +
                " and unit LIKE :unit" +
                " and resolution LIKE :resolution" +
                " ORDER by date",
    )
    fun getForecast(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<List<Forecast>>

    /**
     * The Flow re-runs its query after any write to the forecast table, even a write for another
     * series; distinctUntilChanged drops results that equal the previous list.
     */
    fun getForecastDistinct(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<List<Forecast>> {
        return getForecast(locationId, fuelType, unit, resolution).distinctUntilChanged()
    }

    @Query(
        "DELETE FROM forecast WHERE" +
                " locationId LIKE :locationId" +
                " and fuel LIKE :fuelType" +
                " and unit LIKE :unit" +
                " and resolution LIKE :resolution",
    )
    fun deleteForecasts(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution,
    )

    @Query("DELETE FROM forecast")
    fun deleteAll()
}
