/*
 * Stores and reads `related_users` rows on a Room database. The constructor builds four reusable
 * SQL helpers: insert-or-replace, delete by id, update by id and delete-all. Each write wraps a
 * helper in beginTransaction, setTransactionSuccessful and endTransaction on the shared `__db`, so
 * a thrown exception rolls the write back. Writes come in blocking, coroutine
 * (`CoroutinesRoom.execute`) and RxJava forms. The read side offers a Flow that re-runs its query
 * whenever `related_users` changes, and a raw query that maps one row to an `InsightPeriod`.
 */
package io.amuse.android.data.cache.dao;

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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelatedUserDao_Impl extends RelatedUserDao {
  // The database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Inserts use INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that
  // row instead of failing.
  private final EntityInsertionAdapter<RelatedUserEntity> __insertionAdapterOfRelatedUserEntity;

  // Deletes match on `id` alone; the entity's other fields play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<RelatedUserEntity> __deletionAdapterOfRelatedUserEntity;

  // UPDATE OR ABORT binds the id both as a new value and as the WHERE key, so the row keeps its
  // id; a constraint conflict aborts the statement, and an id with no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<RelatedUserEntity> __updateAdapterOfRelatedUserEntity;

  // One compiled `DELETE FROM related_users` shared by `deleteAll`; each use must acquire it and
  // release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RelatedUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelatedUserEntity = new EntityInsertionAdapter<RelatedUserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `related_users` (`id`,`name`,`profilePhoto`,`artistId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RelatedUserEntity entity) {
        statement.bindLong(1, entity.getId());
        // `name` is bound without a null check, unlike the two nullable columns below, so callers
        // must supply a name.
        statement.bindString(2, entity.getName());
        // A null profile photo or artist id is bound as SQL NULL rather than passed to the typed
        // bind calls.
        if (entity.getProfilePhoto() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProfilePhoto());
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getArtistId());
        }
      }
    };
    this.__deletionAdapterOfRelatedUserEntity = new EntityDeletionOrUpdateAdapter<RelatedUserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `related_users` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RelatedUserEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRelatedUserEntity = new EntityDeletionOrUpdateAdapter<RelatedUserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `related_users` SET `id` = ?,`name` = ?,`profilePhoto` = ?,`artistId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RelatedUserEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getProfilePhoto() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProfilePhoto());
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getArtistId());
        }
        // The fifth parameter is the WHERE key and is read from the same getter as parameter 1, so
        // update cannot move a row to a new id.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM related_users";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<RelatedUserEntity> users) {
    // Blocking writes refuse to run inside a transaction held by a suspend function, where they
    // could block the thread that transaction depends on.
    __db.assertNotSuspendingTransaction();
    // With the whole list in one transaction, an exception on any element skips
    // setTransactionSuccessful, and endTransaction rolls back every earlier row too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatedUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<RelatedUserEntity>> getRelatedUsersByArtistIdFlow(final long artistId) {
    final String _sql = "SELECT * FROM related_users WHERE related_users.artistId = ?";
    // The pooled query has one argument slot for `artistId`. It is released only in the callable's
    // finalize, because the Flow re-runs the same statement on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    // `false` means the query runs outside a transaction; listing `related_users` makes any write
    // to that table trigger a fresh query and a new list emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"related_users"}, new Callable<List<RelatedUserEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RelatedUserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is absent from the `SELECT *` result, rather than reading a wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          // Sized from the cursor's row count; an artist with no rows gets an empty list, never
          // null.
          final List<RelatedUserEntity> _result = new ArrayList<RelatedUserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RelatedUserEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpProfilePhoto;
            // The isNull checks keep a stored NULL as null in the entity, rather than whatever the
            // typed getter would return for it.
            if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
              _tmpProfilePhoto = null;
            } else {
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
            }
            final Long _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            }
            _item = new RelatedUserEntity(_tmpId,_tmpName,_tmpProfilePhoto,_tmpArtistId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    InsightPeriod _result = null;
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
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
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because no type converter is involved in mapping `related_users` rows.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RelatedUserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatedUserEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final RelatedUserEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRelatedUserEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<RelatedUserEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRelatedUserEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final RelatedUserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRelatedUserEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<RelatedUserEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRelatedUserEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final RelatedUserEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfRelatedUserEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<RelatedUserEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfRelatedUserEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final RelatedUserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRelatedUserEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final RelatedUserEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfRelatedUserEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final RelatedUserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRelatedUserEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared pool even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
