/*
 * Persists StoreEntity rows in the stores table and reads back the active ones, through the
 * RoomDatabase given to the constructor. Each entity's StoreCategory is flattened into the
 * category_name and category_order columns on write and rebuilt from them on read. Booleans are
 * stored as 1 or 0, which is what the active=1 filters in getStores and getStoreCount rely on.
 * insert and deleteAll are blocking and transactional. getStores is deferred through a Single,
 * while getStoreCount queries at once on the calling thread.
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

import io.amuse.android.core.repository.api.model.StoreCategory;
import io.amuse.android.core.repository.room.entity.StoreEntity;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoreDao_Impl implements StoreDao {
  /**
   * Shared connection for the adapters, the shared delete statement and both queries below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreEntity> __insertionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> __deletionAdapterOfStoreEntity;

  private final EntityDeletionOrUpdateAdapter<StoreEntity> __updateAdapterOfStoreEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreEntity = new EntityInsertionAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        // The column named order is backtick-quoted because ORDER is an SQL keyword; any
        // hand-written query on it needs the same quoting.
        return "INSERT OR REPLACE INTO `stores` (`id`,`logo`,`logoColor`,`name`,`orgId`,`order`,`active`,`isPro`,`parent`,`category_name`,`category_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // orgId and parent are nullable Integers, so a missing value is stored as SQL NULL rather
        // than 0.
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgId());
        }
        stmt.bindLong(6, value.getOrder());
        final int _tmp;
        // SQLite has no boolean type. true is stored as 1 and false as 0, and getStores reads any
        // nonzero value as true.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPro() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParent());
        }
        // The category is read once into a local so both of its columns come from the same object.
        final StoreCategory _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCategory.getName());
          }
          stmt.bindLong(11, _tmpCategory.getOrder());
        } else {
          // A null category writes NULL to both category columns. This both-NULL pair is exactly
          // what getStores maps back to a null category.
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stores` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStoreEntity = new EntityDeletionOrUpdateAdapter<StoreEntity>(__db) {
      @Override
      public String createQuery() {
        // Same 11 columns as the insert, plus a twelfth slot for the WHERE id. OR ABORT undoes
        // only this statement on a constraint failure.
        return "UPDATE OR ABORT `stores` SET `id` = ?,`logo` = ?,`logoColor` = ?,`name` = ?,`orgId` = ?,`order` = ?,`active` = ?,`isPro` = ?,`parent` = ?,`category_name` = ?,`category_order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreEntity value) {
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrgId());
        }
        stmt.bindLong(6, value.getOrder());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPro() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getParent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getParent());
        }
        final StoreCategory _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpCategory.getName());
          }
          stmt.bindLong(11, _tmpCategory.getOrder());
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Binds the row's own id so the update targets the existing row.
        stmt.bindLong(12, value.getId());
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

  @Override
  public void insert(final List<StoreEntity> stores) {
    __db.assertNotSuspendingTransaction();
    // All stores in the list are written in one transaction. A failure on any element rolls back
    // the whole batch, so the table never holds a partial list from one call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreEntity.insert(stores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally, so a failing
    // delete still frees it for the next call.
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
  public Single<List<StoreEntity>> getStores() {
    // Only rows stored with active as 1 are returned. A store written with getActive() false never
    // appears here, but it still occupies its row.
    final String _sql = "SELECT * FROM stores WHERE active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<StoreEntity>>() {
      @Override
      public List<StoreEntity> call() throws Exception {
        // The query runs when call() runs, on each subscription, not when getStores is invoked.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLogoColor = CursorUtil.getColumnIndexOrThrow(_cursor, "logoColor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
          final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_order");
          // Sized from the cursor's row count. With no active stores the Single emits an empty
          // list rather than failing.
          final List<StoreEntity> _result = new ArrayList<StoreEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoreEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpLogoColor;
            _tmpLogoColor = _cursor.getString(_cursorIndexOfLogoColor);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpOrgId;
            if (_cursor.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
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
            final StoreCategory _tmpCategory;
            // A null category is rebuilt only when both columns are NULL. If only the name is
            // NULL, for example name NULL and order 3, the result is StoreCategory(null, 3) rather
            // than null.
            if (_cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryOrder)) {
              _tmpCategory = null;
            } else {
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfCategoryName);
              final int _tmpOrder_1;
              _tmpOrder_1 = _cursor.getInt(_cursorIndexOfCategoryOrder);
              _tmpCategory = new StoreCategory(_tmpName_1,_tmpOrder_1);
            }
            _item = new StoreEntity(_tmpId,_tmpLogo,_tmpLogoColor,_tmpName,_tmpOrgId,_tmpOrder,_tmpActive,_tmpIsPro,_tmpParent,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected, so re-subscribing to the same
      // Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts with the same active=1 filter as getStores, so for a fixed table it equals that list's
   * size.
   */
  @Override
  public int getStoreCount() {
    final String _sql = "SELECT Count(*) FROM stores WHERE active=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking, unlike getStores: the query runs immediately on the caller's thread, and this
    // asserts that the thread is not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, and the 0 fallback covers a cursor that returns none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use here, since no deferred caller keeps the statement.
      _statement.release();
    }
  }
}
