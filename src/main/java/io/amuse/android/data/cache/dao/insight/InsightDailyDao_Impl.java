/*
 * Stores daily insight rows in the insight_daily table through Room's SQLite wrappers and reads
 * them back as lists, as a latest date, or as a two-value period result. The constructor builds
 * three statement adapters, for insert-or-replace, delete and update, and the delete and update
 * adapters match rows on artistId, isrc, upc, dsp and date. Every write method wraps one adapter
 * call in begin, setTransactionSuccessful and end, so a throw before the success mark rolls the
 * write back. Dates cross the boundary as longs through InstantConverter in both directions. The
 * two Flow queries re-run whenever Room reports a change to insight_daily.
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

import io.amuse.android.data.cache.converter.InstantConverter;
import io.amuse.android.data.cache.entity.insight.InsightDailyEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract InsightDailyDao against a single RoomDatabase, which all members share
 * along with the three adapters built once in the constructor.
 */
public final class InsightDailyDao_Impl extends InsightDailyDao {
  /**
   * Database that every query, transaction and adapter here runs against; it is assigned once and
   * never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Shared by every insert variant, single or list, blocking, suspending or reactive.
   */
  private final EntityInsertionAdapter<InsightDailyEntity> __insertionAdapterOfInsightDailyEntity;

  /**
   * Its WHERE clause uses only the five key columns, so the display name, colour and total of the
   * passed entity play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter<InsightDailyEntity> __deletionAdapterOfInsightDailyEntity;

  private final EntityDeletionOrUpdateAdapter<InsightDailyEntity> __updateAdapterOfInsightDailyEntity;

  public InsightDailyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsightDailyEntity = new EntityInsertionAdapter<InsightDailyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `insight_daily` (`artistId`,`isrc`,`upc`,`dsp`,`date`,`displayName`,`color`,`total`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDailyEntity value) {
        // Bind indices follow the column list in the SQL above. With strings in slots 2, 3, 4, 6
        // and 7, swapping two of those binds would write values into the wrong columns without any
        // error.
        stmt.bindLong(1, value.getArtistId());
        // Unlike the query methods, these binds have no null branch, so each string field is
        // expected to be non-null.
        stmt.bindString(2, value.getIsrc());
        stmt.bindString(3, value.getUpc());
        stmt.bindString(4, value.getDsp());
        // The date is stored as the long from InstantConverter.fromInstant, which is the same form
        // the queries bind and compare against.
        stmt.bindLong(5, InstantConverter.fromInstant(value.getDate()));
        stmt.bindString(6, value.getDisplayName());
        stmt.bindString(7, value.getColor());
        stmt.bindLong(8, value.getTotal());
      }
    };
    this.__deletionAdapterOfInsightDailyEntity = new EntityDeletionOrUpdateAdapter<InsightDailyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `insight_daily` WHERE `artistId` = ? AND `isrc` = ? AND `upc` = ? AND `dsp` = ? AND `date` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDailyEntity value) {
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getIsrc());
        stmt.bindString(3, value.getUpc());
        stmt.bindString(4, value.getDsp());
        stmt.bindLong(5, InstantConverter.fromInstant(value.getDate()));
      }
    };
    this.__updateAdapterOfInsightDailyEntity = new EntityDeletionOrUpdateAdapter<InsightDailyEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 8 set every column and placeholders 9 to 13 locate the row. OR ABORT
        // stops the statement if it violates a constraint.
        return "UPDATE OR ABORT `insight_daily` SET `artistId` = ?,`isrc` = ?,`upc` = ?,`dsp` = ?,`date` = ?,`displayName` = ?,`color` = ?,`total` = ? WHERE `artistId` = ? AND `isrc` = ? AND `upc` = ? AND `dsp` = ? AND `date` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightDailyEntity value) {
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getIsrc());
        stmt.bindString(3, value.getUpc());
        stmt.bindString(4, value.getDsp());
        stmt.bindLong(5, InstantConverter.fromInstant(value.getDate()));
        stmt.bindString(6, value.getDisplayName());
        stmt.bindString(7, value.getColor());
        stmt.bindLong(8, value.getTotal());
        // The key is bound a second time from the same entity, so the key columns are rewritten
        // with their own values and only displayName, color and total can change. An entity whose
        // key matches no row updates nothing.
        stmt.bindLong(9, value.getArtistId());
        stmt.bindString(10, value.getIsrc());
        stmt.bindString(11, value.getUpc());
        stmt.bindString(12, value.getDsp());
        stmt.bindLong(13, InstantConverter.fromInstant(value.getDate()));
      }
    };
  }

  /**
   * InstantConverter is called here only through static methods, so no converter instance has to
   * be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<InsightDailyEntity>> getDailiesFromArtist(long artistId, String isrc,
      String upc) {
    // Each optional filter uses two placeholders: the first is tested for NULL and the second
    // feeds LIKE. A null isrc makes "? IS NULL" true and drops that filter. Under LIKE, % and _ in
    // an argument act as wildcards, so isrc "AB%" matches every isrc that starts with AB.
    final String _sql = "SELECT * FROM insight_daily WHERE artistId = ? AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?)";
    // The argument count 5 must equal the number of ? placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    // Slot 3 takes the same value as slot 2, and the two must stay equal so that the null test and
    // the LIKE see one argument.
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
    // The false flag means the query is not run inside a transaction. Room calls the Callable
    // again each time insight_daily is invalidated and emits a fresh list. The bound statement is
    // reused across those runs, which is why it is released only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_daily"}, new Callable<List<InsightDailyEntity>>() {
      @Override
      protected void finalize() {
        // Runs when the Callable is garbage-collected, once the Flow can no longer re-run the
        // query.
        _statement.release();
      }

      @Override
      public List<InsightDailyEntity> call() throws Exception {
        // One cursor per emission, closed in the finally below even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * must return every entity column, so a missing column throws here instead of
          // yielding a default value.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          // getCount sizes the list up front; an empty result gives an empty list, not null.
          final List<InsightDailyEntity> _result = new ArrayList<InsightDailyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsightDailyEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final Instant _tmpDate;
            // Reverses the fromInstant conversion used on write.
            _tmpDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfDate));
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final long _tmpTotal;
            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
            // Argument order must match the InsightDailyEntity constructor, which takes fields in
            // table column order.
            _item = new InsightDailyEntity(_tmpArtistId,_tmpIsrc,_tmpUpc,_tmpDsp,_tmpDate,_tmpDisplayName,_tmpColor,_tmpTotal);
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
  public Flow<List<InsightDailyEntity>> getDailiesFromArtistAndDate(long artistId, String dsp,
      String isrc, String upc, Instant startDate, Instant endDate) {
    // Same two-placeholder filter pattern for dsp, isrc and upc. BETWEEN includes both ends, so a
    // row whose date equals startDate or endDate is returned.
    final String _sql = "SELECT * FROM insight_daily WHERE artistId = ?  AND (? IS NULL OR dsp LIKE ?) AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?) AND date BETWEEN ? AND ?";
    // Nine placeholders: one artist id, two for each of the three filters, and two dates.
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
    // Both bounds go through the same converter as stored rows. If startDate comes after endDate,
    // BETWEEN matches nothing and the Flow emits an empty list.
    _statement.bindLong(_argIndex, InstantConverter.fromInstant(startDate));
    _argIndex = 9;
    _statement.bindLong(_argIndex, InstantConverter.fromInstant(endDate));
    // Invalidation and release work as in getDailiesFromArtist: the list is re-queried on every
    // change to insight_daily.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_daily"}, new Callable<List<InsightDailyEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<InsightDailyEntity> call() throws Exception {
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
          final List<InsightDailyEntity> _result = new ArrayList<InsightDailyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsightDailyEntity _item;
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
            _item = new InsightDailyEntity(_tmpArtistId,_tmpIsrc,_tmpUpc,_tmpDsp,_tmpDate,_tmpDisplayName,_tmpColor,_tmpTotal);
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
  public Instant getLatestDayWeHaveHistoryFor(long artistId, String isrc, String upc) {
    // The MAX aggregate always yields exactly one row, read below by column index 0 rather than by
    // the alias.
    final String _sql = "SELECT MAX(date) as value FROM insight_daily WHERE artistId = ? AND (? IS NULL OR isrc LIKE ?) AND (? IS NULL OR upc LIKE ?)";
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
    // This method blocks on the caller's thread, and Room rejects it when called inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Instant _result;
      // Because of the aggregate, moveToFirst succeeds even when the artist has no rows. The null
      // branch is therefore reached through an explicit check that the MAX value is not NULL.
      if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = InstantConverter.toInstant(_cursor.getLong(0));
      } else {
        // No matching rows, for example an unknown artistId, return null instead of an Instant.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A one-shot query, so the statement is released here right after use, unlike in the Flow
      // queries.
      _statement.release();
    }
  }

  @Override
  public void insert(final List<InsightDailyEntity> dailies) {
    // The whole list is written in one transaction, so a failure on any row leaves none of them
    // stored. An empty list commits with nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightDailyEntity.insert(dailies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing, which the branches
      // below map to 0. For example, a query that selects only currentPeriod = 120 yields
      // InsightPeriod(120, 0).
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

  @Override
  public void insert(final InsightDailyEntity obj) {
    // Blocking single-row insert; a row with an existing key is replaced, as set by the adapter's
    // INSERT OR REPLACE.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightDailyEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final InsightDailyEntity obj, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute runs the Callable and suspends the caller until it finishes. The true
    // flag marks the work as a transaction, and the explicit begin and end still wrap the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightDailyEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<InsightDailyEntity> obj, final Continuation<? super Unit> continuation) {
    // List form of the suspending insert: the whole list commits or rolls back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightDailyEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final InsightDailyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the inserted row, which the blocking call
      // returns once the transaction ends.
      final long _result = __insertionAdapterOfInsightDailyEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<InsightDailyEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in the order of the input list.
      final List<Long> _result = __insertionAdapterOfInsightDailyEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final InsightDailyEntity obj) {
    // Nothing runs until subscription, and each new subscription repeats the insert. No scheduler
    // is chosen here, so the work runs wherever the subscriber subscribes. The boxed id comes from
    // a primitive long and is never null, so the Maybe either succeeds or errors.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightDailyEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<InsightDailyEntity> obj) {
    // Deferred like the single-row form; it emits the rowid list or an error.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightDailyEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final InsightDailyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity to the UPDATE statement and runs it. A key with no matching row
      // leaves the table unchanged without throwing.
      __updateAdapterOfInsightDailyEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final InsightDailyEntity obj, final Continuation<? super Unit> continuation) {
    // Suspending form of update, with the same transaction wrapping as insertSuspend.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightDailyEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final InsightDailyEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by key alone. An entity whose key matches no row deletes nothing and does not
      // throw.
      __deletionAdapterOfInsightDailyEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
