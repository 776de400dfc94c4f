/*
 * Moves version 23 to 24 by creating TopUpCard, keyed by card number, and TopUpBarcode, which
 * holds at most one barcode per meter.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_23_24_Impl : Migration(23,24) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `TopUpCard` (`fuel` TEXT NOT NULL, `number` TEXT NOT NULL, `location` INTEGER NOT NULL, PRIMARY KEY(`number`))")
    // TopUpBarcode.meter references TopUpCard.number, so deleting a card also deletes its barcode.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `TopUpBarcode` (`meter` TEXT NOT NULL, `barcode` TEXT NOT NULL, PRIMARY KEY(`meter`), FOREIGN KEY(`meter`) REFERENCES `TopUpCard`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }

    }
