/*
 * Stores and reads rows of the royalty_splits table for SplitEntity values, using the RoomDatabase
 * passed to the constructor. insert and deleteAll are blocking calls that each run inside their
 * own transaction. getSplits defers its query until the returned Single is subscribed. Column
 * order in every bound statement must match the column list in its SQL text, because values are
 * bound by position.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.room.entity.SplitEntity;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SplitsDao_Impl implements SplitsDao {
  /**
   * Owns the connection and transactions; every adapter and query in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once in the constructor and reused by insert for every element of the list.
   */
  private final EntityInsertionAdapter<SplitEntity> __insertionAdapterOfSplitEntity;

  private final EntityDeletionOrUpdateAdapter<SplitEntity> __deletionAdapterOfSplitEntity;

  private final EntityDeletionOrUpdateAdapter<SplitEntity> __updateAdapterOfSplitEntity;

  /**
   * Reused across deleteAll calls; it must be released after each use so the next call can acquire
   * it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SplitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSplitEntity = new EntityInsertionAdapter<SplitEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is deleted and the new
        // row is written in its place, so re-inserting the same splits refreshes them rather than
        // failing.
        return "INSERT OR REPLACE INTO `royalty_splits` (`id`,`rate`,`status`,`artistName`,`songName`,`songIsrc`,`coverArt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getRate());
        // Nullable fields get an explicit bindNull, because the typed bind calls take non-null
        // values.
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
      public String createQuery() {
        return "DELETE FROM `royalty_splits` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSplitEntity = new EntityDeletionOrUpdateAdapter<SplitEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses slots 1 to 7 and the WHERE uses slot 8. OR ABORT rolls back this one
        // statement when a constraint is violated.
        return "UPDATE OR ABORT `royalty_splits` SET `id` = ?,`rate` = ?,`status` = ?,`artistName` = ?,`songName` = ?,`songIsrc` = ?,`coverArt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitEntity value) {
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
        // Slot 8 matches the old row by id. Slot 1 rewrites id with the same value.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM royalty_splits";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<SplitEntity> splits) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSplitEntity.insert(splits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, whether the
    // delete succeeded or threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<SplitEntity>> getSplits() {
    // Highest rate first. For example, rates 0.2, 0.5 and 0.3 come back as 0.5, 0.3, 0.2.
    final String _sql = "SELECT * FROM royalty_splits ORDER BY rate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs call() on Room's terms and emits the list, which is empty when the
    // table has no rows.
    return RxRoom.createSingle(new Callable<List<SplitEntity>>() {
      @Override
      public List<SplitEntity> call() throws Exception {
        // Column indexes are looked up by name once per query rather than assumed from the SELECT
        // * order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            // The isNull check keeps a NULL status as null, which getInt alone could not tell
            // apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpArtistName;
            _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            final String _tmpSongName;
            _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
            final String _tmpSongIsrc;
            _tmpSongIsrc = _cursor.getString(_cursorIndexOfSongIsrc);
            final String _tmpCoverArt;
            _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
            _item = new SplitEntity(_tmpId,_tmpRate,_tmpStatus,_tmpArtistName,_tmpSongName,_tmpSongIsrc,_tmpCoverArt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when this callable is collected, not after call(), so the same
      // statement serves every subscription to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
