/*
 * Room data-access interface for the Gas table, whose rows are keyed by location, entity type,
 * date, unit and resolution. Writes either replace rows with the same key or delete them. Reads
 * come in two forms: a Flow from getGas, which getGasDistinct wraps, or one-off lists that also
 * filter on entity type and, in getDataByDate, on date. Every read returns its rows in date order.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface GasDAO {
    /**
     * A row whose five key columns match a stored row replaces that row instead of failing, so
     * saving a period again overwrites its values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg gas: Gas)

    /**
     * Uses the same replace rule as insert, for a whole list in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(gas: List<Gas>)

    /**
     * Room matches each given Gas to a row by its primary key, so only the five key columns count
     * here, not dataPoint.
     */
    @Delete
    fun delete(vararg dataPoint: Gas)

    /**
     * Clears rows for every location, entity type, unit and resolution at once.
     */
    @Query("DELETE FROM gas")
    fun deleteAll()

    @Query(
        "SELECT * FROM gas " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution" +
                " ORDER by date"
    )
    /**
     * There is no entityType filter, so rows of different entity types for the same location, unit
     * and resolution come back interleaved by date.
     */
    fun getGas(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Gas>>

    /**
     * Drops emissions equal to the previous list; the query flow re-runs on any write to the table.
     */
    fun getGasDistinct(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<Gas>> =
        getGas(locationId, unit, resolution).distinctUntilChanged()

    @Query(
        "SELECT * FROM gas " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution and entityType LIKE :entityType" +
                " ORDER by date"
    )
    fun getGasList(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
        entityType: EntityType
    ): List<Gas>

    /**
     * The filter covers all five key columns, including date.
     */
    @Query(
        "SELECT * FROM gas " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution and entityType LIKE :entityType and date LIKE :date " +
                "ORDER by date"
    )
    fun getDataByDate(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
        entityType: EntityType,
        date: LocalDateTime
    ): List<Gas>
}
