/*
 * Backs the insight_data_freshness table. Each row is found by its id, name and artistId and holds
 * a pair of timestamps for each insight kind (tracks, releases, playlists, countries, daily,
 * monthly): when a refresh was requested and when it finished. Callers pass a store value, matched
 * against the name column, and an optional country, matched against id; a null country widens the
 * match to every id for that store and artist through IFNULL(?, id). Blocking reads return the
 * first matching row or column value, and Flow reads re-run their query whenever the table is
 * invalidated. Each per-kind setter rewrites one completion column inside its own transaction,
 * while whole-entity insert, update and delete go through three statement adapters built once over
 * the shared database.
 */
package io.amuse.android.data.cache.dao.insight;

import io.reactivex.Maybe;
import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.reactivex.Single;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every blocking method asserts it is not inside a suspending transaction before touching the
 * database. The Flow, suspend and Rx variants instead wrap their work in callables that run later,
 * so the values those callables capture must stay valid until they run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InsightDataFreshnessDao_Impl extends InsightDataFreshnessDao {
  // The one database shared by every query, compiled statement and adapter in this class.
  private final RoomDatabase __db;

  // Its statement uses INSERT OR REPLACE, so inserting an entity that collides with an existing
  // row on a unique key replaces that row instead of failing; every insert variant below shares
  // this adapter.
  private final EntityInsertionAdapter<InsightDataFreshnessEntity> __insertionAdapterOfInsightDataFreshnessEntity;

  // Deletes the row whose id, name and artistId all equal the entity's; an entity whose triple
  // matches no row deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<InsightDataFreshnessEntity> __deletionAdapterOfInsightDataFreshnessEntity;

  // Uses UPDATE OR ABORT, so a constraint violation aborts the statement and surfaces as an
  // exception, unlike the insert path, which replaces the clashing row.
  private final EntityDeletionOrUpdateAdapter<InsightDataFreshnessEntity> __updateAdapterOfInsightDataFreshnessEntity;

  public InsightDataFreshnessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsightDataFreshnessEntity = new EntityInsertionAdapter<InsightDataFreshnessEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below; the two must be
        // changed together.
        return "INSERT OR REPLACE INTO `insight_data_freshness` (`id`,`name`,`artistId`,`tracksRefreshSyncRequestAt`,`tracksRefreshedAt`,`releasesRefreshSyncRequestAt`,`releasesRefreshedAt`,`playlistsRefreshSyncRequestAt`,`playlistsRefreshedAt`,`countriesRefreshSyncRequestAt`,`countriesRefreshedAt`,`dailyRefreshSyncRequestAt`,`dailyRefreshedAt`,`monthlyRefreshSyncRequestAt`,`monthlyRefreshedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDataFreshnessEntity value) {
        // Placeholders 1 to 15 follow the column list in createQuery one to one. id and name are
        // bound with bindString and no null check, so the entity is expected to carry non-null
        // values for them.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getArtistId());
        stmt.bindLong(4, value.getTracksRefreshSyncRequestAt());
        stmt.bindLong(5, value.getTracksRefreshedAt());
        stmt.bindLong(6, value.getReleasesRefreshSyncRequestAt());
        // Slot 7 is the releasesRefreshedAt column and takes its value from
        // getReleasesRefreshCompletedAt.
        stmt.bindLong(7, value.getReleasesRefreshCompletedAt());
        stmt.bindLong(8, value.getPlaylistsRefreshSyncRequestAt());
        stmt.bindLong(9, value.getPlaylistsRefreshedAt());
        stmt.bindLong(10, value.getCountriesRefreshSyncRequestAt());
        stmt.bindLong(11, value.getCountriesRefreshedAt());
        stmt.bindLong(12, value.getDailyRefreshSyncRequestAt());
        stmt.bindLong(13, value.getDailyRefreshedAt());
        stmt.bindLong(14, value.getMonthlyRefreshSyncRequestAt());
        stmt.bindLong(15, value.getMonthlyRefreshedAt());
      }
    };
    this.__deletionAdapterOfInsightDataFreshnessEntity = new EntityDeletionOrUpdateAdapter<InsightDataFreshnessEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is located by all three of id, name and artistId; a match on only one or two of
        // them is not enough to delete.
        return "DELETE FROM `insight_data_freshness` WHERE `id` = ? AND `name` = ? AND `artistId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDataFreshnessEntity value) {
        // Only the three key columns are bound; every timestamp on the entity is ignored when
        // deleting.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getArtistId());
      }
    };
    this.__updateAdapterOfInsightDataFreshnessEntity = new EntityDeletionOrUpdateAdapter<InsightDataFreshnessEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites all fifteen columns, the key columns included, and the WHERE
        // clause finds the row by its current id, name and artistId.
        return "UPDATE OR ABORT `insight_data_freshness` SET `id` = ?,`name` = ?,`artistId` = ?,`tracksRefreshSyncRequestAt` = ?,`tracksRefreshedAt` = ?,`releasesRefreshSyncRequestAt` = ?,`releasesRefreshedAt` = ?,`playlistsRefreshSyncRequestAt` = ?,`playlistsRefreshedAt` = ?,`countriesRefreshSyncRequestAt` = ?,`countriesRefreshedAt` = ?,`dailyRefreshSyncRequestAt` = ?,`dailyRefreshedAt` = ?,`monthlyRefreshSyncRequestAt` = ?,`monthlyRefreshedAt` = ? WHERE `id` = ? AND `name` = ? AND `artistId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDataFreshnessEntity value) {
        // Slots 1 to 15 carry the new values and slots 16 to 18 repeat the key from the same
        // entity. Because both come from one object, the key columns are rewritten with the values
        // they already match, so this update cannot move a row to a different key.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getArtistId());
        stmt.bindLong(4, value.getTracksRefreshSyncRequestAt());
        stmt.bindLong(5, value.getTracksRefreshedAt());
        stmt.bindLong(6, value.getReleasesRefreshSyncRequestAt());
        // As on insert, slot 7 writes releasesRefreshedAt from getReleasesRefreshCompletedAt.
        stmt.bindLong(7, value.getReleasesRefreshCompletedAt());
        stmt.bindLong(8, value.getPlaylistsRefreshSyncRequestAt());
        stmt.bindLong(9, value.getPlaylistsRefreshedAt());
        stmt.bindLong(10, value.getCountriesRefreshSyncRequestAt());
        stmt.bindLong(11, value.getCountriesRefreshedAt());
        stmt.bindLong(12, value.getDailyRefreshSyncRequestAt());
        stmt.bindLong(13, value.getDailyRefreshedAt());
        stmt.bindLong(14, value.getMonthlyRefreshSyncRequestAt());
        stmt.bindLong(15, value.getMonthlyRefreshedAt());
        // These three binds must stay in step with the WHERE clause order: id, then name, then
        // artistId.
        stmt.bindString(16, value.getId());
        stmt.bindString(17, value.getName());
        stmt.bindLong(18, value.getArtistId());
      }
    };
  }

  // Reports that no type converters are needed; every column is read and written as a plain string
  // or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Closes a compiled statement and swallows IOException, so cleanup in a finally block cannot
  // replace the outcome of the update that ran before it with a close failure.
  private static void closeQuietly(final SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }

  // Returns the first row matching store, artist and, when given, country as id, or null when
  // nothing matches. With a null country every id for that store and artist qualifies, and the
  // query has no ORDER BY, so SQLite decides which of several rows is first.
  @Override
  public InsightDataFreshnessEntity getFreshnessFor(final String store, final long artistId, final String country) {
    // With country 'SE' the last clause reads id = 'SE'; with country null it becomes id = id,
    // which holds for any row whose id is not NULL.
    final String _sql = "SELECT * FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    // Borrows a pooled query with three argument slots; the finally block hands it back to the
    // pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    // A null country must be bound as SQL NULL for IFNULL to fall back to the row's own id;
    // bindString would not accept it.
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    // Throws if called from inside a suspending transaction, where a blocking read on this thread
    // could deadlock against the transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name and throw if a column is absent, so a table that lacks any
      // expected column fails here rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
      final int _cursorIndexOfTracksRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksRefreshSyncRequestAt");
      final int _cursorIndexOfTracksRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksRefreshedAt");
      final int _cursorIndexOfReleasesRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesRefreshSyncRequestAt");
      final int _cursorIndexOfReleasesRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesRefreshedAt");
      final int _cursorIndexOfPlaylistsRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistsRefreshSyncRequestAt");
      final int _cursorIndexOfPlaylistsRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistsRefreshedAt");
      final int _cursorIndexOfCountriesRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "countriesRefreshSyncRequestAt");
      final int _cursorIndexOfCountriesRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "countriesRefreshedAt");
      final int _cursorIndexOfDailyRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyRefreshSyncRequestAt");
      final int _cursorIndexOfDailyRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyRefreshedAt");
      final int _cursorIndexOfMonthlyRefreshSyncRequestAt = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyRefreshSyncRequestAt");
      final int _cursorIndexOfMonthlyRefreshedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyRefreshedAt");
      final InsightDataFreshnessEntity _result;
      // Only the first row is read; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
        final long _tmpTracksRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfTracksRefreshSyncRequestAt);
        final long _tmpTracksRefreshedAt = _cursor.getLong(_cursorIndexOfTracksRefreshedAt);
        final long _tmpReleasesRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfReleasesRefreshSyncRequestAt);
        final long _tmpReleasesRefreshedAt = _cursor.getLong(_cursorIndexOfReleasesRefreshedAt);
        final long _tmpPlaylistsRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfPlaylistsRefreshSyncRequestAt);
        final long _tmpPlaylistsRefreshedAt = _cursor.getLong(_cursorIndexOfPlaylistsRefreshedAt);
        final long _tmpCountriesRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfCountriesRefreshSyncRequestAt);
        final long _tmpCountriesRefreshedAt = _cursor.getLong(_cursorIndexOfCountriesRefreshedAt);
        final long _tmpDailyRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfDailyRefreshSyncRequestAt);
        final long _tmpDailyRefreshedAt = _cursor.getLong(_cursorIndexOfDailyRefreshedAt);
        final long _tmpMonthlyRefreshSyncRequestAt = _cursor.getLong(_cursorIndexOfMonthlyRefreshSyncRequestAt);
        final long _tmpMonthlyRefreshedAt = _cursor.getLong(_cursorIndexOfMonthlyRefreshedAt);
        // The constructor arguments must follow the entity's parameter order exactly; every value
        // is a positional long or string, so a swap would compile and silently mix timestamps.
        _result = new InsightDataFreshnessEntity(_tmpId,_tmpName,_tmpArtistId,_tmpTracksRefreshSyncRequestAt,_tmpTracksRefreshedAt,_tmpReleasesRefreshSyncRequestAt,_tmpReleasesRefreshedAt,_tmpPlaylistsRefreshSyncRequestAt,_tmpPlaylistsRefreshedAt,_tmpCountriesRefreshSyncRequestAt,_tmpCountriesRefreshedAt,_tmpDailyRefreshSyncRequestAt,_tmpDailyRefreshedAt,_tmpMonthlyRefreshSyncRequestAt,_tmpMonthlyRefreshedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even when
      // reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Takes no country, so when several ids exist for one store and artist it returns
  // releasesRefreshedAt from whichever row comes first. The result is null both when no row
  // matches and when the stored value is NULL.
  @Override
  public Long releasesRefreshedAt(final String store, final long artistId) {
    final String _sql = "SELECT releasesRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // The NULL check comes first, so a stored NULL stays null instead of being read as a
        // number.
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the release request timestamp for the store and artist, then re-queries after every
  // change to insight_data_freshness, even one to an unrelated row, so consecutive emissions may
  // carry the same value.
  @Override
  public Flow<Long> releasesRefreshSyncRequestAt(final String store, final long artistId) {
    final String _sql = "SELECT releasesRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    // The table name array is what the invalidation tracker watches; a write to any other table
    // never triggers a re-run of this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        // Each run opens and closes its own cursor while keeping the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Sets only releasesRefreshedAt. With a null country every row for the store and artist gets the
  // same time; otherwise only the row whose id equals country is changed. When nothing matches,
  // the table is left as it was and no row is created.
  @Override
  public void updateReleasesRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    // A new statement is compiled on every call and closed in the finally block; it is not pooled
    // like the read queries.
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET releasesRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    // The update runs in its own transaction: if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so a caller cannot tell a hit from a miss.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is closed, and both run whether or not the
      // update succeeded.
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Reads tracksRefreshedAt for the store and artist, narrowed to one id when country is given; it
  // returns null when no row matches or the value is NULL.
  @Override
  public Long tracksRefreshedAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT tracksRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    // Arguments are bound before the assertion, but no database access happens until the query
    // below.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the other tracks reads, this stream takes no country. It follows tracksRefreshedAt of
  // the first row for the store and artist, re-querying on each table change.
  @Override
  public Flow<Long> tracksRefreshedAtFlow(final String store, final long artistId) {
    final String _sql = "SELECT tracksRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    // The statement is released only in finalize, because call runs again on every invalidation.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Streams the tracks request timestamp. A null country leaves the id unfiltered through IFNULL,
  // and the first matching row's value is emitted after each table change.
  @Override
  public Flow<Long> tracksRefreshSyncRequestAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT tracksRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Writes tracksRefreshedAt for one row, or for every row of the store and artist when country is
  // null, in a transaction of its own.
  @Override
  public void updateTracksRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET tracksRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    __db.beginTransaction();
    try {
      // The row count is discarded; an unmatched key is not reported.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Reads playlistsRefreshedAt; rows are chosen and null returned by the same rules as
  // getFreshnessFor.
  @Override
  public Long playlistRefreshedAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT playlistsRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes playlistsRefreshedAt. A null country updates all rows for the store and artist, and an
  // unmatched key changes nothing.
  @Override
  public void updatePlaylistRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET playlistsRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction first lets closeQuietly run after any rollback, so the statement is
      // always closed.
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Streams playlistsRefreshSyncRequestAt for the matched row and re-runs on every write to the
  // table.
  @Override
  public Flow<Long> playlistsRefreshSyncRequestAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT playlistsRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    // The same statement instance serves every re-query, so its bindings for store, artist and
    // country stay fixed for the life of the stream.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reads countriesRefreshedAt of the first matching row, or null when none matches or the value
  // is NULL.
  @Override
  public Long countriesRefreshedAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT countriesRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams countriesRefreshSyncRequestAt. Emissions follow table invalidations, not changes to
  // this one column, so repeated values are possible.
  @Override
  public Flow<Long> countriesRefreshSyncRequestAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT countriesRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Writes countriesRefreshedAt under the same store, artist and optional country match as the
  // other setters.
  @Override
  public void updateCountriesRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET countriesRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Reads dailyRefreshedAt of the first matching row; a null country lets any id for the store and
  // artist match.
  @Override
  public Long dailyRefreshedAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT dailyRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams dailyRefreshSyncRequestAt, emitting null while no row matches and the stored value
  // once one exists.
  @Override
  public Flow<Long> dailyRefreshSyncRequestAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT dailyRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Writes dailyRefreshedAt in its own transaction; a missing row is not inserted, so a row must
  // already exist for the time to be kept.
  @Override
  public void updateDailyRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET dailyRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Reads monthlyRefreshedAt of the first matching row, or null when none matches or the value is
  // NULL.
  @Override
  public Long monthlyRefreshedAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT monthlyRefreshedAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams monthlyRefreshSyncRequestAt, re-running on every invalidation of
  // insight_data_freshness.
  @Override
  public Flow<Long> monthlyRefreshSyncRequestAt(final String store, final long artistId, final String country) {
    final String _sql = "SELECT monthlyRefreshSyncRequestAt FROM insight_data_freshness WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, store);
    _statement.bindLong(2, artistId);
    if (country == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, country);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_data_freshness"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Writes monthlyRefreshedAt for the matched rows; with a null country, each id under the store
  // and artist receives the same value.
  @Override
  public void updateMonthlyRefreshedAt(final String store, final long artistId, final long refreshedAt, final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __db.compileStatement("UPDATE insight_data_freshness SET monthlyRefreshedAt = ? WHERE name = ? AND artistId = ? AND id = IFNULL(?, id)");
    _statement.bindLong(1, refreshedAt);
    _statement.bindString(2, store);
    _statement.bindLong(3, artistId);
    if (country == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, country);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeQuietly(_statement);
    }
  }

  // Inserts one entity inside a transaction; on a key clash the existing row is replaced, as the
  // adapter's statement dictates.
  @Override
  public void insert(final InsightDataFreshnessEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightDataFreshnessEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction wraps the whole list, so either every row is written or, if any insert throws,
  // none is kept.
  @Override
  public void insert(final List<InsightDataFreshnessEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightDataFreshnessEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends until the insert finishes; the true flag makes CoroutinesRoom.execute run the
  // callable on the database's transaction executor, not the caller's thread.
  @Override
  public Object insertSuspend(final InsightDataFreshnessEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable opens its own transaction around the insert; if the insert throws,
        // setTransactionSuccessful is skipped and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightDataFreshnessEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction from a coroutine; a failure on any element rolls
  // back the batch.
  @Override
  public Object insertSuspend(final List<InsightDataFreshnessEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightDataFreshnessEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id SQLite reports for the insert, computed inside the transaction and returned
  // only after it is marked successful.
  @Override
  public long insertAndReturnValue(final InsightDataFreshnessEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsightDataFreshnessEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per entity, in the order of the input list.
  @Override
  public List<Long> insertAndReturnValue(final List<InsightDataFreshnessEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInsightDataFreshnessEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Maybe is subscribed, and each subscription inserts again. This path
  // skips the suspending-transaction assertion, and the scheduler the subscriber chooses decides
  // which thread does the write.
  @Override
  public Maybe<Long> insertReactive(final InsightDataFreshnessEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightDataFreshnessEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred like the single-entity variant; each subscription writes the whole list in one
  // transaction and emits the row ids in input order.
  @Override
  public Single<List<Long>> insertReactive(final List<InsightDataFreshnessEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightDataFreshnessEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Finds the row by the entity's id, name and artistId and rewrites every timestamp; if no row
  // has that key, nothing changes and no error is raised.
  @Override
  public void update(final InsightDataFreshnessEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInsightDataFreshnessEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine form of update, run on the transaction executor and returning Unit once the
  // transaction ends.
  @Override
  public Object updateSuspend(final InsightDataFreshnessEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightDataFreshnessEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row keyed by the entity's id, name and artistId; its timestamps play no part in
  // the match.
  @Override
  public void delete(final InsightDataFreshnessEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInsightDataFreshnessEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a caller-built query and reads currentPeriod and previousPeriod from its first row, or
  // returns null for an empty result. The caller keeps ownership of the query, so only the cursor
  // is closed here.
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, so the query may omit
      // either period.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      if (_cursor.moveToFirst()) {
        // A missing column reads as 0: a result with currentPeriod 120 and no previousPeriod
        // column yields InsightPeriod(120, 0).
        final long _tmpCurrentPeriod = _cursorIndexOfCurrentPeriod == -1 ? 0 : _cursor.getLong(_cursorIndexOfCurrentPeriod);
        final long _tmpPreviousPeriod = _cursorIndexOfPreviousPeriod == -1 ? 0 : _cursor.getLong(_cursorIndexOfPreviousPeriod);
        _result = new InsightPeriod(_tmpCurrentPeriod, _tmpPreviousPeriod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
