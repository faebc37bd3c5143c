package io.amuse.android.data.cache.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The automatic step from 6232 to 6233 that AmuseDatabase declares. Room writes its statements from
 * the exported schemas of both versions; the project holds neither, so the step changes nothing and
 * Room's check of the opened database against the 6233 tables decides whether it can be used.
 */
final class AmuseDatabase_AutoMigration_6232_6233_Impl extends Migration {
  public AmuseDatabase_AutoMigration_6232_6233_Impl() {
    super(6232, 6233);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
