/*
 * Moves version 26 to 27 by adding a nullable errorMessage column to TopUpCard, then running the
 * AutoMigrationSpec26_27 hook held in callback, which empties TopUpCard.
 */
package io.jalvolia.core.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_26_27_Impl : Migration(26,27) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `TopUpCard` ADD COLUMN `errorMessage` TEXT DEFAULT NULL")
        callback.onPostMigrate(connection)
    }

      private val callback: AutoMigrationSpec = AutoMigrationSpec26_27()
    }
