package io.jalvolia.core.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.eliqmodels.location.LocationDevice

@Dao
interface LocationDeviceDAO {

    /**
     * A device whose id is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocationDevices(location: Array<LocationDevice>)

    @Query("SELECT * FROM LocationDevice")
    fun getLocationDevices(): Array<LocationDevice>

    @Query("SELECT * FROM LocationDevice WHERE location_id = :locationId")
    fun getLocationDevices(locationId: Int): Array<LocationDevice>

    /**
     * fuel is the remote fuel name; null when the location has no device for it.
     */
    @Query("SELECT * FROM LocationDevice WHERE location_id = :locationId AND fuel = :fuel LIMIT 1")
    fun getLocationDevice(locationId: Int, fuel: String): LocationDevice?

    @Query("DELETE FROM LocationDevice")
    fun deleteLocationDevices()
}
