/*
 * Implements the split DAO on a Room database. Adapters built once in the constructor turn a
 * ReleaseSplitEntity into bound SQL parameters for insert, update and delete, and the read path
 * turns cursor rows back into entities. Each write wraps its adapter call in a database
 * transaction, so a failure rolls the write back. Blocking, coroutine and RxJava variants all
 * share the same insertion adapter. Status and date fields pass through converters in both
 * directions, and the read query is pooled and only released when its callable is finalized.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import android.database.Cursor;

import androidx.annotation.NonNull;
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

import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.converter.ReleaseSplitStatusConverter;
import io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus;
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;

public final class ReleaseSplitsDao_Impl extends ReleaseSplitsDao
{
	
	/**
	 * Database that every statement and transaction in this class runs against; it is fixed at
	 * construction.
	 */
	private final RoomDatabase __db;
	
	/**
	 * Writes a full row with INSERT OR REPLACE, so inserting an entity whose splitId already
	 * exists replaces that row instead of failing; every insert variant below uses this one
	 * adapter.
	 */
	private final EntityInsertionAdapter<io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity>
			__insertionAdapterOfReleaseSplitEntity;
	
	/**
	 * Deletes by primary key alone: only splitId is bound, so the other fields of the passed
	 * entity play no part.
	 */
	private final EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity>
			__deletionAdapterOfReleaseSplitEntity;
	
	/**
	 * Rewrites every column of the row whose splitId matches the entity's; an entity with no
	 * matching row changes nothing.
	 */
	private final EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity>
			__updateAdapterOfReleaseSplitEntity;
	
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
	
	/**
	 * Maps split status to and from the integer kept in the status column; both the write adapters
	 * and the read path use it.
	 */
	private final ReleaseSplitStatusConverter __releaseSplitStatusConverter = new ReleaseSplitStatusConverter();
	
	/**
	 * Builds all statement adapters up front so each later call reuses them instead of preparing
	 * its SQL again.
	 */
	public ReleaseSplitsDao_Impl(@NonNull final RoomDatabase __db)
	{
		this.__db = __db;
		this.__insertionAdapterOfReleaseSplitEntity = new EntityInsertionAdapter<io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity>(
				__db)
		{
			@Override
			@NonNull
			protected String createQuery()
			{
				// Twelve placeholders are bound by position in bind below, so the column order
				// here and the index numbers there must change together.
				return "INSERT OR REPLACE INTO `release_splits` (`splitId`,`songId`,`releaseId`,`userId`,`firstName`,`lastName`,`profilePhoto`,`rate`,`status`,`startDate`,`endDate`,`invites`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			}
			
			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement,
			                    final io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity
					                    entity)
			{
				statement.bindLong(1, entity.getSplitId());
				// Nullable columns get bindNull when the getter returns null, because unboxing a
				// null Long for bindLong would throw NullPointerException.
				if (entity.getSongId() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindLong(2, entity.getSongId());
				}
				if (entity.getReleaseId() == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindLong(3, entity.getReleaseId());
				}
				if (entity.getUserId() == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindLong(4, entity.getUserId());
				}
				if (entity.getFirstName() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindString(5, entity.getFirstName());
				}
				if (entity.getLastName() == null)
				{
					statement.bindNull(6);
				}
				else
				{
					statement.bindString(6, entity.getLastName());
				}
				if (entity.getProfilePhoto() == null)
				{
					statement.bindNull(7);
				}
				else
				{
					statement.bindString(7, entity.getProfilePhoto());
				}
				// rate and splitId are bound without a null check, so the entity must always carry
				// values for them.
				statement.bindDouble(8, entity.getRate());
				// The status enum is first mapped by constant name to TrackSplitStatus and then to
				// an integer by the converter; Enum.valueOf throws IllegalArgumentException if
				// TrackSplitStatus has no constant with the same name.
				final Integer _tmp = __releaseSplitStatusConverter.fromEnum(entity.getStatus() == null ? null : TrackSplitStatus.valueOf(entity.getStatus().name()));
				if (_tmp == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindLong(9, _tmp);
				}
				// Dates are stored as the Long that KotlinInstantConverter returns, and a null
				// date stays NULL in the column.
				final Long _tmp_1 =
						entity.getStartDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getStartDate
								());
				if (_tmp_1 == null)
				{
					statement.bindNull(10);
				}
				else
				{
					statement.bindLong(10, _tmp_1);
				}
				final Long _tmp_2 =
						entity.getEndDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getEndDate());
				if (_tmp_2 == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindLong(11, _tmp_2);
				}
				if (entity.getInvites() == null)
				{
					statement.bindNull(12);
				}
				else
				{
					statement.bindString(12, entity.getInvites());
				}
			}
		};
		this.__deletionAdapterOfReleaseSplitEntity = new EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache
				.entity.releaseSplit.ReleaseSplitEntity>(__db)
		{
			@Override
			@NonNull
			protected String createQuery()
			{
				return "DELETE FROM `release_splits` WHERE `splitId` = ?";
			}
			
			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement,
			                    final io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity
					                    entity)
			{
				statement.bindLong(1, entity.getSplitId());
			}
		};
		this.__updateAdapterOfReleaseSplitEntity = new EntityDeletionOrUpdateAdapter<io.amuse.android.data.cache
				.entity.releaseSplit.ReleaseSplitEntity>(__db)
		{
			@Override
			@NonNull
			protected String createQuery()
			{
				// The thirteenth placeholder is the WHERE key. OR ABORT makes a constraint
				// conflict fail the statement with an exception instead of replacing rows as the
				// insert does.
				return
						"UPDATE OR ABORT `release_splits` SET `splitId` = ?,`songId` = ?,`releaseId` = ?,`userId` =" +
								" " +
								"?,`firstName` = ?,`lastName` = ?,`profilePhoto` = ?,`rate` = ?,`status` = ?," +
								"`startDate` = ?,`endDate` = ?,`invites` = ? WHERE `splitId` = ?";
			}
			
			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement,
			                    final io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity
					                    entity)
			{
				statement.bindLong(1, entity.getSplitId());
				if (entity.getSongId() == null)
				{
					statement.bindNull(2);
				}
				else
				{
					statement.bindLong(2, entity.getSongId());
				}
				if (entity.getReleaseId() == null)
				{
					statement.bindNull(3);
				}
				else
				{
					statement.bindLong(3, entity.getReleaseId());
				}
				if (entity.getUserId() == null)
				{
					statement.bindNull(4);
				}
				else
				{
					statement.bindLong(4, entity.getUserId());
				}
				if (entity.getFirstName() == null)
				{
					statement.bindNull(5);
				}
				else
				{
					statement.bindString(5, entity.getFirstName());
				}
				if (entity.getLastName() == null)
				{
					statement.bindNull(6);
				}
				else
				{
					statement.bindString(6, entity.getLastName());
				}
				if (entity.getProfilePhoto() == null)
				{
					statement.bindNull(7);
				}
				else
				{
					statement.bindString(7, entity.getProfilePhoto());
				}
				statement.bindDouble(8, entity.getRate());
				final Integer _tmp = __releaseSplitStatusConverter.fromEnum(entity.getStatus() == null ? null : TrackSplitStatus.valueOf(entity.getStatus().name()));
				if (_tmp == null)
				{
					statement.bindNull(9);
				}
				else
				{
					statement.bindLong(9, _tmp);
				}
				final Long _tmp_1 =
						entity.getStartDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getStartDate
								());
				if (_tmp_1 == null)
				{
					statement.bindNull(10);
				}
				else
				{
					statement.bindLong(10, _tmp_1);
				}
				final Long _tmp_2 =
						entity.getEndDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getEndDate());
				if (_tmp_2 == null)
				{
					statement.bindNull(11);
				}
				else
				{
					statement.bindLong(11, _tmp_2);
				}
				if (entity.getInvites() == null)
				{
					statement.bindNull(12);
				}
				else
				{
					statement.bindString(12, entity.getInvites());
				}
				// splitId is bound twice: once as the new value in SET and again as the key that
				// selects the row to change.
				statement.bindLong(13, entity.getSplitId());
			}
		};
		// Clears the whole table; SharedSQLiteStatement lets one compiled statement be reused
		// across calls.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db)
		{
			@Override
			@NonNull
			public String createQuery()
			{
				final String _query = "DELETE FROM release_splits";
				return _query;
			}
		};
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static List<Class<?>> getRequiredConverters()
	{
		// No type converters have to be supplied from outside, so the list is empty.
		return Collections.emptyList();
	}
	
	@NonNull
	@Override
	public Single<List<ReleaseSplitEntity>> getReleaseSplits(final long releaseId, final long songId)
	{
		// Rows come back with the highest rate first; for stored rates 0.2, 0.5 and 0.3 the list
		// order is 0.5, 0.3, 0.2.
		final String _sql = "SELECT * FROM release_splits WHERE releaseId=? AND songId=? ORDER BY rate DESC";
		// Takes a pooled query sized for the two bound arguments. It goes back to the pool only in
		// finalize below, not after each run, so the same bound statement serves every
		// subscription of the returned Single.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		_statement.bindLong(1, releaseId);
		_statement.bindLong(2, songId);
		return RxRoom.createSingle(new Callable<List<ReleaseSplitEntity>>()
		{
			@Override
			public List<ReleaseSplitEntity> call() throws Exception
			{
				// Runs each time the Single is subscribed, not when getReleaseSplits is called.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try
				{
					// Column positions are looked up by name once per query; getColumnIndexOrThrow
					// throws when a column is missing rather than letting a wrong index be read.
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
					// Pre-sized to the row count; when no rows match, the Single emits an empty
					// list rather than an error.
					final List<ReleaseSplitEntity> _result = new ArrayList<ReleaseSplitEntity>(_cursor.getCount());
					while (_cursor.moveToNext())
					{
						final ReleaseSplitEntity _item;
						final long _tmpSplitId;
						_tmpSplitId = _cursor.getLong(_cursorIndexOfSplitId);
						final Long _tmpSongId;
						// isNull is checked first so that a NULL column becomes a null Long
						// instead of a number read from an empty column.
						if (_cursor.isNull(_cursorIndexOfSongId))
						{
							_tmpSongId = null;
						}
						else
						{
							_tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
						}
						final Long _tmpReleaseId;
						if (_cursor.isNull(_cursorIndexOfReleaseId))
						{
							_tmpReleaseId = null;
						}
						else
						{
							_tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
						}
						final Long _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId))
						{
							_tmpUserId = null;
						}
						else
						{
							_tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
						}
						final String _tmpFirstName;
						if (_cursor.isNull(_cursorIndexOfFirstName))
						{
							_tmpFirstName = null;
						}
						else
						{
							_tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
						}
						final String _tmpLastName;
						if (_cursor.isNull(_cursorIndexOfLastName))
						{
							_tmpLastName = null;
						}
						else
						{
							_tmpLastName = _cursor.getString(_cursorIndexOfLastName);
						}
						final String _tmpProfilePhoto;
						if (_cursor.isNull(_cursorIndexOfProfilePhoto))
						{
							_tmpProfilePhoto = null;
						}
						else
						{
							_tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
						}
						final double _tmpRate;
						_tmpRate = _cursor.getDouble(_cursorIndexOfRate);
						final ReleaseSplitStatus _tmpStatus;
						final Integer _tmp;
						if (_cursor.isNull(_cursorIndexOfStatus))
						{
							_tmp = null;
						}
						else
						{
							_tmp = _cursor.getInt(_cursorIndexOfStatus);
						}
						// Status is read back along the reverse of the write path: the converter
						// turns the integer into a TrackSplitStatus, and the constant name then
						// selects the ReleaseSplitStatus.
						final TrackSplitStatus _trackSplitStatus = __releaseSplitStatusConverter.fromInt(_tmp);
						_tmpStatus = _trackSplitStatus == null ? null : ReleaseSplitStatus.valueOf(_trackSplitStatus.name());
						final Instant _tmpStartDate;
						final Long _tmp_1;
						if (_cursor.isNull(_cursorIndexOfStartDate))
						{
							_tmp_1 = null;
						}
						else
						{
							_tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
						}
						_tmpStartDate = _tmp_1 == null ? null : KotlinInstantConverter.toInstant(_tmp_1);
						final Instant _tmpEndDate;
						final Long _tmp_2;
						if (_cursor.isNull(_cursorIndexOfEndDate))
						{
							_tmp_2 = null;
						}
						else
						{
							_tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
						}
						_tmpEndDate = _tmp_2 == null ? null : KotlinInstantConverter.toInstant(_tmp_2);
						final String _tmpInvites;
						if (_cursor.isNull(_cursorIndexOfInvites))
						{
							_tmpInvites = null;
						}
						else
						{
							_tmpInvites = _cursor.getString(_cursorIndexOfInvites);
						}
						// Constructor arguments are passed by position and must match the entity's
						// parameter order; each row becomes one entity, in cursor order.
						_item = new ReleaseSplitEntity(_tmpSplitId, _tmpSongId, _tmpReleaseId, _tmpUserId,
								_tmpFirstName, _tmpLastName, _tmpProfilePhoto, _tmpRate, _tmpStatus, _tmpStartDate,
								_tmpEndDate, _tmpInvites);
						_result.add(_item);
					}
					return _result;
				}
				finally
				{
					// The cursor is closed even when a column lookup or a conversion throws.
					_cursor.close();
				}
			}
			
			@Override
			protected void finalize()
			{
				// Returns the pooled query only once the callable is garbage-collected, because
				// the Single may run the query more than once.
				_statement.release();
			}
		});
	}
	
	@Override
	public void insert(final List<ReleaseSplitEntity> list)
	{
		// Throws if the current thread is inside a suspending coroutine transaction, where a
		// blocking call like this one is not allowed.
		__db.assertNotSuspendingTransaction();
		// The whole list goes in one transaction. If any row throws, endTransaction runs without
		// setTransactionSuccessful and every row of the batch is rolled back.
		__db.beginTransaction();
		try
		{
			__insertionAdapterOfReleaseSplitEntity.insert(list);
			__db.setTransactionSuccessful();
		}
		finally
		{
			__db.endTransaction();
		}
	}
	
	@Override
	public InsightPeriod runDateRangeRawQuery(@NonNull final SupportSQLiteQuery query)
	{
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, query, false, null);
		try
		{
			// getColumnIndex returns -1 for an absent column, and such a column is read as 0. For
			// example, a query returning currentPeriod 120 and no previousPeriod column gives
			// InsightPeriod(120, 0).
			final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
			final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
			final InsightPeriod _result;
			if (_cursor.moveToFirst())
			{
				final long _tmpCurrentPeriod;
				if (_cursorIndexOfCurrentPeriod == -1)
				{
					_tmpCurrentPeriod = 0;
				}
				else
				{
					_tmpCurrentPeriod = _cursor.getLong(_cursorIndexOfCurrentPeriod);
				}
				final long _tmpPreviousPeriod;
				if (_cursorIndexOfPreviousPeriod == -1)
				{
					_tmpPreviousPeriod = 0;
				}
				else
				{
					_tmpPreviousPeriod = _cursor.getLong(_cursorIndexOfPreviousPeriod);
				}
				_result = new InsightPeriod(_tmpCurrentPeriod, _tmpPreviousPeriod);
			}
			else
			{
				_result = null;
			}
			return _result;
		}
		finally
		{
			_cursor.close();
		}
	}

  @Override
  public void insert(final ReleaseSplitEntity obj) {
    // Same transaction pattern as the list insert; a row with an existing splitId is replaced.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseSplitEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final ReleaseSplitEntity obj, final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute, flagged as transactional, runs the callable as a suspending call
    // that resumes the continuation when it finishes; the explicit transaction keeps the write all
    // or nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseSplitEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<ReleaseSplitEntity> obj, final Continuation<? super Unit> continuation) {
    // List form of the suspending insert; one failing row rolls back the whole batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseSplitEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final ReleaseSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id SQLite reports for this write.
      final long _result = __insertionAdapterOfReleaseSplitEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<ReleaseSplitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the input list, one per entity.
      final List<Long> _result = __insertionAdapterOfReleaseSplitEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final ReleaseSplitEntity obj) {
    // Nothing is written until the Maybe is subscribed, and each subscription repeats the insert
    // and emits the row id.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfReleaseSplitEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<ReleaseSplitEntity> obj) {
    // The list form is also deferred to subscription; it emits the ids in input order and rolls
    // back the whole batch on any failure.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfReleaseSplitEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final ReleaseSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so updating a splitId
      // that has no row passes silently.
      __updateAdapterOfReleaseSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final ReleaseSplitEntity obj, final Continuation<? super Unit> continuation) {
    // Suspending form of update, with the same transaction and the same row match by splitId, run
    // through CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReleaseSplitEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ReleaseSplitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose splitId equals the entity's; a missing row is not an error.
      __deletionAdapterOfReleaseSplitEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
