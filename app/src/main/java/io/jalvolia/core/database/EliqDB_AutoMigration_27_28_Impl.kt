/*
 * Moves version 27 to 28 by rebuilding TopUpCard, so errorMessage becomes plain nullable TEXT with
 * no declared default and number comes first.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_27_28_Impl : Migration(27,28) {
  override public fun migrate(connection: SQLiteConnection) {
    // SQLite's ALTER TABLE cannot change a column definition, so rows are copied into
    // _new_TopUpCard, the old table is dropped and the copy is renamed.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_TopUpCard` (`number` TEXT NOT NULL, `fuel` TEXT NOT NULL, `location` INTEGER NOT NULL, `errorMessage` TEXT, PRIMARY KEY(`number`))")
    connection.execSQL("INSERT INTO `_new_TopUpCard` (`number`,`fuel`,`location`,`errorMessage`) SELECT `number`,`fuel`,`location`,`errorMessage` FROM `TopUpCard`")
    connection.execSQL("DROP TABLE `TopUpCard`")
    connection.execSQL("ALTER TABLE `_new_TopUpCard` RENAME TO `TopUpCard`")
    }

    }
