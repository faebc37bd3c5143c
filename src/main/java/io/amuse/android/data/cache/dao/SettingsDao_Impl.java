/*
 * Persists the single-column `settings` table, storing `releasesLastRefreshTimestamp` as a Long
 * through `KotlinInstantConverter`. The same field serves as both the value and the match key, so
 * delete and update find rows by timestamp. Writes share the transaction pattern of the other
 * DAOs: begin, mark successful, and end in finally. Reads come as a Flow that re-queries on table
 * changes, a cancellable suspend read of the first row, and the raw `InsightPeriod` query.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import io.reactivex.Single;
import android.database.Cursor;
import android.os.CancellationSignal;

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

import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.entity.settings.SettingsEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.Instant;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl extends SettingsDao {
  // The database used by every adapter, query and transaction below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  private final EntityDeletionOrUpdateAdapter<SettingsEntity> __deletionAdapterOfSettingsEntity;

  private final EntityDeletionOrUpdateAdapter<SettingsEntity> __updateAdapterOfSettingsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE replaces a row only if the insert hits a constraint conflict;
        // otherwise it adds a row.
        return "INSERT OR REPLACE INTO `settings` (`releasesLastRefreshTimestamp`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SettingsEntity entity) {
        final Long _tmp;
        // The converter is called only for a non-null Instant; a null timestamp is bound as SQL
        // NULL.
        _tmp = entity.getReleasesLastRefreshTimestamp() == null ? null : KotlinInstantConverter.fromInstant(entity.getReleasesLastRefreshTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSettingsEntity = new EntityDeletionOrUpdateAdapter<SettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by timestamp value. A null timestamp binds NULL, and `= NULL` is true
        // for no row in SQL, so nothing is deleted.
        return "DELETE FROM `settings` WHERE `releasesLastRefreshTimestamp` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SettingsEntity entity) {
        final Long _tmp;
        _tmp = entity.getReleasesLastRefreshTimestamp() == null ? null : KotlinInstantConverter.fromInstant(entity.getReleasesLastRefreshTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfSettingsEntity = new EntityDeletionOrUpdateAdapter<SettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both parameters come from the same getter, so the SET writes back the value the WHERE
        // matched; a null timestamp matches no row and updates nothing.
        return "UPDATE OR ABORT `settings` SET `releasesLastRefreshTimestamp` = ? WHERE `releasesLastRefreshTimestamp` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SettingsEntity entity) {
        final Long _tmp;
        _tmp = entity.getReleasesLastRefreshTimestamp() == null ? null : KotlinInstantConverter.fromInstant(entity.getReleasesLastRefreshTimestamp());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = entity.getReleasesLastRefreshTimestamp() == null ? null : KotlinInstantConverter.fromInstant(entity.getReleasesLastRefreshTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp_1);
        }
      }
    };
    // Shared `DELETE FROM settings`, used by the suspend `deleteAll` below.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM settings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SettingsEntity settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Instant> getReleasesLastUpdateFlow() {
    final String _sql = "SELECT releasesLastRefreshTimestamp FROM settings";
    // The query has no arguments. It is released only when the callable is finalized, because the
    // Flow re-runs it on every `settings` change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"settings"}, new Callable<Instant>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Instant call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Instant _result;
          // Reads column 0 of the first row, since the query selects that single column. An empty
          // table or a NULL value emits null, and extra rows are ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp == null ? null : KotlinInstantConverter.toInstant(_tmp);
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
  public Object getSettings(final Continuation<? super SettingsEntity> continuation) {
    final String _sql = "SELECT * FROM settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Throws if the column is missing from the `SELECT *` result.
          final int _cursorIndexOfReleasesLastRefreshTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesLastRefreshTimestamp");
          final SettingsEntity _result;
          // Only the first row becomes the entity; an empty table resolves to null, which the
          // abstract declaration marks @Nullable.
          if (_cursor.moveToFirst()) {
            final Instant _tmpReleasesLastRefreshTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasesLastRefreshTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasesLastRefreshTimestamp);
            }
            _tmpReleasesLastRefreshTimestamp = _tmp == null ? null : KotlinInstantConverter.toInstant(_tmp);
            _result = new SettingsEntity(_tmpReleasesLastRefreshTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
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

  // Empty: `KotlinInstantConverter` is reached only through static calls, so no converter instance
  // has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<SettingsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final SettingsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSettingsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<SettingsEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSettingsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final SettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSettingsEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<SettingsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSettingsEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final SettingsEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfSettingsEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<SettingsEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfSettingsEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final SettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSettingsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final SettingsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSettingsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final SettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
