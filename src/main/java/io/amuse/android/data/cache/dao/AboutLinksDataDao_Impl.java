/*
 * Stores and reads the one set of four link URLs kept in the about_links_data table, using Room's
 * SQLite wrappers. The table has no id column, so delete and update find a row by all four URLs
 * together. Every write opens its own transaction on __db and marks it successful only after the
 * statement has run. It ends the transaction in a finally block, so a throw rolls the write back.
 * Suspend methods go through CoroutinesRoom.execute, and reactive ones do nothing until they are
 * subscribed. getAboutLinksData reads one row, and deleteAllAndInsert wraps the body it inherits
 * from AboutLinksDataDao in one transaction.
 */
package io.amuse.android.data.cache.dao;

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
import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AboutLinksDataDao_Impl extends AboutLinksDataDao {
  // The database that every query and transaction below goes through; it is held for the DAO's
  // whole lifetime.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that every insert overload uses, whether it
  // gets one entity or a list.
  private final EntityInsertionAdapter<AboutLinksDataEntity> __insertionAdapterOfAboutLinksDataEntity;

  // Used only by delete; it matches a row on all four URL columns at once.
  private final EntityDeletionOrUpdateAdapter<AboutLinksDataEntity> __deletionAdapterOfAboutLinksDataEntity;

  // Used by update and updateSuspend.
  private final EntityDeletionOrUpdateAdapter<AboutLinksDataEntity> __updateAdapterOfAboutLinksDataEntity;

  // A single DELETE statement reused across deleteAll calls: acquire hands it out, and release
  // must follow so that later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only sets up the statement templates; nothing touches the database until one of the methods
  // runs.
  public AboutLinksDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAboutLinksDataEntity = new EntityInsertionAdapter<AboutLinksDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with the new one on a key or unique column is
        // deleted and the new row is inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `about_links_data` (`appleMusicForArtistsUrl`,`audiomackAboutUrl`,`spotifyForArtistsAboutUrl`,`youtubeForArtistsUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AboutLinksDataEntity value) {
        // Placeholders 1 to 4 follow the column order of the INSERT above, and each URL is bound
        // as text.
        stmt.bindString(1, value.getAppleMusicForArtistsUrl());
        stmt.bindString(2, value.getAudiomackAboutUrl());
        stmt.bindString(3, value.getSpotifyForArtistsAboutUrl());
        stmt.bindString(4, value.getYoutubeForArtistsUrl());
      }
    };
    this.__deletionAdapterOfAboutLinksDataEntity = new EntityDeletionOrUpdateAdapter<AboutLinksDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is identified by all four URLs, so only a row equal to obj in every column is
        // removed.
        return "DELETE FROM `about_links_data` WHERE `appleMusicForArtistsUrl` = ? AND `audiomackAboutUrl` = ? AND `spotifyForArtistsAboutUrl` = ? AND `youtubeForArtistsUrl` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AboutLinksDataEntity value) {
        stmt.bindString(1, value.getAppleMusicForArtistsUrl());
        stmt.bindString(2, value.getAudiomackAboutUrl());
        stmt.bindString(3, value.getSpotifyForArtistsAboutUrl());
        stmt.bindString(4, value.getYoutubeForArtistsUrl());
      }
    };
    this.__updateAdapterOfAboutLinksDataEntity = new EntityDeletionOrUpdateAdapter<AboutLinksDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error, and the
        // surrounding transaction then rolls back.
        return "UPDATE OR ABORT `about_links_data` SET `appleMusicForArtistsUrl` = ?,`audiomackAboutUrl` = ?,`spotifyForArtistsAboutUrl` = ?,`youtubeForArtistsUrl` = ? WHERE `appleMusicForArtistsUrl` = ? AND `audiomackAboutUrl` = ? AND `spotifyForArtistsAboutUrl` = ? AND `youtubeForArtistsUrl` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AboutLinksDataEntity value) {
        // Binds 1 to 4 fill SET and binds 5 to 8 fill WHERE, all from the same getters, so the
        // statement matches only a row whose four URLs already equal obj's.
        stmt.bindString(1, value.getAppleMusicForArtistsUrl());
        stmt.bindString(2, value.getAudiomackAboutUrl());
        stmt.bindString(3, value.getSpotifyForArtistsAboutUrl());
        stmt.bindString(4, value.getYoutubeForArtistsUrl());
        stmt.bindString(5, value.getAppleMusicForArtistsUrl());
        stmt.bindString(6, value.getAudiomackAboutUrl());
        stmt.bindString(7, value.getSpotifyForArtistsAboutUrl());
        stmt.bindString(8, value.getYoutubeForArtistsUrl());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        return "DELETE FROM about_links_data";
      }
    };
  }

  // Returns an empty list because every column is a plain string, so no type converter class is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Fails fast if called from inside a suspending transaction, which this blocking call could
    // not take part in.
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement even when the transaction fails, so it is never
    // left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete ran without throwing; otherwise endTransaction rolls the
        // delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AboutLinksDataEntity getAboutLinksData() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM about_links_data LIMIT 1";
    // Takes no bind arguments; the pooled query object is returned through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each of these columns must be in the result or this line throws, unlike the lenient lookup
      // in runDateRangeRawQuery.
      final int _cursorIndexOfAppleMusicForArtistsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appleMusicForArtistsUrl");
      final int _cursorIndexOfAudiomackAboutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackAboutUrl");
      final int _cursorIndexOfSpotifyForArtistsAboutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyForArtistsAboutUrl");
      final int _cursorIndexOfYoutubeForArtistsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeForArtistsUrl");
      final AboutLinksDataEntity _result;
      // An empty table gives null rather than an exception, so callers have to handle the case
      // where no links are cached.
      if (_cursor.moveToFirst()) {
        final String _tmpAppleMusicForArtistsUrl = _cursor.getString(_cursorIndexOfAppleMusicForArtistsUrl);
        final String _tmpAudiomackAboutUrl = _cursor.getString(_cursorIndexOfAudiomackAboutUrl);
        final String _tmpSpotifyForArtistsAboutUrl = _cursor.getString(_cursorIndexOfSpotifyForArtistsAboutUrl);
        final String _tmpYoutubeForArtistsUrl = _cursor.getString(_cursorIndexOfYoutubeForArtistsUrl);
        // The constructor arguments follow the table's column order.
        _result = new AboutLinksDataEntity(_tmpAppleMusicForArtistsUrl,_tmpAudiomackAboutUrl,_tmpSpotifyForArtistsAboutUrl,_tmpYoutubeForArtistsUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the return path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllAndInsert(final AboutLinksDataEntity data) {
    // Everything the inherited body does runs in this one transaction. Its writes commit together,
    // and if it throws, none of them are kept.
    __db.beginTransaction();
    try {
      // Calls the inherited implementation rather than this override, so the method does not
      // recurse.
      AboutLinksDataDao_Impl.super.deleteAllAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AboutLinksDataEntity obj) {
    // Same check as in deleteAll; a blocking insert cannot join a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAboutLinksDataEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AboutLinksDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction: if any element fails, none are kept, and an
      // empty list writes nothing.
      __insertionAdapterOfAboutLinksDataEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final AboutLinksDataEntity obj, final Continuation<? super Unit> continuation) {
    // The flag true runs the callable on Room's transaction executor, and the caller stays
    // suspended until the insert commits or fails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAboutLinksDataEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<AboutLinksDataEntity> obj, final Continuation<? super Unit> continuation) {
    // Same as the single-entity overload, except that the whole list commits or rolls back
    // together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAboutLinksDataEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final AboutLinksDataEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written; this table has no id column of its own,
      // so this is SQLite's implicit rowid.
      final long _result = __insertionAdapterOfAboutLinksDataEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<AboutLinksDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row ids come back in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfAboutLinksDataEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final AboutLinksDataEntity obj) {
    // Nothing runs until subscription. The insert then runs again on every subscription, on
    // whatever thread the subscriber uses.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfAboutLinksDataEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<AboutLinksDataEntity> obj) {
    // Deferred in the same way; the Single emits the list of row ids once the transaction commits.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfAboutLinksDataEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final AboutLinksDataEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows matched, but that count is dropped here, so the caller cannot
      // tell whether any row was changed.
      __updateAdapterOfAboutLinksDataEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final AboutLinksDataEntity obj, final Continuation<? super Unit> continuation) {
    // Runs on the transaction executor, as insertSuspend does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAboutLinksDataEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final AboutLinksDataEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches all four URLs, nothing is deleted and no error is raised.
      __deletionAdapterOfAboutLinksDataEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns query, so only the cursor is closed below and the query is not released.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column missing from the result, and the reads below turn
      // that into 0.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is read. A result with currentPeriod 42 and no previousPeriod column
      // gives InsightPeriod(42, 0), and a result with no rows gives null.
      if (_cursor.moveToFirst()) {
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
