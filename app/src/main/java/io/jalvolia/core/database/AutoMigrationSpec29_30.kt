/*
 * Marks BalanceTimestampEntity as deleted for Room's auto-migration from version 29 to 30.
 */
package io.jalvolia.core.database

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

@DeleteTable(tableName = "BalanceTimestampEntity")
internal class AutoMigrationSpec29_30 : AutoMigrationSpec { }
