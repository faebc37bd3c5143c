/*
 * Room migration from 6229 to 6230 that adds a nullable TEXT column to user; existing rows hold
 * NULL until they are written.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6229_6230 = object : Migration(6229, 6230) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user ADD COLUMN `firebase_analytics_instance_id` TEXT DEFAULT NULL")
    }
}
