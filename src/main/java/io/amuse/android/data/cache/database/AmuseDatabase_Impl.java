package io.amuse.android.data.cache.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.dao.AboutLinksDataDao_Impl;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.dao.ArtistDao_Impl;
import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.dao.CountryDao_Impl;
import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.dao.PreferenceDao;
import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.dao.TrackDataDraftDao;
import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation: lazily created DAO accessors, the table-clearing
 * routine and the invalidation tracker setup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmuseDatabase_Impl extends AmuseDatabase {
  // Each DAO field is volatile so that a reference set under the lock in its accessor is seen by
  // threads reading it without the lock.
  private volatile StoreDao _storeDao;

  private volatile GenreDao _genreDao;

  private volatile AboutLinksDataDao _aboutLinksDataDao;

  private volatile ArtistDao _artistDao;

  private volatile UserDao _userDao;

  private volatile UserSessionDao _userSessionDao;

  private volatile RelatedUserDao _relatedUserDao;

  private volatile TeamMembersDao _teamMembersDao;

  private volatile ReleaseDao _releaseDao;

  private volatile TrackDao _trackDao;

  private volatile InsightTrackStoreStatsDao _insightTrackStoreStatsDao;

  private volatile InsightReleaseStoreStatsDao _insightReleaseStoreStatsDao;

  private volatile InsightSettingsDao _insightSettingsDao;

  private volatile InsightDataFreshnessDao _insightDataFreshnessDao;

  private volatile InsightDailyDao _insightDailyDao;

  private volatile InsightMonthlyDao _insightMonthlyDao;

  private volatile InsightPlaylistDao _insightPlaylistDao;

  private volatile InsightStoresDao _insightStoresDao;

  private volatile InsightCountryDao _insightCountryDao;

  private volatile WalletDao _walletDao;

  private volatile SplitsDao _splitsDao;

  private volatile TrackSplitsDao _trackSplitsDao;

  private volatile PreferenceDao _preferenceDao;

  private volatile LanguageDao _languageDao;

  private volatile CountryDao _countryDao;

  private volatile ReleaseDataDraftDao _releaseDataDraftDao;

  private volatile TrackDataDraftDao _trackDataDraftDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile SettingsDao _settingsDao;

  @Override
  public AboutLinksDataDao aboutLinksDataDao() {
    // Double-checked lazy creation: the unlocked read skips locking once the DAO exists, and the
    // second null check inside the lock stops two racing threads from each building one. Every
    // caller gets the same instance.
    if (_aboutLinksDataDao != null) {
      return _aboutLinksDataDao;
    } else {
      synchronized(this) {
        if(_aboutLinksDataDao == null) {
          _aboutLinksDataDao = new AboutLinksDataDao_Impl(this);
        }
        return _aboutLinksDataDao;
      }
    }
  }

  @Override
  public ArtistDao artistDao() {
    // Same double-checked pattern as aboutLinksDataDao; the lock is this database object, shared
    // by all accessors.
    if (_artistDao != null) {
      return _artistDao;
    } else {
      synchronized(this) {
        if(_artistDao == null) {
          _artistDao = new ArtistDao_Impl(this);
        }
        return _artistDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Clearing every table is blocking disk work, so calls from the main thread are refused before
    // anything is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Everything up to setTransactionSuccessful runs as one transaction, so a failed DELETE
      // rolls back every earlier one and leaves the tables as they were.
      super.beginTransaction();
      // Foreign keys are only checked at commit, so the DELETE order below need not follow parent
      // and child links; a child row deleted after its parent does not fail midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `genres`");
      _db.execSQL("DELETE FROM `about_links_data`");
      _db.execSQL("DELETE FROM `spotify_artist`");
      _db.execSQL("DELETE FROM `userSession`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `related_users`");
      _db.execSQL("DELETE FROM `team_members`");
      _db.execSQL("DELETE FROM `artists`");
      _db.execSQL("DELETE FROM `releases`");
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `insight_track_store_stats`");
      _db.execSQL("DELETE FROM `insight_release_store_stats`");
      _db.execSQL("DELETE FROM `insight_settings`");
      _db.execSQL("DELETE FROM `insight_data_freshness`");
      _db.execSQL("DELETE FROM `insight_daily`");
      _db.execSQL("DELETE FROM `insight_monthly`");
      _db.execSQL("DELETE FROM `insight_playlist`");
      _db.execSQL("DELETE FROM `insight_store`");
      _db.execSQL("DELETE FROM `insight_country`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `splits`");
      _db.execSQL("DELETE FROM `release_splits`");
      _db.execSQL("DELETE FROM `preferences`");
      _db.execSQL("DELETE FROM `metadata_language`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `release_data_draft`");
      _db.execSQL("DELETE FROM `track_data_draft`");
      _db.execSQL("DELETE FROM `distribution_stores_draft`");
      _db.execSQL("DELETE FROM `countries_draft`");
      _db.execSQL("DELETE FROM `split_artist_draft`");
      _db.execSQL("DELETE FROM `subscription`");
      _db.execSQL("DELETE FROM `subscription_plan`");
      _db.execSQL("DELETE FROM `contributors_info_draft`");
      _db.execSQL("DELETE FROM `contributor_role_draft`");
      _db.execSQL("DELETE FROM `subgenres`");
      _db.execSQL("DELETE FROM `wallet_summary`");
      _db.execSQL("DELETE FROM `wallet_transactions`");
      _db.execSQL("DELETE FROM `wallet_monthly_royalty`");
      _db.execSQL("DELETE FROM `wallet_monthly_royalty_releases`");
      _db.execSQL("DELETE FROM `wallet_release_song`");
      _db.execSQL("DELETE FROM `wallet_metadata_sync`");
      _db.execSQL("DELETE FROM `wallet_metadata_releases`");
      _db.execSQL("DELETE FROM `wallet_metadata_songs`");
      _db.execSQL("DELETE FROM `wallet_hyperwallet_payee`");
      _db.execSQL("DELETE FROM `wallet_hyperwallet_transfer_methods`");
      _db.execSQL("DELETE FROM `settings`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction always ends, even when a DELETE throws; without
      // setTransactionSuccessful having run, this ends it as a rollback.
      super.endTransaction();
      // Runs after endTransaction, so it sees the committed deletes. A full checkpoint copies the
      // write-ahead log into the main file; the returned cursor is closed straight away because
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held one when this method
      // began, the file is not compacted and only the deletes and checkpoint take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    // Same double-checked pattern; the instance is built at most once per database object.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views are mapped, so both maps start empty with capacity
    // zero.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table name here is watched for changes, so observers of any of them are notified after
    // writes. A new entity table must be added both here and to clearAllTables, or its observers
    // miss changes and its rows survive a clear.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores","genres","about_links_data","spotify_artist","userSession","user","related_users","team_members","artists","releases","tracks","insight_track_store_stats","insight_release_store_stats","insight_settings","insight_data_freshness","insight_daily","insight_monthly","insight_playlist","insight_store","insight_country","transactions","splits","release_splits","preferences","metadata_language","country","release_data_draft","track_data_draft","distribution_stores_draft","countries_draft","split_artist_draft","subscription","subscription_plan","contributors_info_draft","contributor_role_draft","subgenres","wallet_summary","wallet_transactions","wallet_monthly_royalty","wallet_monthly_royalty_releases","wallet_release_song","wallet_metadata_sync","wallet_metadata_releases","wallet_metadata_songs","wallet_hyperwallet_payee","wallet_hyperwallet_transfer_methods","settings");
  }

}
