/*
 * Reads and writes the country table for CountryDao, offering each operation both as a suspend
 * function and as a lazy RxJava Single. The private helpers __deleteAll and __selectAll hold the
 * SQL work once, and both forms of each operation call the same helper. Writes run inside a
 * transaction that commits only after the statement succeeds, while reads run outside any
 * transaction. Inserts replace a row with the same id, and an id of 0 lets SQLite assign a new
 * one.
 */
package io.amuse.android.data.cache.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.amuse.android.data.cache.entity.country.CountryEntity;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  // The database used by every statement below.
  private final RoomDatabase __db;

  // Shared by insertSuspend and by the insert that returns a Single.
  private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  // Reused by __deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a fresh id. For example,
        // id 0 is stored under a new id, while id 12 is kept and, through OR REPLACE, overwrites
        // any existing row 12.
        return "INSERT OR REPLACE INTO `country` (`id`,`code`,`name`,`regionCode`,`dialCode`,`isSignupEnabled`,`isHyperWalletEnabled`,`isYtContentIdEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountryEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCode());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getRegionCode());
        stmt.bindLong(5, value.getDialCode());
        // Booleans are stored as 1 or 0, and __selectAll reads any nonzero value back as true.
        stmt.bindLong(6, value.isSignupEnabled() ? 1 : 0);
        stmt.bindLong(7, value.isHyperWalletEnabled() ? 1 : 0);
        stmt.bindLong(8, value.isYtContentIdEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM country";
      }
    };
  }

  // Returns an empty list because every column binds as a plain long or string, so no converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Has no suspending-transaction check because it runs only inside the callables below. Returns
  // the number of rows removed, for example 3 for a table of three countries.
  private int __deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the shared statement can be taken again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // There is no ORDER BY, so the list comes back in whatever order SQLite returns; an empty table
  // gives an empty list, not null.
  private List<CountryEntity> __selectAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM country", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
      final int _cursorIndexOfDialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dialCode");
      final int _cursorIndexOfIsSignupEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignupEnabled");
      final int _cursorIndexOfIsHyperWalletEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isHyperWalletEnabled");
      final int _cursorIndexOfIsYtContentIdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isYtContentIdEnabled");
      // The list is sized to the cursor's row count before any row is read.
      final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CountryEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
        final int _tmpDialCode = _cursor.getInt(_cursorIndexOfDialCode);
        // Each flag column reads back as true for any nonzero value.
        final boolean _tmpIsSignupEnabled = _cursor.getInt(_cursorIndexOfIsSignupEnabled) != 0;
        final boolean _tmpIsHyperWalletEnabled = _cursor.getInt(_cursorIndexOfIsHyperWalletEnabled) != 0;
        final boolean _tmpIsYtContentIdEnabled = _cursor.getInt(_cursorIndexOfIsYtContentIdEnabled) != 0;
        _item = new CountryEntity(_tmpId,_tmpCode,_tmpName,_tmpRegionCode,_tmpDialCode,_tmpIsSignupEnabled,_tmpIsHyperWalletEnabled,_tmpIsYtContentIdEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAllSuspend(final Continuation<? super Unit> continuation) {
    // The flag true runs this on Room's transaction executor, while the transaction itself is
    // opened inside __deleteAll.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __deleteAll();
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<CountryEntity> countryList, final Continuation<? super Unit> continuation) {
    // The whole list goes in within one transaction, so if any row fails, none of them are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountryEntity.insert(countryList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<List<CountryEntity>> getCountries() {
    // Lazy: the query runs on each subscription, on the subscriber's thread, so every subscriber
    // gets a fresh read.
    return Single.fromCallable(new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() throws Exception {
        return __selectAll();
      }
    });
  }

  @Override
  public Object getCountriesSuspend(final Continuation<? super List<CountryEntity>> continuation) {
    // The flag false makes this a plain read on the query executor, with no transaction around it.
    return CoroutinesRoom.execute(__db, false, new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() throws Exception {
        return __selectAll();
      }
    }, continuation);
  }

  @Override
  public Single<List<Long>> insert(final List<CountryEntity> countryEntityList) {
    // Nothing is written before subscription; afterwards the Single emits the row ids in input
    // order once the transaction commits.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCountryEntity.insertAndReturnIdsList(countryEntityList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    // Emits the deleted-row count from __deleteAll; nothing is deleted until the Single is
    // subscribed.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        return __deleteAll();
      }
    });
  }
}
