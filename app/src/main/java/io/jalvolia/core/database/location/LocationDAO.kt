/*
 * Declares the Room queries for the Location table: a bulk insert that replaces rows on key
 * conflict, whole-table reads as arrays, LiveData or Flows that re-emit on table changes, and
 * lookups keyed on the isCurrentLocation flag, including a join to the current Address. The
 * current location lives only in that flag, so switching it takes disableAllLocation and then
 * setCurrentLocation.
 */
package io.jalvolia.core.database.location

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.jalvolia.eliqmodels.location.Address
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@Dao
interface LocationDAO {

    /**
     * REPLACE overwrites an existing row that clashes on a unique or primary key instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocations(location: List<Location>)

    @Transaction
    @Query("SELECT * FROM Location")
    abstract fun getLocations(): Array<Location>


    @Transaction
    @Query("SELECT * FROM Location")
    abstract fun getLocationsLiveData(): LiveData<Array<Location>>

    /**
     * Room re-runs the query and emits a new array after writes to the Location table, even when
     * the contents are unchanged.
     */
    @Transaction
    @Query("SELECT * FROM Location")
    abstract fun getLocationsFlow(): Flow<Array<Location>>

    // Emits only when the list of locations changes
    fun getLocationsDistinct(): Flow<Array<Location>> = getLocationsFlow().distinctUntilChanged()

    @Transaction
    @Query("SELECT locationId FROM Location")
    abstract fun getLocationIdsFlow(): Flow<List<Int>>

    /**
     * Emits true when there are two or more locations, false otherwise.
     */
    @Transaction
    @Query("SELECT COUNT(*) > 1 FROM Location")
    abstract fun getHasMultipleLocationsFlow(): Flow<Boolean>

    @Transaction
    @Query("SELECT * FROM Location WHERE locationId = :id")
    abstract fun getLocationFromId(id: Int): Location?

    @Transaction
    @Query("SELECT * FROM Location WHERE isCurrentLocation = 1")
    abstract fun getCurrentLocation(): Location?

    @Transaction
    @Query("SELECT * FROM Location WHERE isCurrentLocation = 1")
    abstract fun getCurrentLocationFlow(): Flow<Location?>

    // Skips null emissions and repeated values
    fun getCurrentLocationFlowDistinct(): Flow<Location> = getCurrentLocationFlow().filterNotNull().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM Location WHERE isCurrentLocation = 1")
    abstract fun getCurrentLocationLiveData(): LiveData<Location?>

    /**
     * Returns null when no row is flagged as current.
     */
    @Transaction
    @Query("SELECT locationId FROM Location WHERE isCurrentLocation = 1")
    abstract fun getCurrentLocationId(): Int?

    @Transaction
    @Query("SELECT locationId FROM Location WHERE isCurrentLocation = 1")
    abstract fun getCurrentLocationIdFlow(): Flow<Int?>

    /**
     * Returns null when no location is current, or when the current location's addressId matches
     * no Address row, because the inner join then drops it.
     */
    @Transaction
    @Query("SELECT Address.* " +
        "FROM Location " +
        "INNER JOIN Address ON Location.addressId = Address.id " +
        "WHERE Location.isCurrentLocation = 1")
    abstract fun getCurrentLocationAddress(): Address?

    @Transaction
    @Query("UPDATE Location SET isCurrentLocation = 1 WHERE id = (SELECT id FROM Location WHERE locationId = :locationId)")
    abstract fun setCurrentLocation(locationId: Int)

    /**
     * setCurrentLocation only raises the flag on the matching row and never clears the others, so
     * calling this first keeps at most one location current.
     */
    @Transaction
    @Query("UPDATE Location SET isCurrentLocation = 0 WHERE isCurrentLocation = 1")
    abstract fun disableAllLocation()

    /**
     * Removes every location, so current-location reads return null afterwards.
     */
    @Transaction
    @Query("DELETE FROM Location")
    abstract fun deleteLocations()
}
