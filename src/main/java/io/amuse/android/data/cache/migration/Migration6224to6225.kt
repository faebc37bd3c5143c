/*
 * Room migration from 6224 to 6225 that adds a non-null `order` column to track_data_draft,
 * filling existing rows with 0.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6224_6225 = object : Migration(6224, 6225) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE track_data_draft ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0")
    }
}
