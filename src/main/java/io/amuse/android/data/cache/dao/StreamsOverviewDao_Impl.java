/*
 * Caches one artist stream overview in the streams table, as a row holding a numeric id and four
 * text columns, any of which may be NULL. A write binds an entity into a prepared INSERT OR
 * REPLACE and runs it inside a transaction. The whole table can be cleared with a shared DELETE
 * statement. A read returns an RxJava Single whose query runs on subscription, maps only the first
 * row, and fails instead of emitting when the table is empty. The constructor builds every
 * statement the methods use, so it must finish before any of them is called.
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

import io.amuse.android.data.cache.entity.streams_overview.StreamsOverviewEntity;
import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamsOverviewDao_Impl implements StreamsOverviewDao {
  // Database that every statement here runs against; it also owns the transactions opened by
  // insert and deleteAll.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamsOverviewEntity> __insertionAdapterOfStreamsOverviewEntity;

  // Cached whole-table DELETE; each use must acquire it and later release it so it returns to the
  // shared cache.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StreamsOverviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamsOverviewEntity = new EntityInsertionAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `streams` (`id`,`artistSummary`,`artistDaily`,`artistTrackSummaries`,`artistCountries`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        // The id is always bound as a long, while each text slot below binds NULL when its getter
        // returns null, since bindString rejects a null value.
        stmt.bindLong(1, value.getArtistId());
        if (value.getArtistSummary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtistSummary());
        }
        if (value.getArtistDaily() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtistDaily());
        }
        if (value.getArtistTrackSummaries() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistTrackSummaries());
        }
        if (value.getArtistCountries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistCountries());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `streams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
      }
    };
    new EntityDeletionOrUpdateAdapter<StreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `streams` SET `id` = ?,`artistSummary` = ?,`artistDaily` = ?,`artistTrackSummaries` = ?,`artistCountries` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamsOverviewEntity value) {
        stmt.bindLong(1, value.getArtistId());
        if (value.getArtistSummary() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArtistSummary());
        }
        if (value.getArtistDaily() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArtistDaily());
        }
        if (value.getArtistTrackSummaries() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistTrackSummaries());
        }
        if (value.getArtistCountries() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistCountries());
        }
        stmt.bindLong(6, value.getArtistId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM streams";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamsOverviewEntity streamsOverviewEntity) {
    // Rejects this blocking call if it is made inside a suspending transaction, before any write
    // starts.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back. Because of OR REPLACE, a row that breaks a uniqueness constraint
    // replaces the old conflicting row instead of failing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamsOverviewEntity.insert(streamsOverviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back in finally after it
    // closes, so a failed delete neither keeps it nor leaves the transaction open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<StreamsOverviewEntity> get() {
    // There is no WHERE and no LIMIT, so the cursor sees every row, but only the first is mapped
    // below.
    final String _sql = "SELECT * FROM streams";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs yet: the callable executes on each subscription and reuses this one statement
    // every time.
    return RxRoom.createSingle(new Callable<StreamsOverviewEntity>() {
      @Override
      public StreamsOverviewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArtistSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "artistSummary");
          final int _cursorIndexOfArtistDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "artistDaily");
          final int _cursorIndexOfArtistTrackSummaries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackSummaries");
          final int _cursorIndexOfArtistCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistCountries");
          final StreamsOverviewEntity _result;
          // Only the first row counts. With two rows the second is ignored, and since there is no
          // ORDER BY, which row comes first is not fixed.
          if(_cursor.moveToFirst()) {
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpArtistSummary;
            // Each text column is tested for NULL first, so a stored NULL becomes a null field
            // rather than a string.
            if (_cursor.isNull(_cursorIndexOfArtistSummary)) {
              _tmpArtistSummary = null;
            } else {
              _tmpArtistSummary = _cursor.getString(_cursorIndexOfArtistSummary);
            }
            final String _tmpArtistDaily;
            if (_cursor.isNull(_cursorIndexOfArtistDaily)) {
              _tmpArtistDaily = null;
            } else {
              _tmpArtistDaily = _cursor.getString(_cursorIndexOfArtistDaily);
            }
            final String _tmpArtistTrackSummaries;
            if (_cursor.isNull(_cursorIndexOfArtistTrackSummaries)) {
              _tmpArtistTrackSummaries = null;
            } else {
              _tmpArtistTrackSummaries = _cursor.getString(_cursorIndexOfArtistTrackSummaries);
            }
            final String _tmpArtistCountries;
            if (_cursor.isNull(_cursorIndexOfArtistCountries)) {
              _tmpArtistCountries = null;
            } else {
              _tmpArtistCountries = _cursor.getString(_cursorIndexOfArtistCountries);
            }
            _result = new StreamsOverviewEntity(_tmpArtistId,_tmpArtistSummary,_tmpArtistDaily,_tmpArtistTrackSummaries,_tmpArtistCountries);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail rather than emit null, with a message such as
          // "Query returned empty result set: SELECT * FROM streams".
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping or the empty-result throw fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage collected, because every
        // subscription to the Single reuses it.
        _statement.release();
      }
    });
  }
}
