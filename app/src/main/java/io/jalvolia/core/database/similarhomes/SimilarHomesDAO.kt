package io.jalvolia.core.database.similarhomes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.insights.Resolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Similar home DAO for local similar home insights storage
 */
@Dao
interface SimilarHomesDAO {

    /**
     * Insert similar home data point into database
     *
     * @param shValue
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg shValue: SimilarHomes)

    /**
     * Insert list of similar home data points into database
     *
     * @param shValues
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(shValues: List<SimilarHomes>)

    /**
     * Remove similar home data points from database
     *
     * @param sh
     */
    @Delete
    fun delete(vararg sh: SimilarHomes)

    /**
     * Get all similar homes data points from database
     *
     * @return [List]<[SimilarHomes]>
     */
    @Query("SELECT * FROM similarHomes ORDER by date")
    fun getAllSimilarHomes(): List<SimilarHomes>

    /**
     * Get similar home data points from database by location id, fuel type, unit and resolution
     *
     * @param locationId
     * @param fuelType
     * @param unit
     * @param resolution
     * @return [Flow]<[List]<[SimilarHomes]>>
     */
    @Query("SELECT * FROM similarHomes WHERE locationId LIKE :locationId and fuel LIKE :fuelType and unit LIKE :unit and resolution LIKE :resolution ORDER by date")
    fun getSimilarHomes(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<SimilarHomes>>

    /**
     * Get similar home data points from database by location id, unit, and resolution
     *
     * @param locationId
     * @param unit
     * @param resolution
     * @return [Flow]<[List]<[SimilarHomes]>>
     */
    @Query("SELECT * FROM similarHomes WHERE locationId LIKE :locationId and unit LIKE :unit and resolution LIKE :resolution ORDER by date")
    fun getSimilarHomesAllFuels(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution,
    ): Flow<List<SimilarHomes>>

    /**
     * Get similar home data points from database by location id, unit, and resolution but only
     * getting the distinct values
     *
     * @param locationId
     * @param unit
     * @param resolution
     * @return [Flow]<[List]<[SimilarHomes]>>
     */
    @Deprecated("Currently used so all component are reactive")
    fun getSimilarHomesAllFuelsDistinct(
        locationId: Int,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<SimilarHomes>> =
        this.getSimilarHomesAllFuels(locationId, unit, resolution).distinctUntilChanged()

    /**
     * Deletes every stored date for one location, fuel, unit and resolution, unlike delete(),
     * which removes only rows whose whole primary key matches. The parameters bind in the order
     * location, fuel, unit, resolution. The call blocks the calling thread until the statement
     * finishes. If no row matches, nothing is removed and no error is raised. Observers of the
     * Flow queries see the table change and emit again.
     */
    @Query("DELETE FROM similarHomes WHERE locationId LIKE :locationId and fuel LIKE :fuelType and unit LIKE :unit and resolution LIKE :resolution")
    fun deleteSimilarHomes(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution
    )

    /**
     * Get similar home data points from database by location id, fuel type, unit and resolution
     * but only getting the distinct values
     *
     * @param locationId
     * @param fuelType
     * @param unit
     * @param resolution
     * @return [Flow]<[List]<[SimilarHomes]>>
     */
    @Deprecated("Currently used so all component are reactive")
    fun getSimilarHomesDistinct(
        locationId: Int,
        fuelType: FuelType,
        unit: ConsumptionUnit,
        resolution: Resolution
    ): Flow<List<SimilarHomes>> =
        this.getSimilarHomes(locationId, fuelType, unit, resolution).distinctUntilChanged()

    /**
     * Delete all similar homes data points from database
     *
     */
    @Query("DELETE FROM similarHomes")
    fun deleteAll()

}
