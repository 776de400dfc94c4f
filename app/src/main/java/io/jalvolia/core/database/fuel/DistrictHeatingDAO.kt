/*
 * Declares the Room access methods for district heating rows. Writes replace any row that shares
 * the five-column key. Reads filter by location, unit and resolution, and optionally by entity
 * type and date, and always return rows ordered by date. The Flow readers query again when the
 * table changes, while the list readers and the writes block the calling thread until they finish.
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
interface DistrictHeatingDAO {
    /**
     * A row whose locationId, entityType, date, unit and resolution all equal those of a stored
     * row replaces it, so sending a reading again updates its dataPoint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg districtHeating: DistrictHeating)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(districtHeating: List<DistrictHeating>)

    @Delete
    fun delete(vararg dataPoint: DistrictHeating)


    @Query(
        "SELECT * FROM districtHeating " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution" +
                " ORDER by date"
    )
    /**
     * Does not filter by entityType, so rows of every entity type for the same dates come back
     * mixed in one list ordered by date.
     */
    fun getDistrictHeating(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<DistrictHeating>>

    @Query(
        "SELECT * FROM districtHeating " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution and entityType LIKE :entityType" +
                " ORDER by date"
    )
    fun getDistrictHeatingList(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
        entityType: EntityType
    ): List<DistrictHeating>


    /**
     * Drops any emission equal to the previous list; because DistrictHeating is a data class, a
     * table write that leaves these rows unchanged, such as one for another location, emits
     * nothing.
     */
    fun getDistrictHeatingDistinct(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<DistrictHeating>> =
        getDistrictHeating(locationId, unit, resolution).distinctUntilChanged()

    @Query(
        "SELECT * FROM districtHeating " +
                "WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution and entityType LIKE :entityType and date LIKE :date " +
                "ORDER by date"
    )
    fun getDataByDate(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
        entityType: EntityType,
        date: LocalDateTime
    ): List<DistrictHeating>

    @Query("DELETE FROM districtHeating")
    fun deleteAll()
}
