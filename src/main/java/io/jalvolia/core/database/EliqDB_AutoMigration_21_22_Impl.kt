package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class EliqDB_AutoMigration_21_22_Impl : Migration(21,22) {
  override public fun migrate(connection: SQLiteConnection) {
    // The column is nullable, so existing users get NULL and need no default value.
    SQLite.execSQL(connection, "ALTER TABLE `UserModel` ADD COLUMN `ext` TEXT DEFAULT NULL")
    }

    }
