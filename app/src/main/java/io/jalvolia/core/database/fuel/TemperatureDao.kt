/*
 * Declares storage for Temperature rows: a suspending read for one location and resolution with
 * dates filtered by an inclusive between range and sorted by date, a suspending insert that
 * replaces rows on key conflict, and a blocking clear of the whole table.
 */
package io.jalvolia.core.database.fuel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.eliqmodels.insights.Resolution
import java.time.LocalDateTime

@Dao
public interface TemperatureDao {
  @Query("SELECT * FROM Temperature WHERE locationId LIKE :locationId and resolution LIKE :resolution and date between :from and :to ORDER by date")
  public suspend fun getTemperature(
    locationId: Int,
    resolution: Resolution,
    from: LocalDateTime,
    to: LocalDateTime,
  ): List<Temperature>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(temperature: List<Temperature>)

  @Query("DELETE FROM Temperature")
  public fun deleteAll()
}
