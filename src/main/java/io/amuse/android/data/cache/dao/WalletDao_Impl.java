/*
 * Caches a user's wallet in Room tables and reads it back. The data covers the summary row with
 * two optional embedded offers, monthly royalties, per-release and per-song royalty rows,
 * transactions, release and song metadata, and payee and transfer-method records. Writes go
 * through per-table insertion adapters, one update adapter and shared whole-table DELETE
 * statements, each wrapped in its own database transaction. Reads build object graphs in layers:
 * the top query gathers parent keys into LongSparseArrays and rewinds its cursor, the private
 * fetch methods fill child lists with IN queries (and fetch grandchildren the same way), and only
 * then are the results assembled. Enums are stored as the literal strings in paired private switch
 * methods, so a stored string must match one of those cases or the read throws.
 */
package io.amuse.android.data.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.converter.ReleaseStatusConverter;
import io.amuse.android.data.cache.entity.wallet.WalletEntity;
import io.amuse.android.data.cache.entity.wallet.WalletFastForwardActiveOfferEntity;
import io.amuse.android.data.cache.entity.wallet.WalletFastForwardOfferEntity;
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity;
import io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntityWithReleasesMerged;
import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntity;
import io.amuse.android.data.cache.entity.wallet.WalletReleaseEntityWithSongsMerged;
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSongEntity;
import io.amuse.android.data.cache.entity.wallet.WalletReleaseSummaryEmbedded;
import io.amuse.android.data.cache.entity.wallet.WalletSummaryEntity;
import io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity;
import io.amuse.android.data.cache.entity.wallet.WalletWithOffersMerged;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseAndSongsMerged;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseCoverArtEntity;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseEntity;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSongEntity;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncAndReleasesMerged;
import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncEntity;
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletPayeeEntity;
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity;
import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTrmLimitsEntity;
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus;
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRMType;
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletUserSummaryStatus;
import io.amuse.android.domain.model.release.ReleaseStatus;
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType;
import io.amuse.android.domain.model.wallet.summary.TransactionSourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.Instant;

/**
 * Extends WalletDao, so the abstract DAO methods are implemented here. The two deleteAllAndInsert
 * methods reuse WalletDao's own bodies and run them inside a Room transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDao_Impl extends WalletDao {
  // Every adapter, shared statement and query in this class is bound to this database. The same
  // instance also begins and ends the transactions and supplies the executors that the suspend
  // methods run on.
  private final RoomDatabase __db;

  // Writes the single wallet_summary row from a WalletEntity. OR REPLACE means a row that
  // conflicts with a stored one on a unique key replaces it rather than failing.
  private final EntityInsertionAdapter<WalletEntity> __insertionAdapterOfWalletEntity;

  // One shared instance maps ReleaseStatus to a nullable Integer for the metadata release status
  // column. It serves both directions: fromEnum when binding an insert, fromInt when reading a
  // release back.
  private final ReleaseStatusConverter __releaseStatusConverter = new ReleaseStatusConverter();

  // Both monthly royalty insertion adapters write the same five columns and differ only in the
  // conflict clause. This one keeps the stored row on a conflict; the _1 adapter overwrites it.
  private final EntityInsertionAdapter<WalletMonthlyRoyaltyEntity> __insertionAdapterOfWalletMonthlyRoyaltyEntity;

  // The REPLACE variant, used by insertReplaceMonthlyRoyaltySuspend. The IGNORE variant above is
  // used by insertIgnoreMonthlyRoyaltySuspend.
  private final EntityInsertionAdapter<WalletMonthlyRoyaltyEntity> __insertionAdapterOfWalletMonthlyRoyaltyEntity_1;

  private final EntityInsertionAdapter<WalletMetadataReleaseEntity> __insertionAdapterOfWalletMetadataReleaseEntity;

  private final EntityInsertionAdapter<WalletMetadataSyncEntity> __insertionAdapterOfWalletMetadataSyncEntity;

  private final EntityInsertionAdapter<WalletMetadataSongEntity> __insertionAdapterOfWalletMetadataSongEntity;

  private final EntityInsertionAdapter<WalletReleaseEntity> __insertionAdapterOfWalletReleaseEntity;

  private final EntityInsertionAdapter<WalletReleaseSongEntity> __insertionAdapterOfWalletReleaseSongEntity;

  // Writes transaction rows whose transactionId goes through nullif in its SQL, so an id of 0 is
  // treated differently from every other id.
  private final EntityInsertionAdapter<WalletTransactionEntity> __insertionAdapterOfWalletTransactionEntity;

  private final EntityInsertionAdapter<HyperwalletTransferMethodEntity> __insertionAdapterOfHyperwalletTransferMethodEntity;

  private final EntityInsertionAdapter<HyperwalletPayeeEntity> __insertionAdapterOfHyperwalletPayeeEntity;

  // Updates a monthly royalty by matching label and start_date in its WHERE clause, not by a
  // primary key. The entity supplies both the new values and the match values.
  private final EntityDeletionOrUpdateAdapter<WalletMonthlyRoyaltyEntity> __updateAdapterOfWalletMonthlyRoyaltyEntity;

  // Each shared statement below holds one parameterless DELETE of a whole table. The holder hands
  // out a compiled statement through acquire, and the statement must be returned through release
  // so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSummary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMonthlyRoyalty;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMonthlyRoyaltyReleases;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReleaseSongs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransactions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMetadataReleases;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMetadataReleaseSongs;

  // Builds every adapter and statement once, up front. In each adapter, createQuery supplies the
  // SQL and bind fills its ? placeholders by 1-based position, in the same order as the column
  // list in that SQL.
  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletEntity = new EntityInsertionAdapter<WalletEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletEntity value) {
        // Parameter positions follow the column list in createQuery exactly: 1 is latest_updated,
        // 2 to 5 the embedded summary, 6 to 15 the fast-forward offer, and 16 to 26 the active
        // offer. Adding a column shifts every later index.
        statement.bindLong(1, KotlinInstantConverter.fromInstant(value.getLatestUpdated()));
        // The summary is dereferenced without a null check. A WalletEntity must therefore always
        // carry one, or this bind throws a NullPointerException and the insert transaction rolls
        // back.
        final WalletSummaryEntity _walletSummaryEntity = value.getWalletSummaryEntity();
        statement.bindLong(2, _walletSummaryEntity.getUserId());
        statement.bindDouble(3, _walletSummaryEntity.getBalance());
        statement.bindDouble(4, _walletSummaryEntity.getRoyaltyTotal());
        statement.bindDouble(5, _walletSummaryEntity.getWithdrawalTotal());
        final WalletFastForwardOfferEntity _walletFastForwardOfferEntity = value.getWalletFastForwardOfferEntity();
        // An absent offer is stored as NULL in all ten offer columns. getWalletSuspend rebuilds a
        // null offer only when all ten are NULL, so this all-or-nothing binding keeps the write
        // and read in step.
        if (_walletFastForwardOfferEntity != null) {
          statement.bindString(6, _walletFastForwardOfferEntity.getOfferId());
          statement.bindLong(7, _walletFastForwardOfferEntity.getUserId());
          statement.bindLong(8, KotlinInstantConverter.fromInstant(_walletFastForwardOfferEntity.getExpiresAt()));
          statement.bindLong(9, KotlinInstantConverter.fromInstant(_walletFastForwardOfferEntity.getCreatedAt()));
          statement.bindDouble(10, _walletFastForwardOfferEntity.getTotalAmount());
          statement.bindDouble(11, _walletFastForwardOfferEntity.getTotalFeeAmount());
          statement.bindDouble(12, _walletFastForwardOfferEntity.getTotalUserAmount());
          statement.bindDouble(13, _walletFastForwardOfferEntity.getEffectiveFeeRate());
          statement.bindString(14, _walletFastForwardOfferEntity.getCurrency());
          // offerType may be null even when the offer itself is present. Then only column 15 is
          // NULL, and the row still reads back as an offer whose type is null.
          if (_walletFastForwardOfferEntity.getOfferType() != null) {
            statement.bindString(15, __WalletFastForwardOfferType_enumToString(_walletFastForwardOfferEntity.getOfferType()));
          } else {
            statement.bindNull(15);
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        final WalletFastForwardActiveOfferEntity _walletFastForwardActiveOfferEntity = value.getWalletFastForwardActiveOfferEntity();
        // The active offer uses the same all-or-nothing scheme across its eleven columns, 16 to
        // 26. getWalletSuspend turns it back into null only when every one of them is NULL.
        if (_walletFastForwardActiveOfferEntity != null) {
          statement.bindString(16, _walletFastForwardActiveOfferEntity.getActiverOfferId());
          statement.bindString(17, _walletFastForwardActiveOfferEntity.getRoyaltyAdvanceOfferId());
          statement.bindLong(18, _walletFastForwardActiveOfferEntity.getUserId());
          statement.bindString(19, _walletFastForwardActiveOfferEntity.getStatus());
          statement.bindLong(20, KotlinInstantConverter.fromInstant(_walletFastForwardActiveOfferEntity.getAcceptedAt()));
          statement.bindDouble(21, _walletFastForwardActiveOfferEntity.getAdvanceAmount());
          statement.bindDouble(22, _walletFastForwardActiveOfferEntity.getFeeAmount());
          statement.bindDouble(23, _walletFastForwardActiveOfferEntity.getTotal());
          statement.bindString(24, _walletFastForwardActiveOfferEntity.getCurrency());
          statement.bindDouble(25, _walletFastForwardActiveOfferEntity.getRemainingAmount());
          statement.bindDouble(26, _walletFastForwardActiveOfferEntity.getRemainingPercent());
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
        }
      }

      @Override
      protected String createQuery() {
        // Twenty-six placeholders, one per column. Their count and order must stay equal to the
        // bindings above, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `wallet_summary` (`latest_updated`,`user_id`,`balance`,`royalty_total`,`withdrawal_total`,`offer_offer_id`,`offer_user_id`,`offer_expires_at`,`offer_created_at`,`offer_total_amount`,`offer_total_fee_amount`,`offer_total_user_amount`,`offer_effective_fee_rate`,`offer_currency`,`offer_offerType`,`active_offer_active_offer_id`,`active_offer_royalty_advance_offer_id`,`active_offer_user_id`,`active_offer_status`,`active_offer_accepted_at`,`active_offer_advance_amount`,`active_offer_fee_amount`,`active_offer_total`,`active_offer_currency`,`active_offer_remaining_amount`,`active_offer_remaining_percent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletMonthlyRoyaltyEntity = new EntityInsertionAdapter<WalletMonthlyRoyaltyEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMonthlyRoyaltyEntity value) {
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getStartDate()));
        // processed_date is optional. A null Instant skips the converter and binds SQL NULL; any
        // other Instant is stored as the converter's long.
        final Long _tmp = value.getProcessedDate() == null ? null : KotlinInstantConverter.fromInstant(value.getProcessedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindString(4, value.getLabel());
        statement.bindDouble(5, value.getRoyaltyTotal());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE: when the new row conflicts with a stored one, the new row is dropped and the
        // stored row stays as it was. insertAndReturnId then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `wallet_monthly_royalty` (`user_id`,`start_date`,`processed_date`,`label`,`royalty_total`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletMonthlyRoyaltyEntity_1 = new EntityInsertionAdapter<WalletMonthlyRoyaltyEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMonthlyRoyaltyEntity value) {
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getStartDate()));
        final Long _tmp = value.getProcessedDate() == null ? null : KotlinInstantConverter.fromInstant(value.getProcessedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindString(4, value.getLabel());
        statement.bindDouble(5, value.getRoyaltyTotal());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE: the conflicting stored row is removed and this one is written, so
        // insertAndReturnId returns the id of the newly written row.
        return "INSERT OR REPLACE INTO `wallet_monthly_royalty` (`user_id`,`start_date`,`processed_date`,`label`,`royalty_total`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletMetadataReleaseEntity = new EntityInsertionAdapter<WalletMetadataReleaseEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMetadataReleaseEntity value) {
        // id and synced_at are stored as longs. The synced_at long is what links a release to its
        // sync when getReleasesMetadataSuspend reads them back.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getSyncedAt()));
        statement.bindString(3, value.getMainPrimaryArtist());
        statement.bindString(4, value.getName());
        // The converter returns a nullable Integer. When it gives null, the status column holds
        // NULL, and reading it back passes that null to fromInt.
        final Integer _tmp = __releaseStatusConverter.fromEnum(value.getStatus());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final WalletMetadataReleaseCoverArtEntity _tmpCoverArt = value.getCoverArt();
        // Cover art is optional as a whole, and each of its four fields is optional too. A missing
        // object and an object whose fields are all null both store four NULLs, and both read back
        // as a null cover art.
        if (_tmpCoverArt != null) {
          if (_tmpCoverArt.getId() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpCoverArt.getId());
          }
          if (_tmpCoverArt.getFile() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCoverArt.getFile());
          }
          if (_tmpCoverArt.getThumbnail() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpCoverArt.getThumbnail());
          }
          if (_tmpCoverArt.getUserId() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpCoverArt.getUserId());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_metadata_releases` (`id`,`synced_at`,`main_primary_artist`,`name`,`status`,`cover_art_id`,`cover_art_file`,`cover_art_thumbnail`,`cover_art_userId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletMetadataSyncEntity = new EntityInsertionAdapter<WalletMetadataSyncEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMetadataSyncEntity value) {
        // Stores the sync id and the converted synced_at. That long later becomes the key that
        // ties metadata releases to this sync in getReleasesMetadataSuspend.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getSyncedAt()));
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_metadata_sync` (`id`,`synced_at`) VALUES (?,?)";
      }
    };
    this.__insertionAdapterOfWalletMetadataSongEntity = new EntityInsertionAdapter<WalletMetadataSongEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMetadataSongEntity value) {
        // release_id is the column fetchMetadataSongs filters and groups by. explicit is stored as
        // its enum name and must not be null, because the converter switches on it directly.
        statement.bindLong(1, value.getReleaseId());
        statement.bindLong(2, value.getId());
        statement.bindString(3, value.getName());
        statement.bindString(4, value.getPrimaryArtists());
        statement.bindString(5, __TrackExplicitType_enumToString(value.getExplicit()));
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_metadata_songs` (`release_id`,`id`,`name`,`primary_artists`,`explicit`) VALUES (?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletReleaseEntity = new EntityInsertionAdapter<WalletReleaseEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletReleaseEntity value) {
        // monthly_royalty_start_date ties this release row to a monthly royalty through that
        // royalty's start_date long. fetchMonthlyRoyaltyReleasesWithSongs matches on that value.
        statement.bindLong(1, value.getReleaseId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getMonthlyRoyaltyStartDate()));
        // The embedded summary is required here: its total and split go into two plain double
        // columns with no null handling.
        final WalletReleaseSummaryEmbedded _walletReleaseSummaryEmbedded = value.getSummary();
        statement.bindDouble(3, _walletReleaseSummaryEmbedded.getTotal());
        statement.bindDouble(4, _walletReleaseSummaryEmbedded.getSplit());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_monthly_royalty_releases` (`release_id`,`monthly_royalty_start_date`,`total`,`split`) VALUES (?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletReleaseSongEntity = new EntityInsertionAdapter<WalletReleaseSongEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletReleaseSongEntity value) {
        // Each song row carries its own release_id. fetchReleaseSongs attaches song rows to a
        // release by that id alone.
        statement.bindLong(1, value.getSongId());
        statement.bindLong(2, value.getReleaseId());
        final WalletReleaseSummaryEmbedded _walletReleaseSummaryEmbedded = value.getSummary();
        statement.bindDouble(3, _walletReleaseSummaryEmbedded.getTotal());
        statement.bindDouble(4, _walletReleaseSummaryEmbedded.getSplit());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_release_song` (`song_id`,`release_id`,`total`,`split`) VALUES (?,?,?,?)";
      }
    };
    this.__insertionAdapterOfWalletTransactionEntity = new EntityInsertionAdapter<WalletTransactionEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletTransactionEntity value) {
        // The value bound here passes through nullif(?, 0) in the SQL below, so an id of 0 is
        // written as NULL while any other id is written as given.
        statement.bindLong(1, value.getTransactionId());
        // latest_updated_relation must equal the wallet's latest_updated long. Only then does
        // getWalletSuspend load this transaction together with that wallet.
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getLatestUpdatedRelation()));
        statement.bindLong(3, KotlinInstantConverter.fromInstant(value.getDate()));
        if (value.getTransactionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTransactionType());
        }
        if (value.getTransactionSourceType() == null) {
          statement.bindNull(5);
        } else {
          // A null source type is stored as NULL. Any other constant is stored by name, which the
          // matching string-to-enum switch must recognise when the row is read.
          statement.bindString(5, __TransactionSourceType_enumToString(value.getTransactionSourceType()));
        }
        if (value.getMethod() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMethod());
        }
        if (value.getLabel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLabel());
        }
        statement.bindDouble(8, value.getTotal());
      }

      @Override
      protected String createQuery() {
        // For a zero id, nullif hands NULL to the transactionId column, so the column definition
        // decides the stored value; for an integer primary key, SQLite assigns a new rowid.
        // Example: id 0 is inserted as NULL, id 42 is inserted as 42, and a REPLACE on 42
        // overwrites the existing row 42.
        return "INSERT OR REPLACE INTO `wallet_transactions` (`transactionId`,`latest_updated_relation`,`date`,`transaction_type`,`transaction_source_type`,`method`,`label`,`total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHyperwalletTransferMethodEntity = new EntityInsertionAdapter<HyperwalletTransferMethodEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HyperwalletTransferMethodEntity value) {
        // The boolean is stored as 1 or 0. getTransferMethodsSuspend reads any nonzero value as
        // true.
        final int _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(1, _tmp);
        statement.bindString(2, value.getExternalId());
        statement.bindString(3, value.getPayeeId());
        // Status and type are required and are written by constant name. Reading them back throws
        // if a stored name is not one of the three cases in the matching switch.
        statement.bindString(4, __HyperwalletUserSummaryStatus_enumToString(value.getStatus()));
        statement.bindString(5, __HyperwalletTRMType_enumToString(value.getType()));
        // The limits object is embedded without a null check, so it must be present. Its three
        // doubles go into the limits_and_fee_ columns.
        final HyperwalletTrmLimitsEntity _hyperwalletTrmLimitsEntity = value.getLimitsAndFee();
        statement.bindDouble(6, _hyperwalletTrmLimitsEntity.getMinAmount());
        statement.bindDouble(7, _hyperwalletTrmLimitsEntity.getMaxAmount());
        statement.bindDouble(8, _hyperwalletTrmLimitsEntity.getFee());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_hyperwallet_transfer_methods` (`active`,`external_id`,`payee_id`,`status`,`type`,`limits_and_fee_min_amount`,`limits_and_fee_max_amount`,`limits_and_fee_fee`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHyperwalletPayeeEntity = new EntityInsertionAdapter<HyperwalletPayeeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HyperwalletPayeeEntity value) {
        // user_id and status are always bound as strings; only external_id may be NULL.
        statement.bindString(1, value.getUserId());
        if (value.getExternalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getExternalId());
        }
        statement.bindString(3, __HyperwalletPayeeStatus_enumToString(value.getStatus()));
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `wallet_hyperwallet_payee` (`user_id`,`external_id`,`status`) VALUES (?,?,?)";
      }
    };
    this.__updateAdapterOfWalletMonthlyRoyaltyEntity = new EntityDeletionOrUpdateAdapter<WalletMonthlyRoyaltyEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WalletMonthlyRoyaltyEntity value) {
        // Positions 1 to 5 are the SET values and 6 and 7 the WHERE values, all taken from the
        // same entity. The row matched is therefore the one whose label and start_date already
        // equal the entity's, and those two columns are rewritten with the same values.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, KotlinInstantConverter.fromInstant(value.getStartDate()));
        final Long _tmp = value.getProcessedDate() == null ? null : KotlinInstantConverter.fromInstant(value.getProcessedDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindString(4, value.getLabel());
        statement.bindDouble(5, value.getRoyaltyTotal());
        statement.bindString(6, value.getLabel());
        statement.bindLong(7, KotlinInstantConverter.fromInstant(value.getStartDate()));
      }

      @Override
      protected String createQuery() {
        // If the new values collide with another row on a unique key, OR REPLACE deletes that
        // other row so the update can go through. When no row has this label and start_date,
        // nothing is changed and no error is raised.
        return "UPDATE OR REPLACE `wallet_monthly_royalty` SET `user_id` = ?,`start_date` = ?,`processed_date` = ?,`label` = ?,`royalty_total` = ? WHERE `label` = ? AND `start_date` = ?";
      }
    };
    this.__preparedStmtOfDeleteSummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every summary row is removed.
        final String _query = "DELETE FROM wallet_summary";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMonthlyRoyalty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_monthly_royalty";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMonthlyRoyaltyReleases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_monthly_royalty_releases";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReleaseSongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every per-song royalty row, regardless of release.
        final String _query = "DELETE FROM wallet_release_song";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every transaction row, whichever wallet timestamp it is linked to.
        final String _query = "DELETE FROM wallet_transactions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMetadataReleases = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_metadata_releases";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMetadataReleaseSongs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallet_metadata_songs";
        return _query;
      }
    };
  }

  // The enum-to-string methods write each constant as its exact name. A constant without a case
  // reaches default and throws IllegalArgumentException, which aborts the write and rolls back its
  // transaction.
  private String __HyperwalletPayeeStatus_enumToString(@NonNull final HyperwalletPayeeStatus _value) {
    switch (_value) {
      case PRE_ACTIVATED: return "PRE_ACTIVATED";
      case LOCKED: return "LOCKED";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // These three names must stay identical to the cases in the transfer-method type string-to-enum
  // switch below, or stored rows stop being readable.
  private String __HyperwalletTRMType_enumToString(@NonNull final HyperwalletTRMType _value) {
    switch (_value) {
      case BANK_ACCOUNT: return "BANK_ACCOUNT";
      case PAYPAL_ACCOUNT: return "PAYPAL_ACCOUNT";
      case WIRE_ACCOUNT: return "WIRE_ACCOUNT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // This status set differs from the payee status set: ACTIVATED exists here, while NONE exists
  // only for payees.
  private String __HyperwalletUserSummaryStatus_enumToString(@NonNull final HyperwalletUserSummaryStatus _value) {
    switch (_value) {
      case ACTIVATED: return "ACTIVATED";
      case LOCKED: return "LOCKED";
      case PRE_ACTIVATED: return "PRE_ACTIVATED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Used only when writing metadata songs, whose explicit column is never NULL.
  private String __TrackExplicitType_enumToString(@NonNull final TrackExplicitType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case EXPLICIT: return "EXPLICIT";
      case CLEAN: return "CLEAN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Thirteen constants, each matched by a case in the string-to-enum switch for the same type.
  // Adding a constant means adding a case in both switches.
  private String __TransactionSourceType_enumToString(@NonNull final TransactionSourceType _value) {
    switch (_value) {
      case UNKNOWN_TRANSACTION_SOURCE_TYPE: return "UNKNOWN_TRANSACTION_SOURCE_TYPE";
      case ROYALTY: return "ROYALTY";
      case WITHDRAWAL: return "WITHDRAWAL";
      case ADJUSTMENT: return "ADJUSTMENT";
      case COST: return "COST";
      case ADVANCE: return "ADVANCE";
      case ADVANCE_FEE: return "ADVANCE_FEE";
      case ROYALTY_OTHER: return "ROYALTY_OTHER";
      case TERMINATION_FEE: return "TERMINATION_FEE";
      case SYNC_FEE: return "SYNC_FEE";
      case TRANSFER_OF_RIGHTS_FEE: return "TRANSFER_OF_RIGHTS_FEE";
      case WRITE_OFF: return "WRITE_OFF";
      case PENALTY_FEE: return "PENALTY_FEE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Called only when offerType is non-null; a null type is bound as NULL before this method is
  // reached.
  private String __WalletFastForwardOfferType_enumToString(@NonNull final WalletFastForwardOfferType _value) {
    switch (_value) {
      case FFWD_AUTO: return "FFWD_AUTO";
      case FFWD_MANUAL: return "FFWD_MANUAL";
      case PIPELINE_ADVANCE: return "PIPELINE_ADVANCE";
      case NONE: return "NONE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The string-to-enum methods reverse the name mapping. The String switch is exact and
  // case-sensitive, so a stored value in another case or spelling throws IllegalArgumentException
  // and fails the whole read. Case order does not matter.
  private HyperwalletTRMType __HyperwalletTRMType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BANK_ACCOUNT": return HyperwalletTRMType.BANK_ACCOUNT;
      case "PAYPAL_ACCOUNT": return HyperwalletTRMType.PAYPAL_ACCOUNT;
      case "WIRE_ACCOUNT": return HyperwalletTRMType.WIRE_ACCOUNT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Read without a null check by getHyperwalletPayeeSuspend, so a NULL status column would fail
  // here before any payee is returned.
  private HyperwalletPayeeStatus __HyperwalletPayeeStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PRE_ACTIVATED": return HyperwalletPayeeStatus.PRE_ACTIVATED;
      case "LOCKED": return HyperwalletPayeeStatus.LOCKED;
      case "NONE": return HyperwalletPayeeStatus.NONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Used for every row of getTransferMethodsSuspend; one bad status string fails the entire list,
  // not just that row.
  private HyperwalletUserSummaryStatus __HyperwalletUserSummaryStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "LOCKED": return HyperwalletUserSummaryStatus.LOCKED;
      case "ACTIVATED": return HyperwalletUserSummaryStatus.ACTIVATED;
      case "PRE_ACTIVATED": return HyperwalletUserSummaryStatus.PRE_ACTIVATED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Used by fetchMetadataSongs; an unknown explicit value aborts loading the sync's whole metadata
  // graph.
  private TrackExplicitType __TrackExplicitType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EXPLICIT": return TrackExplicitType.EXPLICIT;
      case "NONE": return TrackExplicitType.NONE;
      case "CLEAN": return TrackExplicitType.CLEAN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reached only after a NULL check in getWalletSuspend, so it never receives null from that path.
  private WalletFastForwardOfferType __WalletFastForwardOfferType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "PIPELINE_ADVANCE": return WalletFastForwardOfferType.PIPELINE_ADVANCE;
      case "FFWD_MANUAL": return WalletFastForwardOfferType.FFWD_MANUAL;
      case "NONE": return WalletFastForwardOfferType.NONE;
      case "FFWD_AUTO": return WalletFastForwardOfferType.FFWD_AUTO;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reached only for non-NULL source types; NULL stays a null field on the transaction.
  private TransactionSourceType __TransactionSourceType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ADJUSTMENT": return TransactionSourceType.ADJUSTMENT;
      case "TRANSFER_OF_RIGHTS_FEE": return TransactionSourceType.TRANSFER_OF_RIGHTS_FEE;
      case "SYNC_FEE": return TransactionSourceType.SYNC_FEE;
      case "ROYALTY_OTHER": return TransactionSourceType.ROYALTY_OTHER;
      case "WITHDRAWAL": return TransactionSourceType.WITHDRAWAL;
      case "ADVANCE": return TransactionSourceType.ADVANCE;
      case "UNKNOWN_TRANSACTION_SOURCE_TYPE": return TransactionSourceType.UNKNOWN_TRANSACTION_SOURCE_TYPE;
      case "COST": return TransactionSourceType.COST;
      case "PENALTY_FEE": return TransactionSourceType.PENALTY_FEE;
      case "WRITE_OFF": return TransactionSourceType.WRITE_OFF;
      case "TERMINATION_FEE": return TransactionSourceType.TERMINATION_FEE;
      case "ADVANCE_FEE": return TransactionSourceType.ADVANCE_FEE;
      case "ROYALTY": return TransactionSourceType.ROYALTY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map with the metadata releases whose synced_at equals the list's key, each
  // paired with its songs. Releases are linked to a sync by timestamp, so two syncs with the same
  // synced_at long would receive the same releases.
  private void fetchMetadataReleasesWithSongs(final LongSparseArray<ArrayList<WalletMetadataReleaseAndSongsMerged>> _map) {
    // An empty map has nothing to ask for. Returning here also avoids building an IN () query with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters at MAX_BIND_PARAMETER_CNT, 999. Larger maps are
    // split into chunks that each recurse into this method. Example: 2,500 keys run as 999, 999
    // and 502. Rows land directly in the caller's lists because the chunks hold the same list
    // objects.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchMetadataReleasesWithSongs(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the query with one placeholder per key, as in synced_at IN (?,?,?) for three keys.
    // Keys are bound in LongSparseArray order, which is ascending.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`synced_at`,`main_primary_artist`,`name`,`status`,`cover_art_id`,`cover_art_file`,`cover_art_thumbnail`,`cover_art_userId` FROM `wallet_metadata_releases` WHERE `synced_at` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing true lets Room copy the cursor into memory when its rows don't fit one window. This
    // cursor is walked twice, with the fetchMetadataSongs query run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "synced_at");
      // When the key column is absent, the lists stay empty instead of failing.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are safe because the SELECT above names its columns in exactly this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSyncedAt = 1;
      final int _cursorIndexOfMainPrimaryArtist = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfStatus = 4;
      final int _cursorIndexOfCoverArtId = 5;
      final int _cursorIndexOfCoverArtFile = 6;
      final int _cursorIndexOfCoverArtThumbnail = 7;
      final int _cursorIndexOfCoverArtUserId = 8;
      // First pass: register each release id once as the key for its song list. The second pass,
      // after fetchMetadataSongs, attaches those lists to the releases.
      final LongSparseArray<ArrayList<WalletMetadataSongEntity>> _tmpInnerMap = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_tmpInnerMap.containsKey(_tmpKey)) {
          _tmpInnerMap.put(_tmpKey, new ArrayList<WalletMetadataSongEntity>());
        }
      }
      // Rewind so the second loop sees every row again from the start.
      _cursor.moveToPosition(-1);
      // Songs for all releases are fetched in one batch, so every song list is already full before
      // any release object is built.
      fetchMetadataSongs(_tmpInnerMap);
      while (_cursor.moveToNext()) {
        // Each release goes into the list of the sync whose synced_at equals its own. A row whose
        // key has no list in _map is skipped.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WalletMetadataReleaseAndSongsMerged> _tmpRelationCollection = _map.get(_tmpKey_1);
        if (_tmpRelationCollection != null) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Instant _tmpSyncedAt;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfSyncedAt);
          _tmpSyncedAt = KotlinInstantConverter.toInstant(_tmp);
          final String _tmpMainPrimaryArtist;
          _tmpMainPrimaryArtist = _cursor.getString(_cursorIndexOfMainPrimaryArtist);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          final ReleaseStatus _tmpStatus;
          _tmpStatus = __releaseStatusConverter.fromInt(_tmp_1);
          final WalletMetadataReleaseCoverArtEntity _tmpCoverArt;
          // Cover art becomes null only when all four of its columns are NULL. One non-null column
          // yields an object whose other fields are null.
          if (_cursor.isNull(_cursorIndexOfCoverArtId) && _cursor.isNull(_cursorIndexOfCoverArtFile) && _cursor.isNull(_cursorIndexOfCoverArtThumbnail) && _cursor.isNull(_cursorIndexOfCoverArtUserId)) {
            _tmpCoverArt = null;
          } else {
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfCoverArtId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfCoverArtId);
            }
            final String _tmpFile;
            if (_cursor.isNull(_cursorIndexOfCoverArtFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getString(_cursorIndexOfCoverArtFile);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfCoverArtThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfCoverArtThumbnail);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfCoverArtUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfCoverArtUserId);
            }
            _tmpCoverArt = new WalletMetadataReleaseCoverArtEntity(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
          }
          final WalletMetadataReleaseEntity _tmpMetadataRelease;
          _tmpMetadataRelease = new WalletMetadataReleaseEntity(_tmpId,_tmpSyncedAt,_tmpCoverArt,_tmpMainPrimaryArtist,_tmpName,_tmpStatus);
          final ArrayList<WalletMetadataSongEntity> _tmpSongsCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          // Every release id was registered in the first pass, so this lookup always finds a list,
          // which is empty when the release has no songs.
          _tmpSongsCollection = _tmpInnerMap.get(_tmpKey_2);
          _tmpRelationCollection.add(new WalletMetadataReleaseAndSongsMerged(_tmpMetadataRelease,_tmpSongsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Adds to each list in _map, keyed by release id, the song rows with that release_id. It is the
  // last level of the metadata graph and makes no further queries.
  private void fetchMetadataSongs(final LongSparseArray<ArrayList<WalletMetadataSongEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchMetadataSongs(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `release_id`,`id`,`name`,`primary_artists`,`explicit` FROM `wallet_metadata_songs` WHERE `release_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing false: this cursor is read once, front to back, with no other query in between, so
    // no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex will be -1 if there is no valid "release_id" column in the cursor
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "release_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // index of the column: release_id
      final int _cursorIndexOfReleaseId = 0;
      // index of the column: id
      final int _cursorIndexOfId = 1;
      // index of the column: name
      final int _cursorIndexOfName = 2;
      // index of the column: primary_artists
      final int _cursorIndexOfPrimaryArtists = 3;
      // index of the column: explicit
      final int _cursorIndexOfExplicit = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WalletMetadataSongEntity> _tmpRelationCollection = _map.get(_tmpKey);
        if (_tmpRelationCollection != null) {
          final WalletMetadataSongEntity _item_1;
          final long _tmpReleaseId;
          _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPrimaryArtists;
          _tmpPrimaryArtists = _cursor.getString(_cursorIndexOfPrimaryArtists);
          final TrackExplicitType _tmpExplicit;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfExplicit);
          // explicit is read without a null check. A stored name other than NONE, EXPLICIT or
          // CLEAN throws and aborts the whole load.
          _tmpExplicit = __TrackExplicitType_stringToEnum(_tmp);
          _item_1 = new WalletMetadataSongEntity(_tmpReleaseId,_tmpId,_tmpName,_tmpPrimaryArtists,_tmpExplicit);
          _tmpRelationCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by user id with that user's monthly royalties. Each royalty is paired with
  // the releases whose monthly_royalty_start_date equals the royalty's start_date.
  private void fetchMonthlyRoyaltiesWithReleases(final LongSparseArray<ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchMonthlyRoyaltiesWithReleases(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`start_date`,`processed_date`,`label`,`royalty_total` FROM `wallet_monthly_royalty` WHERE `user_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing true for the same reason as in the metadata fetch: the cursor is walked twice, with
    // the release fetch run in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfStartDate = 1;
      final int _cursorIndexOfProcessedDate = 2;
      final int _cursorIndexOfLabel = 3;
      final int _cursorIndexOfRoyaltyTotal = 4;
      // The inner map is keyed by the start_date long, the value that ties a royalty to its
      // release rows.
      final LongSparseArray<ArrayList<WalletReleaseEntityWithSongsMerged>> _tmpInnerMap = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        // Two royalties with the same start_date share one key, so both receive the very same
        // release list object.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfStartDate);
        if (!_tmpInnerMap.containsKey(_tmpKey)) {
          _tmpInnerMap.put(_tmpKey, new ArrayList<WalletReleaseEntityWithSongsMerged>());
        }
      }
      _cursor.moveToPosition(-1);
      // Releases, and their songs, are loaded for every collected start date before any royalty
      // object is built, so the lists are already full when attached.
      fetchMonthlyRoyaltyReleasesWithSongs(_tmpInnerMap);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Only royalties whose user_id has a list in _map are kept. With the IN filter above, that
        // is every row in a single-chunk call.
        final ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged> _tmpRelationCollection = _map.get(_tmpKey_1);
        if (_tmpRelationCollection != null) {
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Instant _tmpStartDate;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          _tmpStartDate = KotlinInstantConverter.toInstant(_tmp);
          final Instant _tmpProcessedDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfProcessedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfProcessedDate);
          }
          // A NULL processed_date stays a null Instant; any other value goes through the same
          // converter used on insert.
          _tmpProcessedDate = _tmp_1 == null ? null : KotlinInstantConverter.toInstant(_tmp_1);
          final String _tmpLabel;
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          final double _tmpRoyaltyTotal;
          _tmpRoyaltyTotal = _cursor.getDouble(_cursorIndexOfRoyaltyTotal);
          final WalletMonthlyRoyaltyEntity _tmpMonthlyRoyalty;
          _tmpMonthlyRoyalty = new WalletMonthlyRoyaltyEntity(_tmpUserId,_tmpStartDate,_tmpProcessedDate,_tmpLabel,_tmpRoyaltyTotal);
          final ArrayList<WalletReleaseEntityWithSongsMerged> _tmpReleasesCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfStartDate);
          _tmpReleasesCollection = _tmpInnerMap.get(_tmpKey_2);
          _tmpRelationCollection.add(new WalletMonthlyRoyaltyEntityWithReleasesMerged(_tmpMonthlyRoyalty,_tmpReleasesCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by start_date with the release rows for that date. Their songs are fetched
  // by release_id through fetchReleaseSongs.
  private void fetchMonthlyRoyaltyReleasesWithSongs(
      final LongSparseArray<ArrayList<WalletReleaseEntityWithSongsMerged>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchMonthlyRoyaltyReleasesWithSongs(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `release_id`,`monthly_royalty_start_date`,`total`,`split` FROM `wallet_monthly_royalty_releases` WHERE `monthly_royalty_start_date` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "monthly_royalty_start_date");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReleaseId = 0;
      final int _cursorIndexOfMonthlyRoyaltyStartDate = 1;
      final int _cursorIndexOfTotal = 2;
      final int _cursorIndexOfSplit = 3;
      // The inner map is keyed by release id. A release id stored under two start dates gets one
      // shared song list holding every song row with that id, whichever month it came from.
      // Example: release 7 appearing in two months shows the same songs in both.
      final LongSparseArray<ArrayList<WalletReleaseSongEntity>> _tmpInnerMap = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfReleaseId);
        if (!_tmpInnerMap.containsKey(_tmpKey)) {
          _tmpInnerMap.put(_tmpKey, new ArrayList<WalletReleaseSongEntity>());
        }
      }
      _cursor.moveToPosition(-1);
      // Songs are loaded once for all releases found here, before the second pass builds
      // WalletReleaseEntity objects.
      fetchReleaseSongs(_tmpInnerMap);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WalletReleaseEntityWithSongsMerged> _tmpRelationCollection = _map.get(_tmpKey_1);
        if (_tmpRelationCollection != null) {
          final long _tmpReleaseId;
          _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
          final Instant _tmpMonthlyRoyaltyStartDate;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfMonthlyRoyaltyStartDate);
          _tmpMonthlyRoyaltyStartDate = KotlinInstantConverter.toInstant(_tmp);
          final WalletReleaseSummaryEmbedded _tmpSummary;
          final double _tmpTotal;
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          final double _tmpSplit;
          _tmpSplit = _cursor.getDouble(_cursorIndexOfSplit);
          _tmpSummary = new WalletReleaseSummaryEmbedded(_tmpTotal,_tmpSplit);
          final WalletReleaseEntity _tmpRelease;
          _tmpRelease = new WalletReleaseEntity(_tmpReleaseId,_tmpMonthlyRoyaltyStartDate,_tmpSummary);
          final ArrayList<WalletReleaseSongEntity> _tmpSongsCollection;
          final long _tmpKey_2;
          // Same key as in the first pass, so the list is always present, and empty when the
          // release has no song rows.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfReleaseId);
          _tmpSongsCollection = _tmpInnerMap.get(_tmpKey_2);
          _tmpRelationCollection.add(new WalletReleaseEntityWithSongsMerged(_tmpRelease,_tmpSongsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Adds to each list, keyed by release id, the song royalty rows with that release_id. It is a
  // leaf level and issues no further queries.
  private void fetchReleaseSongs(
      final LongSparseArray<ArrayList<WalletReleaseSongEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchReleaseSongs(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `song_id`,`release_id`,`total`,`split` FROM `wallet_release_song` WHERE `release_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single forward pass with no nested query, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex will be -1 if there is no valid "release_id" column in the cursor
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "release_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // index of the column: song_id
      final int _cursorIndexOfSongId = 0;
      // index of the column: release_id
      final int _cursorIndexOfReleaseId = 1;
      // index of the column: total
      final int _cursorIndexOfTotal = 2;
      // index of the column: split
      final int _cursorIndexOfSplit = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WalletReleaseSongEntity> _tmpRelationCollection = _map.get(_tmpKey);
        if (_tmpRelationCollection != null) {
          final WalletReleaseSongEntity _item_1;
          final long _tmpSongId;
          _tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
          final long _tmpReleaseId;
          _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
          final WalletReleaseSummaryEmbedded _tmpSummary;
          final double _tmpTotal;
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          final double _tmpSplit;
          _tmpSplit = _cursor.getDouble(_cursorIndexOfSplit);
          _tmpSummary = new WalletReleaseSummaryEmbedded(_tmpTotal,_tmpSplit);
          _item_1 = new WalletReleaseSongEntity(_tmpSongId,_tmpReleaseId,_tmpSummary);
          _tmpRelationCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills lists keyed by a wallet's latest_updated long with the transactions whose
  // latest_updated_relation equals it. It is a leaf level of the wallet graph.
  private void fetchTransactions(final LongSparseArray<ArrayList<WalletTransactionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchTransactions(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The link is a timestamp. Rows written under an older wallet timestamp are not loaded for a
    // wallet carrying a newer one.
    _stringBuilder.append("SELECT `transactionId`,`latest_updated_relation`,`date`,`transaction_type`,`transaction_source_type`,`method`,`label`,`total` FROM `wallet_transactions` WHERE `latest_updated_relation` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _itemKeyIndex will be -1 if there is no valid "latest_updated_relation" column in the cursor
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "latest_updated_relation");
      if (_itemKeyIndex == -1) {
        return;
      }
      // index of the column: transactionId
      final int _cursorIndexOfTransactionId = 0;
      // index of the column: latest_updated_relation
      final int _cursorIndexOfLatestUpdatedRelation = 1;
      // index of the column: date
      final int _cursorIndexOfDate = 2;
      // index of the column: transaction_type
      final int _cursorIndexOfTransactionType = 3;
      // index of the column: transaction_source_type
      final int _cursorIndexOfTransactionSourceType = 4;
      // index of the column: method
      final int _cursorIndexOfMethod = 5;
      // index of the column: label
      final int _cursorIndexOfLabel = 6;
      // index of the column: total
      final int _cursorIndexOfTotal = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WalletTransactionEntity> _tmpRelationCollection = _map.get(_tmpKey);
        if (_tmpRelationCollection != null) {
          final WalletTransactionEntity _item_1;
          final long _tmpTransactionId;
          _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
          final Instant _tmpLatestUpdatedRelation;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfLatestUpdatedRelation);
          _tmpLatestUpdatedRelation = KotlinInstantConverter.toInstant(_tmp);
          final Instant _tmpDate;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
          _tmpDate = KotlinInstantConverter.toInstant(_tmp_1);
          final String _tmpTransactionType;
          if (_cursor.isNull(_cursorIndexOfTransactionType)) {
            _tmpTransactionType = null;
          } else {
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
          }
          final TransactionSourceType _tmpTransactionSourceType;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTransactionSourceType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfTransactionSourceType);
          }
          // A NULL source type stays null. A non-null string must be one of the thirteen names, or
          // the read throws.
          if (_tmp_2 == null) {
            _tmpTransactionSourceType = null;
          } else {
            _tmpTransactionSourceType = __TransactionSourceType_stringToEnum(_tmp_2);
          }
          final String _tmpMethod;
          if (_cursor.isNull(_cursorIndexOfMethod)) {
            _tmpMethod = null;
          } else {
            _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
          }
          final String _tmpLabel;
          if (_cursor.isNull(_cursorIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final double _tmpTotal;
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
          _item_1 = new WalletTransactionEntity(_tmpTransactionId,_tmpLatestUpdatedRelation,_tmpDate,_tmpTransactionType,_tmpTransactionSourceType,_tmpMethod,_tmpLabel,_tmpTotal);
          _tmpRelationCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: the converters used here are either constructed in this class or called
  // statically, so none has to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs on Room's transaction executor, chosen by the true argument, and completes the
  // continuation when done.
  @Override
  public Object insertWallet(final WalletEntity wallet, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins inside the callable so it lives on the executor thread that runs
        // the insert. An exception before setTransactionSuccessful makes endTransaction roll the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWalletEntity.insert(wallet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the new row id, or -1 when OR IGNORE dropped the row because of a conflict, so the
  // result tells a fresh insert apart from a skipped one.
  @Override
  public Object insertIgnoreMonthlyRoyaltySuspend(
      final WalletMonthlyRoyaltyEntity monthlyRoyalty, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields a single id for this single entity, boxed to match the Long
          // continuation.
          final Long _result = __insertionAdapterOfWalletMonthlyRoyaltyEntity.insertAndReturnId(monthlyRoyalty);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking method that runs on the caller's thread. All releases in the list go in under one
  // transaction, so an exception on any element leaves none of them committed. Inside an outer
  // transaction this becomes a nested one, and the outer commit decides.
  @Override
  public void insertMetadataRelease(final List<WalletMetadataReleaseEntity> metadataRelease) {
    // Room throws here when the call comes from a coroutine context inherited from a suspending
    // transaction on a thread that is not inside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletMetadataReleaseEntity.insert(metadataRelease);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert of the one sync row. Its synced_at must match the releases' synced_at for them
  // to be read back together.
  @Override
  public void insertMetadataSync(final WalletMetadataSyncEntity sync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletMetadataSyncEntity.insert(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert of many songs under one transaction. Each song replaces any stored row it
  // conflicts with.
  @Override
  public void insertMetadataReleaseSongs(final List<WalletMetadataSongEntity> songs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletMetadataSongEntity.insert(songs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites a conflicting monthly royalty and returns the row id of the row written.
  @Override
  public Object insertReplaceMonthlyRoyaltySuspend(
      final WalletMonthlyRoyaltyEntity monthlyRoyalty, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWalletMonthlyRoyaltyEntity_1.insertAndReturnId(monthlyRoyalty);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores only release rows, in wallet_monthly_royalty_releases, one per list element and all in
  // one transaction. The monthly royalty rows themselves are written by the monthly royalty
  // inserts.
  @Override
  public Object insertMonthlyRoyaltyWithReleases(
      final List<WalletReleaseEntity> monthlyRoyaltyWithReleases, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWalletReleaseEntity.insert(monthlyRoyaltyWithReleases);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes song royalty rows in one transaction. A conflicting row is replaced, not duplicated.
  @Override
  public Object insertReleaseSongs(final List<WalletReleaseSongEntity> releaseSongs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWalletReleaseSongEntity.insert(releaseSongs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every transaction in one transaction, each through the nullif handling of a zero id.
  @Override
  public Object insertTransactions(final List<WalletTransactionEntity> transactions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWalletTransactionEntity.insert(transactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces conflicting transfer-method rows. An empty list still opens and commits an empty
  // transaction.
  @Override
  public Object insertHyperwalletTransferMethods(
      final List<HyperwalletTransferMethodEntity> hyperwalletTransferMethods,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHyperwalletTransferMethodEntity.insert(hyperwalletTransferMethods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores or replaces the payee row. getHyperwalletPayeeSuspend later reads back only the first
  // row.
  @Override
  public Object insertHyperwalletPayee(final HyperwalletPayeeEntity hyperwalletPayeeEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHyperwalletPayeeEntity.insert(hyperwalletPayeeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle runs the UPDATE once for this entity. Its affected-row count is discarded, so a royalty
  // with no stored row of the same label and start_date changes nothing and reports no error.
  @Override
  public Object updateMonthlyRoyaltySuspend(final WalletMonthlyRoyaltyEntity monthlyRoyalty,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWalletMonthlyRoyaltyEntity.handle(monthlyRoyalty);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears wallet_summary inside its own transaction on the transaction executor.
  @Override
  public Object deleteSummary(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released after it ends, in
        // the outer finally. It is therefore returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSummary.acquire();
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
          __preparedStmtOfDeleteSummary.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears every transaction row. getWalletSuspend then finds none for any wallet timestamp until
  // new rows are written.
  @Override
  public Object deleteTransactions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransactions.acquire();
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
          __preparedStmtOfDeleteTransactions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears metadata releases but not their songs. Songs are removed separately by
  // deleteMetadataReleaseSongs.
  @Override
  public Object deleteMetadataReleases(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMetadataReleases.acquire();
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
          __preparedStmtOfDeleteMetadataReleases.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears every metadata song row, for all releases.
  @Override
  public Object deleteMetadataReleaseSongs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMetadataReleaseSongs.acquire();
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
          __preparedStmtOfDeleteMetadataReleaseSongs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Wraps the WalletDao body in withTransaction, so its deletes and inserts commit together or not
  // at all. The DAO calls it makes run as nested transactions, so an exception in any step rolls
  // back every step.
  @Override
  public Object deleteAllAndInsertWalletData(final WalletWithOffersMerged walletData,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // WalletDao_Impl.super selects the inherited WalletDao body. Calling
      // this.deleteAllAndInsertWalletData here would re-enter this override without end.
      return WalletDao_Impl.super.deleteAllAndInsertWalletData(walletData, __cont);
    }, $completion);
  }

  // Same pattern for metadata: the WalletDao body runs entirely inside one Room transaction.
  @Override
  public Object deleteAllAndInsertWalletMetadata(final WalletMetadataSyncAndReleasesMerged walletMetadata,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return WalletDao_Impl.super.deleteAllAndInsertWalletMetadata(walletMetadata, __cont);
    }, $completion);
  }

  // Reads the first wallet_summary row and attaches its monthly royalties, with their releases and
  // songs, and its transactions. Returns null when the table is empty.
  @Override
  public Object getWalletSuspend(final Continuation<? super WalletWithOffersMerged> $completion) {
    // LIMIT 1 means at most one wallet is read. If several rows are stored, SQLite decides which
    // one comes back.
    final String _sql = "SELECT * FROM wallet_summary LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without Room's transaction executor. The acquired
    // RoomSQLiteQuery is released in the finally block below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WalletWithOffersMerged>() {
      @Override
      public WalletWithOffersMerged call() throws Exception {
        // Passing true because this cursor is walked twice, with the relation fetches run in
        // between.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          // These lookups throw if a column is missing. Since the query is SELECT *, the column
          // positions are looked up by name rather than assumed.
          final int _cursorIndexOfLatestUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_updated");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfRoyaltyTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "royalty_total");
          final int _cursorIndexOfWithdrawalTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawal_total");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_offer_id");
          final int _cursorIndexOfOfferUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_user_id");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_expires_at");
          final int _cursorIndexOfFfWdCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_created_at");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_total_amount");
          final int _cursorIndexOfTotalFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_total_fee_amount");
          final int _cursorIndexOfTotalUserAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_total_user_amount");
          final int _cursorIndexOfEffectiveFeeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_effective_fee_rate");
          final int _cursorIndexOfFfWdCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_currency");
          final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_offerType");
          final int _cursorIndexOfActiverOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_active_offer_id");
          final int _cursorIndexOfRoyaltyAdvanceOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_royalty_advance_offer_id");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_user_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_status");
          final int _cursorIndexOfAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_accepted_at");
          final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_advance_amount");
          final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_fee_amount");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_total");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_currency");
          final int _cursorIndexOfRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_remaining_amount");
          final int _cursorIndexOfRemainingPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "active_offer_remaining_percent");
          // The two relation maps use different keys: royalties by user_id, transactions by
          // latest_updated. Example: a row with user_id 5 and latest_updated 1000 loads royalty
          // rows with user_id 5 and transaction rows with latest_updated_relation 1000.
          final LongSparseArray<ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged>> _collectionMonthlyRoyalties = new LongSparseArray<ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged>>();
          final LongSparseArray<ArrayList<WalletTransactionEntity>> _collectionTransactions = new LongSparseArray<ArrayList<WalletTransactionEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
            if (!_collectionMonthlyRoyalties.containsKey(_tmpKey)) {
              _collectionMonthlyRoyalties.put(_tmpKey, new ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged>());
            }
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfLatestUpdated);
            if (!_collectionTransactions.containsKey(_tmpKey_1)) {
              _collectionTransactions.put(_tmpKey_1, new ArrayList<WalletTransactionEntity>());
            }
          }
          // Rewind so that moveToFirst below reads the wallet row after the fetches.
          _cursor.moveToPosition(-1);
          // The fetches run after the key pass and before the wallet is built. With no rows both
          // maps are empty, and the helpers return at once.
          fetchMonthlyRoyaltiesWithReleases(_collectionMonthlyRoyalties);
          fetchTransactions(_collectionTransactions);
          final WalletWithOffersMerged _result;
          if (_cursor.moveToFirst()) {
            final Instant _tmpLatestUpdated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfLatestUpdated);
            _tmpLatestUpdated = KotlinInstantConverter.toInstant(_tmp);
            final WalletSummaryEntity _tmpWalletSummaryEntity;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpRoyaltyTotal;
            _tmpRoyaltyTotal = _cursor.getDouble(_cursorIndexOfRoyaltyTotal);
            final double _tmpWithdrawalTotal;
            _tmpWithdrawalTotal = _cursor.getDouble(_cursorIndexOfWithdrawalTotal);
            _tmpWalletSummaryEntity = new WalletSummaryEntity(_tmpUserId,_tmpBalance,_tmpRoyaltyTotal,_tmpWithdrawalTotal);
            final WalletFastForwardOfferEntity _tmpWalletFastForwardOfferEntity;
            // The offer is null only when all ten of its columns are NULL, mirroring the
            // all-or-nothing binding in the wallet insertion adapter.
            if (_cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfOfferUserId) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfFfWdCreatedAt) && _cursor.isNull(_cursorIndexOfTotalAmount) && _cursor.isNull(_cursorIndexOfTotalFeeAmount) && _cursor.isNull(_cursorIndexOfTotalUserAmount) && _cursor.isNull(_cursorIndexOfEffectiveFeeRate) && _cursor.isNull(_cursorIndexOfFfWdCurrency) && _cursor.isNull(_cursorIndexOfOfferType)) {
              _tmpWalletFastForwardOfferEntity = null;
            } else {
              final String _tmpOfferId;
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
              final long _tmpUserId_1;
              _tmpUserId_1 = _cursor.getLong(_cursorIndexOfOfferUserId);
              final Instant _tmpExpiresAt;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresAt);
              _tmpExpiresAt = KotlinInstantConverter.toInstant(_tmp_1);
              final Instant _tmpCreatedAt;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfFfWdCreatedAt);
              _tmpCreatedAt = KotlinInstantConverter.toInstant(_tmp_2);
              final double _tmpTotalAmount;
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
              final double _tmpTotalFeeAmount;
              _tmpTotalFeeAmount = _cursor.getDouble(_cursorIndexOfTotalFeeAmount);
              final double _tmpTotalUserAmount;
              _tmpTotalUserAmount = _cursor.getDouble(_cursorIndexOfTotalUserAmount);
              final double _tmpEffectiveFeeRate;
              _tmpEffectiveFeeRate = _cursor.getDouble(_cursorIndexOfEffectiveFeeRate);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfFfWdCurrency);
              final WalletFastForwardOfferType _tmpOfferType;
              final String _tmp_3;
              // The offer type may be NULL inside a present offer. It is then left null, not
              // converted.
              if (_cursor.isNull(_cursorIndexOfOfferType)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfOfferType);
              }
              if (_tmp_3 == null) {
                _tmpOfferType = null;
              } else {
                _tmpOfferType = __WalletFastForwardOfferType_stringToEnum(_tmp_3);
              }
              _tmpWalletFastForwardOfferEntity = new WalletFastForwardOfferEntity(_tmpOfferId,_tmpUserId_1,_tmpExpiresAt,_tmpCreatedAt,_tmpTotalAmount,_tmpTotalFeeAmount,_tmpTotalUserAmount,_tmpEffectiveFeeRate,_tmpCurrency,_tmpOfferType);
            }
            final WalletFastForwardActiveOfferEntity _tmpWalletFastForwardActiveOfferEntity;
            // The active offer likewise becomes null only when all eleven of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfActiverOfferId) && _cursor.isNull(_cursorIndexOfRoyaltyAdvanceOfferId) && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAcceptedAt) && _cursor.isNull(_cursorIndexOfAdvanceAmount) && _cursor.isNull(_cursorIndexOfFeeAmount) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfRemainingAmount) && _cursor.isNull(_cursorIndexOfRemainingPercent)) {
              _tmpWalletFastForwardActiveOfferEntity = null;
            } else {
              final String _tmpActiverOfferId;
              _tmpActiverOfferId = _cursor.getString(_cursorIndexOfActiverOfferId);
              final String _tmpRoyaltyAdvanceOfferId;
              _tmpRoyaltyAdvanceOfferId = _cursor.getString(_cursorIndexOfRoyaltyAdvanceOfferId);
              final long _tmpUserId_2;
              _tmpUserId_2 = _cursor.getLong(_cursorIndexOfUserId_1);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final Instant _tmpAcceptedAt;
              final long _tmp_4;
              _tmp_4 = _cursor.getLong(_cursorIndexOfAcceptedAt);
              _tmpAcceptedAt = KotlinInstantConverter.toInstant(_tmp_4);
              final double _tmpAdvanceAmount;
              _tmpAdvanceAmount = _cursor.getDouble(_cursorIndexOfAdvanceAmount);
              final double _tmpFeeAmount;
              _tmpFeeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
              final double _tmpTotal_1;
              _tmpTotal_1 = _cursor.getDouble(_cursorIndexOfTotal);
              final String _tmpCurrency_1;
              _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency);
              final double _tmpRemainingAmount;
              _tmpRemainingAmount = _cursor.getDouble(_cursorIndexOfRemainingAmount);
              final double _tmpRemainingPercent;
              _tmpRemainingPercent = _cursor.getDouble(_cursorIndexOfRemainingPercent);
              _tmpWalletFastForwardActiveOfferEntity = new WalletFastForwardActiveOfferEntity(_tmpActiverOfferId,_tmpRoyaltyAdvanceOfferId,_tmpUserId_2,_tmpStatus,_tmpAcceptedAt,_tmpAdvanceAmount,_tmpFeeAmount,_tmpTotal_1,_tmpCurrency_1,_tmpRemainingAmount,_tmpRemainingPercent);
            }
            final WalletEntity _tmpWallet;
            _tmpWallet = new WalletEntity(_tmpLatestUpdated,_tmpWalletSummaryEntity,_tmpWalletFastForwardOfferEntity,_tmpWalletFastForwardActiveOfferEntity);
            final ArrayList<WalletMonthlyRoyaltyEntityWithReleasesMerged> _tmpMonthlyRoyaltiesCollection;
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfUserId);
            // The key was registered in the first pass, so the list exists, and is empty when no
            // royalty matched.
            _tmpMonthlyRoyaltiesCollection = _collectionMonthlyRoyalties.get(_tmpKey_2);
            final ArrayList<WalletTransactionEntity> _tmpTransactionsCollection;
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfLatestUpdated);
            // Same for transactions: keyed by this row's latest_updated, so the list is present
            // even when no transaction carries that timestamp.
            _tmpTransactionsCollection = _collectionTransactions.get(_tmpKey_3);
            _result = new WalletWithOffersMerged(_tmpWallet,_tmpMonthlyRoyaltiesCollection,_tmpTransactionsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the monthly royalty whose label equals yearMonth and attaches its releases with their
  // songs. Returns null when no row has that label.
  @Override
  public Object getReleasesForRoyalityMonthSuspend(final String yearMonth,
      final Continuation<? super WalletMonthlyRoyaltyEntityWithReleasesMerged> $completion) {
    final String _sql = "SELECT * FROM wallet_monthly_royalty WHERE label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // yearMonth is bound as a string and compared exactly with the stored label, so the caller
    // must use the same format the label was written in.
    _statement.bindString(_argIndex, yearMonth);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WalletMonthlyRoyaltyEntityWithReleasesMerged>() {
      @Override
      public WalletMonthlyRoyaltyEntityWithReleasesMerged call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfProcessedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_date");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfRoyaltyTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "royalty_total");
          final LongSparseArray<ArrayList<WalletReleaseEntityWithSongsMerged>> _collectionWalletReleases = new LongSparseArray<ArrayList<WalletReleaseEntityWithSongsMerged>>();
          // Releases are fetched for every row with this label, while only the first row becomes
          // the result.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfStartDate);
            if (!_collectionWalletReleases.containsKey(_tmpKey)) {
              _collectionWalletReleases.put(_tmpKey, new ArrayList<WalletReleaseEntityWithSongsMerged>());
            }
          }
          _cursor.moveToPosition(-1);
          // Loads releases and songs keyed by start_date before the royalty object is built.
          fetchMonthlyRoyaltyReleasesWithSongs(_collectionWalletReleases);
          final WalletMonthlyRoyaltyEntityWithReleasesMerged _result;
          if (_cursor.moveToFirst()) {
            final WalletMonthlyRoyaltyEntity _tmpMonthlyRoyalty;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Instant _tmpStartDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            _tmpStartDate = KotlinInstantConverter.toInstant(_tmp);
            final Instant _tmpProcessedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProcessedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfProcessedDate);
            }
            _tmpProcessedDate = _tmp_1 == null ? null : KotlinInstantConverter.toInstant(_tmp_1);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final double _tmpRoyaltyTotal;
            _tmpRoyaltyTotal = _cursor.getDouble(_cursorIndexOfRoyaltyTotal);
            _tmpMonthlyRoyalty = new WalletMonthlyRoyaltyEntity(_tmpUserId,_tmpStartDate,_tmpProcessedDate,_tmpLabel,_tmpRoyaltyTotal);
            final ArrayList<WalletReleaseEntityWithSongsMerged> _tmpReleasesCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfStartDate);
            // Looked up by the first row's start_date. A royalty without release rows gets an
            // empty list, not null.
            _tmpReleasesCollection = _collectionWalletReleases.get(_tmpKey_1);
            _result = new WalletMonthlyRoyaltyEntityWithReleasesMerged(_tmpMonthlyRoyalty,_tmpReleasesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the first wallet_metadata_sync row and attaches the metadata releases whose synced_at
  // equals the sync's synced_at, each with its songs. Returns null when no sync row exists.
  @Override
  public Object getReleasesMetadataSuspend(
      final Continuation<? super WalletMetadataSyncAndReleasesMerged> $completion) {
    // There is no LIMIT, but only the first row is turned into the result. Keys from every row are
    // still collected and fetched.
    final String _sql = "SELECT * FROM wallet_metadata_sync";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WalletMetadataSyncAndReleasesMerged>() {
      @Override
      public WalletMetadataSyncAndReleasesMerged call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
          final LongSparseArray<ArrayList<WalletMetadataReleaseAndSongsMerged>> _collectionReleases = new LongSparseArray<ArrayList<WalletMetadataReleaseAndSongsMerged>>();
          while (_cursor.moveToNext()) {
            // The key is synced_at, not id, so releases are linked to the sync by timestamp.
            // Example: a sync with synced_at 2000 receives the release rows stored with synced_at
            // 2000; a release stored with 1999 is left out.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfSyncedAt);
            if (!_collectionReleases.containsKey(_tmpKey)) {
              _collectionReleases.put(_tmpKey, new ArrayList<WalletMetadataReleaseAndSongsMerged>());
            }
          }
          _cursor.moveToPosition(-1);
          fetchMetadataReleasesWithSongs(_collectionReleases);
          final WalletMetadataSyncAndReleasesMerged _result;
          if (_cursor.moveToFirst()) {
            final WalletMetadataSyncEntity _tmpSync;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Instant _tmpSyncedAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfSyncedAt);
            _tmpSyncedAt = KotlinInstantConverter.toInstant(_tmp);
            _tmpSync = new WalletMetadataSyncEntity(_tmpId,_tmpSyncedAt);
            final ArrayList<WalletMetadataReleaseAndSongsMerged> _tmpReleasesCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfSyncedAt);
            _tmpReleasesCollection = _collectionReleases.get(_tmpKey_1);
            _result = new WalletMetadataSyncAndReleasesMerged(_tmpSync,_tmpReleasesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns processed_date for the monthly royalty matching both start_date and label. Null covers
  // two cases: no matching row, or a matching row whose processed_date is NULL.
  @Override
  public Object getReprocessedDate(final Instant date, final String yearMonth,
      final Continuation<? super Instant> $completion) {
    final String _sql = "SELECT processed_date FROM wallet_monthly_royalty WHERE start_date = ? AND label = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // date is converted with the same converter used on insert, so the equality test compares the
    // same long representation.
    _statement.bindLong(_argIndex, KotlinInstantConverter.fromInstant(date));
    _argIndex = 2;
    _statement.bindString(_argIndex, yearMonth);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Instant>() {
      @Override
      public Instant call() throws Exception {
        // Passing false: a single forward read with no relation fetch, so the cursor is not
        // copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Instant _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp_1;
            // Column 0 is processed_date, the only column selected. When several rows match, the
            // first one is used.
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(0);
            }
            _result = _tmp_1 == null ? null : KotlinInstantConverter.toInstant(_tmp_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every stored transfer method in SQLite's row order. An empty table gives an empty
  // list, never null.
  @Override
  public Object getTransferMethodsSuspend(
      final Continuation<? super List<HyperwalletTransferMethodEntity>> $completion) {
    final String _sql = "SELECT * FROM wallet_hyperwallet_transfer_methods";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HyperwalletTransferMethodEntity>>() {
      @Override
      public List<HyperwalletTransferMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfPayeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "payee_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLimitsAndFeeMinAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "limits_and_fee_min_amount");
          final int _cursorIndexOfLimitsAndFeeMaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "limits_and_fee_max_amount");
          final int _cursorIndexOfLimitsAndFeeFee = CursorUtil.getColumnIndexOrThrow(_cursor, "limits_and_fee_fee");
          // Presized from getCount, so adding the rows never grows the list.
          final List<HyperwalletTransferMethodEntity> _result = new ArrayList<HyperwalletTransferMethodEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HyperwalletTransferMethodEntity _item;
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            // Any nonzero stored value reads as true, matching the 1 or 0 written on insert.
            _tmpActive = _tmp != 0;
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final String _tmpPayeeId;
            _tmpPayeeId = _cursor.getString(_cursorIndexOfPayeeId);
            final HyperwalletUserSummaryStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            // status and type are read without null checks. An unknown stored name throws and
            // fails the whole list.
            _tmpStatus = __HyperwalletUserSummaryStatus_stringToEnum(_tmp_1);
            final HyperwalletTRMType _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __HyperwalletTRMType_stringToEnum(_tmp_2);
            final HyperwalletTrmLimitsEntity _tmpLimitsAndFee;
            final double _tmpMinAmount;
            _tmpMinAmount = _cursor.getDouble(_cursorIndexOfLimitsAndFeeMinAmount);
            final double _tmpMaxAmount;
            _tmpMaxAmount = _cursor.getDouble(_cursorIndexOfLimitsAndFeeMaxAmount);
            final double _tmpFee;
            _tmpFee = _cursor.getDouble(_cursorIndexOfLimitsAndFeeFee);
            _tmpLimitsAndFee = new HyperwalletTrmLimitsEntity(_tmpMinAmount,_tmpMaxAmount,_tmpFee);
            _item = new HyperwalletTransferMethodEntity(_tmpActive,_tmpExternalId,_tmpPayeeId,_tmpLimitsAndFee,_tmpStatus,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first payee row, or null when the table is empty.
  @Override
  public Object getHyperwalletPayeeSuspend(
      final Continuation<? super HyperwalletPayeeEntity> $completion) {
    final String _sql = "SELECT * FROM wallet_hyperwallet_payee LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HyperwalletPayeeEntity>() {
      @Override
      public HyperwalletPayeeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final HyperwalletPayeeEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpExternalId;
            // external_id is the only nullable payee column. NULL stays a null field instead of an
            // empty string.
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final HyperwalletPayeeStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // A stored status outside PRE_ACTIVATED, LOCKED and NONE throws here, so the read
            // fails instead of returning a payee.
            _tmpStatus = __HyperwalletPayeeStatus_stringToEnum(_tmp);
            _result = new HyperwalletPayeeEntity(_tmpUserId,_tmpExternalId,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
