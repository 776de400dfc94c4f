/*
 * Moves version 29 to 30 by dropping BalanceTimestampEntity, creating BalanceEntity keyed by
 * location and fuel, then running the AutoMigrationSpec29_30 hook, which adds no steps of its own.
 */
package io.jalvolia.core.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_29_30_Impl : Migration(29,30) {
  override public fun migrate(connection: SQLiteConnection) {
    // The DROP has no IF EXISTS, so this step needs the table that version 29 created.
    connection.execSQL("DROP TABLE `BalanceTimestampEntity`")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `BalanceEntity` (`location` INTEGER NOT NULL, `fuel` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `updatedChangedAt` INTEGER NOT NULL, `amount` REAL NOT NULL, `status` TEXT NOT NULL, `processingStatus` TEXT, `updatedAt` INTEGER NOT NULL, `message` TEXT NOT NULL, `lastBalanceRequestDate` INTEGER, `hasDccMeter` INTEGER NOT NULL, PRIMARY KEY(`location`, `fuel`))")
        callback.onPostMigrate(connection)
    }

      private val callback: AutoMigrationSpec = AutoMigrationSpec29_30()
    }
