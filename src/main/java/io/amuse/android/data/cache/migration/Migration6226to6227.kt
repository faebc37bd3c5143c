package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 6226 to 6227 that adds non-null integer `is_free_tier_restricted` to user,
 * set to 0 on existing rows.
 */
val MIGRATION_6226_6227 = object : Migration(6226, 6227) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN `is_free_tier_restricted` INTEGER NOT NULL DEFAULT 0")
    }
}
