/*
 * Implements the splits data-access object on a Room database. The constructor builds four
 * statement holders once: a replace-insert, a delete by id, an update by id and a whole-table
 * delete. Each write method runs one of them inside a transaction that commits only if the adapter
 * returns without throwing. Reads of the whole table come back ordered by rate, highest first,
 * either as an RxJava Single or from a suspending call, and both map each cursor row to a
 * SplitEntity column by column, keeping SQL NULL as Java null for nullable fields. Blocking
 * methods run on the caller's thread, while the Rx and coroutine variants do the same work only
 * when subscribed or run by Room's coroutine support.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.entity.split.SplitEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SplitsDao_Impl extends SplitsDao {
  /**
   * Shared database handle; every adapter, cursor query and transaction in this class runs against
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; the plain, id-returning, Rx and
   * suspending insert methods all go through it.
   */
  private final EntityInsertionAdapter<SplitEntity> __insertionAdapterOfSplitEntity;

  /**
   * Deletes a row matched only by its id; the entity's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SplitEntity> __deletionAdapterOfSplitEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<SplitEntity> __updateAdapterOfSplitEntity;

  /**
   * Statement that clears the whole splits table, acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SplitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplitEntity = new EntityInsertionAdapter<SplitEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key, such as an existing id, is
        // replaced instead of making the insert fail, so re-inserting a split overwrites it.
        return "INSERT OR REPLACE INTO `splits` (`id`,`rate`,`status`,`artistName`,`songName`,`songIsrc`,`coverArt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SplitEntity value) {
        // Bind positions 1 to 7 must follow the column order in the query above; id and rate are
        // bound directly because they are primitives.
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getRate());
        // A null status becomes SQL NULL; otherwise the Integer is unboxed and widened to a long
        // for binding.
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistName());
        }
        if (value.getSongName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSongName());
        }
        if (value.getSongIsrc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSongIsrc());
        }
        if (value.getCoverArt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverArt());
        }
      }
    };
    this.__deletionAdapterOfSplitEntity = new EntityDeletionOrUpdateAdapter<SplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `splits` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SplitEntity value) {
        // Only the id is bound, so a split whose id is not in the table deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSplitEntity = new EntityDeletionOrUpdateAdapter<SplitEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so the row keeps its key. OR ABORT makes a constraint
        // violation throw, which skips setTransactionSuccessful in the calling method and rolls
        // the change back.
        return "UPDATE OR ABORT `splits` SET `id` = ?,`rate` = ?,`status` = ?,`artistName` = ?,`songName` = ?,`songIsrc` = ?,`coverArt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SplitEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getRate());
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getStatus());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistName());
        }
        if (value.getSongName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSongName());
        }
        if (value.getSongIsrc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSongIsrc());
        }
        if (value.getCoverArt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverArt());
        }
        // The eighth placeholder is the WHERE id; because it is the same value as position 1, an
        // update never moves a row to a different id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM splits";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive, a boxed number or a String, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<SplitEntity>> getSplits() {
    // Highest rate first: rows with rates 0.5, 0.25 and 0.75 come back as 0.75, 0.5, 0.25. SQL
    // leaves the order of equal rates unspecified.
    final String _sql = "SELECT * FROM splits ORDER BY rate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SplitEntity>>() {
      @Override
      public List<SplitEntity> call() throws Exception {
        // Runs the query afresh on each call, so each subscription sees the table as it is at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop; a missing column throws here instead
          // of misreading data row by row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "songIsrc");
          final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
          // Presized to the row count, so the list never grows during the loop.
          final List<SplitEntity> _result = new ArrayList<SplitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SplitEntity _item;
            final long _tmpId;
            // Id and rate are read as primitives with no NULL check, unlike the five nullable
            // columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final Integer _tmpStatus;
            // The NULL test keeps a missing status as null instead of letting getInt return a
            // number for it.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpSongName;
            if (_cursor.isNull(_cursorIndexOfSongName)) {
              _tmpSongName = null;
            } else {
              _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            }
            final String _tmpSongIsrc;
            if (_cursor.isNull(_cursorIndexOfSongIsrc)) {
              _tmpSongIsrc = null;
            } else {
              _tmpSongIsrc = _cursor.getString(_cursorIndexOfSongIsrc);
            }
            final String _tmpCoverArt;
            if (_cursor.isNull(_cursorIndexOfCoverArt)) {
              _tmpCoverArt = null;
            } else {
              _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
            }
            // Constructor arguments follow the entity's column order: id, rate, status,
            // artistName, songName, songIsrc, coverArt.
            _item = new SplitEntity(_tmpId,_tmpRate,_tmpStatus,_tmpArtistName,_tmpSongName,_tmpSongIsrc,_tmpCoverArt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws; the statement is not released here
          // because call() may run again.
          _cursor.close();
        }
      }

      // The acquired statement is released only when this callable is finalized, so it stays
      // usable each time the Single is subscribed and calls call() again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getSplitsSuspend(final Continuation<? super List<SplitEntity>> $completion) {
    // Same query and row mapping as getSplits, but run once per suspending call.
    final String _sql = "SELECT * FROM splits ORDER BY rate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SplitEntity>>() {
      @Override
      public List<SplitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
          final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
          final int _cursorIndexOfSongIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "songIsrc");
          final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
          final List<SplitEntity> _result = new ArrayList<SplitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SplitEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpSongName;
            if (_cursor.isNull(_cursorIndexOfSongName)) {
              _tmpSongName = null;
            } else {
              _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            }
            final String _tmpSongIsrc;
            if (_cursor.isNull(_cursorIndexOfSongIsrc)) {
              _tmpSongIsrc = null;
            } else {
              _tmpSongIsrc = _cursor.getString(_cursorIndexOfSongIsrc);
            }
            final String _tmpCoverArt;
            if (_cursor.isNull(_cursorIndexOfCoverArt)) {
              _tmpCoverArt = null;
            } else {
              _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
            }
            _item = new SplitEntity(_tmpId,_tmpRate,_tmpStatus,_tmpArtistName,_tmpSongName,_tmpSongIsrc,_tmpCoverArt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Rx version, this callable runs once, so the statement is released together
          // with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<Long>> insertReactive(final List<SplitEntity> data) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per input entity, in input order; an empty input gives an empty
          // list.
          List<Long> _result = __insertionAdapterOfSplitEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Object insertSuspend(final List<SplitEntity> data,
      final Continuation<? super Unit> $completion) {
    // True runs the callable as a transactional write through Room's coroutine support; the
    // explicit transaction inside still decides commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSplitEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    // Fails if called inside a suspending transaction on this database, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing, so a query may leave
      // out either period.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is read. A row with currentPeriod 12 and no previousPeriod column gives
      // InsightPeriod(12, 0).
      if (_cursor.moveToFirst()) {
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
        // An empty result yields null, not an InsightPeriod of zeros.
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed; the query belongs to the caller, so it is not released here.
      _cursor.close();
    }
  }

  @Override
  public void insert(final SplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    // Beginning the transaction before the insert means an exception skips
    // setTransactionSuccessful, and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplitEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SplitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplitEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final SplitEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSplitEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final SplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSplitEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<SplitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSplitEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final SplitEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfSplitEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final SplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here, so updating a split
      // whose id is absent silently changes nothing.
      __updateAdapterOfSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final SplitEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSplitEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final SplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A delete that matches no row is not an error; the transaction still commits.
      __deletionAdapterOfSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCountImmediate() {
    // Counts all rows with no filter, blocking the calling thread.
    final String _sql = "SELECT COUNT(*) FROM splits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the 0 fallback only covers a cursor that
      // unexpectedly has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is acquired per call, so it is released together with the cursor.
      _statement.release();
    }
  }
}
