/*
 * Caches monthly insight rows in the `insight_monthly` table and reads them back. Writes go
 * through three adapters built once in the constructor (insert-or-replace, delete by key, update
 * by key), and every write runs inside a transaction on the shared `__db`. Reads bind their
 * filters into a `RoomSQLiteQuery` and either return a `Flow` that re-runs the query when the
 * table changes, or run once on the caller's thread and release the statement straight away. Dates
 * are stored as longs through `InstantConverter` on every write, filter and read, so stored and
 * compared values use one encoding. Blocking methods first assert there is no suspending
 * transaction, suspend variants go through `CoroutinesRoom.execute`, and the Rx variants defer
 * their work until subscription.
 */
package io.amuse.android.data.cache.dao.insight;

import io.reactivex.Maybe;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.annotation.NonNull;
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
import io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class InsightMonthlyDao_Impl extends InsightMonthlyDao {
  /**
   * Shared by every adapter and query, and owner of the transactions that each write opens and
   * closes.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL uses `INSERT OR REPLACE`, so a row that clashes on a unique constraint is replaced
   * rather than making the insert fail.
   */
  private final EntityInsertionAdapter<InsightMonthlyEntity> __insertionAdapterOfInsightMonthlyEntity;

  /**
   * Matches rows on the five columns `artistId`, `isrc`, `upc`, `dsp` and `date`, which are the
   * same columns the update adapter uses to find its row.
   */
  private final EntityDeletionOrUpdateAdapter<InsightMonthlyEntity> __deletionAdapterOfInsightMonthlyEntity;

  private final EntityDeletionOrUpdateAdapter<InsightMonthlyEntity> __updateAdapterOfInsightMonthlyEntity;

  public InsightMonthlyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsightMonthlyEntity = new EntityInsertionAdapter<InsightMonthlyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order must match the bind indices 1 to 8 below, so reordering the
        // columns means reordering the binds.
        return "INSERT OR REPLACE INTO `insight_monthly` (`artistId`,`isrc`,`upc`,`dsp`,`date`,`displayName`,`color`,`total`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsightMonthlyEntity entity) {
        statement.bindLong(1, entity.getArtistId());
        // String fields are bound with `bindString` without the null branch that the query
        // parameters use, so each of these getters is expected to return a non-null value.
        statement.bindString(2, entity.getIsrc());
        statement.bindString(3, entity.getUpc());
        statement.bindString(4, entity.getDsp());
        // The `Instant` is stored as a long, the same encoding used by the `BETWEEN` filter and by
        // `toInstant` on read.
        statement.bindLong(5, InstantConverter.fromInstant(entity.getDate()));
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getColor());
        statement.bindLong(8, entity.getTotal());
      }
    };
    this.__deletionAdapterOfInsightMonthlyEntity = new EntityDeletionOrUpdateAdapter<InsightMonthlyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the five key columns take part, so `displayName`, `color` and `total` on the passed
        // entity have no effect on which row is removed.
        return "DELETE FROM `insight_monthly` WHERE `artistId` = ? AND `isrc` = ? AND `upc` = ? AND `dsp` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsightMonthlyEntity entity) {
        statement.bindLong(1, entity.getArtistId());
        statement.bindString(2, entity.getIsrc());
        statement.bindString(3, entity.getUpc());
        statement.bindString(4, entity.getDsp());
        statement.bindLong(5, InstantConverter.fromInstant(entity.getDate()));
      }
    };
    this.__updateAdapterOfInsightMonthlyEntity = new EntityDeletionOrUpdateAdapter<InsightMonthlyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 13 placeholders: the first 8 are new values and the last 5 find the row. `OR
        // ABORT` makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `insight_monthly` SET `artistId` = ?,`isrc` = ?,`upc` = ?,`dsp` = ?,`date` = ?,`displayName` = ?,`color` = ?,`total` = ? WHERE `artistId` = ? AND `isrc` = ? AND `upc` = ? AND `dsp` = ? AND `date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InsightMonthlyEntity entity) {
        statement.bindLong(1, entity.getArtistId());
        statement.bindString(2, entity.getIsrc());
        statement.bindString(3, entity.getUpc());
        statement.bindString(4, entity.getDsp());
        statement.bindLong(5, InstantConverter.fromInstant(entity.getDate()));
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getColor());
        statement.bindLong(8, entity.getTotal());
        // The WHERE values come from the same entity as the SET values, so the key columns are
        // rewritten to themselves, and this path cannot move a row to a new key.
        statement.bindLong(9, entity.getArtistId());
        statement.bindString(10, entity.getIsrc());
        statement.bindString(11, entity.getUpc());
        statement.bindString(12, entity.getDsp());
        statement.bindLong(13, InstantConverter.fromInstant(entity.getDate()));
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // `InstantConverter` is called directly instead of being registered, so no converter classes
    // are reported.
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<InsightMonthlyEntity> entity) {
    // Fails fast if called while a suspending transaction is active, because this method blocks
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction. `setTransactionSuccessful` is reached only if every
    // row inserts, and otherwise `endTransaction` in the finally block rolls all of them back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightMonthlyEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<InsightMonthlyEntity>> getMonthliesFromArtist(final long artistId,
      final String isrc, final String upc) {
    // Each optional filter appears twice, once for the `IS NULL` test and once for `LIKE`. A null
    // argument switches that filter off, and a non-null one is a `LIKE` pattern, so for example
    // isrc "US%" matches every isrc that starts with US.
    final String _sql = "SELECT * FROM insight_monthly WHERE artistId = ? AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?)";
    // The 5 here must equal the placeholder count in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 3;
    // Placeholder 3 receives the same isrc value as placeholder 2, which pairs the null test with
    // the pattern.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 4;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 5;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    // Re-runs the callable whenever `insight_monthly` is invalidated and emits a fresh list. The
    // `false` argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_monthly"}, new Callable<List<InsightMonthlyEntity>>() {
      @Override
      @NonNull
      public List<InsightMonthlyEntity> call() throws Exception {
        // The same bound statement is reused on every emission, and the cursor is closed in
        // finally after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run before the loop, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final List<InsightMonthlyEntity> _result = new ArrayList<InsightMonthlyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InsightMonthlyEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final Instant _tmpDate;
            // Reverses the long encoding written by the adapters.
            _tmpDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfDate));
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            _item = new InsightMonthlyEntity(_tmpArtistId,_tmpIsrc,_tmpUpc,_tmpDsp,_tmpDate,_tmpDisplayName,_tmpColor,_tmpTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement cannot be released after the first run because the Flow may run it again,
        // so it goes back to the pool only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<InsightMonthlyEntity>> getMonthsFromArtistAndDate(final long artistId,
      final String dsp, final String isrc, final String upc, final Instant startDate,
      final Instant endDate) {
    // `BETWEEN` includes both ends and compares the encoded longs. If startDate equals endDate,
    // only rows with exactly that date match, and a start later than the end matches nothing.
    final String _sql = "SELECT * FROM insight_monthly WHERE artistId = ? AND (? IS NULL OR dsp LIKE ?) AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?) AND date BETWEEN ? AND ?";
    // There are 9 placeholders: artistId, three filters bound twice each, and the two range ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    if (dsp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dsp);
    }
    _argIndex = 3;
    if (dsp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dsp);
    }
    _argIndex = 4;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 5;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 6;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 7;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 8;
    // Positions 8 and 9 are the lower and upper bounds, in that order.
    _statement.bindLong(_argIndex, InstantConverter.fromInstant(startDate));
    _argIndex = 9;
    _statement.bindLong(_argIndex, InstantConverter.fromInstant(endDate));
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_monthly"}, new Callable<List<InsightMonthlyEntity>>() {
      @Override
      @NonNull
      public List<InsightMonthlyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final List<InsightMonthlyEntity> _result = new ArrayList<InsightMonthlyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InsightMonthlyEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final Instant _tmpDate;
            _tmpDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfDate));
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            _item = new InsightMonthlyEntity(_tmpArtistId,_tmpIsrc,_tmpUpc,_tmpDsp,_tmpDate,_tmpDisplayName,_tmpColor,_tmpTotal);
            _result.add(_item);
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

  @Override
  public Instant getEarliestDayWeHaveHistoryFor(final long artistId, final String isrc,
      final String upc) {
    // An aggregate always yields one row, so moveToFirst is true even with no matching data; MIN
    // of no rows is SQL NULL, which is checked before the value is read.
    final String _sql = "SELECT MIN(date) as value FROM insight_monthly WHERE artistId = ? AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?)";
    // Binding mirrors `getMonthliesFromArtist`, so the same null-disables-filter and `LIKE` rules
    // apply.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 3;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 4;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 5;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, unlike the Flow queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Instant _result;
      // The null branch is reached when the aggregate is NULL because no rows matched.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = InstantConverter.toInstant(_cursor.getLong(0));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because the statement is used once, whereas the Flow methods rely on
      // `finalize`.
      _statement.release();
    }
  }

  @Override
  public Instant getLatestDayWeHaveHistoryFor(final long artistId, final String isrc,
      final String upc) {
    // As with MIN above, when nothing matches, MAX yields NULL and the result is null.
    final String _sql = "SELECT MAX(date) as value FROM insight_monthly WHERE artistId = ? AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 3;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 4;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 5;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    __db.assertNotSuspendingTransaction();
    // Same one-shot pattern as the MIN query: blocking call, and the statement is released in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Instant _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = InstantConverter.toInstant(_cursor.getLong(0));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and reads only its first row.
   */
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery sqLiteQuery) {
    __db.assertNotSuspendingTransaction();
    // The query belongs to the caller, so only the cursor is closed here and nothing is released.
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
    try {
      // `getColumnIndex` returns -1 for an absent column instead of throwing, which lets either
      // column be left out of the query.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // A result with no rows gives null instead of an `InsightPeriod`.
      if (_cursor.moveToFirst()) {
        final long _tmpCurrentPeriod;
        // An absent column falls back to 0, so a query that selects only currentPeriod = 120
        // yields `InsightPeriod(120, 0)`.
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

  @Override
  public void insert(final InsightMonthlyEntity obj) {
    // Single-row counterpart of the list insert, with the same assert-then-transaction pattern.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightMonthlyEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final InsightMonthlyEntity obj, final Continuation<? super Unit> continuation) {
    // The `true` argument asks Room to run the callable in a transaction off the caller's thread,
    // so no blocking assert is needed. `Unit.INSTANCE` is the value of a Kotlin suspend function
    // that returns nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightMonthlyEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<InsightMonthlyEntity> obj, final Continuation<? super Unit> continuation) {
    // List form of the suspend insert: every row commits or none does.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightMonthlyEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final InsightMonthlyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfInsightMonthlyEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<InsightMonthlyEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids follow the order of the input list, one per entity.
      final List<Long> _result = __insertionAdapterOfInsightMonthlyEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final InsightMonthlyEntity obj) {
    // `fromCallable` defers the insert until subscription, so the subscriber's scheduler picks the
    // thread, and nothing is written if the Maybe is never subscribed.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightMonthlyEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<InsightMonthlyEntity> obj) {
    // Same deferral as the single-row version, with the list inserted in one transaction and its
    // ids emitted as a Single.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightMonthlyEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final InsightMonthlyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` runs the keyed UPDATE. If no row has the entity's key, nothing changes and no row
      // is inserted. The affected-row count it returns is discarded here.
      __updateAdapterOfInsightMonthlyEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final InsightMonthlyEntity obj, final Continuation<? super Unit> continuation) {
    // Suspend form of `update`, run in a transaction through `CoroutinesRoom` instead of blocking
    // the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightMonthlyEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final InsightMonthlyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row with the entity's key, and changes nothing if no such row exists.
      __deletionAdapterOfInsightMonthlyEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
