/*
 * Moves version 28 to 29 by creating BalanceTimestampEntity, one row per location and fuel pair,
 * holding timestamp and changedAt integers.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_28_29_Impl : Migration(28,29) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `BalanceTimestampEntity` (`location` INTEGER NOT NULL, `fuel` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `changedAt` INTEGER NOT NULL, PRIMARY KEY(`location`, `fuel`))")
    }

    }
