/*
 * Moves version 25 to 26 by adding two Meter columns: a nullable suggestedName, and direction,
 * which existing rows fill with 'Import' because NOT NULL needs a default.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_25_26_Impl : Migration(25,26) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `Meter` ADD COLUMN `suggestedName` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `Meter` ADD COLUMN `direction` TEXT NOT NULL DEFAULT 'Import'")
    }

    }
