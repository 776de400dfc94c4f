/*
 * Declares the Room queries for per-location, per-fuel balance rows: suspending reads of single
 * timestamp columns, a suspending insert-or-replace, and a Flow that watches the full row.
 */
package io.jalvolia.core.database.balance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.jalvolia.core.consumption.model.FuelType
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for balance
 */
@Dao
interface BalanceDao {

    /**
     * Each query matches on the location and fuel pair and yields null when no row matches.
     */
    @Query("SELECT updatedAt FROM BalanceEntity WHERE location = :location AND fuel = :fuel")
    suspend fun selectUpdatedAt(location: Int, fuel: FuelType): Instant?

    @Query("SELECT updatedChangedAt FROM BalanceEntity WHERE location = :location AND fuel = :fuel")
    suspend fun selectUpdatedChangedAt(location: Int, fuel: FuelType): Instant?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BalanceEntity)

    /**
     * Emits again whenever BalanceEntity changes.
     */
    @Query("SELECT * FROM BalanceEntity WHERE location = :location AND fuel = :fuel")
    fun select(location: Int, fuel: FuelType): Flow<BalanceEntity?>

    @Query("SELECT fetchedAt FROM BalanceEntity WHERE location = :location AND fuel = :fuel")
    suspend fun selectFetchedAt(location: Int, fuel: FuelType): LocalDate?
}
