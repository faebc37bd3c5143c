/*
 * Implements PreferenceDao over the preferences table, where each row has an integer id plus a
 * nullable userId and a nullable currentArtistId. Reads take the first row via LIMIT 1 and return
 * null or false when the table is empty, and the Flow variant runs its query again whenever Room
 * reports a change to preferences. Each write opens a transaction on __db, runs the insertion,
 * update or deletion adapter, marks the transaction successful and ends it, and each write is
 * offered in blocking, suspend and Rx forms.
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
import io.amuse.android.data.cache.entity.preference.PreferenceEntity;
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
public final class PreferenceDao_Impl extends PreferenceDao {
  // Every adapter, query and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE keyed by id, so inserting an entity with an existing id
  // overwrites that row's userId and currentArtistId.
  private final EntityInsertionAdapter<PreferenceEntity> __insertionAdapterOfPreferenceEntity;

  // Only the id selects the row to delete.
  private final EntityDeletionOrUpdateAdapter<PreferenceEntity> __deletionAdapterOfPreferenceEntity;

  // UPDATE OR ABORT makes a constraint conflict abort the statement rather than replace rows.
  private final EntityDeletionOrUpdateAdapter<PreferenceEntity> __updateAdapterOfPreferenceEntity;

  public PreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceEntity = new EntityInsertionAdapter<PreferenceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `preferences` (`id`,`userId`,`currentArtistId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        // userId and currentArtistId are nullable Longs, bound as SQL NULL when absent and as
        // integers otherwise.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getCurrentArtistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentArtistId());
        }
      }
    };
    this.__deletionAdapterOfPreferenceEntity = new EntityDeletionOrUpdateAdapter<PreferenceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `preferences` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPreferenceEntity = new EntityDeletionOrUpdateAdapter<PreferenceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `preferences` SET `id` = ?,`userId` = ?,`currentArtistId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PreferenceEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getCurrentArtistId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCurrentArtistId());
        }
        // The WHERE id comes from the same entity as the SET id, so update never changes an id,
        // and an id that has no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  // No type converters are listed because every field is bound directly as a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PreferenceEntity getPreferences() {
    // LIMIT 1 without ORDER BY takes whichever row SQLite returns first, so the result is well
    // defined only while the table holds at most one row.
    final String _sql = "SELECT * FROM preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails if a mapped column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCurrentArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentArtistId");
      final PreferenceEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpUserId;
        // isNull is checked before getLong because getLong has no way to express NULL, so a
        // missing userId stays null rather than turning into a number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpCurrentArtistId;
        if (_cursor.isNull(_cursorIndexOfCurrentArtistId)) {
          _tmpCurrentArtistId = null;
        } else {
          _tmpCurrentArtistId = _cursor.getLong(_cursorIndexOfCurrentArtistId);
        }
        _result = new PreferenceEntity(_tmpId,_tmpUserId,_tmpCurrentArtistId);
      } else {
        // An empty table yields null, not a default entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasPreferences() {
    // COUNT(id) counts rows with a non-null id, and the comparison yields 1 or 0; with two rows
    // the query returns 1 and the method returns true.
    final String _sql = "SELECT COUNT(id) > 0 FROM preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // The aggregate always produces one row, so this branch only covers a cursor that has no
        // rows.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getCurrentArtistId() {
    final String _sql = "SELECT currentArtistId FROM preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // Returns null both when the column holds NULL and when there is no row at all, so callers
        // cannot tell these two cases apart.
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

  @Override
  public Flow<Long> getCurrentArtistIdFlow() {
    final String _sql = "SELECT currentArtistId FROM preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the preferences table; each change reruns call and emits the current first-row
    // artist id, null included.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"preferences"}, new Callable<Long>() {
      @Override
      protected void finalize() {
        // The statement is kept for the whole lifetime of the Flow and released only when the
        // callable is finalized, since each invalidation reuses it.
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

  @Override
  public void insert(final PreferenceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreferenceEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PreferenceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back the
      // items already inserted.
      __insertionAdapterOfPreferenceEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final PreferenceEntity obj, final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a transaction off the caller's thread, and
    // Unit is returned only after the finally has ended the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferenceEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<PreferenceEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferenceEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final PreferenceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; with OR REPLACE, the id belongs to the row
      // that replaced the old one.
      final long _result = __insertionAdapterOfPreferenceEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<PreferenceEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the entities in the input list.
      final List<Long> _result = __insertionAdapterOfPreferenceEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final PreferenceEntity obj) {
    // The database is not touched until subscription, and each subscription runs the insert again
    // in a new transaction.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfPreferenceEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<PreferenceEntity> obj) {
    // Emits the id list once the transaction commits, or an error if the insert throws.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfPreferenceEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final PreferenceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an id with no row
      // goes unnoticed.
      __updateAdapterOfPreferenceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final PreferenceEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPreferenceEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final PreferenceEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id is not stored affects no rows and is not an error.
      __deletionAdapterOfPreferenceEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The raw query comes from the caller and is not released here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column that is absent, and the reads below turn that into
      // 0 instead of throwing.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is read: a query returning previousPeriod 7 with no currentPeriod
      // column gives InsightPeriod(0, 7), and a query with no rows gives null.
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
