/*
 * Implements LanguageDao over the metadata_language table, where a row is identified by its name
 * together with its languageCode: delete and update match on that pair, and inserts replace any
 * row that conflicts with it. Each write runs in its own transaction that is begun on __db, marked
 * successful and then ended. Most blocking methods first assert that no suspending transaction is
 * active, suspend variants run through CoroutinesRoom, and Rx variants wait until subscription
 * before doing any work. Reads map cursor columns back into LanguageEntity objects, with booleans
 * stored as 1 or 0.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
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
import io.amuse.android.data.cache.entity.language.LanguageEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl extends LanguageDao {
  // Every adapter, query and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Binds the six columns in the order of the INSERT column list, and OR REPLACE overwrites a row
  // that conflicts on its key instead of failing.
  private final EntityInsertionAdapter<LanguageEntity> __insertionAdapterOfLanguageEntity;

  // Rows are matched only by name and languageCode, so the entity's other fields have no effect on
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<LanguageEntity> __deletionAdapterOfLanguageEntity;

  // UPDATE OR ABORT makes a constraint conflict abort the statement rather than replace rows.
  private final EntityDeletionOrUpdateAdapter<LanguageEntity> __updateAdapterOfLanguageEntity;

  // A single compiled DELETE reused by deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageEntity = new EntityInsertionAdapter<LanguageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `metadata_language` (`name`,`languageCode`,`isoCode`,`sortOrder`,`isTitleLanguage`,`isLyricsLanguage`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageEntity value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getLanguageCode());
        // isoCode is the only nullable column here, so it alone gets an explicit bindNull.
        if (value.getIsoCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoCode());
        }
        stmt.bindLong(4, value.getSortOrder());
        // Booleans are stored as integers, true as 1 and false as 0, which the isTitleLanguage = 1
        // filter in getTitleLanguagesFlow depends on.
        stmt.bindLong(5, value.isTitleLanguage() ? 1 : 0);
        stmt.bindLong(6, value.isLyricsLanguage() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfLanguageEntity = new EntityDeletionOrUpdateAdapter<LanguageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `metadata_language` WHERE `name` = ? AND `languageCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageEntity value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getLanguageCode());
      }
    };
    this.__updateAdapterOfLanguageEntity = new EntityDeletionOrUpdateAdapter<LanguageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `metadata_language` SET `name` = ?,`languageCode` = ?,`isoCode` = ?,`sortOrder` = ?,`isTitleLanguage` = ?,`isLyricsLanguage` = ? WHERE `name` = ? AND `languageCode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageEntity value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getLanguageCode());
        if (value.getIsoCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsoCode());
        }
        stmt.bindLong(4, value.getSortOrder());
        stmt.bindLong(5, value.isTitleLanguage() ? 1 : 0);
        stmt.bindLong(6, value.isLyricsLanguage() ? 1 : 0);
        // Parameters 7 and 8 fill the WHERE clause from the same entity, so the row is located by
        // the entity's own name and languageCode; those two columns are rewritten with the same
        // values, and an entity whose pair matches no row updates nothing.
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getLanguageCode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM metadata_language";
      }
    };
  }

  // No type converters are listed because every field is bound directly as a string or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<LanguageEntity>> getTitleLanguagesFlow() {
    final String _sql = "SELECT * FROM metadata_language WHERE isTitleLanguage = 1 ORDER BY sortOrder";
    // The statement is kept for the whole lifetime of the Flow and released in finalize, because
    // the callable runs again after every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching metadata_language makes Room rerun the callable and emit a fresh list each time
    // that table changes; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"metadata_language"}, new Callable<List<LanguageEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<LanguageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *, and a missing column throws.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitleLanguage");
          final int _cursorIndexOfIsLyricsLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLyricsLanguage");
          // The list is pre-sized from the row count, so an empty result produces an empty list
          // and never null.
          final List<LanguageEntity> _result = new ArrayList<LanguageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageEntity _item;
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            final String _tmpIsoCode;
            // A SQL NULL in isoCode becomes a null field rather than a string.
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIsoCode = null;
            } else {
              _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final int _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // Any non-zero integer is read as true.
            final boolean _tmpIsTitleLanguage = _cursor.getInt(_cursorIndexOfIsTitleLanguage) != 0;
            final boolean _tmpIsLyricsLanguage = _cursor.getInt(_cursorIndexOfIsLyricsLanguage) != 0;
            _item = new LanguageEntity(_tmpName,_tmpLanguageCode,_tmpIsoCode,_tmpSortOrder,_tmpIsTitleLanguage,_tmpIsLyricsLanguage);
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
  public int getLanguagesCount() {
    // COUNT(*) always returns exactly one row, so the 0 fallback below only covers a cursor that
    // has no rows.
    final String _sql = "SELECT COUNT(*) FROM metadata_language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read that is rejected when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement was acquired for this call only, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public void deleteAllAndInsert(final List<LanguageEntity> data) {
    // Wraps the inherited deleteAllAndInsert in a single transaction, so its steps commit
    // together, or none of them is kept if it throws.
    __db.beginTransaction();
    try {
      LanguageDao_Impl.super.deleteAllAndInsert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it is returned for reuse even when the delete or the commit throws.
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
  public void insert(final LanguageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of INSERT OR REPLACE, inserting an entity whose name and languageCode already
      // exist overwrites that row.
      __insertionAdapterOfLanguageEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<LanguageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back the
      // items already inserted.
      __insertionAdapterOfLanguageEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final LanguageEntity obj, final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a transaction off the caller's thread, and
    // Unit is returned only after the finally has ended the transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguageEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<LanguageEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguageEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final LanguageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; when OR REPLACE replaces a row, the id
      // belongs to the newly written row.
      final long _result = __insertionAdapterOfLanguageEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<LanguageEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the entities in the input list.
      final List<Long> _result = __insertionAdapterOfLanguageEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final LanguageEntity obj) {
    // The database is not touched until subscription, and each subscription runs the insert again
    // in a new transaction.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfLanguageEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<LanguageEntity> obj) {
    // Emits the id list once the transaction commits, or an error if the insert throws.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfLanguageEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final LanguageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so updating a row that
      // does not exist goes unnoticed.
      __updateAdapterOfLanguageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final LanguageEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLanguageEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final LanguageEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row by name and languageCode only, and deleting an entity that is not stored
      // is not an error.
      __deletionAdapterOfLanguageEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The raw query comes from the caller and is not released here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column that is absent, and the reads below turn that into
      // 0 instead of throwing.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is read: a query returning currentPeriod 12 with no previousPeriod
      // column gives InsightPeriod(12, 0), and a query with no rows gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpCurrentPeriod = _cursorIndexOfCurrentPeriod == -1 ? 0 : _cursor.getLong(_cursorIndexOfCurrentPeriod);
        final long _tmpPreviousPeriod = _cursorIndexOfPreviousPeriod == -1 ? 0 : _cursor.getLong(_cursorIndexOfPreviousPeriod);
        _result = new InsightPeriod(_tmpCurrentPeriod, _tmpPreviousPeriod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
