/*
 * Caches subscription data in SQLite through Room by flattening each SubscriptionEntity and its
 * optional embedded SubscriptionPlanEntity into the 23 columns of the `subscription` table. The
 * constructor builds the write statements once: an insert-or-replace, a delete by id and an update
 * by id (the insert and update share one column binding order), plus a shared statement that
 * clears the table. Read paths walk a cursor back into entities. Every write runs between
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure part-way through a
 * batch rolls the whole batch back. Blocking variants first assert they are not inside a
 * suspending transaction, coroutine variants hand the same work to CoroutinesRoom.execute, and
 * RxJava variants defer it until subscription. Two converters, shared by every bind and read, map
 * the provider and tier enums to stored integers and back.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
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

import io.amuse.android.data.cache.converter.SubscriptionProviderConverter;
import io.amuse.android.data.cache.converter.TierConverter;
import io.amuse.android.data.cache.entity.subscription.SubscriptionEntity;
import io.amuse.android.data.cache.entity.subscription.SubscriptionPlanEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.subscription.SubscriptionProvider;
import io.amuse.android.domain.model.user.Tier;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDao_Impl extends SubscriptionDao {
  // Database that owns every statement and transaction in this class; each method opens and closes
  // its own transaction on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so inserting an entity whose id already has a row replaces that
  // row instead of failing, which makes every insert method here an upsert.
  private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

  // Deletes by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __deletionAdapterOfSubscriptionEntity;

  // Rewrites all 23 columns of the row whose id matches the entity.
  private final EntityDeletionOrUpdateAdapter<SubscriptionEntity> __updateAdapterOfSubscriptionEntity;

  // Shared by bind and read paths: fromEnum turns the SubscriptionProvider into the Integer stored
  // in column 6, and fromString turns that Integer back when reading.
  private final SubscriptionProviderConverter __subscriptionProviderConverter = new SubscriptionProviderConverter();

  // Same role for the plan's Tier, stored in column 22.
  private final TierConverter __tierConverter = new TierConverter();

  // Reusable statement that clears the table; callers must acquire it and release it afterwards so
  // the compiled statement can be shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement adapters; no SQL runs and nothing is bound until a write method
  // hands an entity to one of them.
  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders pair one-to-one with the bind indexes below, so adding or removing a
        // column means changing this column list, the placeholder count and every later index
        // together; column names such as `trail_days` are used as they stand and must match the
        // read path.
        return "INSERT OR REPLACE INTO `subscription` (`id`,`paid_until`,`payment_expire_date`,`payment_method`,`payment_summary`,`subscription_provider`,`valid_from`,`valid_until`,`subscription_plan_id`,`name`,`price`,`period_price`,`price_display`,`period_price_display`,`currency`,`period`,`trail_days`,`apple_product_id`,`google_product_id`,`google_product_id_introductory`,`best_deal`,`tier`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity in column order; each nullable string binds SQL NULL when absent, so the
      // read path gets null back rather than an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPaidUntil() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaidUntil());
        }
        if (value.getPaymentExpiryDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentExpiryDate());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentMethod());
        }
        if (value.getPaymentSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentSummary());
        }
        // A null result from the converter is stored as NULL, but the read path requires a
        // non-null provider and throws if the stored value converts back to null.
        final Integer _tmp = __subscriptionProviderConverter.fromEnum(value.getSubscriptionProvider());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidFrom());
        }
        if (value.getValidUntil() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValidUntil());
        }
        // The plan has no table of its own: its fields fill columns 9 to 23 of the same row, and a
        // missing plan leaves all fifteen of them NULL.
        final SubscriptionPlanEntity _tmpCurrentPlan = value.getCurrentPlan();
        if (_tmpCurrentPlan != null) {
          stmt.bindLong(9, _tmpCurrentPlan.getId());
          // Name, both display strings and currency are bound without a null check, so a plan must
          // carry values for them.
          stmt.bindString(10, _tmpCurrentPlan.getName());
          stmt.bindDouble(11, _tmpCurrentPlan.getPrice());
          stmt.bindDouble(12, _tmpCurrentPlan.getPeriodPrice());
          stmt.bindString(13, _tmpCurrentPlan.getPriceDisplay());
          stmt.bindString(14, _tmpCurrentPlan.getPeriodPriceDisplay());
          stmt.bindString(15, _tmpCurrentPlan.getCurrency());
          if (_tmpCurrentPlan.getPeriod() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpCurrentPlan.getPeriod());
          }
          if (_tmpCurrentPlan.getTrialDays() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpCurrentPlan.getTrialDays());
          }
          if (_tmpCurrentPlan.getAppleProductId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCurrentPlan.getAppleProductId());
          }
          if (_tmpCurrentPlan.getGoogleProductId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentPlan.getGoogleProductId());
          }
          if (_tmpCurrentPlan.getGoogleProductIdIntroductory() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCurrentPlan.getGoogleProductIdIntroductory());
          }
          // SQLite has no boolean type: true is stored as 1 and false as 0, and the reader treats
          // any nonzero value as true.
          final int _tmp_1 = _tmpCurrentPlan.getBestDeal() ? 1 : 0;
          stmt.bindLong(21, _tmp_1);
          // Tier goes through its converter; a NULL stored here makes the read path throw once the
          // plan is rebuilt.
          final Integer _tmp_2 = __tierConverter.fromEnum(_tmpCurrentPlan.getTier());
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_2);
          }
          if (_tmpCurrentPlan.getCountry() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrentPlan.getCountry());
          }
        } else {
          // With no plan, all fifteen plan columns are NULL, which is the exact pattern the reader
          // uses to rebuild a null plan; a present plan always binds a non-null id and best_deal,
          // so it never matches that pattern.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `subscription` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
        // Only the id is bound; a row with that id is removed, and an id with no row deletes
        // nothing without raising an error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSubscriptionEntity = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list mirrors the insert column order, and placeholder 24 is the WHERE id; OR
        // ABORT makes a constraint violation fail the statement, and the surrounding transaction
        // then rolls back.
        return "UPDATE OR ABORT `subscription` SET `id` = ?,`paid_until` = ?,`payment_expire_date` = ?,`payment_method` = ?,`payment_summary` = ?,`subscription_provider` = ?,`valid_from` = ?,`valid_until` = ?,`subscription_plan_id` = ?,`name` = ?,`price` = ?,`period_price` = ?,`price_display` = ?,`period_price_display` = ?,`currency` = ?,`period` = ?,`trail_days` = ?,`apple_product_id` = ?,`google_product_id` = ?,`google_product_id_introductory` = ?,`best_deal` = ?,`tier` = ?,`country` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionEntity value) {
        // The 23 SET values are bound exactly as in the insertion adapter, so the two bind methods
        // must change in step whenever a column changes.
        stmt.bindLong(1, value.getId());
        if (value.getPaidUntil() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaidUntil());
        }
        if (value.getPaymentExpiryDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentExpiryDate());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentMethod());
        }
        if (value.getPaymentSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentSummary());
        }
        final Integer _tmp = __subscriptionProviderConverter.fromEnum(value.getSubscriptionProvider());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValidFrom());
        }
        if (value.getValidUntil() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValidUntil());
        }
        final SubscriptionPlanEntity _tmpCurrentPlan = value.getCurrentPlan();
        if (_tmpCurrentPlan != null) {
          stmt.bindLong(9, _tmpCurrentPlan.getId());
          stmt.bindString(10, _tmpCurrentPlan.getName());
          stmt.bindDouble(11, _tmpCurrentPlan.getPrice());
          stmt.bindDouble(12, _tmpCurrentPlan.getPeriodPrice());
          stmt.bindString(13, _tmpCurrentPlan.getPriceDisplay());
          stmt.bindString(14, _tmpCurrentPlan.getPeriodPriceDisplay());
          stmt.bindString(15, _tmpCurrentPlan.getCurrency());
          if (_tmpCurrentPlan.getPeriod() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpCurrentPlan.getPeriod());
          }
          if (_tmpCurrentPlan.getTrialDays() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpCurrentPlan.getTrialDays());
          }
          if (_tmpCurrentPlan.getAppleProductId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCurrentPlan.getAppleProductId());
          }
          if (_tmpCurrentPlan.getGoogleProductId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCurrentPlan.getGoogleProductId());
          }
          if (_tmpCurrentPlan.getGoogleProductIdIntroductory() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCurrentPlan.getGoogleProductIdIntroductory());
          }
          final int _tmp_1 = _tmpCurrentPlan.getBestDeal() ? 1 : 0;
          stmt.bindLong(21, _tmp_1);
          final Integer _tmp_2 = __tierConverter.fromEnum(_tmpCurrentPlan.getTier());
          if (_tmp_2 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_2);
          }
          if (_tmpCurrentPlan.getCountry() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCurrentPlan.getCountry());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The WHERE placeholder takes the same id as column 1, so the key never changes; an entity
        // whose id has no row updates nothing.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM subscription";
        return _query;
      }
    };
  }

  // Returns an empty list, so this class needs no extra converter instances supplied by the
  // database; both of its converters are created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspending single insert: the true argument marks the work as transactional for
  // CoroutinesRoom, and the callable returns Unit.INSTANCE because the suspending caller expects
  // Unit.
  @Override
  public Object insertSuspend(final SubscriptionEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptionEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even if beginning the transaction or the delete throws; the transaction
        // always ends before the release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCurrentSubscriptionSuspend(final Continuation<? super SubscriptionEntity> continuation) {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so this only gives a
    // well-defined answer while the table holds at most one subscription.
    final String _sql = "SELECT * FROM subscription LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine stop the running query; the false argument
    // runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubscriptionEntity>() {
      @Override
      public SubscriptionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Each column index is resolved by name once before any value is read, and
          // getColumnIndexOrThrow fails at once if a column is missing from the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPaidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_until");
          final int _cursorIndexOfPaymentExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_expire_date");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
          final int _cursorIndexOfPaymentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_summary");
          final int _cursorIndexOfSubscriptionProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_provider");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_until");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_plan_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPeriodPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "period_price");
          final int _cursorIndexOfPriceDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "price_display");
          final int _cursorIndexOfPeriodPriceDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "period_price_display");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfTrailDays = CursorUtil.getColumnIndexOrThrow(_cursor, "trail_days");
          final int _cursorIndexOfAppleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_product_id");
          final int _cursorIndexOfGoogleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_id");
          final int _cursorIndexOfGoogleProductIdIntroductory = CursorUtil.getColumnIndexOrThrow(_cursor, "google_product_id_introductory");
          final int _cursorIndexOfBestDeal = CursorUtil.getColumnIndexOrThrow(_cursor, "best_deal");
          final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final SubscriptionEntity _result;
          // An empty table skips the branch and the method returns null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPaidUntil;
            if (_cursor.isNull(_cursorIndexOfPaidUntil)) {
              _tmpPaidUntil = null;
            } else {
              _tmpPaidUntil = _cursor.getString(_cursorIndexOfPaidUntil);
            }
            final String _tmpPaymentExpiryDate;
            if (_cursor.isNull(_cursorIndexOfPaymentExpiryDate)) {
              _tmpPaymentExpiryDate = null;
            } else {
              _tmpPaymentExpiryDate = _cursor.getString(_cursorIndexOfPaymentExpiryDate);
            }
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final String _tmpPaymentSummary;
            if (_cursor.isNull(_cursorIndexOfPaymentSummary)) {
              _tmpPaymentSummary = null;
            } else {
              _tmpPaymentSummary = _cursor.getString(_cursorIndexOfPaymentSummary);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscriptionProvider)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSubscriptionProvider);
            }
            // Provider is required: if the stored integer converts to null, the whole read fails
            // with IllegalStateException rather than returning a partial entity.
            final SubscriptionProvider _tmpSubscriptionProvider = __subscriptionProviderConverter.fromString(_tmp);
            if (_tmpSubscriptionProvider == null) {
              throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.subscription.SubscriptionProvider', but it was NULL.");
            }
            final String _tmpValidFrom;
            if (_cursor.isNull(_cursorIndexOfValidFrom)) {
              _tmpValidFrom = null;
            } else {
              _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            }
            final String _tmpValidUntil;
            if (_cursor.isNull(_cursorIndexOfValidUntil)) {
              _tmpValidUntil = null;
            } else {
              _tmpValidUntil = _cursor.getString(_cursorIndexOfValidUntil);
            }
            final SubscriptionPlanEntity _tmpCurrentPlan;
            // The plan becomes null only when all fifteen plan columns are NULL; a row written
            // with no plan matches this exactly, while any single non-null plan column forces a
            // full rebuild.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPeriodPrice) && _cursor.isNull(_cursorIndexOfPriceDisplay) && _cursor.isNull(_cursorIndexOfPeriodPriceDisplay) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfTrailDays) && _cursor.isNull(_cursorIndexOfAppleProductId) && _cursor.isNull(_cursorIndexOfGoogleProductId) && _cursor.isNull(_cursorIndexOfGoogleProductIdIntroductory) && _cursor.isNull(_cursorIndexOfBestDeal) && _cursor.isNull(_cursorIndexOfTier) && _cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCurrentPlan = null;
            } else {
              final long _tmpId_1;
              // Once a plan is being rebuilt, id, name, prices, display strings and currency are
              // read without null checks, matching how the insert binds them.
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final double _tmpPrice;
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
              final double _tmpPeriodPrice;
              _tmpPeriodPrice = _cursor.getDouble(_cursorIndexOfPeriodPrice);
              final String _tmpPriceDisplay;
              _tmpPriceDisplay = _cursor.getString(_cursorIndexOfPriceDisplay);
              final String _tmpPeriodPriceDisplay;
              _tmpPeriodPriceDisplay = _cursor.getString(_cursorIndexOfPeriodPriceDisplay);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              final Integer _tmpPeriod;
              if (_cursor.isNull(_cursorIndexOfPeriod)) {
                _tmpPeriod = null;
              } else {
                _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
              }
              final Integer _tmpTrialDays;
              if (_cursor.isNull(_cursorIndexOfTrailDays)) {
                _tmpTrialDays = null;
              } else {
                _tmpTrialDays = _cursor.getInt(_cursorIndexOfTrailDays);
              }
              final String _tmpAppleProductId;
              if (_cursor.isNull(_cursorIndexOfAppleProductId)) {
                _tmpAppleProductId = null;
              } else {
                _tmpAppleProductId = _cursor.getString(_cursorIndexOfAppleProductId);
              }
              final String _tmpGoogleProductId;
              if (_cursor.isNull(_cursorIndexOfGoogleProductId)) {
                _tmpGoogleProductId = null;
              } else {
                _tmpGoogleProductId = _cursor.getString(_cursorIndexOfGoogleProductId);
              }
              final String _tmpGoogleProductIdIntroductory;
              if (_cursor.isNull(_cursorIndexOfGoogleProductIdIntroductory)) {
                _tmpGoogleProductIdIntroductory = null;
              } else {
                _tmpGoogleProductIdIntroductory = _cursor.getString(_cursorIndexOfGoogleProductIdIntroductory);
              }
              final boolean _tmpBestDeal;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfBestDeal);
              // For example, a stored 1 gives true and a stored 0 gives false, the reverse of the
              // 1/0 mapping in bind.
              _tmpBestDeal = _tmp_1 != 0;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfTier)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfTier);
              }
              // Tier is required in the same way as provider; a tier that converts to null makes
              // the read throw, even though the rest of the plan was present.
              final Tier _tmpTier = __tierConverter.fromString(_tmp_2);
              if (_tmpTier == null) {
                throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.domain.model.user.Tier', but it was NULL.");
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              _tmpCurrentPlan = new SubscriptionPlanEntity(_tmpId_1,_tmpName,_tmpPrice,_tmpPeriodPrice,_tmpPriceDisplay,_tmpPeriodPriceDisplay,_tmpCurrency,_tmpPeriod,_tmpTrialDays,_tmpAppleProductId,_tmpGoogleProductId,_tmpGoogleProductIdIntroductory,_tmpBestDeal,_tmpTier,_tmpCountry);
            }
            // The constructor takes the plan as its second argument, not in column order, so
            // arguments must be matched here by name rather than by column position.
            _result = new SubscriptionEntity(_tmpId,_tmpCurrentPlan,_tmpPaidUntil,_tmpPaymentExpiryDate,_tmpPaymentMethod,_tmpPaymentSummary,_tmpSubscriptionProvider,_tmpValidFrom,_tmpValidUntil);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally happens on success, on an
          // empty result and on an exception alike; the query is acquired outside the callable but
          // released only here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs a caller-built query and reads columns aliased currentPeriod and previousPeriod from the
  // first row only; a missing column gives 0 rather than an error, so SELECT 5 AS currentPeriod
  // yields InsightPeriod(5, 0), and no rows yields null.
  @SuppressWarnings("unchecked")
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    // This blocking call must not run while a suspending transaction is open on this database;
    // Room throws here in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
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
  public void insert(final SubscriptionEntity obj) {
    // Blocking single insert, wrapped in its own transaction after the suspending-transaction
    // check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SubscriptionEntity> obj) {
    // The whole list is written in one transaction, so if any row fails none of the list is kept;
    // an empty list commits without changes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of the list insert, with the same all-or-nothing transaction over the list.
  @Override
  public Object insertSuspend(final List<SubscriptionEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubscriptionEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id SQLite reports for the insert or replace of this entity.
  @Override
  public long insertAndReturnValue(final SubscriptionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per entity, in the order the entities appear in the list, all inside one
  // transaction.
  @Override
  public List<Long> insertAndReturnValue(final List<SubscriptionEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Maybe is subscribed, and the work happens on whichever scheduler the
  // subscriber uses; unlike the blocking methods there is no suspending-transaction check.
  @Override
  public Maybe<Long> insertReactive(final SubscriptionEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The long id is boxed here and is never null, so the Maybe always emits an id or an
          // error and never completes empty.
          Long _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred list insert: the ids are emitted once, in list order, after the transaction commits;
  // an error in any row rolls back the whole list.
  @Override
  public Single<List<Long>> insertReactive(final List<SubscriptionEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates the row matching the entity's id; the affected-row count from handle is discarded, so
  // updating a missing row succeeds silently.
  @Override
  public void update(final SubscriptionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubscriptionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of update, with the same silent no-op when no row has the entity's id.
  @Override
  public Object updateSuspend(final SubscriptionEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSubscriptionEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row matching the entity's id inside its own transaction; the deleted-row count is
  // discarded, so a missing row is not reported.
  @Override
  public void delete(final SubscriptionEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubscriptionEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
