/*
 * Room entity that stores a barcode for a top-up card's meter; its foreign key cascades, so
 * deleting the TopUpCard with that number also deletes the barcode.
 */
package io.jalvolia.core.top_up.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import io.jalvolia.utils.MeterPan

/**
 * Pairs a meter PAN with a barcode string.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = TopUpCard::class,
            parentColumns = ["number"],
            childColumns = ["meter"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The meter PAN is the primary key, so each meter holds at most one barcode row.
 */
data class TopUpBarcode(
    @PrimaryKey val meter: MeterPan,
    val barcode: String
)
