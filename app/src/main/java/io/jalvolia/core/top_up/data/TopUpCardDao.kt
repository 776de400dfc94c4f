package io.jalvolia.core.top_up.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import io.jalvolia.utils.MeterPan
import kotlinx.coroutines.flow.Flow

@Dao
interface TopUpCardDao {

    /**
     * The card the barcode belongs to must already be stored; a newer barcode for the same meter
     * replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBarcode(barcode: TopUpBarcode)

    @Upsert
    suspend fun upsertCards(cards: List<TopUpCard>)

    @Query("SELECT * FROM TopUpCard WHERE location = :location")
    fun selectAllCards(location: Int): Flow<List<TopUpCard>>

    @Query("SELECT barcode FROM TopUpBarcode WHERE meter = :pan")
    fun selectBarcode(pan: MeterPan): Flow<String?>

    /**
     * Removes the location's cards whose number is not in [present].
     */
    @Query("DELETE FROM TopUpCard WHERE location = :location AND number NOT IN (:present)")
    suspend fun deleteNotPresent(location: Int, present: List<MeterPan>)

    @Query("DELETE FROM TopUpCard")
    fun deleteAll()
}
