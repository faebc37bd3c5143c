/*
 * Room migration from 6225 to 6226 that rebuilds track_data_draft so related_artist_id gains a
 * foreign key to release_data_draft.artist_id, since SQLite's ALTER TABLE cannot add constraints.
 * Rows are copied into a backup table, the original is dropped and recreated with the constraint,
 * and rows are copied back. Column names, types and defaults match across both schemas, including
 * the `order` column added in the step from 6224.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_6225_6226 = object : Migration(6225, 6226) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The backup mirrors the current columns without the foreign key, so it accepts every
        // existing row whether or not its artist id matches a release draft.
        database.execSQL(
            "CREATE TABLE track_data_draft_backup("
            + "\n`track_id` INTEGER PRIMARY KEY NOT NULL,"
            + "\n`track_title` TEXT NOT NULL,"
            + "\n`track_version` TEXT NOT NULL,"
            + "\n`remastered_year` INTEGER,"
            + "\n`uploaded_track_file_name` TEXT,"
            + "\n`original_track_file_name` TEXT,"
            + "\n`has_lyrics` INTEGER NOT NULL,"
            + "\n`explicit_type` TEXT,"
            + "\n`original_record_year` INTEGER,"
            + "\n`isrc` TEXT,"
            + "\n`track_origin` TEXT,"
            + "\n`tik_tok_start_time_millis` INTEGER,"
            + "\n`youtube_cid_type` TEXT NOT NULL,"
            + "\n`track_language_name` TEXT,"
            + "\n`trackLanguageCode` TEXT,"
            + "\n`lyrics_language_name` TEXT,"
            + "\n`lyrics_language_code` TEXT,"
            + "\n`track_duration` INTEGER,"
            + "\n`licensor` TEXT,"
            + "\n`related_artist_id` INTEGER NOT NULL,"
            + "\n`order` INTEGER NOT NULL DEFAULT 0"
            + "\n)"
        )
        // INSERT with a SELECT and no target column list fills columns by position, so this SELECT
        // order must match the CREATE TABLE order exactly; a swapped pair would put values into
        // the wrong columns wherever the types allow it.
        database.execSQL(
            "INSERT INTO track_data_draft_backup SELECT"
            + "\n`track_id`,"
            + "\n`track_title`,"
            + "\n`track_version`,"
            + "\n`remastered_year`,"
            + "\n`uploaded_track_file_name`,"
            + "\n`original_track_file_name`,"
            + "\n`has_lyrics`,"
            + "\n`explicit_type`,"
            + "\n`original_record_year`,"
            + "\n`isrc`,"
            + "\n`track_origin`,"
            + "\n`tik_tok_start_time_millis`,"
            + "\n`youtube_cid_type`,"
            + "\n`track_language_name`,"
            + "\n`trackLanguageCode`,"
            + "\n`lyrics_language_name`,"
            + "\n`lyrics_language_code`,"
            + "\n`track_duration`,"
            + "\n`licensor`,"
            + "\n`related_artist_id`,"
            + "\n`order`"
            + "\nFROM track_data_draft"
        )
        // The old table must be dropped before a table can be created again under the same name.
        database.execSQL("DROP TABLE track_data_draft")
        // When foreign keys are enforced, ON DELETE CASCADE removes a track draft once its release
        // draft row is deleted, and DEFERRABLE INITIALLY DEFERRED postpones the check to the end
        // of the transaction, so rows can be written in any order inside it.
        database.execSQL(
            "CREATE TABLE track_data_draft("
            + "\n`track_id` INTEGER PRIMARY KEY NOT NULL,"
            + "\n`track_title` TEXT NOT NULL,"
            + "\n`track_version` TEXT NOT NULL,"
            + "\n`remastered_year` INTEGER,"
            + "\n`uploaded_track_file_name` TEXT,"
            + "\n`original_track_file_name` TEXT,"
            + "\n`has_lyrics` INTEGER NOT NULL,"
            + "\n`explicit_type` TEXT,"
            + "\n`original_record_year` INTEGER,"
            + "\n`isrc` TEXT,"
            + "\n`track_origin` TEXT,"
            + "\n`tik_tok_start_time_millis` INTEGER,"
            + "\n`youtube_cid_type` TEXT NOT NULL,"
            + "\n`track_language_name` TEXT,"
            + "\n`trackLanguageCode` TEXT,"
            + "\n`lyrics_language_name` TEXT,"
            + "\n`lyrics_language_code` TEXT,"
            + "\n`track_duration` INTEGER,"
            + "\n`licensor` TEXT,"
            + "\n`related_artist_id` INTEGER NOT NULL,"
            + "\n`order` INTEGER NOT NULL DEFAULT 0,"
            + "\nFOREIGN KEY(`related_artist_id`) "
            + "REFERENCES `release_data_draft`(`artist_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED"
            + "\n)"
        )
        // Rows are copied back only after the new table and its constraint exist; because the
        // check is deferred, a row without a matching release draft is not rejected by this
        // statement itself.
        database.execSQL(
            "INSERT INTO track_data_draft SELECT"
            + "\n`track_id`,"
            + "\n`track_title`,"
            + "\n`track_version`,"
            + "\n`remastered_year`,"
            + "\n`uploaded_track_file_name`,"
            + "\n`original_track_file_name`,"
            + "\n`has_lyrics`,"
            + "\n`explicit_type`,"
            + "\n`original_record_year`,"
            + "\n`isrc`,"
            + "\n`track_origin`,"
            + "\n`tik_tok_start_time_millis`,"
            + "\n`youtube_cid_type`,"
            + "\n`track_language_name`,"
            + "\n`trackLanguageCode`,"
            + "\n`lyrics_language_name`,"
            + "\n`lyrics_language_code`,"
            + "\n`track_duration`,"
            + "\n`licensor`,"
            + "\n`related_artist_id`,"
            + "\n`order`"
            + "\nFROM track_data_draft_backup"
        )
        // The backup is dropped last, once every row is back in track_data_draft, so the data is
        // held in one of the two tables at every step.
        database.execSQL("DROP TABLE track_data_draft_backup")
    }
}
