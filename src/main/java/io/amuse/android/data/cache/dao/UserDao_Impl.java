/*
 * Maps UserEntity objects to and from rows of the user table through Room, and offers the same
 * reads and writes as blocking calls, RxJava types, suspending functions, a Flow and a LiveData.
 * The constructor builds four reusable statement holders: a 33-column insert-or-replace, a delete
 * by id, a 34-placeholder update and a delete-all. The write methods use these holders, and all of
 * them share one RoomDatabase and two converter instances. Each write runs inside a begin,
 * mark-successful, end-in-finally transaction, so an exception rolls it back. Most reads acquire a
 * query, convert the first cursor row column by column, then close the cursor and release the
 * query.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Completable;
import androidx.room.EmptyResultSetException;
import io.reactivex.Maybe;
import io.reactivex.Single;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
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

import io.amuse.android.data.cache.converter.DateConverter;
import io.amuse.android.data.cache.converter.TierConverter;
import io.amuse.android.data.cache.converter.UserCategoryConverter;
import io.amuse.android.data.cache.entity.user.UserEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.user.Tier;
import io.amuse.android.domain.model.user.UserCategory;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the UserDao operations against a single RoomDatabase. The write paths go through the
 * holders built in the constructor. The read paths each build their own query and convert cursor
 * rows by hand. The full row-to-entity conversion appears four times in near-identical form, in
 * getCurrentUser, getCurrentUserObservable, getUserFlow and getCurrentUserSuspend. A schema change
 * must therefore be made in each of those copies and in both bind methods.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl extends UserDao {
  /**
   * The database that every statement, transaction and invalidation listener in this class goes
   * through; all methods share it.
   */
  private final RoomDatabase __db;

  /**
   * Holder for the insert-or-replace statement, used by every insert overload: single or list,
   * blocking, suspending or Rx. Its bind method fills all 33 placeholders from one entity.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Holder for the delete-by-id statement; only the id of the passed entity is bound, and every
   * other field value is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Holder for the full-row update. It rewrites all 33 columns of the row whose id equals the
   * entity's id, and update, updateSuspend and updateReactive all use it.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Reusable statement that empties the table. Each acquire must be paired with a release so that
   * the next deleteAll can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One TierConverter instance shared by both bind methods and every read of the tier column.
   * fromEnum's Integer result is bound on writes, and fromString receives the nullable Integer
   * read back.
   */
  private final TierConverter __tierConverter = new TierConverter();

  /**
   * One DateConverter instance for the created column. A null Long from dateToTimestamp is bound
   * as NULL, and a NULL column is handed to fromTimestamp as null.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Creates the three entity adapters and the delete-all holder up front, all tied to the database
   * passed in. They hold only SQL text until a statement is first acquired and compiled.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter that turns one UserEntity into one execution of the insert statement; the list
    // overloads run it once per element inside the caller's transaction.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that breaks a uniqueness constraint is deleted and
        // replaced instead of making the insert fail. The 33 column names and the 33 question
        // marks must stay in the same order as the bind positions below.
        return "INSERT OR REPLACE INTO `user` (`id`,`firebaseToken`,`firebase_analytics_instance_id`,`facebookId`,`googleId`,`profileLink`,`country`,`language`,`email`,`phone`,`firstName`,`lastName`,`artistName`,`profilePhoto`,`emailVerified`,`phoneVerified`,`newsletter`,`category`,`royaltyAdvance`,`royaltyAdvanceTos`,`spotifyId`,`tier`,`mainArtistProfile`,`created`,`hasHyperwalletToken`,`isFreeTrialActive`,`isFreeTrialEligible`,`isFrozen`,`hyperwallet_integration`,`should_enable_otp`,`can_access_payouts`,`is_free_tier_restricted`,`intercom_user_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 33 in column-list order. Absent nullable reference fields bind NULL,
      // and Boolean wrappers become 1, 0 or NULL. Category, tier and created pass through their
      // converters first. Example: an entity with id 7, no email and emailVerified true binds 7 at
      // position 1, NULL at 9 and 1 at 15.
      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // The id is bound with bindLong and has no null branch; position 1 matches the first name
        // in the column list.
        stmt.bindLong(1, entity.getId());
        // Every nullable string column uses the same shape: bindNull when the getter returns null,
        // otherwise bindString at the column's fixed position. The pattern repeats through
        // position 14.
        if (entity.getFirebaseToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getFirebaseToken());
        }
        if (entity.getFirebaseAnalyticsInstanceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFirebaseAnalyticsInstanceId());
        }
        if (entity.getFacebookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFacebookId());
        }
        if (entity.getGoogleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getGoogleId());
        }
        if (entity.getProfileLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getProfileLink());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCountry());
        }
        if (entity.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLanguage());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPhone());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLastName());
        }
        if (entity.getArtistName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getArtistName());
        }
        if (entity.getProfilePhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getProfilePhoto());
        }
        // Nullable Boolean flags go through an Integer so that three states survive: null binds
        // NULL, true binds 1 and false binds 0. Positions 16 and 17 use the same three-way
        // mapping.
        final Integer _tmp;
        if (entity.getEmailVerified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getPhoneVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getNewsletter() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getNewsletter() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        // The category is converted only when present, so the static
        // UserCategoryConverter.fromObject is never called with null here. A null category, or a
        // null string from the converter, binds NULL at position 18.
        final String _tmp_3;
        if (entity.getCategory() != null) {
          _tmp_3 = UserCategoryConverter.fromObject(entity.getCategory());
        } else {
          _tmp_3 = null;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // The royalty advance is bound with bindLong and has no null branch, so this column is
        // written as a number on every insert.
        stmt.bindLong(19, entity.getRoyaltyAdvance());
        final int _tmp_4;
        // Non-nullable flags like this one are written as 1 for true and 0 for false, with no NULL
        // case. Positions 25 to 28 and 30 to 32 follow the same rule.
        _tmp_4 = entity.getRoyaltyAdvanceTos() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        if (entity.getSpotifyId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getSpotifyId());
        }
        final Integer _tmp_5;
        // Unlike category, the tier is passed to the converter unconditionally and the null check
        // is on the converter's result. What a null tier becomes is therefore up to fromEnum; a
        // null result binds NULL at position 22.
        _tmp_5 = __tierConverter.fromEnum(entity.getTier());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        // mainArtistProfile is a nullable number: it binds NULL when absent and is otherwise bound
        // as a long at position 23.
        if (entity.getMainArtistProfile() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getMainArtistProfile());
        }
        final Long _tmp_6;
        // The created date is turned into a Long by the shared DateConverter; a null result binds
        // NULL at position 24.
        _tmp_6 = __dateConverter.dateToTimestamp(entity.getCreated());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = entity.getHasHyperwalletToken() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isFreeTrialActive() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isFreeTrialEligible() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isFrozen() ? 1 : 0;
        stmt.bindLong(28, _tmp_10);
        // Position 29 is another nullable string, bound the same way as positions 2 to 14.
        if (entity.getHyperwalletIntegration() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getHyperwalletIntegration());
        }
        final int _tmp_11;
        _tmp_11 = entity.getShouldEnableOtp() ? 1 : 0;
        stmt.bindLong(30, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.getCanAccessPayouts() ? 1 : 0;
        stmt.bindLong(31, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isFreeTierRestricted() ? 1 : 0;
        stmt.bindLong(32, _tmp_13);
        // Position 33 closes the list, so the number of binds equals the 33 placeholders in
        // createQuery. A new column would take position 34 here and push the update's WHERE
        // parameter to 35.
        stmt.bindString(33, entity.getIntercomUserHash());
      }
    };
    // Adapter for deletion keyed on id alone. handle binds the entity and runs the statement once,
    // so an entity whose id is not in the table deletes nothing and raises no error.
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // The only placeholder is the id, so a delete matches rows by id and ignores every other
        // field of the entity.
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // The id is the only value read from the entity; everything else may hold any value.
        stmt.bindLong(1, entity.getId());
      }
    };
    // Adapter for full-row updates. Its bind repeats the insert's 33 bindings and then binds the
    // id again for the WHERE clause.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and throw. In the
        // callers that skips setTransactionSuccessful, so the enclosing transaction rolls back.
        // The SET list holds 33 placeholders and the WHERE clause holds the 34th.
        return "UPDATE OR ABORT `user` SET `id` = ?,`firebaseToken` = ?,`firebase_analytics_instance_id` = ?,`facebookId` = ?,`googleId` = ?,`profileLink` = ?,`country` = ?,`language` = ?,`email` = ?,`phone` = ?,`firstName` = ?,`lastName` = ?,`artistName` = ?,`profilePhoto` = ?,`emailVerified` = ?,`phoneVerified` = ?,`newsletter` = ?,`category` = ?,`royaltyAdvance` = ?,`royaltyAdvanceTos` = ?,`spotifyId` = ?,`tier` = ?,`mainArtistProfile` = ?,`created` = ?,`hasHyperwalletToken` = ?,`isFreeTrialActive` = ?,`isFreeTrialEligible` = ?,`isFrozen` = ?,`hyperwallet_integration` = ?,`should_enable_otp` = ?,`can_access_payouts` = ?,`is_free_tier_restricted` = ?,`intercom_user_hash` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity entity) {
        // Position 1 sets the id column itself. Because position 34 binds the same id, the row
        // keeps its id and only the other columns change. Example: an entity with id 7 binds 7 at
        // both ends and rewrites the row whose id is 7.
        stmt.bindLong(1, entity.getId());
        if (entity.getFirebaseToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getFirebaseToken());
        }
        if (entity.getFirebaseAnalyticsInstanceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFirebaseAnalyticsInstanceId());
        }
        if (entity.getFacebookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFacebookId());
        }
        if (entity.getGoogleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getGoogleId());
        }
        if (entity.getProfileLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getProfileLink());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getCountry());
        }
        if (entity.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLanguage());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPhone());
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLastName());
        }
        if (entity.getArtistName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getArtistName());
        }
        if (entity.getProfilePhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getProfilePhoto());
        }
        // The Boolean, category, tier and date conversions below match the insert bind one for
        // one. Keep both copies in step, or a row would hold different values depending on whether
        // it was inserted or updated.
        final Integer _tmp;
        if (entity.getEmailVerified() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getPhoneVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getPhoneVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getNewsletter() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getNewsletter() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        final String _tmp_3;
        if (entity.getCategory() != null) {
          _tmp_3 = UserCategoryConverter.fromObject(entity.getCategory());
        } else {
          _tmp_3 = null;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // As in the insert, the royalty advance and the non-nullable flags after it have no NULL
        // path and are always bound as numbers.
        stmt.bindLong(19, entity.getRoyaltyAdvance());
        final int _tmp_4;
        _tmp_4 = entity.getRoyaltyAdvanceTos() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        if (entity.getSpotifyId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getSpotifyId());
        }
        final Integer _tmp_5;
        _tmp_5 = __tierConverter.fromEnum(entity.getTier());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        if (entity.getMainArtistProfile() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getMainArtistProfile());
        }
        final Long _tmp_6;
        _tmp_6 = __dateConverter.dateToTimestamp(entity.getCreated());
        if (_tmp_6 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_6);
        }
        final int _tmp_7;
        _tmp_7 = entity.getHasHyperwalletToken() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.isFreeTrialActive() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9;
        _tmp_9 = entity.isFreeTrialEligible() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
        final int _tmp_10;
        _tmp_10 = entity.isFrozen() ? 1 : 0;
        stmt.bindLong(28, _tmp_10);
        if (entity.getHyperwalletIntegration() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getHyperwalletIntegration());
        }
        final int _tmp_11;
        _tmp_11 = entity.getShouldEnableOtp() ? 1 : 0;
        stmt.bindLong(30, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.getCanAccessPayouts() ? 1 : 0;
        stmt.bindLong(31, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.isFreeTierRestricted() ? 1 : 0;
        stmt.bindLong(32, _tmp_13);
        // Position 33 is the last SET value, the same as the insert's final bind.
        stmt.bindString(33, entity.getIntercomUserHash());
        // The 34th parameter is the WHERE id. If the entity's id matches no row, the update
        // changes nothing; handle then returns zero, which the callers in this class discard.
        stmt.bindLong(34, entity.getId());
      }
    };
    // Holder for clearing the table; its SQL is compiled on the first acquire in deleteAll and
    // reused after that.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of user is removed, whatever its id.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list. The converters used here are either fields created in this class or
   * called statically, so none has to be supplied when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity through the insert-or-replace adapter inside its own transaction.
   */
  @Override
  public void insert(final UserEntity user) {
    // Every blocking method starts with this check. A call made from inside a suspending Room
    // transaction then fails at once with IllegalStateException instead of running outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The write order is: begin, run, mark successful, then end in finally. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as insert, but returns the row id that insertAndReturnId reports for the new row.
   */
  @Override
  public long insertAndReturnValue(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before the commit. It is returned only after the finally block has run
      // endTransaction, so a failure while ending the transaction replaces the return value with
      // that exception.
      long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending insert. CoroutinesRoom.execute runs the callable off the calling coroutine's thread
   * and resumes the continuation with Unit once the transaction has ended.
   */
  @Override
  public Object insertSuspend(final UserEntity user, final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run on its transaction executor. The callable still brackets
    // the insert with its own begin and end, so the insert commits or rolls back as a unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No assertNotSuspendingTransaction check here: this is the suspending path, so it runs on
        // Room's executor rather than the caller's thread.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites the row whose id equals user's id with every field of user, inside one transaction.
   */
  @Override
  public void update(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here, so updating an entity
      // with an unknown id makes no change and reports nothing.
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending counterpart of update. It runs on the transaction executor in the same order:
   * begin, handle, mark successful, end.
   */
  @Override
  public Object updateSuspend(final UserEntity user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As in update, a missing id changes no row and is not reported.
          __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Empties the user table in one transaction, using the shared delete-all statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a new one if that one is in use. It runs
    // before beginTransaction, so the release in the outer finally also runs when beginning the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. The count is ignored, so
        // clearing a table that is already empty is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing the statement returns it to the holder for the next deleteAll. Without the
      // release, every later call would compile a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Runs the inherited deleteAllAndInsert body inside one transaction. All of that body's writes
   * commit together, or, if it throws, setTransactionSuccessful is skipped and they are all rolled
   * back.
   */
  @Override
  public void deleteAllAndInsert(final UserEntity user) {
    __db.beginTransaction();
    try {
      super.deleteAllAndInsert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of one user row as a UserEntity, or null when the table is empty. It throws
   * IllegalArgumentException when a column is missing and IllegalStateException when the tier
   * converts to null.
   */
  @Override
  public UserEntity getCurrentUser() {
    // LIMIT 1 has no ORDER BY, so if the table ever held more than one row, SQL does not fix which
    // row comes back.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query takes no bind arguments. It is pooled and must be released, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag reads from the database cursor directly instead of an in-memory copy. The
    // null cancellation signal means the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the cursor moves, so the conversion
      // does not depend on the physical column order of SELECT *. A renamed or dropped column
      // makes getColumnIndexOrThrow throw here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
      final int _cursorIndexOfFirebaseAnalyticsInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_analytics_instance_id");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
      final int _cursorIndexOfProfileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profileLink");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
      final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRoyaltyAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvance");
      final int _cursorIndexOfRoyaltyAdvanceTos = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvanceTos");
      final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
      final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
      final int _cursorIndexOfMainArtistProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mainArtistProfile");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfHasHyperwalletToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHyperwalletToken");
      final int _cursorIndexOfIsFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialActive");
      final int _cursorIndexOfIsFreeTrialEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialEligible");
      final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
      final int _cursorIndexOfHyperwalletIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperwallet_integration");
      final int _cursorIndexOfShouldEnableOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "should_enable_otp");
      final int _cursorIndexOfCanAccessPayouts = CursorUtil.getColumnIndexOrThrow(_cursor, "can_access_payouts");
      final int _cursorIndexOfIsFreeTierRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_tier_restricted");
      final int _cursorIndexOfIntercomUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_user_hash");
      final UserEntity _result;
      // moveToFirst returns false for an empty result, which selects the null branch below.
      // Otherwise only the first row is read and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read with getLong and no isNull check, matching the write side, which always
        // binds a number at position 1.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFirebaseToken;
        // Nullable string columns are checked with isNull first, so SQL NULL comes back as Java
        // null. The same shape repeats for each text column through the profile photo.
        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
          _tmpFirebaseToken = null;
        } else {
          _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
        }
        final String _tmpFirebaseAnalyticsInstanceId;
        if (_cursor.isNull(_cursorIndexOfFirebaseAnalyticsInstanceId)) {
          _tmpFirebaseAnalyticsInstanceId = null;
        } else {
          _tmpFirebaseAnalyticsInstanceId = _cursor.getString(_cursorIndexOfFirebaseAnalyticsInstanceId);
        }
        final String _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
        }
        final String _tmpGoogleId;
        if (_cursor.isNull(_cursorIndexOfGoogleId)) {
          _tmpGoogleId = null;
        } else {
          _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
        }
        final String _tmpProfileLink;
        if (_cursor.isNull(_cursorIndexOfProfileLink)) {
          _tmpProfileLink = null;
        } else {
          _tmpProfileLink = _cursor.getString(_cursorIndexOfProfileLink);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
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
        final String _tmpArtistName;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtistName = null;
        } else {
          _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        final String _tmpProfilePhoto;
        if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
          _tmpProfilePhoto = null;
        } else {
          _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
        }
        // Nullable flags are rebuilt in two steps: NULL stays null, and otherwise any non-zero
        // integer means true. Example: a stored 1 gives true, 0 gives false, and a stored 5 would
        // also give true.
        final Boolean _tmpEmailVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        if (_tmp == null) {
          _tmpEmailVerified = null;
        } else {
          _tmpEmailVerified = _tmp != 0;
        }
        final Boolean _tmpPhoneVerified;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneVerified);
        }
        if (_tmp_1 == null) {
          _tmpPhoneVerified = null;
        } else {
          _tmpPhoneVerified = _tmp_1 != 0;
        }
        final Boolean _tmpNewsletter;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewsletter)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNewsletter);
        }
        if (_tmp_2 == null) {
          _tmpNewsletter = null;
        } else {
          _tmpNewsletter = _tmp_2 != 0;
        }
        // The category converter is called only for a non-NULL string, as on the write side, so a
        // NULL column always yields a null category.
        final UserCategory _tmpCategory;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
        }
        if (_tmp_3 == null) {
          _tmpCategory = null;
        } else {
          _tmpCategory = UserCategoryConverter.fromString(_tmp_3);
        }
        final long _tmpRoyaltyAdvance;
        // The royalty advance is read without an isNull check, matching the write side, which
        // never binds NULL here.
        _tmpRoyaltyAdvance = _cursor.getLong(_cursorIndexOfRoyaltyAdvance);
        final boolean _tmpRoyaltyAdvanceTos;
        final int _tmp_4;
        // Non-null flags are read as int and compared with zero. With no null path, these entity
        // fields are always plain true or false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfRoyaltyAdvanceTos);
        _tmpRoyaltyAdvanceTos = _tmp_4 != 0;
        final String _tmpSpotifyId;
        if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
          _tmpSpotifyId = null;
        } else {
          _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        }
        final Tier _tmpTier;
        final Integer _tmp_5;
        // The tier is read as a nullable Integer and passed to fromString even when it is NULL, so
        // the converter alone decides what an absent tier becomes.
        if (_cursor.isNull(_cursorIndexOfTier)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfTier);
        }
        _tmpTier = __tierConverter.fromString(_tmp_5);
        // A null Tier is not accepted. The read throws IllegalStateException and the whole call
        // fails instead of returning a partial user. The finally block still closes the cursor and
        // releases the query.
        if (_tmpTier == null) {
          throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
        }
        final Long _tmpMainArtistProfile;
        if (_cursor.isNull(_cursorIndexOfMainArtistProfile)) {
          _tmpMainArtistProfile = null;
        } else {
          _tmpMainArtistProfile = _cursor.getLong(_cursorIndexOfMainArtistProfile);
        }
        final Date _tmpCreated;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
        }
        // The created column is read as a nullable Long and always passed through the
        // DateConverter, even when it is NULL.
        _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
        final boolean _tmpHasHyperwalletToken;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfHasHyperwalletToken);
        _tmpHasHyperwalletToken = _tmp_7 != 0;
        final boolean _tmpIsFreeTrialActive;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFreeTrialActive);
        _tmpIsFreeTrialActive = _tmp_8 != 0;
        final boolean _tmpIsFreeTrialEligible;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsFreeTrialEligible);
        _tmpIsFreeTrialEligible = _tmp_9 != 0;
        final boolean _tmpIsFrozen;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFrozen);
        _tmpIsFrozen = _tmp_10 != 0;
        final String _tmpHyperwalletIntegration;
        if (_cursor.isNull(_cursorIndexOfHyperwalletIntegration)) {
          _tmpHyperwalletIntegration = null;
        } else {
          _tmpHyperwalletIntegration = _cursor.getString(_cursorIndexOfHyperwalletIntegration);
        }
        final boolean _tmpShouldEnableOtp;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShouldEnableOtp);
        _tmpShouldEnableOtp = _tmp_11 != 0;
        final boolean _tmpCanAccessPayouts;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCanAccessPayouts);
        _tmpCanAccessPayouts = _tmp_12 != 0;
        final boolean _tmpIsFreeTierRestricted;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsFreeTierRestricted);
        _tmpIsFreeTierRestricted = _tmp_13 != 0;
        final String _tmpIntercomUserHash;
        // The last column is read with getString and has no isNull branch.
        _tmpIntercomUserHash = _cursor.getString(_cursorIndexOfIntercomUserHash);
        // Arguments follow the column order of the insert SQL. A new column must be added to the
        // insert and update SQL, both bind methods, every index lookup and all four constructor
        // calls in this class.
        _result = new UserEntity(_tmpId,_tmpFirebaseToken,_tmpFirebaseAnalyticsInstanceId,_tmpFacebookId,_tmpGoogleId,_tmpProfileLink,_tmpCountry,_tmpLanguage,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpArtistName,_tmpProfilePhoto,_tmpEmailVerified,_tmpPhoneVerified,_tmpNewsletter,_tmpCategory,_tmpRoyaltyAdvance,_tmpRoyaltyAdvanceTos,_tmpSpotifyId,_tmpTier,_tmpMainArtistProfile,_tmpCreated,_tmpHasHyperwalletToken,_tmpIsFreeTrialActive,_tmpIsFreeTrialEligible,_tmpIsFrozen,_tmpHyperwalletIntegration,_tmpShouldEnableOtp,_tmpCanAccessPayouts,_tmpIsFreeTierRestricted,_tmpIntercomUserHash);
      } else {
        // An empty table returns null instead of throwing. getUser turns this into
        // EmptyResultSetException, and getCurrentUserMaybe turns it into an empty Maybe.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both happen on every path, including
      // exceptions from the column lookup and the tier conversion.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable that runs the one-row query again each time Room reports a change to the user
   * table, emitting the converted entity each time.
   */
  @Override
  public Observable<UserEntity> getCurrentUserObservable() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query is acquired once, outside the callable, and every run reuses it. That is why it is
    // released in finalize rather than after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the tables whose changes trigger a new query. RxRoom wraps the
    // callable so that a null result, as on an empty table, produces no emission for that change
    // rather than an error.
    return RxRoom.createObservable(__db, false, new String[]{"user"}, new Callable<UserEntity>() {
      @Override
      @SuppressWarnings("try")
      public UserEntity call() throws Exception {
        // From here the conversion is the same as in getCurrentUser; any column change must be
        // made here too.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
          final int _cursorIndexOfFirebaseAnalyticsInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_analytics_instance_id");
          final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
          final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
          final int _cursorIndexOfProfileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profileLink");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRoyaltyAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvance");
          final int _cursorIndexOfRoyaltyAdvanceTos = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvanceTos");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
          final int _cursorIndexOfMainArtistProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mainArtistProfile");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfHasHyperwalletToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHyperwalletToken");
          final int _cursorIndexOfIsFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialActive");
          final int _cursorIndexOfIsFreeTrialEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialEligible");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
          final int _cursorIndexOfHyperwalletIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperwallet_integration");
          final int _cursorIndexOfShouldEnableOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "should_enable_otp");
          final int _cursorIndexOfCanAccessPayouts = CursorUtil.getColumnIndexOrThrow(_cursor, "can_access_payouts");
          final int _cursorIndexOfIsFreeTierRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_tier_restricted");
          final int _cursorIndexOfIntercomUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_user_hash");
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirebaseToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
              _tmpFirebaseToken = null;
            } else {
              _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
            }
            final String _tmpFirebaseAnalyticsInstanceId;
            if (_cursor.isNull(_cursorIndexOfFirebaseAnalyticsInstanceId)) {
              _tmpFirebaseAnalyticsInstanceId = null;
            } else {
              _tmpFirebaseAnalyticsInstanceId = _cursor.getString(_cursorIndexOfFirebaseAnalyticsInstanceId);
            }
            final String _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
            }
            final String _tmpGoogleId;
            if (_cursor.isNull(_cursorIndexOfGoogleId)) {
              _tmpGoogleId = null;
            } else {
              _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            }
            final String _tmpProfileLink;
            if (_cursor.isNull(_cursorIndexOfProfileLink)) {
              _tmpProfileLink = null;
            } else {
              _tmpProfileLink = _cursor.getString(_cursorIndexOfProfileLink);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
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
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpProfilePhoto;
            if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
              _tmpProfilePhoto = null;
            } else {
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
            }
            final Boolean _tmpEmailVerified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp != 0;
            }
            final Boolean _tmpPhoneVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            if (_tmp_1 == null) {
              _tmpPhoneVerified = null;
            } else {
              _tmpPhoneVerified = _tmp_1 != 0;
            }
            final Boolean _tmpNewsletter;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNewsletter);
            }
            if (_tmp_2 == null) {
              _tmpNewsletter = null;
            } else {
              _tmpNewsletter = _tmp_2 != 0;
            }
            final UserCategory _tmpCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_tmp_3 == null) {
              _tmpCategory = null;
            } else {
              _tmpCategory = UserCategoryConverter.fromString(_tmp_3);
            }
            final long _tmpRoyaltyAdvance;
            _tmpRoyaltyAdvance = _cursor.getLong(_cursorIndexOfRoyaltyAdvance);
            final boolean _tmpRoyaltyAdvanceTos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRoyaltyAdvanceTos);
            _tmpRoyaltyAdvanceTos = _tmp_4 != 0;
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final Tier _tmpTier;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTier)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfTier);
            }
            // As in getCurrentUser, a null Tier throws; in an Observable this reaches subscribers
            // as onError and ends the stream.
            _tmpTier = __tierConverter.fromString(_tmp_5);
            if (_tmpTier == null) {
              throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
            }
            final Long _tmpMainArtistProfile;
            if (_cursor.isNull(_cursorIndexOfMainArtistProfile)) {
              _tmpMainArtistProfile = null;
            } else {
              _tmpMainArtistProfile = _cursor.getLong(_cursorIndexOfMainArtistProfile);
            }
            final Date _tmpCreated;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
            final boolean _tmpHasHyperwalletToken;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasHyperwalletToken);
            _tmpHasHyperwalletToken = _tmp_7 != 0;
            final boolean _tmpIsFreeTrialActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFreeTrialActive);
            _tmpIsFreeTrialActive = _tmp_8 != 0;
            final boolean _tmpIsFreeTrialEligible;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFreeTrialEligible);
            _tmpIsFreeTrialEligible = _tmp_9 != 0;
            final boolean _tmpIsFrozen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmpIsFrozen = _tmp_10 != 0;
            final String _tmpHyperwalletIntegration;
            if (_cursor.isNull(_cursorIndexOfHyperwalletIntegration)) {
              _tmpHyperwalletIntegration = null;
            } else {
              _tmpHyperwalletIntegration = _cursor.getString(_cursorIndexOfHyperwalletIntegration);
            }
            final boolean _tmpShouldEnableOtp;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShouldEnableOtp);
            _tmpShouldEnableOtp = _tmp_11 != 0;
            final boolean _tmpCanAccessPayouts;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCanAccessPayouts);
            _tmpCanAccessPayouts = _tmp_12 != 0;
            final boolean _tmpIsFreeTierRestricted;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFreeTierRestricted);
            _tmpIsFreeTierRestricted = _tmp_13 != 0;
            final String _tmpIntercomUserHash;
            _tmpIntercomUserHash = _cursor.getString(_cursorIndexOfIntercomUserHash);
            _result = new UserEntity(_tmpId,_tmpFirebaseToken,_tmpFirebaseAnalyticsInstanceId,_tmpFacebookId,_tmpGoogleId,_tmpProfileLink,_tmpCountry,_tmpLanguage,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpArtistName,_tmpProfilePhoto,_tmpEmailVerified,_tmpPhoneVerified,_tmpNewsletter,_tmpCategory,_tmpRoyaltyAdvance,_tmpRoyaltyAdvanceTos,_tmpSpotifyId,_tmpTier,_tmpMainArtistProfile,_tmpCreated,_tmpHasHyperwalletToken,_tmpIsFreeTrialActive,_tmpIsFreeTrialEligible,_tmpIsFrozen,_tmpHyperwalletIntegration,_tmpShouldEnableOtp,_tmpCanAccessPayouts,_tmpIsFreeTierRestricted,_tmpIntercomUserHash);
          } else {
            // An empty table yields null, which the Observable does not emit.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query stays acquired because the next
          // table change runs this callable again.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable itself is garbage-collected, after the
      // Observable no longer refers to it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the first row's email-verified flag as a primitive boolean. No row gives false;
   * otherwise the stored integer is compared with zero.
   */
  @Override
  public boolean isEmailVerified() {
    final String _sql = "SELECT emailVerified FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0 is used directly because the SELECT names one column; a stored 1 gives true and
        // 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // No row gives false rather than null or an exception, so callers cannot tell an empty
        // table from an unverified email.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow that runs the query when collected and again after every change to user, emitting the
   * converted first row or null.
   */
  @Override
  public Flow<UserEntity> getUserFlow() {
    // Unlike the other full-row reads, this SQL has no LIMIT 1, but the callable still reads only
    // the row reached by moveToFirst.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable again whenever the user table is invalidated and emits each
    // result, including null when the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user"}, new Callable<UserEntity>() {
      @Override
      @SuppressWarnings("try")
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
          final int _cursorIndexOfFirebaseAnalyticsInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_analytics_instance_id");
          final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
          final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
          final int _cursorIndexOfProfileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profileLink");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRoyaltyAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvance");
          final int _cursorIndexOfRoyaltyAdvanceTos = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvanceTos");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
          final int _cursorIndexOfMainArtistProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mainArtistProfile");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfHasHyperwalletToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHyperwalletToken");
          final int _cursorIndexOfIsFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialActive");
          final int _cursorIndexOfIsFreeTrialEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialEligible");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
          final int _cursorIndexOfHyperwalletIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperwallet_integration");
          final int _cursorIndexOfShouldEnableOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "should_enable_otp");
          final int _cursorIndexOfCanAccessPayouts = CursorUtil.getColumnIndexOrThrow(_cursor, "can_access_payouts");
          final int _cursorIndexOfIsFreeTierRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_tier_restricted");
          final int _cursorIndexOfIntercomUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_user_hash");
          final UserEntity _result;
          // The row conversion below is the same as in getCurrentUser and must stay in step with
          // it.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirebaseToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
              _tmpFirebaseToken = null;
            } else {
              _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
            }
            final String _tmpFirebaseAnalyticsInstanceId;
            if (_cursor.isNull(_cursorIndexOfFirebaseAnalyticsInstanceId)) {
              _tmpFirebaseAnalyticsInstanceId = null;
            } else {
              _tmpFirebaseAnalyticsInstanceId = _cursor.getString(_cursorIndexOfFirebaseAnalyticsInstanceId);
            }
            final String _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
            }
            final String _tmpGoogleId;
            if (_cursor.isNull(_cursorIndexOfGoogleId)) {
              _tmpGoogleId = null;
            } else {
              _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            }
            final String _tmpProfileLink;
            if (_cursor.isNull(_cursorIndexOfProfileLink)) {
              _tmpProfileLink = null;
            } else {
              _tmpProfileLink = _cursor.getString(_cursorIndexOfProfileLink);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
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
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpProfilePhoto;
            if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
              _tmpProfilePhoto = null;
            } else {
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
            }
            final Boolean _tmpEmailVerified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp != 0;
            }
            final Boolean _tmpPhoneVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            if (_tmp_1 == null) {
              _tmpPhoneVerified = null;
            } else {
              _tmpPhoneVerified = _tmp_1 != 0;
            }
            final Boolean _tmpNewsletter;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNewsletter);
            }
            if (_tmp_2 == null) {
              _tmpNewsletter = null;
            } else {
              _tmpNewsletter = _tmp_2 != 0;
            }
            final UserCategory _tmpCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_tmp_3 == null) {
              _tmpCategory = null;
            } else {
              _tmpCategory = UserCategoryConverter.fromString(_tmp_3);
            }
            final long _tmpRoyaltyAdvance;
            _tmpRoyaltyAdvance = _cursor.getLong(_cursorIndexOfRoyaltyAdvance);
            final boolean _tmpRoyaltyAdvanceTos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRoyaltyAdvanceTos);
            _tmpRoyaltyAdvanceTos = _tmp_4 != 0;
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final Tier _tmpTier;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTier)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfTier);
            }
            // A null Tier throws here too, which ends the collector's Flow with
            // IllegalStateException.
            _tmpTier = __tierConverter.fromString(_tmp_5);
            if (_tmpTier == null) {
              throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
            }
            final Long _tmpMainArtistProfile;
            if (_cursor.isNull(_cursorIndexOfMainArtistProfile)) {
              _tmpMainArtistProfile = null;
            } else {
              _tmpMainArtistProfile = _cursor.getLong(_cursorIndexOfMainArtistProfile);
            }
            final Date _tmpCreated;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
            final boolean _tmpHasHyperwalletToken;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasHyperwalletToken);
            _tmpHasHyperwalletToken = _tmp_7 != 0;
            final boolean _tmpIsFreeTrialActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFreeTrialActive);
            _tmpIsFreeTrialActive = _tmp_8 != 0;
            final boolean _tmpIsFreeTrialEligible;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFreeTrialEligible);
            _tmpIsFreeTrialEligible = _tmp_9 != 0;
            final boolean _tmpIsFrozen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmpIsFrozen = _tmp_10 != 0;
            final String _tmpHyperwalletIntegration;
            if (_cursor.isNull(_cursorIndexOfHyperwalletIntegration)) {
              _tmpHyperwalletIntegration = null;
            } else {
              _tmpHyperwalletIntegration = _cursor.getString(_cursorIndexOfHyperwalletIntegration);
            }
            final boolean _tmpShouldEnableOtp;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShouldEnableOtp);
            _tmpShouldEnableOtp = _tmp_11 != 0;
            final boolean _tmpCanAccessPayouts;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCanAccessPayouts);
            _tmpCanAccessPayouts = _tmp_12 != 0;
            final boolean _tmpIsFreeTierRestricted;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFreeTierRestricted);
            _tmpIsFreeTierRestricted = _tmp_13 != 0;
            final String _tmpIntercomUserHash;
            _tmpIntercomUserHash = _cursor.getString(_cursorIndexOfIntercomUserHash);
            _result = new UserEntity(_tmpId,_tmpFirebaseToken,_tmpFirebaseAnalyticsInstanceId,_tmpFacebookId,_tmpGoogleId,_tmpProfileLink,_tmpCountry,_tmpLanguage,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpArtistName,_tmpProfilePhoto,_tmpEmailVerified,_tmpPhoneVerified,_tmpNewsletter,_tmpCategory,_tmpRoyaltyAdvance,_tmpRoyaltyAdvanceTos,_tmpSpotifyId,_tmpTier,_tmpMainArtistProfile,_tmpCreated,_tmpHasHyperwalletToken,_tmpIsFreeTrialActive,_tmpIsFreeTrialEligible,_tmpIsFrozen,_tmpHyperwalletIntegration,_tmpShouldEnableOtp,_tmpCanAccessPayouts,_tmpIsFreeTierRestricted,_tmpIntercomUserHash);
          } else {
            // Null is emitted for an empty table, so collectors must handle a null user.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Observable, the query is shared across runs and released only when the
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData holding the first row's tier, recomputed after each change to the user table while
   * the LiveData has active observers.
   */
  @Override
  public LiveData<Tier> getTierLiveData() {
    final String _sql = "SELECT tier FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker builds the LiveData; the false flag means each computation does not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<Tier>() {
      @Override
      public Tier call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Tier _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The converter's result is passed on as is. Unlike getTier, a null from fromString
            // reaches observers as a null value instead of an exception.
            _result = __tierConverter.fromString(_tmp);
          } else {
            // An empty table delivers null to observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared tier query when the callable is garbage-collected; each recompute
        // reuses it until then.
        _statement.release();
      }
    });
  }

  /**
   * Suspending one-time read of the first row, with coroutine cancellation wired through to the
   * running query.
   */
  @Override
  public Object getCurrentUserSuspend(final Continuation<? super UserEntity> continuation) {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine interrupt the SQLite query. It is passed both to
    // execute and to DBUtil.query below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed for a single read, so the callable runs on Room's query
    // executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @SuppressWarnings("try")
      public UserEntity call() throws Exception {
        // The conversion is the same as in getCurrentUser; keep all four copies identical.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
          final int _cursorIndexOfFirebaseAnalyticsInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_analytics_instance_id");
          final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
          final int _cursorIndexOfGoogleId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleId");
          final int _cursorIndexOfProfileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "profileLink");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneVerified");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRoyaltyAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvance");
          final int _cursorIndexOfRoyaltyAdvanceTos = CursorUtil.getColumnIndexOrThrow(_cursor, "royaltyAdvanceTos");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
          final int _cursorIndexOfMainArtistProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "mainArtistProfile");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfHasHyperwalletToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hasHyperwalletToken");
          final int _cursorIndexOfIsFreeTrialActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialActive");
          final int _cursorIndexOfIsFreeTrialEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrialEligible");
          final int _cursorIndexOfIsFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrozen");
          final int _cursorIndexOfHyperwalletIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "hyperwallet_integration");
          final int _cursorIndexOfShouldEnableOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "should_enable_otp");
          final int _cursorIndexOfCanAccessPayouts = CursorUtil.getColumnIndexOrThrow(_cursor, "can_access_payouts");
          final int _cursorIndexOfIsFreeTierRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_tier_restricted");
          final int _cursorIndexOfIntercomUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom_user_hash");
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFirebaseToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
              _tmpFirebaseToken = null;
            } else {
              _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
            }
            final String _tmpFirebaseAnalyticsInstanceId;
            if (_cursor.isNull(_cursorIndexOfFirebaseAnalyticsInstanceId)) {
              _tmpFirebaseAnalyticsInstanceId = null;
            } else {
              _tmpFirebaseAnalyticsInstanceId = _cursor.getString(_cursorIndexOfFirebaseAnalyticsInstanceId);
            }
            final String _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
            }
            final String _tmpGoogleId;
            if (_cursor.isNull(_cursorIndexOfGoogleId)) {
              _tmpGoogleId = null;
            } else {
              _tmpGoogleId = _cursor.getString(_cursorIndexOfGoogleId);
            }
            final String _tmpProfileLink;
            if (_cursor.isNull(_cursorIndexOfProfileLink)) {
              _tmpProfileLink = null;
            } else {
              _tmpProfileLink = _cursor.getString(_cursorIndexOfProfileLink);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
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
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpProfilePhoto;
            if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
              _tmpProfilePhoto = null;
            } else {
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
            }
            final Boolean _tmpEmailVerified;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp != 0;
            }
            final Boolean _tmpPhoneVerified;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPhoneVerified);
            }
            if (_tmp_1 == null) {
              _tmpPhoneVerified = null;
            } else {
              _tmpPhoneVerified = _tmp_1 != 0;
            }
            final Boolean _tmpNewsletter;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfNewsletter);
            }
            if (_tmp_2 == null) {
              _tmpNewsletter = null;
            } else {
              _tmpNewsletter = _tmp_2 != 0;
            }
            final UserCategory _tmpCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_tmp_3 == null) {
              _tmpCategory = null;
            } else {
              _tmpCategory = UserCategoryConverter.fromString(_tmp_3);
            }
            final long _tmpRoyaltyAdvance;
            _tmpRoyaltyAdvance = _cursor.getLong(_cursorIndexOfRoyaltyAdvance);
            final boolean _tmpRoyaltyAdvanceTos;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRoyaltyAdvanceTos);
            _tmpRoyaltyAdvanceTos = _tmp_4 != 0;
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final Tier _tmpTier;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTier)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfTier);
            }
            // A null Tier throws IllegalStateException, which resumes the caller's coroutine with
            // that exception.
            _tmpTier = __tierConverter.fromString(_tmp_5);
            if (_tmpTier == null) {
              throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
            }
            final Long _tmpMainArtistProfile;
            if (_cursor.isNull(_cursorIndexOfMainArtistProfile)) {
              _tmpMainArtistProfile = null;
            } else {
              _tmpMainArtistProfile = _cursor.getLong(_cursorIndexOfMainArtistProfile);
            }
            final Date _tmpCreated;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp_6);
            final boolean _tmpHasHyperwalletToken;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasHyperwalletToken);
            _tmpHasHyperwalletToken = _tmp_7 != 0;
            final boolean _tmpIsFreeTrialActive;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsFreeTrialActive);
            _tmpIsFreeTrialActive = _tmp_8 != 0;
            final boolean _tmpIsFreeTrialEligible;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFreeTrialEligible);
            _tmpIsFreeTrialEligible = _tmp_9 != 0;
            final boolean _tmpIsFrozen;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFrozen);
            _tmpIsFrozen = _tmp_10 != 0;
            final String _tmpHyperwalletIntegration;
            if (_cursor.isNull(_cursorIndexOfHyperwalletIntegration)) {
              _tmpHyperwalletIntegration = null;
            } else {
              _tmpHyperwalletIntegration = _cursor.getString(_cursorIndexOfHyperwalletIntegration);
            }
            final boolean _tmpShouldEnableOtp;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShouldEnableOtp);
            _tmpShouldEnableOtp = _tmp_11 != 0;
            final boolean _tmpCanAccessPayouts;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfCanAccessPayouts);
            _tmpCanAccessPayouts = _tmp_12 != 0;
            final boolean _tmpIsFreeTierRestricted;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsFreeTierRestricted);
            _tmpIsFreeTierRestricted = _tmp_13 != 0;
            final String _tmpIntercomUserHash;
            _tmpIntercomUserHash = _cursor.getString(_cursorIndexOfIntercomUserHash);
            _result = new UserEntity(_tmpId,_tmpFirebaseToken,_tmpFirebaseAnalyticsInstanceId,_tmpFacebookId,_tmpGoogleId,_tmpProfileLink,_tmpCountry,_tmpLanguage,_tmpEmail,_tmpPhone,_tmpFirstName,_tmpLastName,_tmpArtistName,_tmpProfilePhoto,_tmpEmailVerified,_tmpPhoneVerified,_tmpNewsletter,_tmpCategory,_tmpRoyaltyAdvance,_tmpRoyaltyAdvanceTos,_tmpSpotifyId,_tmpTier,_tmpMainArtistProfile,_tmpCreated,_tmpHasHyperwalletToken,_tmpIsFreeTrialActive,_tmpIsFreeTrialEligible,_tmpIsFrozen,_tmpHyperwalletIntegration,_tmpShouldEnableOtp,_tmpCanAccessPayouts,_tmpIsFreeTierRestricted,_tmpIntercomUserHash);
          } else {
            // An empty table resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query serves a single run, so it is released right after the cursor closes
          // instead of in finalize.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of the first row's tier. It returns null when the table is empty and throws when
   * a row exists but its tier converts to null, so callers can tell the two cases apart.
   */
  @Override
  public Tier getTier() {
    final String _sql = "SELECT tier FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Tier _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // The converter gets the nullable Integer from column 0, and its result decides between
        // returning a Tier and the exception below.
        _result = __tierConverter.fromString(_tmp);
        if (_result == null) {
          throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
        }
      } else {
        // With no row, null is returned. getTierReactive relies on this, because RxRoom drops null
        // results instead of emitting them.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the first row's email. Null means either an empty table or a stored NULL.
   */
  @Override
  public String getUserEmail() {
    final String _sql = "SELECT email FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A present row with a NULL email gives null, the same result as the empty case below.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // An empty table also gives null; getUserEmailSingle turns both null cases into
        // EmptyResultSetException.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and maps its first row to an InsightPeriod from two optional
   * long columns. The method reads no fixed table; the tables and filters come entirely from the
   * query passed in.
   */
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query belongs to the caller and is not released here; only the cursor is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, so the query may leave out either column.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCurrentPeriod;
        // A missing column counts as 0. Example: a query returning only currentPeriod = 42 gives
        // InsightPeriod(42, 0).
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
        // The two values are passed positionally: current period first, previous period second.
        _result = new InsightPeriod(_tmpCurrentPeriod,_tmpPreviousPeriod);
      } else {
        // No rows gives null, not a zeroed period.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Inserts every element of the list in one transaction. If any insert throws, none is kept; an
   * empty list runs no statement.
   */
  @Override
  public void insert(final List<UserEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement and binds and runs it once per element, in list
      // order.
      __insertionAdapterOfUserEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending list insert on the transaction executor, with the same all-or-nothing rule as the
   * blocking list insert.
   */
  @Override
  public Object insertSuspend(final List<UserEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns one row id per element, in list order, as produced by insertAndReturnIdsList.
   */
  @Override
  public List<Long> insertAndReturnValue(final List<UserEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids are collected before the commit and returned only after endTransaction has run in
      // finally.
      final List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred single insert: nothing is written until the Maybe is subscribed to, and each
   * subscription inserts again. The value emitted is the row id from insertAndReturnId.
   */
  @Override
  public Maybe<Long> insertReactive(final UserEntity obj) {
    // fromCallable runs the callable when subscribed, on whatever thread the caller's scheduling
    // chooses.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // An exception here skips setTransactionSuccessful, so the insert is rolled back and the
          // Maybe reports onError.
          Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deferred list insert that emits the list of ids. Each subscription inserts the whole list
   * again in its own transaction.
   */
  @Override
  public Single<List<Long>> insertReactive(final List<UserEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Single.fromCallable turns an exception from the insert into onError, after
          // endTransaction has rolled the transaction back.
          List<Long> _result = __insertionAdapterOfUserEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the row whose id equals obj's id, inside one transaction.
   */
  @Override
  public void delete(final UserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so deleting an entity whose id is absent is
      // silent.
      __deletionAdapterOfUserEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the inherited body in a transaction and returns that body's result only after
   * endTransaction has run.
   */
  @Override
  public long deleteAllAndInsertAndReturnValue(final UserEntity data) {
    __db.beginTransaction();
    try {
      // If the inherited body throws, no value is returned and its writes are rolled back
      // together.
      final long _result = super.deleteAllAndInsertAndReturnValue(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single that runs getCurrentUser when subscribed and fails with EmptyResultSetException on an
   * empty table, so subscribers never receive null.
   */
  @Override
  public Single<UserEntity> getUser() {
    return Single.fromCallable(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Calls the blocking read, so its assertNotSuspendingTransaction check and its column and
        // tier exceptions apply here too.
        final UserEntity _result = getCurrentUser();
        if (_result == null) {
          // The message repeats the SQL of getCurrentUser so the failure names the query that
          // found no row.
          throw new EmptyResultSetException("Query returned empty result set: SELECT * FROM user LIMIT 1");
        }
        return _result;
      }
    });
  }

  /**
   * Maybe over getCurrentUser. RxJava treats a null from the callable as completion without a
   * value, so an empty table completes the Maybe empty.
   */
  @Override
  public Maybe<UserEntity> getCurrentUserMaybe() {
    return Maybe.fromCallable(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // Each subscription runs a fresh blocking query; no result is cached between
        // subscriptions.
        return getCurrentUser();
      }
    });
  }

  /**
   * Single over getUserEmail. A stored NULL email and an empty table both end in
   * EmptyResultSetException, because getUserEmail returns null in each case.
   */
  @Override
  public Single<String> getUserEmailSingle() {
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final String _result = getUserEmail();
        if (_result == null) {
          // The message names the email query, though the cause may be a NULL value rather than a
          // missing row.
          throw new EmptyResultSetException("Query returned empty result set: SELECT email FROM user LIMIT 1");
        }
        return _result;
      }
    });
  }

  /**
   * Observable of the tier that runs getTier again after every change to the user table. getTier's
   * null for an empty table is not emitted, and its IllegalStateException for an unconvertible
   * tier ends the stream with an error.
   */
  @Override
  public Observable<Tier> getTierReactive() {
    return RxRoom.createObservable(__db, false, new String[]{"user"}, new Callable<Tier>() {
      @Override
      public Tier call() throws Exception {
        // Each table change repeats the whole getTier call, including acquiring and releasing its
        // own query.
        return getTier();
      }
    });
  }

  /**
   * Single that reads the first row's frozen flag on each subscription. It fails with
   * EmptyResultSetException when there is no row or the value is NULL.
   */
  @Override
  public Single<Boolean> isUserFrozenSingle() {
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // The query is acquired inside the callable, so each subscription gets its own and
        // releases it in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isFrozen FROM user LIMIT 1", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both conditions must hold: a row must exist and its value must be non-NULL. A stored 0
          // gives false, and any other integer gives true.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getInt(0) != 0;
          }
          // The message is built from the statement's SQL, which gives: Query returned empty
          // result set: SELECT isFrozen FROM user LIMIT 1.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  /**
   * Deferred full-row update: nothing happens until subscription, and each subscription runs the
   * update again in its own transaction.
   */
  @Override
  public Completable updateReactive(final UserEntity user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same begin, handle, mark successful, end order as update; an exception skips the success
        // mark and rolls back.
        __db.beginTransaction();
        try {
          __updateAdapterOfUserEntity.handle(user);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; only completion, or an exception
          // from the update, reaches subscribers.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
