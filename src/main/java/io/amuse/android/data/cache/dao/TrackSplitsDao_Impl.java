/*
 * Stores and reads TrackSplitEntity rows in the release_splits table of a RoomDatabase. The
 * constructor builds reusable insert, update and delete statements whose bind methods map each
 * entity field to a numbered placeholder, turning the status enum into an Integer through a
 * converter instance and the start and end Instants into Longs through KotlinInstantConverter. The
 * one typed query maps cursor columns back through the same converters. Every write runs in its
 * own transaction that is marked successful only after the statement completes, so a thrown error
 * rolls it back. Blocking methods assert they are not inside a suspending transaction, suspend
 * ones go through CoroutinesRoom, and reactive ones wait for subscription.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.converter.ReleaseSplitStatusConverter;
import io.amuse.android.data.cache.entity.trackSplit.TrackSplitEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

/**
 * Implements the abstract TrackSplitsDao methods; the constructor sets all state once, and it is
 * held in final fields.
 */
public final class TrackSplitsDao_Impl extends TrackSplitsDao {
  /**
   * Database that every adapter, statement and query in this class runs against; transactions are
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackSplitEntity> __insertionAdapterOfTrackSplitEntity;

  private final EntityDeletionOrUpdateAdapter<TrackSplitEntity> __deletionAdapterOfTrackSplitEntity;

  private final EntityDeletionOrUpdateAdapter<TrackSplitEntity> __updateAdapterOfTrackSplitEntity;

  /**
   * Converts TrackSplitStatus to and from the Integer kept in the status column; writes use
   * fromEnum and reads use fromInt, so both directions must agree on the mapping.
   */
  private final ReleaseSplitStatusConverter __releaseSplitStatusConverter = new ReleaseSplitStatusConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrackSplitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a full row; OR REPLACE means a row that conflicts on a unique or primary key is
    // replaced instead of making the insert fail.
    this.__insertionAdapterOfTrackSplitEntity = new EntityInsertionAdapter<TrackSplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `release_splits` (`splitId`,`songId`,`releaseId`,`userId`,`firstName`,`lastName`,`profilePhoto`,`rate`,`status`,`startDate`,`endDate`,`invites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TrackSplitEntity entity) {
        // Placeholder numbers follow the column list in createQuery, so adding or reordering a
        // column means changing both; splitId and rate are primitives and are always bound, while
        // nullable fields bind NULL when absent.
        statement.bindLong(1, entity.getSplitId());
        if (entity.getSongId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSongId());
        }
        if (entity.getReleaseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReleaseId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getProfilePhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfilePhoto());
        }
        statement.bindDouble(8, entity.getRate());
        // The converter's result may be null, in which case NULL is stored in the status column.
        final Integer _tmp = __releaseSplitStatusConverter.fromEnum(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // Instants are stored as Longs; a null date is bound as NULL without calling the
        // converter, so the converter never receives null.
        final Long _tmp_1 = entity.getStartDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = entity.getEndDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getEndDate());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getInvites() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getInvites());
        }
      }
    };
    // Deletes by splitId alone; the other fields of the passed entity are ignored, and a splitId
    // with no matching row deletes nothing.
    this.__deletionAdapterOfTrackSplitEntity = new EntityDeletionOrUpdateAdapter<TrackSplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `release_splits` WHERE `splitId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TrackSplitEntity entity) {
        statement.bindLong(1, entity.getSplitId());
      }
    };
    // OR ABORT makes a constraint violation fail the statement and throw, which rolls back the
    // caller's transaction because setTransactionSuccessful is never reached.
    this.__updateAdapterOfTrackSplitEntity = new EntityDeletionOrUpdateAdapter<TrackSplitEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `release_splits` SET `splitId` = ?,`songId` = ?,`releaseId` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`profilePhoto` = ?,`rate` = ?,`status` = ?,`startDate` = ?,`endDate` = ?,`invites` = ? WHERE `splitId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, TrackSplitEntity entity) {
        // Positions 1 to 12 mirror the insert binding; splitId is bound both as the new value and,
        // at 13, as the WHERE key, so an update only touches the row with that id and never
        // changes a row's splitId.
        statement.bindLong(1, entity.getSplitId());
        if (entity.getSongId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSongId());
        }
        if (entity.getReleaseId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getReleaseId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUserId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getProfilePhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProfilePhoto());
        }
        statement.bindDouble(8, entity.getRate());
        final Integer _tmp = __releaseSplitStatusConverter.fromEnum(entity.getStatus());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Long _tmp_1 = entity.getStartDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = entity.getEndDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getEndDate());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getInvites() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getInvites());
        }
        statement.bindLong(13, entity.getSplitId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM release_splits";
        return _query;
      }
    };
  }

  /**
   * Empty list: nothing has to be supplied from outside, because the status converter is created
   * here and the Instant converter is called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every split of one song within one release, highest rate first; for rates 0.5, 0.3 and
   * 0.2 the list comes back in that order. No match yields an empty list, not null.
   */
  @Override
  public Object getReleaseSplitsSuspend(final long releaseId, final long songId,
      final Continuation<? super List<TrackSplitEntity>> continuation) {
    final String _sql = "SELECT * FROM release_splits WHERE releaseId=? AND songId=? ORDER BY rate DESC";
    // Pooled statement sized for two arguments; it must be released after use, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, releaseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, songId);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrackSplitEntity>>() {
      @Override
      public List<TrackSplitEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Each column index is resolved once before the loop; a missing column throws here
          // rather than yielding -1.
          final int _cursorIndexOfSplitId = CursorUtil.getColumnIndexOrThrow(_cursor, "splitId");
          final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
          final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "invites");
          // Sized to the row count so the list does not grow while rows are added.
          final List<TrackSplitEntity> _result = new ArrayList<TrackSplitEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackSplitEntity _item;
            final long _tmpSplitId;
            _tmpSplitId = _cursor.getLong(_cursorIndexOfSplitId);
            final Long _tmpSongId;
            // Nullable columns become null fields; splitId and rate are read straight into
            // primitives.
            if (_cursor.isNull(_cursorIndexOfSongId)) {
              _tmpSongId = null;
            } else {
              _tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
            }
            final Long _tmpReleaseId;
            if (_cursor.isNull(_cursorIndexOfReleaseId)) {
              _tmpReleaseId = null;
            } else {
              _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpProfilePhoto;
            if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
              _tmpProfilePhoto = null;
            } else {
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
            }
            final double _tmpRate;
            _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
            final TrackSplitStatus _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            // A NULL status reaches fromInt as null, so the converter decides what enum value, if
            // any, results.
            _tmpStatus = __releaseSplitStatusConverter.fromInt(_tmp);
            final Instant _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            // Stored Longs are turned back into Instants only when present; NULL stays null.
            _tmpStartDate = _tmp_1 == null ? null : KotlinInstantConverter.toInstant(_tmp_1);
            final Instant _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = _tmp_2 == null ? null : KotlinInstantConverter.toInstant(_tmp_2);
            final String _tmpInvites;
            if (_cursor.isNull(_cursorIndexOfInvites)) {
              _tmpInvites = null;
            } else {
              _tmpInvites = _cursor.getString(_cursorIndexOfInvites);
            }
            // Argument order must match the parameter order of the TrackSplitEntity constructor.
            _item = new TrackSplitEntity(_tmpSplitId,_tmpSongId,_tmpReleaseId,_tmpUserId,_tmpFirstName,_tmpLastName,_tmpProfilePhoto,_tmpRate,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpInvites);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, closing the cursor and then returning the pooled
          // statement so neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per entity in input order; if
   * any insert throws, none of the rows are kept.
   */
  @Override
  public List<Long> insertAndReturnValue(final List<TrackSplitEntity> content) {
    // Throws if called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTrackSplitEntity.insertAndReturnIdsList(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and reads only its first row into an InsightPeriod; an empty result
   * gives null. Columns are looked up without throwing, so a missing one reads as 0: a row with
   * currentPeriod 12 and no previousPeriod column gives InsightPeriod(12, 0).
   */
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery func) {
    __db.assertNotSuspendingTransaction();
    // The passed query is not released here; only the cursor is closed, in the finally block.
    final Cursor _cursor = DBUtil.query(__db, func, false, null);
    try {
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Single-row insert in its own transaction; an exception skips setTransactionSuccessful, so
   * endTransaction rolls back.
   */
  @Override
  public void insert(final TrackSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackSplitEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in under one transaction, so a failure part-way keeps none of them.
   */
  @Override
  public void insert(final List<TrackSplitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackSplitEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * true makes CoroutinesRoom run the callable in the database's transaction context; the callable
   * still opens its own transaction around the insert.
   */
  @Override
  public Object insertSuspend(final TrackSplitEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackSplitEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of the suspend insert; it returns Unit only after every row is written.
   */
  @Override
  public Object insertSuspend(final List<TrackSplitEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackSplitEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the row id of the inserted or replacing row.
   */
  @Override
  public long insertAndReturnValue(final TrackSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTrackSplitEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until subscription; the insert then executes on the subscribing thread and emits
   * the row id. The id comes from a primitive long, so the Maybe emits a value rather than
   * completing empty. Unlike the blocking methods, there is no suspending-transaction check.
   */
  @Override
  public Maybe<Long> insertReactive(final TrackSplitEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfTrackSplitEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred like the single-item variant; emits the row ids in input order, or an error if any
   * insert fails, with all rows rolled back.
   */
  @Override
  public Single<List<Long>> insertReactive(final List<TrackSplitEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTrackSplitEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates the row with the entity's splitId; the affected-row count from handle is discarded, so
   * a missing row is not reported.
   */
  @Override
  public void update(final TrackSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of update, run in the transaction context, with the same silent outcome when no
   * row matches.
   */
  @Override
  public Object updateSuspend(final TrackSplitEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTrackSplitEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row matching the entity's splitId inside a transaction; a missing row is ignored.
   */
  @Override
  public void delete(final TrackSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
