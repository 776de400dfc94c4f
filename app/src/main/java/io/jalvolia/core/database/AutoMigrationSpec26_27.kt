/*
 * Runs after the version 26 to 27 change; a delete with null where clause and arguments removes
 * every TopUpCard row.
 */
package io.jalvolia.core.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

internal class AutoMigrationSpec26_27 : AutoMigrationSpec {
    override fun onPostMigrate(
        db: SupportSQLiteDatabase
    ) {
        db.delete("TopUpCard", null, null)
    }
}
