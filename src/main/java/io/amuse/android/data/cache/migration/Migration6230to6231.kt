/*
 * Room migration from 6230 to 6231 that changes releases.releaseDate from TEXT to INTEGER. It
 * first reads each non-null date string with its row id and converts it through
 * KotlinLocalDateConverter. It then backs up the table, drops it, and recreates it with the
 * INTEGER column and the status index. Finally it copies the rows back and overwrites each
 * collected row's releaseDate with the converted value before dropping the backup.
 */
package io.amuse.android.data.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.amuse.android.data.cache.converter.KotlinLocalDateConverter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.byUnicodePattern

val MIGRATION_6230_6231 = object : Migration(6230, 6231) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL(
            "CREATE TABLE releases_backup(" +
            "\n`id` INTEGER PRIMARY KEY NOT NULL," +
            "\n`type` TEXT," +
            "\n`scheduleType` TEXT," +
            "\n`status` INTEGER," +
            "\n`name` TEXT NOT NULL," +
            "\n`label` TEXT," +
            "\n`createdDate` INTEGER," +
            "\n`releaseDate` TEXT," +
            "\n`upc` TEXT," +
            "\n`coverArt` TEXT," +
            "\n`errorFlags` TEXT," +
            "\n`excludedStores` TEXT NOT NULL," +
            "\n`excludedCountries` TEXT NOT NULL," +
            "\n`genre` TEXT," +
            "\n`originalReleaseDate` INTEGER," +
            "\n`contributors` TEXT," +
            "\n`shareLink` TEXT," +
            "\n`preSaveLink` TEXT," +
            "\n`includePreSaveLink` INTEGER NOT NULL" +
            "\n)"
        )

        // The dates are gathered in memory before any table is touched, so the conversion works on
        // the original text values.
        val cursor = database.query("SELECT * FROM releases")
        val dateConvertedReleases = mutableListOf<Pair<Long, String>>()

        // A null releaseDate is skipped here, so it stays null after the rebuild.
        cursor.use {
        while (cursor.moveToNext()) {

            val releaseDate = cursor.getString(cursor.getColumnIndexOrThrow("releaseDate")) ?: continue
            dateConvertedReleases += cursor.getLong(cursor.getColumnIndexOrThrow("id")) to releaseDate

        }
        }

        // Each string must match yyyy-MM-dd; for example "2024-03-15" parses to March 15, 2024,
        // while any other shape makes LocalDate.parse throw, which ends migrate before the tables
        // are changed.
        val newConvertedList = dateConvertedReleases.map {
            it.first to LocalDate.parse(
                input = it.second,
                format = LocalDate.Format { byUnicodePattern("yyyy-MM-dd") }
            ).run { KotlinLocalDateConverter.fromLocalDate(this) }
        }

        // The backup keeps releaseDate as TEXT, so the original strings are copied across
        // unchanged and in column order.
        database.execSQL(
            "INSERT INTO releases_backup SELECT" +
            "\n`id`," +
            "\n`type`," +
            "\n`scheduleType`," +
            "\n`status`," +
            "\n`name`," +
            "\n`label`," +
            "\n`createdDate`," +
            "\n`releaseDate`," +
            "\n`upc`," +
            "\n`coverArt`," +
            "\n`errorFlags`," +
            "\n`excludedStores`," +
            "\n`excludedCountries`," +
            "\n`genre`," +
            "\n`originalReleaseDate`," +
            "\n`contributors`," +
            "\n`shareLink`," +
            "\n`preSaveLink`," +
            "\n`includePreSaveLink`" +
            "\nFROM releases"
        )

        // Dropping releases also drops its indexes, which is why index_releases_status is created
        // again below.
        database.execSQL("DROP TABLE releases")

        // Same columns in the same order as before, except that releaseDate is now declared
        // INTEGER.
        database.execSQL(
            "CREATE TABLE releases(" +
            "\n`id` INTEGER PRIMARY KEY NOT NULL," +
            "\n`type` TEXT," +
            "\n`scheduleType` TEXT," +
            "\n`status` INTEGER," +
            "\n`name` TEXT NOT NULL," +
            "\n`label` TEXT," +
            "\n`createdDate` INTEGER," +
            "\n`releaseDate` INTEGER," +
            "\n`upc` TEXT," +
            "\n`coverArt` TEXT," +
            "\n`errorFlags` TEXT," +
            "\n`excludedStores` TEXT NOT NULL," +
            "\n`excludedCountries` TEXT NOT NULL," +
            "\n`genre` TEXT," +
            "\n`originalReleaseDate` INTEGER," +
            "\n`contributors` TEXT," +
            "\n`shareLink` TEXT," +
            "\n`preSaveLink` TEXT," +
            "\n`includePreSaveLink` INTEGER NOT NULL" +
            "\n)"
        )

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_releases_status` ON `releases` (`status`)")

        // The rows are copied back by position; releaseDate still holds the old strings here,
        // because SQLite's INTEGER affinity keeps text such as "2024-03-15" that does not read as
        // a number.
        database.execSQL(
            "INSERT INTO releases SELECT" +
            "\n`id`," +
            "\n`type`," +
            "\n`scheduleType`," +
            "\n`status`," +
            "\n`name`," +
            "\n`label`," +
            "\n`createdDate`," +
            "\n`releaseDate`," +
            "\n`upc`," +
            "\n`coverArt`," +
            "\n`errorFlags`," +
            "\n`excludedStores`," +
            "\n`excludedCountries`," +
            "\n`genre`," +
            "\n`originalReleaseDate`," +
            "\n`contributors`," +
            "\n`shareLink`," +
            "\n`preSaveLink`," +
            "\n`includePreSaveLink`" +
            "\nFROM releases_backup"
        )

        // One UPDATE per collected id replaces the text with the converted value; rows whose date
        // was NULL were never collected and stay NULL.
        newConvertedList.forEach { pair ->
            database.execSQL("UPDATE releases SET releaseDate = ${pair.second} WHERE id = ${pair.first}")
        }

        // The backup is dropped only after every row and every converted date is in the new table.
        database.execSQL("DROP TABLE releases_backup")
    }
}
