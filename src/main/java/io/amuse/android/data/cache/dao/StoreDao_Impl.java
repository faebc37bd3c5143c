/*
 * Implements the stores data-access object on a Room database, with the same replace-insert,
 * update-by-id and delete-by-id adapters as the other DAOs plus a whole-table delete. Booleans for
 * active and isPro are stored as 1 or 0 and read back as nonzero-means-true, which lets the
 * suspending read return only active stores through an active=1 filter. deleteAllAndInsert wraps
 * the base class's own version in one transaction, so the table is replaced as a single unit.
 * Every write commits only when its adapter returns without throwing; blocking, RxJava and
 * coroutine variants share the same adapters.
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

import io.amuse.android.data.cache.entity.store.StoreEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class StoreDao_Impl extends StoreDao {
  /**
   * Database that all adapters, queries and transactions in this class run against.
   */
  private final RoomDatabase __db;

  /**
   * Shared by every insert variant below, including the id-returning and Rx ones.
   */
  private final EntityInsertionAdapter<StoreEntity> __insertionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> __deletionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> __updateAdapterOfStoreEntity;

  /**
   * Used only by deleteAll; acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen columns; order is backquoted because ORDER is an SQL keyword. OR REPLACE
        // overwrites a row that conflicts on a unique key such as the id.
        return "INSERT OR REPLACE INTO `stores` (`id`,`logo`,`logoColor`,`name`,`orgId`,`order`,`slug`,`hexColor`,`active`,`isPro`,`parent`,`category`,`includedStores`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        // Positions 1 to 13 must follow the column list above.
        stmt.bindLong(1, value.getId());
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getLogoColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoColor());
        }
        // Name is bound with no null branch, so the entity's name must be non-null when written.
        stmt.bindString(4, value.getName());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgId());
        }
        stmt.bindLong(6, value.getOrder());
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getHexColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHexColor());
        }
        final int _tmp;
        // Booleans have no SQL type here, so true is stored as 1 and false as 0.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPro() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // A null parent becomes SQL NULL; otherwise the Integer is widened to a long.
        if (value.getParent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getParent());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        if (value.getIncludedStores() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIncludedStores());
        }
      }
    };
    this.__deletionAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches only on id; a store not present deletes nothing.
        return "DELETE FROM `stores` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and roll back the calling transaction;
        // setting id to its own value leaves the key unchanged.
        return "UPDATE OR ABORT `stores` SET `id` = ?,`logo` = ?,`logoColor` = ?,`name` = ?,`orgId` = ?,`order` = ?,`slug` = ?,`hexColor` = ?,`active` = ?,`isPro` = ?,`parent` = ?,`category` = ?,`includedStores` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getLogoColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoColor());
        }
        stmt.bindString(4, value.getName());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgId());
        }
        stmt.bindLong(6, value.getOrder());
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getHexColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHexColor());
        }
        final int _tmp;
        // Same 1/0 encoding as the insert, so updated rows still match the active=1 filter.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPro() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getParent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getParent());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        if (value.getIncludedStores() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIncludedStores());
        }
        // Position 14 is the WHERE id and repeats position 1, so the update only rewrites the row
        // with this id.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stores";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed: every column is a number, a String or a boolean stored as an
    // integer.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the outer finally, so
    // it is released even if the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs without arguments and removes every row; the count of deleted rows is not used.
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
  public void deleteAllAndInsert(List<StoreEntity> storeList) {
    // Opening the transaction here makes the base class's writes part of it. If any of them
    // throws, setTransactionSuccessful is skipped and the table keeps its previous stores.
    __db.beginTransaction();
    try {
      super.deleteAllAndInsert(storeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getStoresSuspend(final Continuation<? super List<StoreEntity>> $completion) {
    // Only rows stored with active as 1 come back; stores written with active false are stored as
    // 0, so they are left out.
    final String _sql = "SELECT * FROM stores WHERE active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine cancels the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoreEntity>>() {
      @Override
      public List<StoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // A missing column throws here, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "logoColor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "hexColor");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIncludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "includedStores");
          final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoreEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpLogoColor;
            if (_cursor.isNull(_cursorIndexOfLogoColor)) {
              _tmpLogoColor = null;
            } else {
              _tmpLogoColor = _cursor.getString(_cursorIndexOfLogoColor);
            }
            final String _tmpName;
            // Name is read with no NULL check, matching the non-null binding on write.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final int _tmpOrder;
            // Order is read as a primitive int, since it is never bound as NULL.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpHexColor;
            if (_cursor.isNull(_cursorIndexOfHexColor)) {
              _tmpHexColor = null;
            } else {
              _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero value reads as true: stored 1 gives true and 0 gives false.
            _tmpActive = _tmp != 0;
            final boolean _tmpIsPro;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPro);
            _tmpIsPro = _tmp_1 != 0;
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpIncludedStores;
            if (_cursor.isNull(_cursorIndexOfIncludedStores)) {
              _tmpIncludedStores = null;
            } else {
              _tmpIncludedStores = _cursor.getString(_cursorIndexOfIncludedStores);
            }
            // Arguments follow the table's column order, from id through includedStores.
            _item = new StoreEntity(_tmpId,_tmpLogo,_tmpLogoColor,_tmpName,_tmpOrgId,_tmpOrder,_tmpSlug,_tmpHexColor,_tmpActive,_tmpIsPro,_tmpParent,_tmpCategory,_tmpIncludedStores);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This callable runs once per suspending call, so the statement is released with the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void insert(final List<StoreEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller owns this query, so only the cursor is closed afterwards.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  @Override
  public void insert(final StoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final StoreEntity obj, final Continuation<? super Unit> continuation) {
    // True marks this as a write transaction for Room's coroutine support; the inner begin and end
    // still decide commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<StoreEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoreEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final StoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      final long _result = __insertionAdapterOfStoreEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<StoreEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfStoreEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final StoreEntity obj) {
    // The primitive id is boxed, so the Maybe never completes empty; it emits the id or an error.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfStoreEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<StoreEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfStoreEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final StoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so an unknown id is a silent no-op.
      __updateAdapterOfStoreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final StoreEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfStoreEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final StoreEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; the transaction commits even when no row matched.
      __deletionAdapterOfStoreEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
