package io.jalvolia.core.meter

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MeterDao {

    /**
     * A meter already stored for the same location and id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(meters: List<Meter>)

    @Query(
        """
        SELECT * FROM Meter 
        WHERE location = :location 
        ORDER BY id ASC
        """
    )
    fun select(location: Int): List<Meter>
}
