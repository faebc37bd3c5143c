/*
 * Upgrades the cache schema from version 6233 to 6234 in one migrate call, running plain SQL
 * statements in order.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Adds indexes on the draft and subgenre relation columns and creates the settings table.
val MIGRATION_6233_6234 = object : Migration(6233, 6234) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Index names follow Room's index_<table>_<column> pattern; none uses IF NOT EXISTS, so
        // each statement fails if an index of that name already exists.
        database.execSQL("CREATE INDEX index_track_data_draft_related_artist_id ON track_data_draft(related_artist_id)")
        database.execSQL("CREATE INDEX index_distribution_stores_draft_related_artist_id ON distribution_stores_draft(related_artist_id)")
        database.execSQL("CREATE INDEX index_countries_draft_related_artist_id ON countries_draft(related_artist_id)")
        database.execSQL("CREATE INDEX index_split_artist_draft_related_track_id ON split_artist_draft(related_track_id)")
        database.execSQL("CREATE INDEX index_contributors_info_draft_contributor_related_track_id ON contributors_info_draft(contributor_related_track_id)")
        database.execSQL("CREATE INDEX index_contributor_role_draft_related_contributor_key_id ON contributor_role_draft(related_contributor_key_id)")
        database.execSQL("CREATE INDEX index_subgenres_parentId ON subgenres(parentId)")
        // The single column is an INTEGER PRIMARY KEY, which SQLite treats as an alias for the
        // rowid.
        database.execSQL("""CREATE TABLE settings(
                `releasesLastRefreshTimestamp` INTEGER PRIMARY KEY
                )""")
    }
}
