/*
 * Stores one artist's streaming overview as a single row in the `streams` table and reads it back.
 * The nested summary has three provider blocks (spotify, applemusic, total), and each of these is
 * flattened into prefixed columns. The countries block is flattened the same way. List fields are
 * stored as strings through converters, and dates are stored as Long timestamps. Writes run
 * through statement objects built once in the constructor, each inside its own transaction. get()
 * rebuilds the nesting from the first row and returns it as an RxJava Single, which fails when the
 * table is empty.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.room.converter.CountryStreamsSummaryListConverter;
import io.amuse.android.core.repository.room.converter.DateConverter;
import io.amuse.android.core.repository.room.converter.DateStreamsListConverter;
import io.amuse.android.core.repository.room.converter.TrackStreamsSummaryListConverter;
import io.amuse.android.core.repository.room.entity.CountriesStreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.CountryStreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.DateStreamsEntity;
import io.amuse.android.core.repository.room.entity.StreamsOverviewEntity;
import io.amuse.android.core.repository.room.entity.StreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.StreamsSummaryProviderEntity;
import io.amuse.android.core.repository.room.entity.TrackStreamsSummaryEntity;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StreamsDao_Impl implements StreamsDao {
  /**
   * The database every statement runs on; it also owns the transactions that insert() and
   * deleteAll() open and close.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that conflicts on a unique or primary-key column is
   * replaced rather than causing the insert to fail.
   */
  private final EntityInsertionAdapter<StreamsOverviewEntity> __insertionAdapterOfStreamsOverviewEntity;

  private final EntityDeletionOrUpdateAdapter<StreamsOverviewEntity> __deletionAdapterOfStreamsOverviewEntity;

  private final EntityDeletionOrUpdateAdapter<StreamsOverviewEntity> __updateAdapterOfStreamsOverviewEntity;

  /**
   * Holds the single "DELETE FROM streams" statement, which is acquired and released on each
   * deleteAll() call so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each converter is created once and shared by the binding code and by get(), so the string form
   * written for a list is the same form parsed back on read.
   */
  private final DateStreamsListConverter __dateStreamsListConverter = new DateStreamsListConverter();

  private final TrackStreamsSummaryListConverter __trackStreamsSummaryListConverter = new TrackStreamsSummaryListConverter();

  /**
   * Converts between Date and a nullable Long timestamp, in both directions, for the three
   * mostRecentDate columns.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final CountryStreamsSummaryListConverter __countryStreamsSummaryListConverter = new CountryStreamsSummaryListConverter();

  public StreamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds 18 placeholders whose positions must match the column order in createQuery; moving a
    // column in the query without moving its bind index would write values into the wrong columns.
    this.__insertionAdapterOfStreamsOverviewEntity = new EntityInsertionAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indexes: 1 to 3 are top-level, 4 to 16 are the summary
        // (spotify 5–8, applemusic 9–12, total 13–16), and 17 to 18 are the countries block.
        return "INSERT OR REPLACE INTO `streams` (`artistId`,`artistDaily`,`artistTrackSummaries`,`summary_artistId`,`summary_spotifysummary_streams7d`,`summary_spotifysummary_streams7dPrev`,`summary_spotifysummary_streamsTotal`,`summary_spotifysummary_mostRecentDate`,`summary_applemusicsummary_streams7d`,`summary_applemusicsummary_streams7dPrev`,`summary_applemusicsummary_streamsTotal`,`summary_applemusicsummary_mostRecentDate`,`summary_totalsummary_streams7d`,`summary_totalsummary_streams7dPrev`,`summary_totalsummary_streamsTotal`,`summary_totalsummary_mostRecentDate`,`countries_artistId`,`countries_countries`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
        // The daily list is turned into one string; a null result is bound as SQL NULL because
        // Android's bindString does not accept null.
        final String _tmp = __dateStreamsListConverter.fromArrayList(value.getArtistDaily());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The track summaries list is stored the same way in column 3, with NULL when the
        // converter gives null.
        final String _tmp_1 = __trackStreamsSummaryListConverter.fromArrayList(value.getArtistTrackSummaries());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // A null summary writes NULL to all 13 columns from 4 to 16, which is exactly the pattern
        // get() reads back as a null summary.
        final StreamsSummaryEntity _tmpArtistSummary = value.getArtistSummary();
        if (_tmpArtistSummary != null) {
          stmt.bindLong(4, _tmpArtistSummary.getArtistId());
          // Each provider fills four consecutive columns (7-day streams, previous 7-day streams,
          // total streams, most recent date); spotify uses columns 5 to 8.
          final StreamsSummaryProviderEntity _tmpSpotify = _tmpArtistSummary.getSpotify();
          if (_tmpSpotify != null) {
            stmt.bindLong(5, _tmpSpotify.getStreams7d());
            stmt.bindLong(6, _tmpSpotify.getStreams7dPrev());
            stmt.bindLong(7, _tmpSpotify.getStreamsTotal());
            // A null date becomes a null timestamp and is bound as NULL, so a provider with no
            // date still stores its three counts.
            final Long _tmp_2 = __dateConverter.dateToTimestamp(_tmpSpotify.getMostRecentDate());
            if (_tmp_2 == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindLong(8, _tmp_2);
            }
          } else {
            // A missing spotify block writes four NULLs; on read, four NULLs in these columns
            // rebuild spotify as null.
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
          // The same scheme for applemusic, in columns 9 to 12.
          final StreamsSummaryProviderEntity _tmpApplemusic = _tmpArtistSummary.getApplemusic();
          if (_tmpApplemusic != null) {
            stmt.bindLong(9, _tmpApplemusic.getStreams7d());
            stmt.bindLong(10, _tmpApplemusic.getStreams7dPrev());
            stmt.bindLong(11, _tmpApplemusic.getStreamsTotal());
            final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpApplemusic.getMostRecentDate());
            if (_tmp_3 == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindLong(12, _tmp_3);
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
          // The same scheme for total, in columns 13 to 16.
          final StreamsSummaryProviderEntity _tmpTotal = _tmpArtistSummary.getTotal();
          if (_tmpTotal != null) {
            stmt.bindLong(13, _tmpTotal.getStreams7d());
            stmt.bindLong(14, _tmpTotal.getStreams7dPrev());
            stmt.bindLong(15, _tmpTotal.getStreamsTotal());
            final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpTotal.getMostRecentDate());
            if (_tmp_4 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindLong(16, _tmp_4);
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // The whole summary is absent, so the summary's own artistId column and all three
          // provider blocks are nulled.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The countries block maps to columns 17 and 18; its artistId is checked for null
        // separately, unlike the top-level and summary artistIds, which are bound directly.
        final CountriesStreamsSummaryEntity _tmpArtistCountries = value.getArtistCountries();
        if (_tmpArtistCountries != null) {
          if (_tmpArtistCountries.getArtistId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpArtistCountries.getArtistId());
          }
          // The countries list is stored as one converter string, or NULL when the converter
          // returns null.
          final String _tmp_5 = __countryStreamsSummaryListConverter.fromArrayList(_tmpArtistCountries.getCountries());
          if (_tmp_5 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_5);
          }
        } else {
          // A missing countries block writes NULL to both of its columns; get() reads that pair
          // back as a null block.
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    this.__deletionAdapterOfStreamsOverviewEntity = new EntityDeletionOrUpdateAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `streams` WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
      }
    };
    this.__updateAdapterOfStreamsOverviewEntity = new EntityDeletionOrUpdateAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `streams` SET `artistId` = ?,`artistDaily` = ?,`artistTrackSummaries` = ?,`summary_artistId` = ?,`summary_spotifysummary_streams7d` = ?,`summary_spotifysummary_streams7dPrev` = ?,`summary_spotifysummary_streamsTotal` = ?,`summary_spotifysummary_mostRecentDate` = ?,`summary_applemusicsummary_streams7d` = ?,`summary_applemusicsummary_streams7dPrev` = ?,`summary_applemusicsummary_streamsTotal` = ?,`summary_applemusicsummary_mostRecentDate` = ?,`summary_totalsummary_streams7d` = ?,`summary_totalsummary_streams7dPrev` = ?,`summary_totalsummary_streamsTotal` = ?,`summary_totalsummary_mostRecentDate` = ?,`countries_artistId` = ?,`countries_countries` = ? WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
        final String _tmp = __dateStreamsListConverter.fromArrayList(value.getArtistDaily());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __trackStreamsSummaryListConverter.fromArrayList(value.getArtistTrackSummaries());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final StreamsSummaryEntity _tmpArtistSummary = value.getArtistSummary();
        if (_tmpArtistSummary != null) {
          stmt.bindLong(4, _tmpArtistSummary.getArtistId());
          final StreamsSummaryProviderEntity _tmpSpotify = _tmpArtistSummary.getSpotify();
          if (_tmpSpotify != null) {
            stmt.bindLong(5, _tmpSpotify.getStreams7d());
            stmt.bindLong(6, _tmpSpotify.getStreams7dPrev());
            stmt.bindLong(7, _tmpSpotify.getStreamsTotal());
            final Long _tmp_2 = __dateConverter.dateToTimestamp(_tmpSpotify.getMostRecentDate());
            if (_tmp_2 == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindLong(8, _tmp_2);
            }
          } else {
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
          final StreamsSummaryProviderEntity _tmpApplemusic = _tmpArtistSummary.getApplemusic();
          if (_tmpApplemusic != null) {
            stmt.bindLong(9, _tmpApplemusic.getStreams7d());
            stmt.bindLong(10, _tmpApplemusic.getStreams7dPrev());
            stmt.bindLong(11, _tmpApplemusic.getStreamsTotal());
            final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpApplemusic.getMostRecentDate());
            if (_tmp_3 == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindLong(12, _tmp_3);
            }
          } else {
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
          }
          final StreamsSummaryProviderEntity _tmpTotal = _tmpArtistSummary.getTotal();
          if (_tmpTotal != null) {
            stmt.bindLong(13, _tmpTotal.getStreams7d());
            stmt.bindLong(14, _tmpTotal.getStreams7dPrev());
            stmt.bindLong(15, _tmpTotal.getStreamsTotal());
            final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpTotal.getMostRecentDate());
            if (_tmp_4 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindLong(16, _tmp_4);
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final CountriesStreamsSummaryEntity _tmpArtistCountries = value.getArtistCountries();
        if (_tmpArtistCountries != null) {
          if (_tmpArtistCountries.getArtistId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpArtistCountries.getArtistId());
          }
          final String _tmp_5 = __countryStreamsSummaryListConverter.fromArrayList(_tmpArtistCountries.getCountries());
          if (_tmp_5 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_5);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        stmt.bindLong(19, value.getArtistId());
      }
    };
    // Clears every row in the table in one statement; it has no placeholders, so nothing is bound.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM streams";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamsOverviewEntity streams) {
    // Room check that this blocking call is not made inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamsOverviewEntity.insert(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to the shared statement even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; on an empty table this deletes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<StreamsOverviewEntity> get() {
    // No WHERE or LIMIT: every row is selected, but only the first one the cursor returns is
    // turned into the result.
    final String _sql = "SELECT * FROM streams";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the Single is subscribed, not when get() is called, so each
    // subscription queries the table again.
    return RxRoom.createSingle(new Callable<StreamsOverviewEntity>() {
      @Override
      public StreamsOverviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; any column missing from the table
          // throws here before any row is read.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfArtistDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "artistDaily");
          final int _cursorIndexOfArtistTrackSummaries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackSummaries");
          final int _cursorIndexOfArtistId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_artistId");
          final int _cursorIndexOfStreams7d = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_spotifysummary_streams7d");
          final int _cursorIndexOfStreams7dPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_spotifysummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_spotifysummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_spotifysummary_mostRecentDate");
          final int _cursorIndexOfStreams7d_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_applemusicsummary_streams7d");
          final int _cursorIndexOfStreams7dPrev_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_applemusicsummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_applemusicsummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_applemusicsummary_mostRecentDate");
          final int _cursorIndexOfStreams7d_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalsummary_streams7d");
          final int _cursorIndexOfStreams7dPrev_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalsummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalsummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_totalsummary_mostRecentDate");
          final int _cursorIndexOfCountriesArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "countries_artistId");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries_countries");
          final StreamsOverviewEntity _result;
          // moveToFirst returns false on an empty table, which leaves the result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final List<DateStreamsEntity> _tmpArtistDaily;
            final String _tmp;
            // The raw column string, which may be null for a NULL column, is passed to the
            // converter, which decides how a null becomes a list.
            _tmp = _cursor.getString(_cursorIndexOfArtistDaily);
            _tmpArtistDaily = __dateStreamsListConverter.fromString(_tmp);
            final List<TrackStreamsSummaryEntity> _tmpArtistTrackSummaries;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfArtistTrackSummaries);
            _tmpArtistTrackSummaries = __trackStreamsSummaryListConverter.fromString(_tmp_1);
            final StreamsSummaryEntity _tmpArtistSummary;
            // The summary is rebuilt unless all 13 of its columns are NULL. For example, a row
            // written with a null summary has columns 4 to 16 all NULL, so it reads back as null,
            // while a single non-null spotify count is enough to build a summary.
            if (! (_cursor.isNull(_cursorIndexOfArtistId_1) && _cursor.isNull(_cursorIndexOfStreams7d) && _cursor.isNull(_cursorIndexOfStreams7dPrev) && _cursor.isNull(_cursorIndexOfStreamsTotal) && _cursor.isNull(_cursorIndexOfMostRecentDate) && _cursor.isNull(_cursorIndexOfStreams7d_1) && _cursor.isNull(_cursorIndexOfStreams7dPrev_1) && _cursor.isNull(_cursorIndexOfStreamsTotal_1) && _cursor.isNull(_cursorIndexOfMostRecentDate_1) && _cursor.isNull(_cursorIndexOfStreams7d_2) && _cursor.isNull(_cursorIndexOfStreams7dPrev_2) && _cursor.isNull(_cursorIndexOfStreamsTotal_2) && _cursor.isNull(_cursorIndexOfMostRecentDate_2))) {
              final long _tmpArtistId_1;
              _tmpArtistId_1 = _cursor.getLong(_cursorIndexOfArtistId_1);
              final StreamsSummaryProviderEntity _tmpSpotify;
              // A provider is null only when all four of its columns are NULL; otherwise its three
              // counts are read as primitive longs.
              if (_cursor.isNull(_cursorIndexOfStreams7d) && _cursor.isNull(_cursorIndexOfStreams7dPrev) && _cursor.isNull(_cursorIndexOfStreamsTotal) && _cursor.isNull(_cursorIndexOfMostRecentDate)) {
                _tmpSpotify = null;
              } else {
                final long _tmpStreams7d;
                _tmpStreams7d = _cursor.getLong(_cursorIndexOfStreams7d);
                final long _tmpStreams7dPrev;
                _tmpStreams7dPrev = _cursor.getLong(_cursorIndexOfStreams7dPrev);
                final long _tmpStreamsTotal;
                _tmpStreamsTotal = _cursor.getLong(_cursorIndexOfStreamsTotal);
                final Long _tmp_2;
                // A NULL date column becomes a null Long, which the date converter turns into the
                // Date passed to the provider.
                if (_cursor.isNull(_cursorIndexOfMostRecentDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfMostRecentDate);
                }
                final Date _tmpMostRecentDate;
                _tmpMostRecentDate = __dateConverter.fromTimestamp(_tmp_2);
                _tmpSpotify = new StreamsSummaryProviderEntity(_tmpStreams7d,_tmpStreams7dPrev,_tmpStreamsTotal,_tmpMostRecentDate);
              }
              final StreamsSummaryProviderEntity _tmpApplemusic;
              // Applemusic is rebuilt from columns 9 to 12 under the same all-NULL rule.
              if (_cursor.isNull(_cursorIndexOfStreams7d_1) && _cursor.isNull(_cursorIndexOfStreams7dPrev_1) && _cursor.isNull(_cursorIndexOfStreamsTotal_1) && _cursor.isNull(_cursorIndexOfMostRecentDate_1)) {
                _tmpApplemusic = null;
              } else {
                final long _tmpStreams7d_1;
                _tmpStreams7d_1 = _cursor.getLong(_cursorIndexOfStreams7d_1);
                final long _tmpStreams7dPrev_1;
                _tmpStreams7dPrev_1 = _cursor.getLong(_cursorIndexOfStreams7dPrev_1);
                final long _tmpStreamsTotal_1;
                _tmpStreamsTotal_1 = _cursor.getLong(_cursorIndexOfStreamsTotal_1);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMostRecentDate_1)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfMostRecentDate_1);
                }
                final Date _tmpMostRecentDate_1;
                _tmpMostRecentDate_1 = __dateConverter.fromTimestamp(_tmp_3);
                _tmpApplemusic = new StreamsSummaryProviderEntity(_tmpStreams7d_1,_tmpStreams7dPrev_1,_tmpStreamsTotal_1,_tmpMostRecentDate_1);
              }
              final StreamsSummaryProviderEntity _tmpTotal;
              // Total is rebuilt from columns 13 to 16 under the same all-NULL rule.
              if (_cursor.isNull(_cursorIndexOfStreams7d_2) && _cursor.isNull(_cursorIndexOfStreams7dPrev_2) && _cursor.isNull(_cursorIndexOfStreamsTotal_2) && _cursor.isNull(_cursorIndexOfMostRecentDate_2)) {
                _tmpTotal = null;
              } else {
                final long _tmpStreams7d_2;
                _tmpStreams7d_2 = _cursor.getLong(_cursorIndexOfStreams7d_2);
                final long _tmpStreams7dPrev_2;
                _tmpStreams7dPrev_2 = _cursor.getLong(_cursorIndexOfStreams7dPrev_2);
                final long _tmpStreamsTotal_2;
                _tmpStreamsTotal_2 = _cursor.getLong(_cursorIndexOfStreamsTotal_2);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMostRecentDate_2)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfMostRecentDate_2);
                }
                final Date _tmpMostRecentDate_2;
                _tmpMostRecentDate_2 = __dateConverter.fromTimestamp(_tmp_4);
                _tmpTotal = new StreamsSummaryProviderEntity(_tmpStreams7d_2,_tmpStreams7dPrev_2,_tmpStreamsTotal_2,_tmpMostRecentDate_2);
              }
              // The summary's artistId comes from the summary_artistId column, not from the
              // top-level artistId.
              _tmpArtistSummary = new StreamsSummaryEntity(_tmpArtistId_1,_tmpSpotify,_tmpApplemusic,_tmpTotal);
            } else {
              _tmpArtistSummary = null;
            }
            final CountriesStreamsSummaryEntity _tmpArtistCountries;
            // The countries block is null only when both of its columns are NULL; otherwise its
            // artistId is read as a nullable Long.
            if (! (_cursor.isNull(_cursorIndexOfCountriesArtistId) && _cursor.isNull(_cursorIndexOfCountries))) {
              final Long _tmpArtistId_2;
              if (_cursor.isNull(_cursorIndexOfCountriesArtistId)) {
                _tmpArtistId_2 = null;
              } else {
                _tmpArtistId_2 = _cursor.getLong(_cursorIndexOfCountriesArtistId);
              }
              final List<CountryStreamsSummaryEntity> _tmpCountries;
              final String _tmp_5;
              // The countries string goes through the same converter that produced it in bind, so
              // the two stay in step.
              _tmp_5 = _cursor.getString(_cursorIndexOfCountries);
              _tmpCountries = __countryStreamsSummaryListConverter.fromString(_tmp_5);
              _tmpArtistCountries = new CountriesStreamsSummaryEntity(_tmpArtistId_2,_tmpCountries);
            } else {
              _tmpArtistCountries = null;
            }
            // The constructor takes its arguments in a different order from the columns: id,
            // summary, daily list, track summaries, countries.
            _result = new StreamsOverviewEntity(_tmpArtistId,_tmpArtistSummary,_tmpArtistDaily,_tmpArtistTrackSummaries,_tmpArtistCountries);
          } else {
            _result = null;
          }
          // An empty table is reported as an EmptyResultSetException naming the SQL, so
          // subscribers get an error signal instead of a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even when a converter or the empty-result check
          // throws.
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is garbage-collected, not
      // after each run, because every subscription reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
