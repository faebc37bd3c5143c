/*
 * Keeps genres and subgenres in two tables, linked by each subgenre's parentId, and serves them as
 * a Flow of genres paired with their subgenre lists. The Flow reruns its read whenever either
 * table changes. One query lists the genres, then one more query per genre fetches its subgenres,
 * all inside a single transaction so the pairs reflect one consistent state. Each write runs in
 * its own transaction that commits only if the statement succeeds. Genres and subgenres go in
 * through separate adapters, and a conflicting insert replaces the old row. deleteAllAndInsert
 * runs the body it inherits from GenreDao in one transaction.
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
import io.amuse.android.data.cache.entity.genre.GenreEntity;
import io.amuse.android.data.cache.entity.genre.GenreWithSubgenresEntity;
import io.amuse.android.data.cache.entity.genre.SubgenreEntity;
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
public final class GenreDao_Impl extends GenreDao {
  // The database used by every statement and transaction below.
  private final RoomDatabase __db;

  // Writes genre rows for every single-entity and list insert overload.
  private final EntityInsertionAdapter<GenreEntity> __insertionAdapterOfGenreEntity;

  private final EntityDeletionOrUpdateAdapter<GenreEntity> __deletionAdapterOfGenreEntity;

  private final EntityDeletionOrUpdateAdapter<GenreEntity> __updateAdapterOfGenreEntity;

  // Used only by insertSubgenreList; no method here updates or deletes individual subgenres.
  private final EntityInsertionAdapter<SubgenreEntity> __insertionAdapterOfSubgenreEntity;

  // Reused by deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GenreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenreEntity = new EntityInsertionAdapter<GenreEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0, and OR REPLACE
        // makes a second genre with the same id overwrite the first.
        return "INSERT OR REPLACE INTO `genres` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GenreEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__insertionAdapterOfSubgenreEntity = new EntityInsertionAdapter<SubgenreEntity>(__db) {
      @Override
      protected String createQuery() {
        // parentId ties a subgenre to the genre whose id it holds, and __subgenresOf reads
        // subgenres by that value.
        return "INSERT OR REPLACE INTO `subgenres` (`id`,`name`,`parentId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubgenreEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getParentId());
      }
    };
    this.__deletionAdapterOfGenreEntity = new EntityDeletionOrUpdateAdapter<GenreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by id alone; the name in obj plays no part.
        return "DELETE FROM `genres` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GenreEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGenreEntity = new EntityDeletionOrUpdateAdapter<GenreEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched from the same value, so in effect only the name changes.
        // For example, obj (4, "Jazz") renames row 4 and leaves every other row alone.
        return "UPDATE OR ABORT `genres` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GenreEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the genres table only; this statement leaves the rows in subgenres in place.
        return "DELETE FROM genres";
      }
    };
  }

  // Returns an empty list because genres and subgenres use only long and string columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<GenreWithSubgenresEntity>> getGenresFlow() {
    // There is no ORDER BY, so the genres come out in whatever order SQLite returns.
    final String _sql = "SELECT * FROM genres";
    // Acquired once for the Flow's whole life and reused on every rerun; finalize releases it when
    // the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both tables, so any committed change to genres or subgenres triggers a new read and
    // a new emission; the flag true runs the reads on the transaction executor.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"subgenres", "genres"}, new Callable<List<GenreWithSubgenresEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<GenreWithSubgenresEntity> call() throws Exception {
        // A single transaction keeps any write from landing between the genre query and the
        // subgenre queries that follow it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final List<GenreWithSubgenresEntity> _result = new ArrayList<GenreWithSubgenresEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GenreEntity _genre;
              final long _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName = _cursor.getString(_cursorIndexOfName);
              _genre = new GenreEntity(_tmpId,_tmpName);
              // Makes one extra query per genre, so 5 genres cost 6 queries per emission.
              _result.add(new GenreWithSubgenresEntity(_genre, __subgenresOf(_genre.getId())));
            }
            // Marked successful only after every genre row and its subgenres have been read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, on both the normal path and the exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Binds one parentId per call, and a genre with no subgenres gets an empty list. It is called
  // only from getGenresFlow, so it runs inside that method's transaction.
  private List<SubgenreEntity> __subgenresOf(final long parentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subgenres WHERE parentId = ?", 1);
    _statement.bindLong(1, parentId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final List<SubgenreEntity> _result = new ArrayList<SubgenreEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubgenreEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item = new SubgenreEntity(_tmpId,_tmpName,_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released on every call, since it is acquired anew each time.
      _statement.release();
    }
  }

  @Override
  public void insertSubgenreList(final List<SubgenreEntity> subgenreEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each subgenre replaces any earlier one with the same id, even if that one had a different
      // parentId.
      __insertionAdapterOfSubgenreEntity.insert(subgenreEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAndInsert(final List<GenreEntity> genreEntityList,
      final List<SubgenreEntity> subgenreEntityList) {
    // The inherited body runs in this one transaction, so its genre and subgenre writes commit
    // together, or none are kept if it throws.
    __db.beginTransaction();
    try {
      // Calls GenreDao's implementation directly, so this override does not recurse.
      GenreDao_Impl.super.deleteAllAndInsert(genreEntityList, subgenreEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Fails fast when called from inside a suspending transaction, which this blocking call could
    // not take part in.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count from the delete is dropped, and the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final GenreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A genre with an id that is already stored replaces the old row.
      __insertionAdapterOfGenreEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GenreEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list commits in one transaction or not at all.
      __insertionAdapterOfGenreEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final GenreEntity obj, final Continuation<? super Unit> continuation) {
    // The flag true runs this on Room's transaction executor and suspends the caller until the
    // insert commits or fails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGenreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<GenreEntity> obj, final Continuation<? super Unit> continuation) {
    // List form of the suspend insert; all genres commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGenreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final GenreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row just written.
      final long _result = __insertionAdapterOfGenreEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<GenreEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row ids come back in the same order as the list.
      final List<Long> _result = __insertionAdapterOfGenreEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final GenreEntity obj) {
    // Deferred: the insert runs on each subscription, on the subscriber's thread.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfGenreEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<GenreEntity> obj) {
    // Deferred like the single-entity form; emits one rowid per genre once the transaction
    // commits.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfGenreEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final GenreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The matched-row count from handle is dropped, so an id with no row passes without error.
      __updateAdapterOfGenreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final GenreEntity obj, final Continuation<? super Unit> continuation) {
    // Runs on the transaction executor, the same as insertSuspend.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGenreEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final GenreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error, and the genre's subgenres are not
      // touched here.
      __deletionAdapterOfGenreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns query, so only the cursor is closed below.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // A value of -1 marks a column missing from the result, and the reads below then use 0 for
      // it.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is read. For example, currentPeriod 10 and previousPeriod 7 give
      // InsightPeriod(10, 7), and a result with no rows gives null.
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
