/*
 * Room migration from 6227 to 6228 that adds a non-null TEXT column to user with a constant
 * default, which SQLite requires in order to fill existing rows.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6227_6228 = object : Migration(6227, 6228) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN `intercom_user_hash` TEXT NOT NULL DEFAULT ''")
    }
}
