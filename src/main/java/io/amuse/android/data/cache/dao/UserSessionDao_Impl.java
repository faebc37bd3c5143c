/*
 * Stores and reads a single-table login session in SQLite through Room. The constructor builds
 * three adapters against the shared RoomDatabase: one for insert-or-replace, one for delete by id
 * and one for update by id. Every write method reuses these adapters. Blocking writes wrap each
 * adapter call in a transaction on the caller's thread, while the coroutine and RxJava variants
 * defer the same transaction until the coroutine runs or the source is subscribed. Reads select
 * one row of userSession and map its six columns back to a UserSessionEntity, turning stored longs
 * into Instant values through InstantConverter, or give null when the table is empty. A separate
 * method maps a caller-built raw query to an InsightPeriod.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import kotlin.Unit;
import io.reactivex.Single;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.InstantConverter;
import io.amuse.android.data.cache.entity.auth.UserSessionEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.time.Instant;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserSessionDao_Impl extends UserSessionDao {
  /**
   * Shared by all adapters and queries; each write opens, commits and closes its own transaction
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement uses REPLACE, inserting an entity whose id already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserSessionEntity;

  /**
   * Deletes by id alone, so the other fields of the passed entity play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserSessionEntity;

  /**
   * OR ABORT makes a constraint violation abort the statement and raise an exception, unlike the
   * insert adapter's replace rule.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserSessionEntity;

  public UserSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSessionEntity = new EntityInsertionAdapter<io.amuse.android.data.cache.entity.auth.UserSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below, so adding or reordering a
        // column means changing both places together.
        return "INSERT OR REPLACE INTO `userSession` (`id`,`accessCookie`,`accessCookieExpire`,`refreshCookie`,`refreshCookieExpire`,`userId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserSessionEntity value) {
        // The id is a primitive long and is bound without a null check; the other five fields are
        // nullable and bind SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getAccessCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessCookie());
        }
        // A null Instant skips the converter and becomes NULL in column 3; otherwise
        // InstantConverter turns it into a Long. Column 5 below follows the same path.
        final Long _tmp = value.getAccessCookieExpire() == null ? null : InstantConverter.fromInstant(value.getAccessCookieExpire());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getRefreshCookie() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshCookie());
        }
        final Long _tmp_1 = value.getRefreshCookieExpire() == null ? null : InstantConverter.fromInstant(value.getRefreshCookieExpire());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfUserSessionEntity = new EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache.entity.auth.UserSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `userSession` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserSessionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserSessionEntity = new EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache.entity.auth.UserSessionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders: six for the SET list in insert-column order, plus the id again for
        // the WHERE clause.
        return "UPDATE OR ABORT `userSession` SET `id` = ?,`accessCookie` = ?,`accessCookieExpire` = ?,`refreshCookie` = ?,`refreshCookieExpire` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserSessionEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAccessCookie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessCookie());
        }
        final Long _tmp = value.getAccessCookieExpire() == null ? null : InstantConverter.fromInstant(value.getAccessCookieExpire());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getRefreshCookie() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshCookie());
        }
        final Long _tmp_1 = value.getRefreshCookieExpire() == null ? null : InstantConverter.fromInstant(value.getRefreshCookieExpire());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
        // The WHERE id is the same value bound at index 1, so an update never changes a row's key,
        // and an entity whose id has no row updates nothing.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes need to be supplied to the database for this
   * DAO; InstantConverter is only called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserSessionEntity session) {
    // Fails fast if called inside a suspending coroutine transaction, which a blocking call must
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSessionEntity.insert(session);
      // Marking success before endTransaction is what commits; if the insert throws,
      // endTransaction in the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserSessionEntity session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so updating a row that
      // does not exist passes silently.
      __updateAdapterOfUserSessionEntity.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getSession(final Continuation<? super UserSessionEntity> $completion) {
    // The query returns at most one row; with no ORDER BY, if several rows exist, the query does
    // not fix which one comes back.
    final String _sql = "SELECT * FROM userSession LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the callable without a surrounding transaction; the suspended caller
    // resumes with the mapped entity or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSessionEntity>() {
      @Override
      public UserSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // getColumnIndexOrThrow throws when a column is missing, so a schema lacking any of the
          // six columns fails here rather than half-mapping a row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCookie");
          final int _cursorIndexOfAccessCookieExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCookieExpire");
          final int _cursorIndexOfRefreshCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshCookie");
          final int _cursorIndexOfRefreshCookieExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshCookieExpire");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final UserSessionEntity _result;
          // On an empty table moveToFirst is false and the method resolves to null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAccessCookie;
            if (_cursor.isNull(_cursorIndexOfAccessCookie)) {
              _tmpAccessCookie = null;
            } else {
              _tmpAccessCookie = _cursor.getString(_cursorIndexOfAccessCookie);
            }
            final Instant _tmpAccessCookieExpire;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccessCookieExpire)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccessCookieExpire);
            }
            // Mirrors the write path: NULL stays a null Instant and only non-null longs go through
            // the converter.
            _tmpAccessCookieExpire = _tmp == null ? null : InstantConverter.toInstant(_tmp);
            final String _tmpRefreshCookie;
            if (_cursor.isNull(_cursorIndexOfRefreshCookie)) {
              _tmpRefreshCookie = null;
            } else {
              _tmpRefreshCookie = _cursor.getString(_cursorIndexOfRefreshCookie);
            }
            final Instant _tmpRefreshCookieExpire;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRefreshCookieExpire)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfRefreshCookieExpire);
            }
            _tmpRefreshCookieExpire = _tmp_1 == null ? null : InstantConverter.toInstant(_tmp_1);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result = new UserSessionEntity(_tmpId,_tmpAccessCookie,_tmpAccessCookieExpire,_tmpRefreshCookie,_tmpRefreshCookieExpire,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled statement are freed after this single read, so this
          // RoomSQLiteQuery is used once only.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<UserSessionEntity> getSessionFlow() {
    final String _sql = "SELECT * FROM userSession LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever a write invalidates the userSession table, so collectors
    // get the current row, or null after the table is emptied.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"userSession"}, new Callable<UserSessionEntity>() {
      @Override
      public UserSessionEntity call() throws Exception {
        // No cancellation signal is passed; stopping collection ends future re-queries instead of
        // interrupting one in flight.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCookie");
          final int _cursorIndexOfAccessCookieExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCookieExpire");
          final int _cursorIndexOfRefreshCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshCookie");
          final int _cursorIndexOfRefreshCookieExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshCookieExpire");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final UserSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAccessCookie;
            if (_cursor.isNull(_cursorIndexOfAccessCookie)) {
              _tmpAccessCookie = null;
            } else {
              _tmpAccessCookie = _cursor.getString(_cursorIndexOfAccessCookie);
            }
            final Instant _tmpAccessCookieExpire;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccessCookieExpire)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccessCookieExpire);
            }
            _tmpAccessCookieExpire = _tmp == null ? null : InstantConverter.toInstant(_tmp);
            final String _tmpRefreshCookie;
            if (_cursor.isNull(_cursorIndexOfRefreshCookie)) {
              _tmpRefreshCookie = null;
            } else {
              _tmpRefreshCookie = _cursor.getString(_cursorIndexOfRefreshCookie);
            }
            final Instant _tmpRefreshCookieExpire;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRefreshCookieExpire)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfRefreshCookieExpire);
            }
            _tmpRefreshCookieExpire = _tmp_1 == null ? null : InstantConverter.toInstant(_tmp_1);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result = new UserSessionEntity(_tmpId,_tmpAccessCookie,_tmpAccessCookieExpire,_tmpRefreshCookie,_tmpRefreshCookieExpire,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here because the same statement is reused on every re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when the callable object is finalized, since it must stay
        // usable for as long as the flow may re-query.
        _statement.release();
      }
    });
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query comes from the caller and is neither built nor released here; it should yield
    // columns named currentPeriod and previousPeriod.
    final Cursor _result = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, so either column may
      // be absent and then defaults to 0. For example, a query selecting only currentPeriod = 12
      // gives InsightPeriod(12, 0).
      final int _cursorIndexOfCurrentperiod = CursorUtil.getColumnIndex(_result, "currentPeriod");
      final int _cursorIndexOfPreviousperiod = CursorUtil.getColumnIndex(_result, "previousPeriod");
      final InsightPeriod _result_1;
      if (_result.moveToFirst()) {
        final long _tmpCurrentPeriod;
        if (_cursorIndexOfCurrentperiod == -1) {
          _tmpCurrentPeriod = 0;
        } else {
          _tmpCurrentPeriod = _result.getLong(_cursorIndexOfCurrentperiod);
        }
        final long _tmpPreviousPeriod;
        if (_cursorIndexOfPreviousperiod == -1) {
          _tmpPreviousPeriod = 0;
        } else {
          _tmpPreviousPeriod = _result.getLong(_cursorIndexOfPreviousperiod);
        }
        _result_1 = new InsightPeriod(_tmpCurrentPeriod,_tmpPreviousPeriod);
      } else {
        // A query that returns no rows gives null rather than a zeroed period.
        _result_1 = null;
      }
      return _result_1;
    } finally {
      _result.close();
    }
  }

  @Override
  public void insert(final List<UserSessionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSessionEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final UserSessionEntity obj, final Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable inside a transaction; the explicit begin and end
    // calls inside it nest within that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSessionEntity.insert(obj);
          __db.setTransactionSuccessful();
          // Returning Unit.INSTANCE is how the suspend call completes with no value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<UserSessionEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSessionEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final UserSessionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row. Under REPLACE, an existing
      // row with the same id is replaced rather than causing a failure.
      final long _result = __insertionAdapterOfUserSessionEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<UserSessionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id comes back for each entity, in the order of the input list.
      final List<Long> _result = __insertionAdapterOfUserSessionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final UserSessionEntity obj) {
    // Nothing runs until subscription, and each subscription performs its own insert. No scheduler
    // is chosen here, so the subscriber decides which thread runs the transaction.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfUserSessionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<UserSessionEntity> obj) {
    // As with the single-entity form, the insert is deferred until subscription; the Single emits
    // the list of row ids or an error if any insert fails.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfUserSessionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The coroutine counterpart of update: it runs in Room's transaction context and likewise
   * discards the changed-row count.
   */
  @Override
  public Object updateSuspend(final UserSessionEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserSessionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final UserSessionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id matches no row is a no-op, and the deleted-row count is not
      // returned.
      __deletionAdapterOfUserSessionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
