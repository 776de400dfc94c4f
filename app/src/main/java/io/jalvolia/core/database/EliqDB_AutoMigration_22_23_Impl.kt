/*
 * Moves version 22 to 23 by creating Meter, keyed by location and id together, so deleting a
 * Location row also deletes its meters through the cascading foreign key.
 */
package io.jalvolia.core.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class EliqDB_AutoMigration_22_23_Impl : Migration(22,23) {
  override public fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `Meter` (`location` INTEGER NOT NULL, `id` TEXT NOT NULL, `fuel` TEXT NOT NULL, PRIMARY KEY(`location`, `id`), FOREIGN KEY(`location`) REFERENCES `Location`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }

    }
