/*
 * Room migration from 6228 to 6229 that adds non-null integer `remixed_myself` to
 * track_data_draft, set to 0 on existing rows.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6228_6229 = object : Migration(6228, 6229) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE track_data_draft ADD COLUMN `remixed_myself` INTEGER NOT NULL DEFAULT 0")
    }
}
