/*
 * Maps rows of the tracks table to and from TrackEntity objects for a Room database. The
 * constructor builds adapters that bind fourteen entity fields for insert-or-replace, only the id
 * for delete, and fourteen fields plus a trailing id for update. Every write method wraps one
 * adapter call in begin, mark-successful and end on __db, so an exception rolls the write back.
 * The two suspend lookups bind one argument, run through CoroutinesRoom with a cancellation
 * signal, and map at most one row back to an entity, yielding null when nothing matches. Blocking,
 * suspend and reactive write variants differ only in where and when the same transactional call
 * runs.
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

import io.amuse.android.data.cache.converter.ReleaseStatusConverter;
import io.amuse.android.data.cache.entity.track.TrackEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class TrackDao_Impl extends TrackDao {
  /**
   * Shared by all adapters and queries; each transaction begun here is ended on the same handle.
   */
  private final RoomDatabase __db;

  private final ReleaseStatusConverter __releaseStatusConverter = new ReleaseStatusConverter();

  private final EntityInsertionAdapter __insertionAdapterOfTrackEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrackEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fourteen placeholders follow the column list order, id first and releaseId last. There is no
    // nullif on id, so the given id, even 0, is written as is. OR REPLACE overwrites a row that
    // conflicts on a unique key instead of failing.
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tracks` (`id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`genre`,`youtubeContentId`,`errorFlags`,`filename`,`contributors`,`releaseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackEntity value) {
        // id and releaseId are primitive longs and are always bound; each of the other twelve
        // fields may be null and goes through a check that binds SQL NULL instead.
        stmt.bindLong(1, value.getId());
        if (value.getExplicit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExplicit());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        // sequence is an Integer widened to long for binding, so sequence 3 is bound as 3L;
        // recordingYear below is handled the same way.
        if (value.getSequence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSequence());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRecordingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRecordingYear());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsrc());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenre());
        }
        if (value.getYoutubeContentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYoutubeContentId());
        }
        if (value.getErrorFlags() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorFlags());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilename());
        }
        if (value.getContributors() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContributors());
        }
        // releaseId is bound without a null check, so every stored track carries a release id
        // value.
        stmt.bindLong(14, value.getReleaseId());
      }
    };
    // Matches by id alone; every other field of the passed entity is ignored, so a stale copy
    // still deletes the current row.
    this.__deletionAdapterOfTrackEntity = new EntityDeletionOrUpdateAdapter<TrackEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tracks` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Fifteen placeholders: positions 1 to 14 mirror the insert binding and position 15 is the
    // WHERE id. Because both id slots take the entity's own id, an update for id 7 runs SET id = 7
    // ... WHERE id = 7 and cannot move a track to a new id. OR ABORT fails the statement on a
    // constraint violation.
    this.__updateAdapterOfTrackEntity = new EntityDeletionOrUpdateAdapter<TrackEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `tracks` SET `id` = ?,`explicit` = ?,`version` = ?,`origin` = ?,`sequence` = ?,`name` = ?,`recordingYear` = ?,`isrc` = ?,`genre` = ?,`youtubeContentId` = ?,`errorFlags` = ?,`filename` = ?,`contributors` = ?,`releaseId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getExplicit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExplicit());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrigin());
        }
        if (value.getSequence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSequence());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRecordingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRecordingYear());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsrc());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenre());
        }
        if (value.getYoutubeContentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYoutubeContentId());
        }
        if (value.getErrorFlags() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorFlags());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilename());
        }
        if (value.getContributors() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContributors());
        }
        stmt.bindLong(14, value.getReleaseId());
        // This second id binding selects the row; without it the WHERE placeholder would stay NULL
        // and match no row.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracks";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getByIdSuspend(final long trackId,
      final Continuation<? super TrackEntity> continuation) {
    // LIMIT 1 caps the result at a single row.
    final String _sql = "SELECT * FROM tracks WHERE id=? LIMIT 1";
    // Acquired from Room's query pool with one argument slot, filled here before the callable runs
    // and released in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackId);
    // The signal goes to both CoroutinesRoom and the query, so cancelling the coroutine can stop
    // the running query; false means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackEntity>() {
      @Override
      public TrackEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Each column index is resolved by name with getColumnIndexOrThrow, so a missing column
          // fails the read with an exception rather than producing a partly filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRecordingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingYear");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYoutubeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeContentId");
          final int _cursorIndexOfErrorFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "errorFlags");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
          final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
          final TrackEntity _result;
          // moveToFirst returns false on an empty cursor, which makes the lookup resume with null
          // for an unknown id.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExplicit;
            if (_cursor.isNull(_cursorIndexOfExplicit)) {
              _tmpExplicit = null;
            } else {
              _tmpExplicit = _cursor.getString(_cursorIndexOfExplicit);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            // sequence and recordingYear are boxed Integers so a NULL column stays null; the
            // isNull check comes first so a stored NULL is not read as a number by getInt.
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpRecordingYear;
            if (_cursor.isNull(_cursorIndexOfRecordingYear)) {
              _tmpRecordingYear = null;
            } else {
              _tmpRecordingYear = _cursor.getInt(_cursorIndexOfRecordingYear);
            }
            final String _tmpIsrc;
            if (_cursor.isNull(_cursorIndexOfIsrc)) {
              _tmpIsrc = null;
            } else {
              _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpYoutubeContentId;
            if (_cursor.isNull(_cursorIndexOfYoutubeContentId)) {
              _tmpYoutubeContentId = null;
            } else {
              _tmpYoutubeContentId = _cursor.getString(_cursorIndexOfYoutubeContentId);
            }
            final String _tmpErrorFlags;
            if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
              _tmpErrorFlags = null;
            } else {
              _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpContributors;
            if (_cursor.isNull(_cursorIndexOfContributors)) {
              _tmpContributors = null;
            } else {
              _tmpContributors = _cursor.getString(_cursorIndexOfContributors);
            }
            // releaseId, like id, is read without a null check because the entity takes it as a
            // primitive long.
            final long _tmpReleaseId;
            _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
            // Arguments follow the table's column order, so a change to the entity's constructor
            // order has to be mirrored here and in getByIsrc.
            _result = new TrackEntity(_tmpId,_tmpExplicit,_tmpVersion,_tmpOrigin,_tmpSequence,_tmpName,_tmpRecordingYear,_tmpIsrc,_tmpGenre,_tmpYoutubeContentId,_tmpErrorFlags,_tmpFilename,_tmpContributors,_tmpReleaseId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally frees both whether
          // mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByIsrc(final String isrc, final Continuation<? super TrackEntity> continuation) {
    // Same single-row mapping as getByIdSuspend but matched on isrc; if several tracks share an
    // isrc, LIMIT 1 returns only one of them, with no ORDER BY to decide which.
    final String _sql = "SELECT * FROM tracks WHERE isrc=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The isrc is bound as a parameter, so its text is never spliced into the SQL string.
    _statement.bindString(_argIndex, isrc);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrackEntity>() {
      @Override
      public TrackEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRecordingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingYear");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYoutubeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeContentId");
          final int _cursorIndexOfErrorFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "errorFlags");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
          final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
          final TrackEntity _result;
          // An isrc with no stored track leaves the cursor empty and the lookup resumes with null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExplicit;
            if (_cursor.isNull(_cursorIndexOfExplicit)) {
              _tmpExplicit = null;
            } else {
              _tmpExplicit = _cursor.getString(_cursorIndexOfExplicit);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpRecordingYear;
            if (_cursor.isNull(_cursorIndexOfRecordingYear)) {
              _tmpRecordingYear = null;
            } else {
              _tmpRecordingYear = _cursor.getInt(_cursorIndexOfRecordingYear);
            }
            final String _tmpIsrc;
            if (_cursor.isNull(_cursorIndexOfIsrc)) {
              _tmpIsrc = null;
            } else {
              _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpYoutubeContentId;
            if (_cursor.isNull(_cursorIndexOfYoutubeContentId)) {
              _tmpYoutubeContentId = null;
            } else {
              _tmpYoutubeContentId = _cursor.getString(_cursorIndexOfYoutubeContentId);
            }
            final String _tmpErrorFlags;
            if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
              _tmpErrorFlags = null;
            } else {
              _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpContributors;
            if (_cursor.isNull(_cursorIndexOfContributors)) {
              _tmpContributors = null;
            } else {
              _tmpContributors = _cursor.getString(_cursorIndexOfContributors);
            }
            final long _tmpReleaseId;
            _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
            _result = new TrackEntity(_tmpId,_tmpExplicit,_tmpVersion,_tmpOrigin,_tmpSequence,_tmpName,_tmpRecordingYear,_tmpIsrc,_tmpGenre,_tmpYoutubeContentId,_tmpErrorFlags,_tmpFilename,_tmpContributors,_tmpReleaseId);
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

  /**
   * Runs a caller-built query on the blocking path and closes only the cursor; the query object
   * stays with the caller to release or reuse.
   */
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex gives -1 for a column the query did not select, and that case maps to 0: a
      // row with currentPeriod 40 and no previousPeriod yields InsightPeriod(40, 0). An empty
      // result returns null.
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
  public void insert(final TrackEntity obj) {
    // Rejects the call when made inside a suspending transaction, since this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfTrackEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<TrackEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every track is stored or, if one throws,
      // none are; an empty list stores nothing.
      __insertionAdapterOfTrackEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final TrackEntity obj, final Continuation<? super Unit> continuation) {
    // true runs the callable through CoroutinesRoom's transaction path, with the begin and end
    // inside nesting within it; Unit.INSTANCE is what the suspend call resumes with.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<TrackEntity> obj, final Continuation<? super Unit> continuation) {
    // List form of the suspend insert; every track in the list commits in the same transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final TrackEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for this insert.
      final long _result = __insertionAdapterOfTrackEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<TrackEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids keep the order of the input list, one per track.
      final List<Long> _result = __insertionAdapterOfTrackEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final TrackEntity obj) {
    // Deferred: nothing is written until the Maybe is subscribed, and each new subscription runs
    // the insert again.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfTrackEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<TrackEntity> obj) {
    // Like the single-entity version, the insert runs once per subscription and the Single emits
    // the ids in input order.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTrackEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final TrackEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; an entity whose id is
      // not stored updates nothing and raises no error.
      __updateAdapterOfTrackEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final TrackEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same update as the blocking version, run through CoroutinesRoom instead of on the
          // calling thread.
          __updateAdapterOfTrackEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final TrackEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletion keys on id only, so deleting a track that is not stored changes nothing and does
      // not throw.
      __deletionAdapterOfTrackEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
