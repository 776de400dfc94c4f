/*
 * Room table row caching one account balance per location, holding fuel, amount, status,
 * processing status, message and several timestamps, with Converters mapping the java.time fields
 * to storable values.
 */
package io.jalvolia.core.database.balance

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import io.jalvolia.core.consumption.model.FuelType
import io.jalvolia.core.database.Converters
import io.jalvolia.network.service.AccountBalanceModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime

@Entity
@TypeConverters(Converters::class)
data class BalanceEntity(
    @PrimaryKey(autoGenerate = false)
    val location: Int,
    val fuel: FuelType,
    val fetchedAt: LocalDate,
    val updatedChangedAt: Instant,
    val amount: Double,
    val status: AccountBalanceModel.AccountBalance.Status,
    val processingStatus: AccountBalanceModel.AccountBalance.ProcessingStatus?,
    val updatedAt: Instant,
    val message: String,
    val lastBalanceRequestDate: LocalDateTime?,
    val hasDccMeter: Boolean,
)
