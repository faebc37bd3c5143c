/*
 * Rebuilds contributors_info_draft for the 6234 to 6235 upgrade by copying its rows into a backup
 * table, dropping and recreating the table, then copying the rows back. The recreated table has
 * the same columns and a foreign key to track_data_draft that cascades on delete and is checked
 * late. The order matters: the backup must hold the rows before the drop, and the index can only
 * be created once the new table exists.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6234_6235 = object : Migration(6234, 6235) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE contributors_info_draft_backup(
                `contributor_primary_key` INTEGER PRIMARY KEY AUTOINCREMENT,
                `contributor_id` INTEGER,
                `artist_name` TEXT NOT NULL,
                `avatar_url` TEXT,
                `email` TEXT,
                `phone_number` TEXT,
                `has_owner` INTEGER,
                `apple_id` TEXT,
                `photo_url` TEXT,
                `changeable` INTEGER NOT NULL,
                `contributor_related_track_id` INTEGER NOT NULL,
                FOREIGN KEY(`contributor_related_track_id`)
                REFERENCES `track_data_draft`(`track_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )""")
        // INSERT without a column list fills columns by position, so this SELECT order must match
        // the CREATE order above; copying contributor_primary_key keeps existing ids.
        database.execSQL("""INSERT INTO contributors_info_draft_backup SELECT
                `contributor_primary_key`,
                `contributor_id`,
                `artist_name`,
                `avatar_url`,
                `email`,
                `phone_number`,
                `has_owner`,
                `apple_id`,
                `photo_url`,
                `changeable`,
                `contributor_related_track_id`
                FROM contributors_info_draft""")
        // Dropping the table also removes the index added in the 6233 to 6234 migration, so it is
        // created again below.
        database.execSQL("DROP TABLE contributors_info_draft")
        // DEFERRABLE INITIALLY DEFERRED makes SQLite check the foreign key at commit, so a row may
        // briefly reference a missing track inside the transaction.
        database.execSQL("""CREATE TABLE contributors_info_draft(
                `contributor_primary_key` INTEGER PRIMARY KEY AUTOINCREMENT,
                `contributor_id` INTEGER,
                `artist_name` TEXT NOT NULL,
                `avatar_url` TEXT,
                `email` TEXT,
                `phone_number` TEXT,
                `has_owner` INTEGER,
                `apple_id` TEXT,
                `photo_url` TEXT,
                `changeable` INTEGER NOT NULL,
                `contributor_related_track_id` INTEGER NOT NULL,
                FOREIGN KEY(`contributor_related_track_id`)
                REFERENCES `track_data_draft`(`track_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
                )""")
        database.execSQL("CREATE INDEX index_contributors_info_draft_contributor_related_track_id ON contributors_info_draft(contributor_related_track_id)")
        database.execSQL("""INSERT INTO contributors_info_draft SELECT
                `contributor_primary_key`,
                `contributor_id`,
                `artist_name`,
                `avatar_url`,
                `email`,
                `phone_number`,
                `has_owner`,
                `apple_id`,
                `photo_url`,
                `changeable`,
                `contributor_related_track_id`
                FROM contributors_info_draft_backup""")
        database.execSQL("DROP TABLE contributors_info_draft_backup")
    }
}
