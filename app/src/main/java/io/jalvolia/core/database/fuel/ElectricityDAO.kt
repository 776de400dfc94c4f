/*
 * Room data access for the Electricity table: callers read rows narrowed by location, unit and
 * resolution, optionally by entity type or exact timestamp, either as a Flow or as blocking lists.
 * Writes use REPLACE, so re-inserting fetched data updates rows with the same composite key rather
 * than failing.
 */
package io.jalvolia.core.database.fuel

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.core.consumption.model.EntityType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface ElectricityDAO {

    /**
     * No entityType filter, so the list mixes all entity types; Room re-emits the Flow whenever
     * the table changes.
     */
    @Query("SELECT * FROM Electricity WHERE locationId = :locationId AND unit = :unit AND resolution = :resolution")
    fun getElectricity(locationId: Int, unit: ConsumptionUnit, resolution: Resolution): Flow<List<Electricity>>

    /**
     * Table-wide changes re-trigger the query even for other locations; distinctUntilChanged
     * suppresses emissions whose list equals the previous one.
     */
    fun getElectricityDistinct(locationId: Int, unit: ConsumptionUnit, resolution: Resolution): Flow<List<Electricity>> {
        return getElectricity(locationId, unit, resolution).distinctUntilChanged()
    }

    @Query("SELECT * FROM Electricity WHERE locationId = :locationId AND unit = :unit AND resolution = :resolution AND entityType = :entityType")
    fun getElectricityList(locationId: Int, unit: ConsumptionUnit, resolution: Resolution, entityType: EntityType): List<Electricity>

    @Query("SELECT * FROM Electricity WHERE locationId = :locationId AND unit = :unit AND resolution = :resolution AND entityType = :entityType AND date = :date")
    fun getDataByDate(locationId: Int, unit: ConsumptionUnit, resolution: Resolution, entityType: EntityType, date: LocalDateTime): List<Electricity>

    /**
     * Latest stored timestamp across all entity types; null when no row matches.
     */
    @Query("SELECT MAX(date) FROM Electricity WHERE locationId = :locationId AND unit = :unit AND resolution = :resolution")
    fun getToDate(locationId: Int, unit: ConsumptionUnit, resolution: Resolution): Date?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(electricity: List<Electricity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg electricity: Electricity)

    @Delete
    fun delete(vararg dataPoint: Electricity)

    @Query("DELETE FROM Electricity")
    fun deleteAll()
}
