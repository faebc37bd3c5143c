/*
 * Checks MIGRATION_6230_6231 on a raw SQLite database created at version 6230 with the old
 * releases schema, where releaseDate is TEXT. Rows are inserted by hand, the migration is called
 * directly, and plain queries check the result. ISO dates must become integers equal to
 * KotlinLocalDateConverter.fromLocalDate of the same day. Null dates stay null, every row
 * survives, index_releases_status exists afterwards and releases_backup does not. A date in
 * another format throws IllegalArgumentException.
 */
package io.amuse.android.data.cache.migration

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.amuse.android.data.cache.converter.KotlinLocalDateConverter
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Migration6230to6231Test {

    /**
     * name(null) gives an in-memory database. Opening it with writableDatabase runs onCreate,
     * because each database is new.
     */
    private fun openInMemory(): SupportSQLiteDatabase = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(6230) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE releases(`id` INTEGER PRIMARY KEY NOT NULL, `type` TEXT, `scheduleType` TEXT, " +
                            "`status` INTEGER, `name` TEXT NOT NULL, `label` TEXT, `createdDate` INTEGER, " +
                            "`releaseDate` TEXT, `upc` TEXT, `coverArt` TEXT, `errorFlags` TEXT, " +
                            "`excludedStores` TEXT NOT NULL, `excludedCountries` TEXT NOT NULL, `genre` TEXT, " +
                            "`originalReleaseDate` INTEGER, `contributors` TEXT, `shareLink` TEXT, " +
                            "`preSaveLink` TEXT, `includePreSaveLink` INTEGER NOT NULL)"
                    )
                }

                // Never triggered here: each database is new and opened at the callback's own
                // version.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
    ).writableDatabase

    /**
     * Fills the NOT NULL columns plus the date. Bind arguments let a null date be stored as SQL
     * NULL rather than as text.
     */
    private fun insertRelease(db: SupportSQLiteDatabase, id: Long, name: String, releaseDate: String?) =
        db.execSQL(
            "INSERT INTO releases (id, name, releaseDate, excludedStores, excludedCountries, includePreSaveLink) " +
                "VALUES (?, ?, ?, '', '', 1)",
            arrayOf<Any?>(id, name, releaseDate),
        )

    @Test
    fun textReleaseDatesBecomeStartOfDayMillisAndTheRowsTheIndexSurvive() {
        val db = openInMemory()
        insertRelease(db, 1, "First", "2023-04-01")
        insertRelease(db, 2, "Second", "2024-12-31")

        // Runs the migration itself, without Room.
        MIGRATION_6230_6231.migrate(db)

        // typeof checks the stored SQLite type, since getLong alone could also read a number out
        // of a text value.
        db.query("SELECT id, name, typeof(releaseDate), releaseDate FROM releases ORDER BY id").use { cursor ->
            cursor.moveToNext()
            assertEquals("First", cursor.getString(1))
            assertEquals("integer", cursor.getString(2))
            assertEquals(KotlinLocalDateConverter.fromLocalDate(LocalDate(2023, 4, 1)), cursor.getLong(3))
            cursor.moveToNext()
            assertEquals(KotlinLocalDateConverter.fromLocalDate(LocalDate(2024, 12, 31)), cursor.getLong(3))
            // Exactly two rows: none were added or lost.
            assertFalse(cursor.moveToNext())
        }
        // Looks up both names in sqlite_master. Only the index may be found, so no releases_backup
        // table is left behind.
        db.query("SELECT name FROM sqlite_master WHERE name IN ('index_releases_status', 'releases_backup')").use {
            it.moveToNext()
            assertEquals("index_releases_status", it.getString(0))
            assertFalse(it.moveToNext())
        }
    }

    @Test
    fun aReleaseWithoutADateStaysWithoutOne() {
        val db = openInMemory()
        insertRelease(db, 1, "Undated", null)
        insertRelease(db, 2, "Dated", "2023-04-01")

        MIGRATION_6230_6231.migrate(db)

        db.query("SELECT releaseDate FROM releases ORDER BY id").use { cursor ->
            cursor.moveToNext()
            // A null date stays null rather than being converted.
            assertTrue(cursor.isNull(0))
            cursor.moveToNext()
            // The dated row after it is still converted, so a null does not stop the migration.
            assertEquals(KotlinLocalDateConverter.fromLocalDate(LocalDate(2023, 4, 1)), cursor.getLong(0))
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun aReleaseDateInAnotherShapeAbortsTheMigration() {
        val db = openInMemory()
        // A slash-separated date cannot be parsed, so the migration throws instead of writing a
        // value.
        insertRelease(db, 1, "First", "01/04/2023")
        MIGRATION_6230_6231.migrate(db)
    }
}
