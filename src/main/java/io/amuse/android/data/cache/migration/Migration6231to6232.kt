/*
 * Moves the cache schema from 6231 to 6232, adding timed-release columns to draft releases and a
 * nullable timestamp to releases.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6231_6232 = object : Migration(6231, 6232) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite requires a non-null default when adding a NOT NULL column, so existing drafts get
        // 0.
        database.execSQL("ALTER TABLE release_data_draft ADD COLUMN `is_timed_release` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE release_data_draft ADD COLUMN `release_time` INTEGER DEFAULT NULL")
        database.execSQL("ALTER TABLE releases ADD COLUMN `releaseTimestamp` INTEGER DEFAULT NULL")
    }
}
