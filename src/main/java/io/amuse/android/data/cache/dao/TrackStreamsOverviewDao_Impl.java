/*
 * Caches per-track stream overviews in the track_streams table and finds one row by its isrc text
 * column. Each row holds a numeric artistId and five text columns, any of which may be NULL. A
 * write binds an entity into a prepared INSERT OR REPLACE and runs it inside a transaction. A read
 * binds the isrc into a one-row query and returns an RxJava Single that runs the query on
 * subscription and fails with EmptyResultSetException when no row matches. The constructor builds
 * the statements once, and every call then shares them.
 */
package io.amuse.android.data.cache.dao;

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

import io.amuse.android.data.cache.entity.track_streams_overview.TrackStreamsOverviewEntity;
import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackStreamsOverviewDao_Impl implements TrackStreamsOverviewDao {
  // Database that the insert transaction and the lookup query both run against.
  private final RoomDatabase __db;

  // Compiled once and rebound for each entity, filling six slots in the column order of its INSERT
  // text.
  private final EntityInsertionAdapter<TrackStreamsOverviewEntity> __insertionAdapterOfTrackStreamsOverviewEntity;

  public TrackStreamsOverviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackStreamsOverviewEntity = new EntityInsertionAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `track_streams` (`artistId`,`isrc`,`artistTrackSummary`,`artistTrackDaily`,`artistTrackSummaries`,`artistTrackCountries`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        // artistId is always bound as a long, while each text slot binds NULL when its getter
        // returns null, because bindString rejects a null value.
        stmt.bindLong(1, value.getArtistId());
        // A row stored with a null isrc can never be found by getById, because an equality test
        // against NULL never matches.
        if (value.getIsrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsrc());
        }
        if (value.getArtistTrackSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtistTrackSummary());
        }
        if (value.getArtistTrackDaily() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistTrackDaily());
        }
        if (value.getArtistTrackSummaries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistTrackSummaries());
        }
        if (value.getArtistTrackCountries() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArtistTrackCountries());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track_streams` WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
      }
    };
    new EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `track_streams` SET `artistId` = ?,`isrc` = ?,`artistTrackSummary` = ?,`artistTrackDaily` = ?,`artistTrackSummaries` = ?,`artistTrackCountries` = ? WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
        if (value.getIsrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsrc());
        }
        if (value.getArtistTrackSummary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtistTrackSummary());
        }
        if (value.getArtistTrackDaily() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistTrackDaily());
        }
        if (value.getArtistTrackSummaries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistTrackSummaries());
        }
        if (value.getArtistTrackCountries() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArtistTrackCountries());
        }
        stmt.bindLong(7, value.getArtistId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM track_streams";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackStreamsOverviewEntity trackStreamsOverviewEntity) {
    // Rejects this blocking call if it is made inside a suspending transaction, before anything is
    // written.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls it back. With OR REPLACE, a row that breaks a uniqueness constraint replaces the old
    // conflicting row instead of raising an error.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackStreamsOverviewEntity.insert(trackStreamsOverviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<TrackStreamsOverviewEntity> getById(final String isrc) {
    // In SQLite, == means the same as =. LIMIT 1 stops at the first match, so when several rows
    // share an isrc, just one is returned, and which one is not fixed.
    final String _sql = "SELECT * FROM track_streams WHERE isrc == ? LIMIT 1";
    // The statement is sized for the query's single placeholder, which is bound once here and
    // reused on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null isrc binds NULL, and isrc == NULL is never true in SQL, so getById(null) always ends
    // in EmptyResultSetException, even when rows have a NULL isrc.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    // The query is deferred until subscription and runs again on each subscription, using the same
    // bound argument each time.
    return RxRoom.createSingle(new Callable<TrackStreamsOverviewEntity>() {
      @Override
      public TrackStreamsOverviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfArtistTrackSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackSummary");
          final int _cursorIndexOfArtistTrackDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackDaily");
          final int _cursorIndexOfArtistTrackSummaries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackSummaries");
          final int _cursorIndexOfArtistTrackCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackCountries");
          final TrackStreamsOverviewEntity _result;
          // Only the first, and because of LIMIT 1 the only, row is mapped. If there is none, the
          // result stays null and leads to the throw below.
          if(_cursor.moveToFirst()) {
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            // Each text column is tested for NULL before it is read, so a stored NULL comes back
            // as a null field, not as a string.
            if (_cursor.isNull(_cursorIndexOfIsrc)) {
              _tmpIsrc = null;
            } else {
              _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            }
            final String _tmpArtistTrackSummary;
            if (_cursor.isNull(_cursorIndexOfArtistTrackSummary)) {
              _tmpArtistTrackSummary = null;
            } else {
              _tmpArtistTrackSummary = _cursor.getString(_cursorIndexOfArtistTrackSummary);
            }
            final String _tmpArtistTrackDaily;
            if (_cursor.isNull(_cursorIndexOfArtistTrackDaily)) {
              _tmpArtistTrackDaily = null;
            } else {
              _tmpArtistTrackDaily = _cursor.getString(_cursorIndexOfArtistTrackDaily);
            }
            final String _tmpArtistTrackSummaries;
            if (_cursor.isNull(_cursorIndexOfArtistTrackSummaries)) {
              _tmpArtistTrackSummaries = null;
            } else {
              _tmpArtistTrackSummaries = _cursor.getString(_cursorIndexOfArtistTrackSummaries);
            }
            final String _tmpArtistTrackCountries;
            if (_cursor.isNull(_cursorIndexOfArtistTrackCountries)) {
              _tmpArtistTrackCountries = null;
            } else {
              _tmpArtistTrackCountries = _cursor.getString(_cursorIndexOfArtistTrackCountries);
            }
            _result = new TrackStreamsOverviewEntity(_tmpArtistId,_tmpIsrc,_tmpArtistTrackSummary,_tmpArtistTrackDaily,_tmpArtistTrackSummaries,_tmpArtistTrackCountries);
          } else {
            _result = null;
          }
          // No match makes the Single fail rather than emit null. The message shows the SQL with
          // its placeholder, not the isrc, for example "Query returned empty result set: SELECT *
          // FROM track_streams WHERE isrc == ? LIMIT 1".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup, the mapping or the empty-result throw
          // fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage collected, because every
        // subscription to the Single reuses its bound statement.
        _statement.release();
      }
    });
  }
}
