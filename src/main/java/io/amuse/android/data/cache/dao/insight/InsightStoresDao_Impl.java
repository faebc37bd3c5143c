/*
 * Maps the insight_store table to InsightStoreEntity rows and back, on top of a Room database. The
 * constructor builds an insert-or-replace adapter, a delete-by-id adapter and an update-by-id
 * adapter, all bound to the same database. Each write method runs one adapter call in a
 * transaction that is only committed after setTransactionSuccessful, so an exception rolls the
 * write back. getAllStores is a Flow that re-queries after every change to insight_store, while
 * getStoreFromInternalName and runDateRangeRawQuery are blocking reads that assert no suspending
 * transaction is open.
 */
package io.amuse.android.data.cache.dao.insight;

import io.reactivex.Maybe;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class InsightStoresDao_Impl extends InsightStoresDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: inserting a store whose id already exists overwrites that row, so
  // the insert methods also act as an upsert by id.
  private final EntityInsertionAdapter<InsightStoreEntity> __insertionAdapterOfInsightStoreEntity;

  // Deletes by id only; the other fields of the entity are ignored.
  private final EntityDeletionOrUpdateAdapter<InsightStoreEntity> __deletionAdapterOfInsightStoreEntity;

  // UPDATE OR ABORT adapter. The id is bound at index 1 as the new value and again at index 7 in
  // the WHERE clause, so the matched row keeps its id.
  private final EntityDeletionOrUpdateAdapter<InsightStoreEntity> __updateAdapterOfInsightStoreEntity;

  public InsightStoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsightStoreEntity = new EntityInsertionAdapter<InsightStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indices 1 to 6, which are shared with the update
        // statement's SET list.
        return "INSERT OR REPLACE INTO `insight_store` (`id`,`internalName`,`displayName`,`color`,`iconUrl`,`iconUrlColored`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightStoreEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getInternalName());
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getColor());
        statement.bindString(5, entity.getIconUrl());
        statement.bindString(6, entity.getIconUrlColored());
      }
    };
    this.__deletionAdapterOfInsightStoreEntity = new EntityDeletionOrUpdateAdapter<InsightStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `insight_store` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightStoreEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfInsightStoreEntity = new EntityDeletionOrUpdateAdapter<InsightStoreEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `insight_store` SET `id` = ?,`internalName` = ?,`displayName` = ?,`color` = ?,`iconUrl` = ?,`iconUrlColored` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightStoreEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getInternalName());
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getColor());
        statement.bindString(5, entity.getIconUrl());
        statement.bindString(6, entity.getIconUrlColored());
        statement.bindLong(7, entity.getId());
      }
    };
  }

  // Returns an empty list because no type converter is used for InsightStoreEntity; all of its
  // columns are plain strings and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Same reader as in the settings DAO. It takes the first row of the caller's query, and any of
  // currentPeriod or previousPeriod the query lacks becomes 0. For example, a row with only
  // previousPeriod = 7 gives InsightPeriod(0, 7); no rows gives null.
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCurrentPeriod;
        if (_cursorIndexOfCurrentPeriod == -1) {
          _tmpCurrentPeriod = 0;
        } else {
          _tmpCurrentPeriod = _cursor.getLong(_cursorIndexOfCurrentPeriod);
        }
        final long _tmpPreviousPeriod;
        if (_cursorIndexOfPreviousPeriod == -1) {
          _tmpPreviousPeriod = 0;
        } else {
          _tmpPreviousPeriod = _cursor.getLong(_cursorIndexOfPreviousPeriod);
        }
        _result = new InsightPeriod(_tmpCurrentPeriod,_tmpPreviousPeriod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Blocking single insert in its own transaction; the assertion rejects calls made from inside a
  // suspending transaction.
  @Override
  public void insert(final InsightStoreEntity store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightStoreEntity.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All stores in the list are written in one transaction, so one failing row keeps the table as
  // it was.
  @Override
  public void insert(final List<InsightStoreEntity> store) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightStoreEntity.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits every store ordered by id and re-emits after any write to insight_store; an empty table
  // gives an empty list, not null.
  @Override
  public Flow<List<InsightStoreEntity>> getAllStores() {
    final String _sql = "SELECT * FROM insight_store ORDER BY id";
    // Zero bind slots, since the SQL has no parameters; the pooled statement is kept until
    // finalize because the Flow reruns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_store"}, new Callable<List<InsightStoreEntity>>() {
      @Override
      public List<InsightStoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internalName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconUrlColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrlColored");
          // Sized from getCount so the list holds every row without growing.
          final List<InsightStoreEntity> _result = new ArrayList<InsightStoreEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final InsightStoreEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpInternalName;
            // Each string column is NULL-checked so a NULL is kept as null instead of being read
            // through getString.
            if (_cursor.isNull(_cursorIndexOfInternalName)) {
              _tmpInternalName = null;
            } else {
              _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpIconUrlColored;
            if (_cursor.isNull(_cursorIndexOfIconUrlColored)) {
              _tmpIconUrlColored = null;
            } else {
              _tmpIconUrlColored = _cursor.getString(_cursorIndexOfIconUrlColored);
            }
            _item = new InsightStoreEntity(_tmpId,_tmpInternalName,_tmpDisplayName,_tmpColor,_tmpIconUrl,_tmpIconUrlColored);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the callable is garbage collected, so it stays valid for
      // every rerun of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by internalName that returns the first matching row, or null.
  @Override
  public InsightStoreEntity getStoreFromInternalName(final String name) {
    final String _sql = "SELECT * FROM insight_store WHERE internalName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. Because internalName = NULL is never true in SQL, a null
    // name finds no row and the method returns null, even if a row's internalName is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name, and the lookup throws if the SELECT * result lacks one
      // of the six.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInternalName = CursorUtil.getColumnIndexOrThrow(_cursor, "internalName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconUrlColored = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrlColored");
      final InsightStoreEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpInternalName;
        if (_cursor.isNull(_cursorIndexOfInternalName)) {
          _tmpInternalName = null;
        } else {
          _tmpInternalName = _cursor.getString(_cursorIndexOfInternalName);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconUrlColored;
        if (_cursor.isNull(_cursorIndexOfIconUrlColored)) {
          _tmpIconUrlColored = null;
        } else {
          _tmpIconUrlColored = _cursor.getString(_cursorIndexOfIconUrlColored);
        }
        _result = new InsightStoreEntity(_tmpId,_tmpInternalName,_tmpDisplayName,_tmpColor,_tmpIconUrl,_tmpIconUrlColored);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single read, because nothing reruns it.
      _statement.release();
    }
  }

  // Suspending insert. Passing true marks the work as transactional for CoroutinesRoom.execute,
  // and the callable opens its own transaction around the insert, finishing with Unit.
  @Override
  public Object insertSuspend(final InsightStoreEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightStoreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<InsightStoreEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightStoreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id that insertAndReturnId reports for the store written by INSERT OR REPLACE.
  @Override
  public long insertAndReturnValue(final InsightStoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsightStoreEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per store, in the order of the input list; if any insert throws, the whole
  // batch rolls back.
  @Override
  public List<Long> insertAndReturnValue(final List<InsightStoreEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInsightStoreEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred insert: nothing is written until subscription, and each subscription writes again and
  // emits the row id.
  @Override
  public Maybe<Long> insertReactive(final InsightStoreEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightStoreEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Single variant of the deferred list insert; each subscription emits the id list in input
  // order.
  @Override
  public Single<List<Long>> insertReactive(final List<InsightStoreEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightStoreEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates by id and changes nothing when no row has that id, because the count from handle is
  // not returned.
  @Override
  public void update(final InsightStoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInsightStoreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending version of update, run through CoroutinesRoom.execute as transactional work that
  // returns Unit.
  @Override
  public Object updateSuspend(final InsightStoreEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightStoreEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with the store's id; an id with no row deletes nothing.
  @Override
  public void delete(final InsightStoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInsightStoreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
