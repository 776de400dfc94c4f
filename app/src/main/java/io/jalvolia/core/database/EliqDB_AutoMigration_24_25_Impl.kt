/*
 * Moves version 24 to 25 by adding isSubmeter to Meter; since it is NOT NULL, the default 0 gives
 * existing rows a value.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_24_25_Impl : Migration(24,25) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `Meter` ADD COLUMN `isSubmeter` INTEGER NOT NULL DEFAULT 0")
    }

    }
