/*
 * Implements the team-member cache over a Room database. The constructor builds statement adapters
 * that turn a TeamMembersEntity into bound SQL for insert-or-replace, delete by id and update by
 * id, plus a shared statement that empties the table. Every write method opens a transaction on
 * the same __db, runs one adapter call, marks success and ends the transaction in a finally block,
 * so an exception rolls the write back. Blocking variants run on the caller's thread, suspend
 * variants go through CoroutinesRoom, and reactive variants defer the work until subscription.
 * Reads map the first cursor row to an object or return null when there is none.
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

import io.amuse.android.data.cache.entity.team.TeamMembersEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class TeamMembersDao_Impl extends TeamMembersDao {
  /**
   * Single database handle shared by every adapter and method; each transaction begun here is
   * ended on the same handle.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTeamMembersEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTeamMembersEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTeamMembersEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TeamMembersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, roles and invites to the three placeholders in that order. nullif(?, 0) turns an
    // id of 0 into NULL, so id 0 is written as NULL while id 5 is written as 5. OR REPLACE
    // replaces a row that collides on a unique key instead of rejecting the insert.
    this.__insertionAdapterOfTeamMembersEntity = new EntityInsertionAdapter<TeamMembersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `team_members` (`id`,`roles`,`invites`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamMembersEntity value) {
        stmt.bindLong(1, value.getId());
        // The null check picks bindNull so the column stores SQL NULL rather than handing null to
        // bindString; invites below follows the same pattern.
        if (value.getRoles() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoles());
        }
        if (value.getInvites() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInvites());
        }
      }
    };
    // Only the id is bound, so deletion matches by key alone and the entity's roles and invites
    // play no part.
    this.__deletionAdapterOfTeamMembersEntity = new EntityDeletionOrUpdateAdapter<TeamMembersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `team_members` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamMembersEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Four placeholders: the entity's id fills both SET id and WHERE id, so this path rewrites
    // roles and invites of an existing row but cannot move it to another id. With id 3 the
    // statement ends in WHERE id = 3, and if no row has id 3 nothing changes. OR ABORT makes a
    // constraint violation fail the statement.
    this.__updateAdapterOfTeamMembersEntity = new EntityDeletionOrUpdateAdapter<TeamMembersEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `team_members` SET `id` = ?,`roles` = ?,`invites` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamMembersEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRoles() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoles());
        }
        if (value.getInvites() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInvites());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // Compiled once and handed out through acquire and release, so deleteAll must release it when
    // done for the next caller to reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_members";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TeamMembersEntity teamMembersEntity) {
    // Fails fast when called from inside a suspending transaction, which this blocking call must
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally; otherwise
      // endTransaction in the finally block rolls the row back.
      __insertionAdapterOfTeamMembersEntity.insert(teamMembersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, after the transaction has ended, so it is
    // returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllAndInsert(final TeamMembersEntity teamMembersEntity) {
    // Wraps the inherited deleteAllAndInsert in one transaction, so whatever the base method
    // writes commits together or, if it throws, rolls back together.
    __db.beginTransaction();
    try {
      super.deleteAllAndInsert(teamMembersEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getTeamMembersSuspend(final Continuation<? super TeamMembersEntity> continuation) {
    // Selects the whole table but keeps only the first row: an empty table yields null and any
    // rows after the first are ignored.
    final String _sql = "SELECT * FROM team_members";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TeamMembersEntity>() {
      @Override
      public TeamMembersEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // getColumnIndexOrThrow fails when a column is missing, so a schema mismatch surfaces as
          // an exception instead of default values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "invites");
          final TeamMembersEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRoles;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmpRoles = null;
            } else {
              _tmpRoles = _cursor.getString(_cursorIndexOfRoles);
            }
            final String _tmpInvites;
            if (_cursor.isNull(_cursorIndexOfInvites)) {
              _tmpInvites = null;
            } else {
              _tmpInvites = _cursor.getString(_cursorIndexOfInvites);
            }
            _result = new TeamMembersEntity(_tmpId,_tmpRoles,_tmpInvites);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled RoomSQLiteQuery are freed here, whether mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the query did not select, and that case maps to 0:
      // a row with only currentPeriod = 12 yields InsightPeriod(12, 0). An empty result returns
      // null.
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
  public void insert(final List<TeamMembersEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure partway leaves none of it
      // stored; an empty list writes nothing.
      __insertionAdapterOfTeamMembersEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final TeamMembersEntity obj, final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom to run the callable in a transaction context, and the begin and end
    // inside nest within it; Unit.INSTANCE is the value the suspend call resumes with.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamMembersEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<TeamMembersEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamMembersEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final TeamMembersEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for this insert.
      final long _result = __insertionAdapterOfTeamMembersEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<TeamMembersEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfTeamMembersEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final TeamMembersEntity obj) {
    // Nothing is written until the Maybe is subscribed; each subscription runs the insert and
    // emits the row id.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfTeamMembersEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<TeamMembersEntity> obj) {
    // Same deferred behaviour as the single-entity version, emitting the ids in input order.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTeamMembersEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final TeamMembersEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here; an entity whose id is
      // not stored updates nothing and raises no error.
      __updateAdapterOfTeamMembersEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final TeamMembersEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTeamMembersEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final TeamMembersEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; an id that is not stored changes nothing and does not throw.
      __deletionAdapterOfTeamMembersEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
