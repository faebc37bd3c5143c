/*
 * Maps the insight_settings table to InsightSettingsEntity rows and back, on top of a Room
 * database. The constructor builds three statement adapters that all use the same database:
 * insert-or-replace, delete by id and update by id. It also builds a shared delete-all statement.
 * Each write method wraps one adapter call in begin, setTransactionSuccessful and end, so an
 * exception thrown by the adapter leaves the table unchanged. Reads are either blocking lookups
 * that first assert no suspending transaction is open, or Flows that rerun their query whenever
 * Room reports a change to insight_settings. The date range is stored as the integer from
 * DateRangeTypeConverter, and the insights flag as 0 or 1.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.DateRangeTypeConverter;
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.presentation.compose.insight.DateRangeType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class InsightSettingsDao_Impl extends InsightSettingsDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose id already exists replaces that row;
  // every insert variant below goes through this adapter.
  private final EntityInsertionAdapter<InsightSettingsEntity> __insertionAdapterOfInsightSettingsEntity;

  // Deletes by id alone; the other fields of the passed entity play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<InsightSettingsEntity> __deletionAdapterOfInsightSettingsEntity;

  private final EntityDeletionOrUpdateAdapter<InsightSettingsEntity> __updateAdapterOfInsightSettingsEntity;

  // Reusable statement that empties the whole table; a SharedSQLiteStatement keeps one compiled
  // statement to hand out instead of compiling it on each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InsightSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsightSettingsEntity = new EntityInsertionAdapter<InsightSettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `insight_settings` (`id`,`currentSelectedStore`,`currentSelectedDateRange`,`hasInsights`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightSettingsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCurrentSelectedStore());
        // The enum is written as the integer fromDateRangeType returns; the readers turn it back
        // with toDateRangeType, so both converter methods must stay inverse to each other.
        statement.bindLong(3, DateRangeTypeConverter.fromDateRangeType(entity.getCurrentSelectedDateRange()));
        // SQLite has no boolean column type, so true is written as 1 and false as 0; the readers
        // treat any nonzero value as true.
        final int _tmp = entity.getHasInsights() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfInsightSettingsEntity = new EntityDeletionOrUpdateAdapter<InsightSettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `insight_settings` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightSettingsEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfInsightSettingsEntity = new EntityDeletionOrUpdateAdapter<InsightSettingsEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation fails the statement and the surrounding
        // transaction is never marked successful. The id is bound twice, at index 1 as the new
        // value and at index 5 in the WHERE clause, so the matched row keeps its key.
        return "UPDATE OR ABORT `insight_settings` SET `id` = ?,`currentSelectedStore` = ?,`currentSelectedDateRange` = ?,`hasInsights` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InsightSettingsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCurrentSelectedStore());
        statement.bindLong(3, DateRangeTypeConverter.fromDateRangeType(entity.getCurrentSelectedDateRange()));
        final int _tmp = entity.getHasInsights() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insight_settings";
        return _query;
      }
    };
  }

  // Returns an empty list because DateRangeTypeConverter is only called through static methods, so
  // Room has no converter instance to supply to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking single insert. The assertion rejects a call made inside a suspending transaction, and
  // the insert then runs in its own transaction.
  @Override
  public void insert(final InsightSettingsEntity settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the stored date range for the id and emits again after any change to insight_settings,
  // even a change to a different id. It emits null when no row matches or when the column is NULL.
  @Override
  public Flow<DateRangeType> currentDateRange(final long id) {
    final String _sql = "SELECT currentSelectedDateRange FROM insight_settings WHERE id = ?";
    // The pooled statement is not released after the first read, because the Flow may run the
    // query many times; it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag means the query runs outside a transaction; the table-name array is what Room
    // watches to trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_settings"}, new Callable<DateRangeType>() {
      @Override
      public DateRangeType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DateRangeType _result;
          // Only the first row is read; an empty cursor gives null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // NULL is checked before getInt, so a missing value comes out as null instead of a
            // number passed to the converter.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = DateRangeTypeConverter.toDateRangeType(_tmp);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage collected, which keeps it
      // usable for every rerun of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the full row for the id; returns null when no row matches.
  @Override
  public InsightSettingsEntity getSettings(final long id) {
    final String _sql = "SELECT * FROM insight_settings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and the lookup throws if the SELECT * result lacks
      // one of the four columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrentSelectedStore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSelectedStore");
      final int _cursorIndexOfCurrentSelectedDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSelectedDateRange");
      final int _cursorIndexOfHasInsights = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInsights");
      final InsightSettingsEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCurrentSelectedStore;
        if (_cursor.isNull(_cursorIndexOfCurrentSelectedStore)) {
          _tmpCurrentSelectedStore = null;
        } else {
          _tmpCurrentSelectedStore = _cursor.getString(_cursorIndexOfCurrentSelectedStore);
        }
        final DateRangeType _tmpCurrentSelectedDateRange;
        final int _tmp;
        // No NULL check here, unlike currentDateRange: the stored integer goes straight to
        // toDateRangeType.
        _tmp = _cursor.getInt(_cursorIndexOfCurrentSelectedDateRange);
        _tmpCurrentSelectedDateRange = DateRangeTypeConverter.toDateRangeType(_tmp);
        final boolean _tmpHasInsights;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasInsights);
        // Any nonzero value counts as true, for example a stored 1 gives true and 0 gives false.
        _tmpHasInsights = _tmp_1 != 0;
        _result = new InsightSettingsEntity(_tmpId,_tmpCurrentSelectedStore,_tmpCurrentSelectedDateRange,_tmpHasInsights);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot read, so the statement is released right away instead of in a finalize hook.
      _statement.release();
    }
  }

  // Same row mapping as getSettings, but as a Flow. It emits null while no row has the id and
  // emits again on any write to insight_settings.
  @Override
  public Flow<InsightSettingsEntity> getSettingsFlow(final long id) {
    final String _sql = "SELECT * FROM insight_settings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_settings"}, new Callable<InsightSettingsEntity>() {
      @Override
      public InsightSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentSelectedStore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSelectedStore");
          final int _cursorIndexOfCurrentSelectedDateRange = CursorUtil.getColumnIndexOrThrow(_cursor, "currentSelectedDateRange");
          final int _cursorIndexOfHasInsights = CursorUtil.getColumnIndexOrThrow(_cursor, "hasInsights");
          final InsightSettingsEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCurrentSelectedStore;
            if (_cursor.isNull(_cursorIndexOfCurrentSelectedStore)) {
              _tmpCurrentSelectedStore = null;
            } else {
              _tmpCurrentSelectedStore = _cursor.getString(_cursorIndexOfCurrentSelectedStore);
            }
            final DateRangeType _tmpCurrentSelectedDateRange;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCurrentSelectedDateRange);
            _tmpCurrentSelectedDateRange = DateRangeTypeConverter.toDateRangeType(_tmp);
            final boolean _tmpHasInsights;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasInsights);
            _tmpHasInsights = _tmp_1 != 0;
            _result = new InsightSettingsEntity(_tmpId,_tmpCurrentSelectedStore,_tmpCurrentSelectedDateRange,_tmpHasInsights);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the selected store for the id, or null when the row is absent or the column is NULL, and
  // re-emits on every change to insight_settings.
  @Override
  public Flow<String> currentStore(final long id) {
    final String _sql = "SELECT currentSelectedStore FROM insight_settings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_settings"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a query built by the caller and reads its first row into an InsightPeriod, or returns
  // null when there are no rows. getColumnIndex gives -1 for a column the query does not return,
  // and that period then defaults to 0. For example, a result holding only currentPeriod = 42
  // yields InsightPeriod(42, 0). Only the cursor is closed here; the caller's query object is not
  // released.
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

  // The whole list is inserted in one transaction, so if any element fails, none of the rows are
  // kept.
  @Override
  public void insert(final List<InsightSettingsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightSettingsEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert. CoroutinesRoom.execute with true marks the work as transactional, and the
  // callable still opens its own transaction around the insert. Completion is signalled by
  // returning Unit.
  @Override
  public Object insertSuspend(final InsightSettingsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightSettingsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<InsightSettingsEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightSettingsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id that insertAndReturnId reports for the inserted or replacing row.
  @Override
  public long insertAndReturnValue(final InsightSettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsightSettingsEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per input entity, in the order of the input list, and rolls back all of
  // them if any insert fails.
  @Override
  public List<Long> insertAndReturnValue(final List<InsightSettingsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInsightSettingsEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Maybe is subscribed, and each new subscription performs the insert
  // again.
  @Override
  public Maybe<Long> insertReactive(final InsightSettingsEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightSettingsEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // List version of insertReactive, wrapped in a Single; like the Maybe version, the insert runs
  // on each subscription.
  @Override
  public Single<List<Long>> insertReactive(final List<InsightSettingsEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightSettingsEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates the row whose id matches the entity. If no row matches, nothing changes and no error
  // is raised, because the affected-row count from handle is discarded.
  @Override
  public void update(final InsightSettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInsightSettingsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final InsightSettingsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightSettingsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row with the entity's id; a missing id simply deletes nothing.
  @Override
  public void delete(final InsightSettingsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInsightSettingsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
