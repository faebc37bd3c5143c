/*
 * Implements the app's Room database over SQLite. It declares 47 tables and creates, drops,
 * empties and validates them, and it hands out one lazily built DAO object per accessor. Room
 * drives it through createOpenHelper, whose delegate builds the schema on a new file, drops it on
 * destructive migration, turns on foreign keys at every open and checks each table against its
 * expected layout. createInvalidationTracker names the same 47 tables so Room can report which of
 * them a write touched. Every accessor uses the same double-checked lock on this object and passes
 * the database into the DAO constructor.
 */
package io.amuse.android.data.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.dao.AboutLinksDataDao_Impl;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.dao.ArtistDao_Impl;
import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.dao.CountryDao_Impl;
import io.amuse.android.data.cache.dao.CountryDraftDao;
import io.amuse.android.data.cache.dao.CountryDraftDao_Impl;
import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.cache.dao.GenreDao_Impl;
import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.dao.LanguageDao_Impl;
import io.amuse.android.data.cache.dao.MusicStoreDraftDao;
import io.amuse.android.data.cache.dao.MusicStoreDraftDao_Impl;
import io.amuse.android.data.cache.dao.PreferenceDao;
import io.amuse.android.data.cache.dao.PreferenceDao_Impl;
import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.dao.RelatedUserDao_Impl;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.dao.ReleaseDao_Impl;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao_Impl;
import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.cache.dao.SettingsDao_Impl;
import io.amuse.android.data.cache.dao.SplitArtistDraftDao;
import io.amuse.android.data.cache.dao.SplitArtistDraftDao_Impl;
import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.dao.SplitsDao_Impl;
import io.amuse.android.data.cache.dao.SpotifyArtistDao;
import io.amuse.android.data.cache.dao.SpotifyArtistDao_Impl;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.dao.StoreDao_Impl;
import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.cache.dao.SubscriptionDao_Impl;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.dao.TeamMembersDao_Impl;
import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.dao.TrackDao_Impl;
import io.amuse.android.data.cache.dao.TrackDataDraftDao;
import io.amuse.android.data.cache.dao.TrackDataDraftDao_Impl;
import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.cache.dao.TrackSplitsDao_Impl;
import io.amuse.android.data.cache.dao.TransactionDao;
import io.amuse.android.data.cache.dao.TransactionDao_Impl;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserDao_Impl;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.dao.UserSessionDao_Impl;
import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.cache.dao.WalletDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: lazily created DAO accessors, the table-clearing
 * routine and the invalidation tracker setup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmuseDatabase_Impl extends AmuseDatabase {
  // Cached StoreDao_Impl, null until storeDao() first runs. It is volatile, so a thread that reads
  // it as non-null without taking the lock also sees a fully constructed object rather than a
  // partly initialised one.
  private volatile StoreDao _storeDao;

  // Written only by genreDao(), under the lock. Because the field is private and no other method
  // assigns it, once it is set it keeps the same object for as long as this database instance
  // exists.
  private volatile GenreDao _genreDao;

  // Holds the single AboutLinksDataDao_Impl that aboutLinksDataDao() returns. The first caller
  // pays for construction, and every later caller gets this same reference back.
  private volatile AboutLinksDataDao _aboutLinksDataDao;

  // Backing field for artistDao(). It stays null until that accessor is first called, so code that
  // never asks for the artist DAO never builds ArtistDao_Impl at all.
  private volatile ArtistDao _artistDao;

  // Filled lazily by userDao(). The volatile modifier is what makes the unlocked first read in
  // that accessor valid across threads.
  private volatile UserDao _userDao;

  // One UserSessionDao_Impl per database object. It is created on the first userSessionDao() call
  // and reused on every later one.
  private volatile UserSessionDao _userSessionDao;

  // Set only by relatedUserDao(). Each database instance keeps its own copy, so two database
  // objects never share a DAO object through this field.
  private volatile RelatedUserDao _relatedUserDao;

  // Lazily created TeamMembersDao_Impl. It is assigned only inside synchronized(this) and only
  // while it is still null, so at most one instance is ever stored here.
  private volatile TeamMembersDao _teamMembersDao;

  // Cache for releaseDao(). Once set, it is returned on every later call without any locking.
  private volatile ReleaseDao _releaseDao;

  // Filled by tracksDao(), whose plural name differs from this field's. Callers use the accessor
  // name; the field is private to this class.
  private volatile TrackDao _trackDao;

  // Cache for insightTrackStoreStatsDao(). Like the other insight DAO fields below, it is built on
  // first use and then kept.
  private volatile InsightTrackStoreStatsDao _insightTrackStoreStatsDao;

  // Volatile cache for insightReleaseStoreStatsDao(). Null means only that no instance has been
  // stored yet: if the constructor throws, the field stays unassigned and the next call tries
  // again.
  private volatile InsightReleaseStoreStatsDao _insightReleaseStoreStatsDao;

  // Backing field of insightSettingsDao(), assigned once inside the lock and never changed after
  // that.
  private volatile InsightSettingsDao _insightSettingsDao;

  // Built lazily by insightDataFreshnessDao(). It holds the only InsightDataFreshnessDao_Impl this
  // database object ever creates.
  private volatile InsightDataFreshnessDao _insightDataFreshnessDao;

  // Cache for insightDailyDao(). It is read without the lock on the fast path, and the volatile
  // write is what publishes the finished object to other threads.
  private volatile InsightDailyDao _insightDailyDao;

  // Set by insightMonthlyDao() the first time that method, while holding the lock, finds this
  // field still null.
  private volatile InsightMonthlyDao _insightMonthlyDao;

  // One InsightPlaylistDao_Impl per database object, made on demand by insightPlaylistDao().
  private volatile InsightPlaylistDao _insightPlaylistDao;

  // Backing field for insightStoresDao(). It is null until the first call and never reassigned
  // after that.
  private volatile InsightStoresDao _insightStoresDao;

  // Backing field for insightCountryDao(). Like every DAO field here, it is not cleared by
  // clearAllTables, which removes rows and leaves these cached objects in place.
  private volatile InsightCountryDao _insightCountryDao;

  // Lazily built WalletDao_Impl returned by walletDao(). The same object is kept for the life of
  // this database instance.
  private volatile WalletDao _walletDao;

  // Cache for splitsDao(). It is separate from _trackSplitsDao, which is served by
  // releaseSplitDao().
  private volatile SplitsDao _splitsDao;

  // Filled by releaseSplitDao(), not by a method named after TrackSplitsDao. The field name
  // follows the DAO type, while the accessor name follows the abstract method it overrides.
  private volatile TrackSplitsDao _trackSplitsDao;

  // Backing field for preferencesDao(). The accessor name ends in an s that the field and its type
  // lack.
  private volatile PreferenceDao _preferenceDao;

  // Cache for languageDao(). It is built once and then returned without locking.
  private volatile LanguageDao _languageDao;

  // Cache for countryDao(), created lazily in the same way as the rest.
  private volatile CountryDao _countryDao;

  // Served by releaseDraftDao(). It is null until that accessor first runs.
  private volatile ReleaseDataDraftDao _releaseDataDraftDao;

  // Served by trackDraftDao(). It holds the one TrackDataDraftDao_Impl made for this database.
  private volatile TrackDataDraftDao _trackDataDraftDao;

  // Lazily built cache behind subscriptionDao().
  private volatile SubscriptionDao _subscriptionDao;

  // Served by refreshDao(), the only accessor whose name shares no word with its DAO type. A
  // search for settingsDao will find this field but not the public method that fills it.
  private volatile SettingsDao _settingsDao;

  // Double-checked lazy creation. The unlocked read returns at once when the DAO already exists,
  // and only callers that find it null enter the synchronized block. Every DAO accessor in this
  // class follows this shape line for line, so a change to the pattern has to be repeated in all
  // 29 of them.
  @Override
  public AboutLinksDataDao aboutLinksDataDao() {
    // Fast path: one volatile read and no lock. After the first successful call, this branch is
    // the only one taken.
    if (_aboutLinksDataDao != null) {
      return _aboutLinksDataDao;
    } else {
      // Locks on the database object itself, the monitor all 29 accessors share. As a result,
      // first-time creation of two different DAOs on two threads runs one after the other, not in
      // parallel.
      synchronized(this) {
        // Second check under the lock. Two threads can both see null at the first check. Without
        // this test, each would construct its own instance and their callers could end up holding
        // different objects.
        if(_aboutLinksDataDao == null) {
          // The only argument is this database object. If the constructor throws, the assignment
          // never happens, the exception leaves the synchronized block, and the field stays null
          // for the next attempt.
          _aboutLinksDataDao = new AboutLinksDataDao_Impl(this);
        }
        // Reads the field again inside the lock. A thread that waited for the monitor therefore
        // returns the instance the winning thread stored, not a value it read earlier.
        return _aboutLinksDataDao;
      }
    }
  }

  // Returns the single ArtistDao_Impl for this database and builds it on the first call. Locking
  // and retry behaviour match aboutLinksDataDao().
  @Override
  public ArtistDao artistDao() {
    if (_artistDao != null) {
      // Returned without touching the monitor. Threads that arrive after the first assignment
      // never contend for the lock.
      return _artistDao;
    } else {
      synchronized(this) {
        // Only the first thread to take the lock while the field is still null gets past this
        // test. Threads that were waiting behind it skip construction and return the stored
        // object.
        if(_artistDao == null) {
          _artistDao = new ArtistDao_Impl(this);
        }
        return _artistDao;
      }
    }
  }

  // Deletes every row from all 47 entity tables in one transaction. It then checkpoints the
  // write-ahead log and, if no outer transaction is still open, runs VACUUM to shrink the file.
  // Table definitions, indices, AUTOINCREMENT counters and the room_master_table row are not
  // removed, so the schema stays valid and the next open passes validation without recreating
  // anything.
  @Override
  public void clearAllTables() {
    // Room's thread check. It throws on the main thread unless the builder allowed main-thread
    // queries, because the deletes, the checkpoint and VACUUM all block until the disk work is
    // done.
    super.assertNotMainThread();
    // Fetches the writable database before the transaction starts. If the file has not been opened
    // yet, this is where the open helper runs creation or migration through the delegate below.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the RoomDatabase methods rather than on _db directly, so
      // Room's own begin and end hooks, which involve its invalidation tracker, stay in the path.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `stores`");
      // With foreign keys on, deleting genres also runs the ON DELETE CASCADE on subgenres at
      // once, so the DELETE FROM subgenres further down finds nothing left. Deferral postpones
      // only the existence check, not the cascade action.
      _db.execSQL("DELETE FROM `genres`");
      _db.execSQL("DELETE FROM `about_links_data`");
      _db.execSQL("DELETE FROM `spotify_artist`");
      _db.execSQL("DELETE FROM `userSession`");
      // The user table has no foreign keys to or from any other table. Emptying it does not reach
      // userSession, preferences or any other table that stores a user id as a plain column.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `related_users`");
      _db.execSQL("DELETE FROM `team_members`");
      _db.execSQL("DELETE FROM `artists`");
      // Emptying releases cascades to tracks through its immediate, non-deferrable ON DELETE
      // CASCADE key. The tracks delete on the next line therefore removes no further rows.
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
      // The transactions table is unrelated by key to the wallet tables below. Each table listed
      // here is emptied by its own statement, and none of these depends on another.
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `splits`");
      _db.execSQL("DELETE FROM `release_splits`");
      _db.execSQL("DELETE FROM `preferences`");
      _db.execSQL("DELETE FROM `metadata_language`");
      _db.execSQL("DELETE FROM `country`");
      // This delete starts a cascade through the draft tables. Track, store and country drafts
      // reference release_data_draft; split artists and contributors reference track drafts;
      // contributor roles reference contributors. Most of the explicit draft deletes that follow
      // therefore meet already empty tables, except for role rows whose contributor key is NULL.
      _db.execSQL("DELETE FROM `release_data_draft`");
      _db.execSQL("DELETE FROM `track_data_draft`");
      _db.execSQL("DELETE FROM `distribution_stores_draft`");
      _db.execSQL("DELETE FROM `countries_draft`");
      _db.execSQL("DELETE FROM `split_artist_draft`");
      _db.execSQL("DELETE FROM `subscription`");
      _db.execSQL("DELETE FROM `subscription_plan`");
      _db.execSQL("DELETE FROM `contributors_info_draft`");
      // Role rows whose related_contributor_key_id is NULL are never reached by a cascade, because
      // SQLite does not check or act on a NULL foreign key. This explicit delete is what removes
      // them.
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
      // settings is the last of the 47 tables. room_master_table is not deleted, so the stored
      // identity hash survives and the next open still recognises the schema.
      _db.execSQL("DELETE FROM `settings`");
      // Marks the transaction for commit. It is reached only if every DELETE above succeeded;
      // otherwise endTransaction rolls them all back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is ended even when a DELETE
      // throws. That exception still propagates after the finally block.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called while an outer
      // transaction was open, that transaction is still active after endTransaction and the vacuum
      // is skipped, leaving the file at its old size.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are released. The tables
        // and indices come back intact and empty.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy accessor for the country DAO. It uses the same volatile field, monitor and second null
  // check as every other accessor here.
  @Override
  public CountryDao countryDao() {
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

  // Builds the tracker Room uses to tell observers which tables a write changed. It gets no shadow
  // tables and no views, so exactly the 47 tables named below are watched and no other name is
  // mapped onto them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Capacity 0 because there are no full-text-search tables whose shadow tables would need
    // mapping back to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty view map: the schema declares no database views, so no view name needs expanding into
    // the tables behind it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same 47 tables as createAllTables, clearAllTables and dropAllTables. A table left
    // out of this list is one the tracker has no record of, so changes to it could not be reported
    // to observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores","genres","about_links_data","spotify_artist","userSession","user","related_users","team_members","artists","releases","tracks","insight_track_store_stats","insight_release_store_stats","insight_settings","insight_data_freshness","insight_daily","insight_monthly","insight_playlist","insight_store","insight_country","transactions","splits","release_splits","preferences","metadata_language","country","release_data_draft","track_data_draft","distribution_stores_draft","countries_draft","split_artist_draft","subscription","subscription_plan","contributors_info_draft","contributor_role_draft","subgenres","wallet_summary","wallet_transactions","wallet_monthly_royalty","wallet_monthly_royalty_releases","wallet_release_song","wallet_metadata_sync","wallet_metadata_releases","wallet_metadata_songs","wallet_hyperwallet_payee","wallet_hyperwallet_transfer_methods","settings");
  }


  // Wraps the schema logic in a RoomOpenHelper callback and asks the configured factory for a
  // SupportSQLiteOpenHelper that uses it. Nothing is opened here. The delegate methods below run
  // later, when the helper first opens the file and finds it new, behind the expected version, or
  // current.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version this code creates and validates. The
    // two hash strings passed at the end of this call are what RoomOpenHelper compares with the
    // value stored in an existing file, to tell whether that file already holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6235) {
      // Runs on a brand-new file, and after a destructive migration has dropped every table. Each
      // statement uses IF NOT EXISTS, so a table that already exists is left as it is rather than
      // causing an error. The SQL here and the TableInfo records in onValidateSchema describe the
      // same schema, so editing one without the other makes validation fail on the next open.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by a caller-supplied integer id with no AUTOINCREMENT, so inserts must provide the
        // id. Backticks let `order`, an SQL keyword, be used as a column name; any raw query that
        // names this column needs the same quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `logo` TEXT, `logoColor` TEXT, `name` TEXT NOT NULL, `orgId` INTEGER, `order` INTEGER NOT NULL, `slug` TEXT, `hexColor` TEXT, `active` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `parent` INTEGER, `category` TEXT, `includedStores` TEXT, PRIMARY KEY(`id`))");
        // Parent of subgenres. Deleting a genre row cascades to its subgenres through the key
        // declared on that table further down, as long as foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `genres` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All four URL columns together form the primary key, so the table holds distinct
        // combinations. Changing any single URL produces a new key and a new row rather than
        // updating the old one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `about_links_data` (`appleMusicForArtistsUrl` TEXT NOT NULL, `audiomackAboutUrl` TEXT NOT NULL, `spotifyForArtistsAboutUrl` TEXT NOT NULL, `youtubeForArtistsUrl` TEXT NOT NULL, PRIMARY KEY(`appleMusicForArtistsUrl`, `audiomackAboutUrl`, `spotifyForArtistsAboutUrl`, `youtubeForArtistsUrl`))");
        // Its key is a TEXT id, whereas most tables here use INTEGER ids. Text keys compare as
        // strings, so the same characters with different case are different keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spotify_artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `imageUrl` TEXT, `followers` TEXT, PRIMARY KEY(`id`))");
        // userId is a plain nullable INTEGER with no foreign key. Removing a user row therefore
        // leaves session rows untouched, and no check ties the two together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userSession` (`id` INTEGER NOT NULL, `accessCookie` TEXT, `accessCookieExpire` INTEGER, `refreshCookie` TEXT, `refreshCookieExpire` INTEGER, `userId` INTEGER, PRIMARY KEY(`id`))");
        // A wide row whose columns are mostly nullable. The NOT NULL ones, such as royaltyAdvance,
        // tier and should_enable_otp, have no DEFAULT, so every insert must supply them or SQLite
        // rejects the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `firebaseToken` TEXT, `firebase_analytics_instance_id` TEXT, `facebookId` TEXT, `googleId` TEXT, `profileLink` TEXT, `country` TEXT, `language` TEXT, `email` TEXT, `phone` TEXT, `firstName` TEXT, `lastName` TEXT, `artistName` TEXT, `profilePhoto` TEXT, `emailVerified` INTEGER, `phoneVerified` INTEGER, `newsletter` INTEGER, `category` TEXT, `royaltyAdvance` INTEGER NOT NULL, `royaltyAdvanceTos` INTEGER NOT NULL, `spotifyId` TEXT, `tier` INTEGER NOT NULL, `mainArtistProfile` INTEGER, `created` INTEGER, `hasHyperwalletToken` INTEGER NOT NULL, `isFreeTrialActive` INTEGER NOT NULL, `isFreeTrialEligible` INTEGER NOT NULL, `isFrozen` INTEGER NOT NULL, `hyperwallet_integration` TEXT, `should_enable_otp` INTEGER NOT NULL, `can_access_payouts` INTEGER NOT NULL, `is_free_tier_restricted` INTEGER NOT NULL, `intercom_user_hash` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // artistId is nullable and carries neither a foreign key nor an index. Lookups by artistId
        // scan the table, and no cascade ever reaches these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `related_users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePhoto` TEXT, `artistId` INTEGER, PRIMARY KEY(`id`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL: SQLite assigns an id when none is given and
        // never reuses one, because it records the highest id used in sqlite_sequence.
        // clearAllTables does not touch sqlite_sequence, so ids keep rising after a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roles` TEXT, `invites` TEXT)");
        // The owner_-prefixed columns are all nullable, so an artist row can exist with no owner
        // details. hasOwner is a separate NOT NULL column and is not derived from them by the
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` INTEGER NOT NULL, `spotifyPage` TEXT, `spotifyImage` TEXT, `twitterName` TEXT, `facebookPage` TEXT, `instagramName` TEXT, `soundcloudPage` TEXT, `youtubeChannel` TEXT, `appleId` TEXT, `spotifyId` TEXT, `hasOwner` INTEGER NOT NULL, `photoUrl` TEXT, `role` TEXT, `releasesCount` INTEGER NOT NULL, `hasSpotifyForArtists` INTEGER NOT NULL, `hasAudiomack` INTEGER NOT NULL, `audiomackProfileUrl` TEXT, `spotifyProfileUrl` TEXT, `owner_id` INTEGER, `owner_first_name` TEXT, `owner_last_name` TEXT, `owner_profile_photo` TEXT, PRIMARY KEY(`id`))");
        // excludedStores and excludedCountries are NOT NULL TEXT, while most other columns are
        // nullable. status is a nullable INTEGER and is indexed by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `releases` (`id` INTEGER NOT NULL, `type` TEXT, `scheduleType` TEXT, `status` INTEGER, `name` TEXT NOT NULL, `label` TEXT, `createdDate` INTEGER, `releaseDate` INTEGER, `releaseTimestamp` INTEGER, `upc` TEXT, `coverArt` TEXT, `errorFlags` TEXT, `excludedStores` TEXT NOT NULL, `excludedCountries` TEXT NOT NULL, `genre` TEXT, `originalReleaseDate` INTEGER, `contributors` TEXT, `shareLink` TEXT, `preSaveLink` TEXT, `includePreSaveLink` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index on status, so queries that filter releases by status can avoid a full
        // scan. onValidateSchema expects exactly this name, column and ascending order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_releases_status` ON `releases` (`status`)");
        // Each track belongs to one release through releaseId, and ON DELETE CASCADE removes a
        // release's tracks along with it. Unlike the draft tables, this key is not DEFERRABLE, so
        // inserting a track whose release row does not yet exist fails when the statement runs,
        // even inside a transaction.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER NOT NULL, `explicit` TEXT, `version` TEXT, `origin` TEXT, `sequence` INTEGER, `name` TEXT, `recordingYear` INTEGER, `isrc` TEXT, `genre` TEXT, `youtubeContentId` TEXT, `errorFlags` TEXT, `filename` TEXT, `contributors` TEXT, `releaseId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`releaseId`) REFERENCES `releases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on isrc, so several tracks may share a value while lookups by it avoid
        // a scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracks_isrc` ON `tracks` (`isrc`)");
        // Indexes the foreign-key column so the cascade from releases, and joins on releaseId,
        // find a release's tracks without reading the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracks_releaseId` ON `tracks` (`releaseId`)");
        // The composite key is artistId, isrc, dsp, upc, in that order. The column list puts upc
        // before dsp, but key positions follow the PRIMARY KEY clause, which is why
        // onValidateSchema gives dsp position 3 and upc position 4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_track_store_stats` (`artistId` INTEGER NOT NULL, `isrc` TEXT NOT NULL, `upc` TEXT NOT NULL, `dsp` TEXT NOT NULL, `displayName` TEXT, `color` TEXT, `dspIcon` TEXT, `title` TEXT, `releaseDate` INTEGER NOT NULL, `hasYoutubeCID` INTEGER NOT NULL, `coverArt` TEXT NOT NULL, `version` TEXT NOT NULL, `streamsTotal` INTEGER NOT NULL, `oneDayStreams` INTEGER NOT NULL, `previousOneDayStreams` INTEGER NOT NULL, `sevenDayStreams` INTEGER NOT NULL, `previousSevenDayStreams` INTEGER NOT NULL, `twentyEightDayStreams` INTEGER NOT NULL, `previousTwentyEightDayStreams` INTEGER NOT NULL, `ninetyDayStreams` INTEGER NOT NULL, `previousNinetyDayStreams` INTEGER NOT NULL, `threehundredSixtyFiveDaysStreams` INTEGER NOT NULL, `previousThreehundredSixtyFiveDaysStreams` INTEGER NOT NULL, `lastSeenDate` INTEGER NOT NULL, `lastReportedDate` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `isrc`, `dsp`, `upc`))");
        // Same column set as the track stats table minus isrc. It is keyed by artistId, upc and
        // dsp, so there is one row per artist, release code and store value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_release_store_stats` (`artistId` INTEGER NOT NULL, `upc` TEXT NOT NULL, `dsp` TEXT NOT NULL, `displayName` TEXT, `color` TEXT, `dspIcon` TEXT, `title` TEXT, `releaseDate` INTEGER NOT NULL, `hasYoutubeCID` INTEGER NOT NULL, `coverArt` TEXT NOT NULL, `version` TEXT NOT NULL, `streamsTotal` INTEGER NOT NULL, `oneDayStreams` INTEGER NOT NULL, `previousOneDayStreams` INTEGER NOT NULL, `sevenDayStreams` INTEGER NOT NULL, `previousSevenDayStreams` INTEGER NOT NULL, `twentyEightDayStreams` INTEGER NOT NULL, `previousTwentyEightDayStreams` INTEGER NOT NULL, `ninetyDayStreams` INTEGER NOT NULL, `previousNinetyDayStreams` INTEGER NOT NULL, `threehundredSixtyFiveDaysStreams` INTEGER NOT NULL, `previousThreehundredSixtyFiveDaysStreams` INTEGER NOT NULL, `lastSeenDate` INTEGER NOT NULL, `lastReportedDate` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `upc`, `dsp`))");
        // Two columns carry DEFAULT clauses: currentSelectedDateRange defaults to 3 and
        // hasInsights to false. An insert that omits them gets these values, and validation
        // compares the defaults as the literal strings written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_settings` (`id` INTEGER NOT NULL, `currentSelectedStore` TEXT NOT NULL, `currentSelectedDateRange` INTEGER NOT NULL DEFAULT 3, `hasInsights` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        // Keyed by id, name and artistId together. All twelve timestamp columns default to 0, so a
        // row inserted with only the three key columns holds 0 in each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_data_freshness` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `artistId` INTEGER NOT NULL, `tracksRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `tracksRefreshedAt` INTEGER NOT NULL DEFAULT 0, `releasesRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `releasesRefreshedAt` INTEGER NOT NULL DEFAULT 0, `playlistsRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `playlistsRefreshedAt` INTEGER NOT NULL DEFAULT 0, `countriesRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `countriesRefreshedAt` INTEGER NOT NULL DEFAULT 0, `dailyRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `dailyRefreshedAt` INTEGER NOT NULL DEFAULT 0, `monthlyRefreshSyncRequestAt` INTEGER NOT NULL DEFAULT 0, `monthlyRefreshedAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `name`, `artistId`))");
        // One row per combination of artistId, isrc, upc, dsp and date. A second insert with the
        // same five values conflicts with the existing row, and how that is resolved depends on
        // the statement that writes it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_daily` (`artistId` INTEGER NOT NULL, `isrc` TEXT NOT NULL, `upc` TEXT NOT NULL, `dsp` TEXT NOT NULL, `date` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `color` TEXT NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `isrc`, `upc`, `dsp`, `date`))");
        // Same columns and five-part key as insight_daily. The two tables are created, cleared and
        // validated separately, so a change to one does not carry over to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_monthly` (`artistId` INTEGER NOT NULL, `isrc` TEXT NOT NULL, `upc` TEXT NOT NULL, `dsp` TEXT NOT NULL, `date` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `color` TEXT NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `isrc`, `upc`, `dsp`, `date`))");
        // Six-column primary key. firstStreamDate is the last column listed but the fourth in the
        // PRIMARY KEY clause, which is why validation gives it position 4 and moves isrc and upc
        // to 5 and 6. uuid is NOT NULL but not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_playlist` (`artistId` INTEGER NOT NULL, `containerSubType` TEXT, `dsp` TEXT NOT NULL, `sourceUri` TEXT, `playlistId` TEXT NOT NULL, `playlistName` TEXT, `filterCategoryType` TEXT NOT NULL, `playlistOwner` TEXT, `isrc` TEXT NOT NULL, `upc` TEXT NOT NULL, `uuid` TEXT NOT NULL, `trackName` TEXT, `trackCoverArt` TEXT, `imageUrl` TEXT, `followerCount` INTEGER, `streamsTotal` INTEGER, `threehundredSixtyFiveDaysStreams` INTEGER, `previousThreehundredSixtyFiveDaysStreams` INTEGER, `ninetyDayStreams` INTEGER, `previousNinetyDayStreams` INTEGER, `twentyEightDayStreams` INTEGER, `previousTwentyEightDayStreams` INTEGER, `sevenDayStreams` INTEGER, `previousSevenDayStreams` INTEGER, `oneDayStreams` INTEGER, `previousOneDayStreams` INTEGER, `discoveryStreamsTotal` INTEGER, `meanPlaybackLength` REAL, `dspDisplayName` TEXT NOT NULL, `dspColor` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `firstStreamDate` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `dsp`, `playlistId`, `firstStreamDate`, `isrc`, `upc`))");
        // Every column is NOT NULL, so each row must arrive complete. id is supplied by the
        // caller, since there is no AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_store` (`id` INTEGER NOT NULL, `internalName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `color` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `iconUrlColored` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by artistId, dsp, country, isrc and upc. Here the stream counts are nullable, and
        // lastSeenDate and lastReportedDate are TEXT, whereas the two store-stats tables declare
        // the same names as INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insight_country` (`artistId` INTEGER NOT NULL, `dsp` TEXT NOT NULL, `country` TEXT NOT NULL, `countryDisplayName` TEXT NOT NULL, `isrc` TEXT NOT NULL, `upc` TEXT NOT NULL, `streamsTotal` INTEGER, `threehundredSixtyFiveDaysStreams` INTEGER, `previousThreehundredSixtyFiveDaysStreams` INTEGER, `ninetyDayStreams` INTEGER, `previousNinetyDayStreams` INTEGER, `twentyEightDayStreams` INTEGER, `previousTwentyEightDayStreams` INTEGER, `sevenDayStreams` INTEGER, `previousSevenDayStreams` INTEGER, `oneDayStreams` INTEGER, `previousOneDayStreams` INTEGER, `lastSeenDate` TEXT, `lastReportedDate` TEXT, PRIMARY KEY(`artistId`, `dsp`, `country`, `isrc`, `upc`))");
        // total is NOT NULL TEXT, while balance and the column also named transactions are
        // nullable TEXT. Every value column in this table has TEXT affinity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER NOT NULL, `balance` TEXT, `total` TEXT NOT NULL, `transactions` TEXT, PRIMARY KEY(`id`))");
        // rate is REAL here, whereas split_artist_draft further down declares its rate as INTEGER,
        // so the two columns do not hold values the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `splits` (`id` INTEGER NOT NULL, `rate` REAL NOT NULL, `status` INTEGER, `artistName` TEXT, `songName` TEXT, `songIsrc` TEXT, `coverArt` TEXT, PRIMARY KEY(`id`))");
        // Keyed by splitId alone. songId and releaseId are nullable and carry no foreign key to
        // tracks or releases, so deleting a release leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `release_splits` (`splitId` INTEGER NOT NULL, `songId` INTEGER, `releaseId` INTEGER, `userId` INTEGER, `firstName` TEXT, `lastName` TEXT, `profilePhoto` TEXT, `rate` REAL NOT NULL, `status` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `invites` TEXT, PRIMARY KEY(`splitId`))");
        // userId and currentArtistId are nullable plain integers with no key to user or artists.
        // Nothing in the schema checks that they point at existing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER NOT NULL, `userId` INTEGER, `currentArtistId` INTEGER, PRIMARY KEY(`id`))");
        // Composite TEXT key of name and languageCode, so one code may appear under several names,
        // and one name under several codes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_language` (`name` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `isoCode` TEXT, `sortOrder` INTEGER NOT NULL, `isTitleLanguage` INTEGER NOT NULL, `isLyricsLanguage` INTEGER NOT NULL, PRIMARY KEY(`name`, `languageCode`))");
        // The AUTOINCREMENT id is declared NOT NULL, and every other column is also NOT NULL, so
        // rows must be complete. A row inserted without an id gets a value above any id the table
        // has ever used.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `regionCode` TEXT NOT NULL, `dialCode` INTEGER NOT NULL, `isSignupEnabled` INTEGER NOT NULL, `isHyperWalletEnabled` INTEGER NOT NULL, `isYtContentIdEnabled` INTEGER NOT NULL)");
        // Keyed by artist_id alone, so there is at most one release draft per artist id. It is the
        // root row that the track, store and country draft tables reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `release_data_draft` (`artist_id` INTEGER NOT NULL, `release_name` TEXT NOT NULL, `label_name` TEXT NOT NULL, `coverArtFile_name` TEXT, `release_date` INTEGER, `original_release_date` INTEGER, `has_been_released` INTEGER NOT NULL, `include_pre_save_link` INTEGER NOT NULL, `is_release_asap` INTEGER NOT NULL, `is_timed_release` INTEGER NOT NULL, `release_time` INTEGER, `language_name` TEXT, `language_code` TEXT, `iso_code` TEXT, `sort_order` INTEGER, `is_title_language` INTEGER, `is_lyrics_language` INTEGER, `genre_id` INTEGER, `genre_name` TEXT, PRIMARY KEY(`artist_id`))");
        // related_artist_id points at release_data_draft.artist_id with ON DELETE CASCADE
        // DEFERRABLE INITIALLY DEFERRED. Inside a transaction a track draft may be written before
        // its release draft, since the check waits for commit; deleting the release draft removes
        // its track drafts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track_data_draft` (`track_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `track_title` TEXT NOT NULL, `track_version` TEXT NOT NULL, `remastered_year` INTEGER, `uploaded_track_file_name` TEXT, `original_track_file_name` TEXT, `has_lyrics` INTEGER NOT NULL, `explicit_type` TEXT, `original_record_year` INTEGER, `isrc` TEXT, `track_origin` TEXT, `tik_tok_start_time_millis` INTEGER, `youtube_cid_type` TEXT NOT NULL, `track_language_name` TEXT, `trackLanguageCode` TEXT, `lyrics_language_name` TEXT, `lyrics_language_code` TEXT, `track_duration` INTEGER, `licensor` TEXT, `related_artist_id` INTEGER NOT NULL, `remixed_myself` INTEGER NOT NULL, PRIMARY KEY(`track_id`), FOREIGN KEY(`related_artist_id`) REFERENCES `release_data_draft`(`artist_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index on the foreign-key column, which the cascade from release_data_draft uses to find
        // child rows without a scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_track_data_draft_related_artist_id` ON `track_data_draft` (`related_artist_id`)");
        // storePrimaryKey is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so validation
        // expects notNull false for it, unlike team_members, country and wallet_transactions.
        // store_id is a plain column, so nothing here stops the same store id from appearing more
        // than once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `distribution_stores_draft` (`storePrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT, `store_id` INTEGER NOT NULL, `logo` TEXT, `logo_color` TEXT, `store_name` TEXT NOT NULL, `slug` TEXT, `hex_color` TEXT, `org_id` INTEGER, `order` INTEGER NOT NULL, `active` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `category_name` TEXT, `category_order` INTEGER, `parent` INTEGER, `included_stores` TEXT NOT NULL, `is_picked` INTEGER NOT NULL, `related_artist_id` INTEGER NOT NULL, FOREIGN KEY(`related_artist_id`) REFERENCES `release_data_draft`(`artist_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Supports the cascade from release_data_draft, like the other related_artist_id indices
        // on the draft tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_distribution_stores_draft_related_artist_id` ON `distribution_stores_draft` (`related_artist_id`)");
        // Same parent and deferred cascade as the store drafts. Each row carries its own copy of
        // the country fields rather than a key into the country table, so the country cache can be
        // cleared without touching drafts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries_draft` (`countryPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `region_code` TEXT NOT NULL, `dial_code` INTEGER NOT NULL, `is_picked` INTEGER NOT NULL, `related_artist_id` INTEGER NOT NULL, FOREIGN KEY(`related_artist_id`) REFERENCES `release_data_draft`(`artist_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Lets a release-draft delete find its country drafts by related_artist_id.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_countries_draft_related_artist_id` ON `countries_draft` (`related_artist_id`)");
        // Child of track_data_draft through related_track_id, two cascade steps from
        // release_data_draft: deleting a release draft removes its track drafts, and that removes
        // their split artists. rate is INTEGER NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `split_artist_draft` (`split_artist_primary_key` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `rate` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `phone_number` TEXT, `deletable` INTEGER NOT NULL, `region_code` TEXT, `profile_photo` TEXT, `related_track_id` INTEGER NOT NULL, FOREIGN KEY(`related_track_id`) REFERENCES `track_data_draft`(`track_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Lets the cascade from track_data_draft find split artists by track id without a full
        // scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_split_artist_draft_related_track_id` ON `split_artist_draft` (`related_track_id`)");
        // Keyed by id, with plan fields stored inline and all nullable. subscription_plan_id has
        // no foreign key to subscription_plan, so the two tables can disagree without any error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`id` INTEGER NOT NULL, `paid_until` TEXT, `payment_expire_date` TEXT, `payment_method` TEXT, `payment_summary` TEXT, `subscription_provider` INTEGER NOT NULL, `valid_from` TEXT, `valid_until` TEXT, `subscription_plan_id` INTEGER, `name` TEXT, `price` REAL, `period_price` REAL, `price_display` TEXT, `period_price_display` TEXT, `currency` TEXT, `period` INTEGER, `trail_days` INTEGER, `apple_product_id` TEXT, `google_product_id` TEXT, `google_product_id_introductory` TEXT, `best_deal` INTEGER, `tier` INTEGER, `country` TEXT, PRIMARY KEY(`id`))");
        // Uses the same column names as the inline plan fields of subscription, but here name,
        // both prices, both display strings, currency, best_deal and tier are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_plan` (`subscription_plan_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `period_price` REAL NOT NULL, `price_display` TEXT NOT NULL, `period_price_display` TEXT NOT NULL, `currency` TEXT NOT NULL, `period` INTEGER, `trail_days` INTEGER, `apple_product_id` TEXT, `google_product_id` TEXT, `google_product_id_introductory` TEXT, `best_deal` INTEGER NOT NULL, `tier` INTEGER NOT NULL, `country` TEXT, PRIMARY KEY(`subscription_plan_id`))");
        // Second child of track_data_draft, through contributor_related_track_id, and itself the
        // parent of contributor_role_draft. One release-draft delete can therefore cascade three
        // levels deep.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contributors_info_draft` (`contributor_primary_key` INTEGER PRIMARY KEY AUTOINCREMENT, `contributor_id` INTEGER, `artist_name` TEXT NOT NULL, `avatar_url` TEXT, `email` TEXT, `phone_number` TEXT, `has_owner` INTEGER, `apple_id` TEXT, `photo_url` TEXT, `changeable` INTEGER NOT NULL, `contributor_related_track_id` INTEGER NOT NULL, FOREIGN KEY(`contributor_related_track_id`) REFERENCES `track_data_draft`(`track_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index on the column the cascade from track_data_draft searches.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contributors_info_draft_contributor_related_track_id` ON `contributors_info_draft` (`contributor_related_track_id`)");
        // related_contributor_key_id is nullable. SQLite neither checks nor cascades a foreign key
        // whose child value is NULL, so a role row with no contributor is accepted and stays until
        // deleted directly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contributor_role_draft` (`contributor_role_primary_key` INTEGER PRIMARY KEY AUTOINCREMENT, `related_contributor_key_id` INTEGER, `contributor_role` TEXT NOT NULL, FOREIGN KEY(`related_contributor_key_id`) REFERENCES `contributors_info_draft`(`contributor_primary_key`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index used when a contributor delete cascades to its role rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contributor_role_draft_related_contributor_key_id` ON `contributor_role_draft` (`related_contributor_key_id`)");
        // parentId references genres.id with a deferred cascade. Deleting a genre removes its
        // subgenres at once, while the check that a new subgenre's parent exists waits until
        // commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subgenres` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentId`) REFERENCES `genres`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Index on parentId so the genre cascade and lookups by parent avoid a scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_subgenres_parentId` ON `subgenres` (`parentId`)");
        // Keyed by latest_updated, an INTEGER, so two summaries with the same value cannot
        // coexist. The offer_ and active_offer_ column groups are entirely nullable, so a row can
        // carry neither group, one of them, or both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_summary` (`latest_updated` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `balance` REAL NOT NULL, `royalty_total` REAL NOT NULL, `withdrawal_total` REAL NOT NULL, `offer_offer_id` TEXT, `offer_user_id` INTEGER, `offer_expires_at` INTEGER, `offer_created_at` INTEGER, `offer_total_amount` REAL, `offer_total_fee_amount` REAL, `offer_total_user_amount` REAL, `offer_effective_fee_rate` REAL, `offer_currency` TEXT, `offer_offerType` TEXT, `active_offer_active_offer_id` TEXT, `active_offer_royalty_advance_offer_id` TEXT, `active_offer_user_id` INTEGER, `active_offer_status` TEXT, `active_offer_accepted_at` INTEGER, `active_offer_advance_amount` REAL, `active_offer_fee_amount` REAL, `active_offer_total` REAL, `active_offer_currency` TEXT, `active_offer_remaining_amount` REAL, `active_offer_remaining_percent` REAL, PRIMARY KEY(`latest_updated`))");
        // transactionId is an AUTOINCREMENT key declared NOT NULL. latest_updated_relation has no
        // foreign key or index, so nothing in the schema checks it or cascades on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_transactions` (`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latest_updated_relation` INTEGER NOT NULL, `date` INTEGER NOT NULL, `transaction_type` TEXT, `transaction_source_type` TEXT, `method` TEXT, `label` TEXT, `total` REAL NOT NULL)");
        // The key is label then start_date, in that order. user_id comes first in the column list
        // but is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_monthly_royalty` (`user_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `processed_date` INTEGER, `label` TEXT NOT NULL, `royalty_total` REAL NOT NULL, PRIMARY KEY(`label`, `start_date`))");
        // Composite key of release_id and monthly_royalty_start_date. No foreign key joins it to
        // wallet_monthly_royalty, so clearing one table never cascades into the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_monthly_royalty_releases` (`release_id` INTEGER NOT NULL, `monthly_royalty_start_date` INTEGER NOT NULL, `total` REAL NOT NULL, `split` REAL NOT NULL, PRIMARY KEY(`release_id`, `monthly_royalty_start_date`))");
        // Keyed by song_id alone, so there is one row per song whatever its release_id. Inserting
        // the same song under another release conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_release_song` (`song_id` INTEGER NOT NULL, `release_id` INTEGER NOT NULL, `total` REAL NOT NULL, `split` REAL NOT NULL, PRIMARY KEY(`song_id`))");
        // Two columns: an integer id key and a NOT NULL synced_at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_metadata_sync` (`id` INTEGER NOT NULL, `synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The cover_art_ columns and status are nullable, so a release row can be stored without
        // any cover data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_metadata_releases` (`id` INTEGER NOT NULL, `synced_at` INTEGER NOT NULL, `main_primary_artist` TEXT NOT NULL, `name` TEXT NOT NULL, `status` INTEGER, `cover_art_id` INTEGER, `cover_art_file` TEXT, `cover_art_thumbnail` TEXT, `cover_art_userId` TEXT, PRIMARY KEY(`id`))");
        // release_id is listed first, but the key is id alone, so a song id is unique across all
        // releases in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_metadata_songs` (`release_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `primary_artists` TEXT NOT NULL, `explicit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // user_id here is TEXT, unlike the INTEGER user_id columns in wallet_summary and
        // wallet_monthly_royalty, so text and integer forms of the same number are different keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_hyperwallet_payee` (`user_id` TEXT NOT NULL, `external_id` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // Composite TEXT key of external_id and payee_id. The three limits_and_fee_ amounts are
        // REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_hyperwallet_transfer_methods` (`active` INTEGER NOT NULL, `external_id` TEXT NOT NULL, `payee_id` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `limits_and_fee_min_amount` REAL NOT NULL, `limits_and_fee_max_amount` REAL NOT NULL, `limits_and_fee_fee` REAL NOT NULL, PRIMARY KEY(`external_id`, `payee_id`))");
        // The only column is a nullable INTEGER primary key. As an INTEGER PRIMARY KEY it aliases
        // the rowid, so an insert with a NULL value is given a generated number instead of storing
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`releasesLastRefreshTimestamp` INTEGER, PRIMARY KEY(`releasesLastRefreshTimestamp`))");
        // Room's bookkeeping table. It is created last and appears in none of the clear, drop or
        // tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row here. The stored string is the
        // same literal passed to RoomOpenHelper below, which lets the next open recognise this
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '289389fec930169156c2b34bc94d2f66')");
      }

      // Used when Room falls back to destructive migration. Every entity table is dropped, and
      // their indices with them, before createAllTables rebuilds the schema. room_master_table is
      // not dropped here; createAllTables overwrites its single row instead.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where some of these tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `stores`");
        _db.execSQL("DROP TABLE IF EXISTS `genres`");
        _db.execSQL("DROP TABLE IF EXISTS `about_links_data`");
        _db.execSQL("DROP TABLE IF EXISTS `spotify_artist`");
        _db.execSQL("DROP TABLE IF EXISTS `userSession`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `related_users`");
        _db.execSQL("DROP TABLE IF EXISTS `team_members`");
        _db.execSQL("DROP TABLE IF EXISTS `artists`");
        // Dropping releases before tracks does not trip foreign-key checks. SQLite does not
        // enforce foreign keys from inside DROP TABLE in this way, so the drop order here is free.
        _db.execSQL("DROP TABLE IF EXISTS `releases`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_track_store_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_release_store_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_data_freshness`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_daily`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_monthly`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_store`");
        _db.execSQL("DROP TABLE IF EXISTS `insight_country`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `splits`");
        _db.execSQL("DROP TABLE IF EXISTS `release_splits`");
        _db.execSQL("DROP TABLE IF EXISTS `preferences`");
        _db.execSQL("DROP TABLE IF EXISTS `metadata_language`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `release_data_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `track_data_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `distribution_stores_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `countries_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `split_artist_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_plan`");
        _db.execSQL("DROP TABLE IF EXISTS `contributors_info_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `contributor_role_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `subgenres`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_summary`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_monthly_royalty`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_monthly_royalty_releases`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_release_song`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_metadata_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_metadata_releases`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_metadata_songs`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_hyperwallet_payee`");
        _db.execSQL("DROP TABLE IF EXISTS `wallet_hyperwallet_transfer_methods`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        // Callbacks registered on the builder are told about the destructive step only after every
        // table is gone. mCallbacks is null when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables has built the schema, and passes the
      // event to each registered callback in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs when the helper opens the database, including after a create or a migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database on RoomDatabase so later calls there reach this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration runs, drops Room's FTS content sync triggers. This schema declares no
      // FTS tables, so there are none to find.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: with no FTS tables, there are no sync triggers to recreate after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the 47 tables one at a time. For each, it builds the expected TableInfo from
      // column, foreign-key and index records, reads the real layout with TableInfo.read, and
      // compares the two. The first mismatch returns a failed result naming the table, the entity
      // class and both layouts, and later tables go unchecked; RoomOpenHelper turns that result
      // into an IllegalStateException.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the table's column count, 13 for stores. Each TableInfo.Column gives
        // name, declared type, notNull, primary-key position (0 when not in the key, counting from
        // 1 for key columns) and default value.
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(13);
        // id is the only key column, so its position is 1; every other stores column has 0.
        _columnsStores.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("logoColor", new TableInfo.Column("logoColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("orgId", new TableInfo.Column("orgId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the plain name order, without backticks; quoting is needed only in SQL
        // text.
        _columnsStores.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("hexColor", new TableInfo.Column("hexColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("includedStores", new TableInfo.Column("includedStores", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets still count in the comparison: an extra foreign key or index found on the
        // live stores table makes it differ from this record.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
        // Reads the live table's columns, keys and indices from the open file. For a table that
        // does not exist, the result has no columns and can never equal the expected record.
        final TableInfo _existingStores = TableInfo.read(_db, "stores");
        // TableInfo.equals decides the outcome. Column order in the map does not matter, because
        // columns are matched by name.
        if (!_infoStores.equals(_existingStores)) {
          // The message embeds both layouts, so a logged failure shows exactly which column, key
          // or index differs.
          return new RoomOpenHelper.ValidationResult(false, "stores(io.amuse.android.data.cache.entity.store.StoreEntity).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        // Two NOT NULL columns, with id as the single key. The cascade key from subgenres is
        // checked on the subgenres record, not here.
        final HashMap<String, TableInfo.Column> _columnsGenres = new HashMap<String, TableInfo.Column>(2);
        _columnsGenres.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenres = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenres = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenres = new TableInfo("genres", _columnsGenres, _foreignKeysGenres, _indicesGenres);
        final TableInfo _existingGenres = TableInfo.read(_db, "genres");
        if (!_infoGenres.equals(_existingGenres)) {
          return new RoomOpenHelper.ValidationResult(false, "genres(io.amuse.android.data.cache.entity.genre.GenreEntity).\n"
                  + " Expected:\n" + _infoGenres + "\n"
                  + " Found:\n" + _existingGenres);
        }
        // All four columns carry key positions 1 to 4, matching the four-column PRIMARY KEY clause
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAboutLinksData = new HashMap<String, TableInfo.Column>(4);
        _columnsAboutLinksData.put("appleMusicForArtistsUrl", new TableInfo.Column("appleMusicForArtistsUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutLinksData.put("audiomackAboutUrl", new TableInfo.Column("audiomackAboutUrl", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutLinksData.put("spotifyForArtistsAboutUrl", new TableInfo.Column("spotifyForArtistsAboutUrl", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAboutLinksData.put("youtubeForArtistsUrl", new TableInfo.Column("youtubeForArtistsUrl", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAboutLinksData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAboutLinksData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAboutLinksData = new TableInfo("about_links_data", _columnsAboutLinksData, _foreignKeysAboutLinksData, _indicesAboutLinksData);
        final TableInfo _existingAboutLinksData = TableInfo.read(_db, "about_links_data");
        if (!_infoAboutLinksData.equals(_existingAboutLinksData)) {
          return new RoomOpenHelper.ValidationResult(false, "about_links_data(io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity).\n"
                  + " Expected:\n" + _infoAboutLinksData + "\n"
                  + " Found:\n" + _existingAboutLinksData);
        }
        // This table's id is expected as TEXT. The declared type string is part of the comparison,
        // so changing it to INTEGER would also need a migration of existing files.
        final HashMap<String, TableInfo.Column> _columnsSpotifyArtist = new HashMap<String, TableInfo.Column>(5);
        _columnsSpotifyArtist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyArtist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyArtist.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyArtist.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpotifyArtist.put("followers", new TableInfo.Column("followers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotifyArtist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpotifyArtist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpotifyArtist = new TableInfo("spotify_artist", _columnsSpotifyArtist, _foreignKeysSpotifyArtist, _indicesSpotifyArtist);
        final TableInfo _existingSpotifyArtist = TableInfo.read(_db, "spotify_artist");
        if (!_infoSpotifyArtist.equals(_existingSpotifyArtist)) {
          return new RoomOpenHelper.ValidationResult(false, "spotify_artist(io.amuse.android.data.cache.entity.spotifyArtist.SpotifyArtistEntity).\n"
                  + " Expected:\n" + _infoSpotifyArtist + "\n"
                  + " Found:\n" + _existingSpotifyArtist);
        }
        // Six columns, all nullable apart from the id key, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserSession = new HashMap<String, TableInfo.Column>(6);
        _columnsUserSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("accessCookie", new TableInfo.Column("accessCookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("accessCookieExpire", new TableInfo.Column("accessCookieExpire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("refreshCookie", new TableInfo.Column("refreshCookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("refreshCookieExpire", new TableInfo.Column("refreshCookieExpire", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSession.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSession = new TableInfo("userSession", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final TableInfo _existingUserSession = TableInfo.read(_db, "userSession");
        if (!_infoUserSession.equals(_existingUserSession)) {
          return new RoomOpenHelper.ValidationResult(false, "userSession(io.amuse.android.data.cache.entity.auth.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        // 33 columns. Each notNull flag must agree with the NOT NULL clauses in the CREATE
        // statement; for example royaltyAdvance is true and emailVerified is false.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(33);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firebaseToken", new TableInfo.Column("firebaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firebase_analytics_instance_id", new TableInfo.Column("firebase_analytics_instance_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("googleId", new TableInfo.Column("googleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profileLink", new TableInfo.Column("profileLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("artistName", new TableInfo.Column("artistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneVerified", new TableInfo.Column("phoneVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("royaltyAdvance", new TableInfo.Column("royaltyAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("royaltyAdvanceTos", new TableInfo.Column("royaltyAdvanceTos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("spotifyId", new TableInfo.Column("spotifyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tier", new TableInfo.Column("tier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mainArtistProfile", new TableInfo.Column("mainArtistProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasHyperwalletToken", new TableInfo.Column("hasHyperwalletToken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFreeTrialActive", new TableInfo.Column("isFreeTrialActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFreeTrialEligible", new TableInfo.Column("isFreeTrialEligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFrozen", new TableInfo.Column("isFrozen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hyperwallet_integration", new TableInfo.Column("hyperwallet_integration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("should_enable_otp", new TableInfo.Column("should_enable_otp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("can_access_payouts", new TableInfo.Column("can_access_payouts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_free_tier_restricted", new TableInfo.Column("is_free_tier_restricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("intercom_user_hash", new TableInfo.Column("intercom_user_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(io.amuse.android.data.cache.entity.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // No index is expected on artistId, so adding one in createAllTables alone would make this
        // check fail.
        final HashMap<String, TableInfo.Column> _columnsRelatedUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsRelatedUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("artistId", new TableInfo.Column("artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedUsers = new TableInfo("related_users", _columnsRelatedUsers, _foreignKeysRelatedUsers, _indicesRelatedUsers);
        final TableInfo _existingRelatedUsers = TableInfo.read(_db, "related_users");
        if (!_infoRelatedUsers.equals(_existingRelatedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "related_users(io.amuse.android.data.cache.entity.relatedUser.RelatedUserEntity).\n"
                  + " Expected:\n" + _infoRelatedUsers + "\n"
                  + " Found:\n" + _existingRelatedUsers);
        }
        // id is expected with notNull true because its CREATE clause writes NOT NULL after
        // AUTOINCREMENT. The draft tables leave it out and are expected with false.
        final HashMap<String, TableInfo.Column> _columnsTeamMembers = new HashMap<String, TableInfo.Column>(3);
        _columnsTeamMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMembers.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMembers.put("invites", new TableInfo.Column("invites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamMembers = new TableInfo("team_members", _columnsTeamMembers, _foreignKeysTeamMembers, _indicesTeamMembers);
        final TableInfo _existingTeamMembers = TableInfo.read(_db, "team_members");
        if (!_infoTeamMembers.equals(_existingTeamMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "team_members(io.amuse.android.data.cache.entity.team.TeamMembersEntity).\n"
                  + " Expected:\n" + _infoTeamMembers + "\n"
                  + " Found:\n" + _existingTeamMembers);
        }
        // 24 columns. Besides id, name and created, the required ones are hasOwner, releasesCount
        // and two further has- columns; the owner_ group is nullable throughout.
        final HashMap<String, TableInfo.Column> _columnsArtists = new HashMap<String, TableInfo.Column>(24);
        _columnsArtists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("spotifyPage", new TableInfo.Column("spotifyPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("spotifyImage", new TableInfo.Column("spotifyImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("twitterName", new TableInfo.Column("twitterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("facebookPage", new TableInfo.Column("facebookPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("instagramName", new TableInfo.Column("instagramName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("soundcloudPage", new TableInfo.Column("soundcloudPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("youtubeChannel", new TableInfo.Column("youtubeChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("appleId", new TableInfo.Column("appleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("spotifyId", new TableInfo.Column("spotifyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("hasOwner", new TableInfo.Column("hasOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("releasesCount", new TableInfo.Column("releasesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("hasSpotifyForArtists", new TableInfo.Column("hasSpotifyForArtists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("hasAudiomack", new TableInfo.Column("hasAudiomack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("audiomackProfileUrl", new TableInfo.Column("audiomackProfileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("spotifyProfileUrl", new TableInfo.Column("spotifyProfileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_first_name", new TableInfo.Column("owner_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_last_name", new TableInfo.Column("owner_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_profile_photo", new TableInfo.Column("owner_profile_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtists = new TableInfo("artists", _columnsArtists, _foreignKeysArtists, _indicesArtists);
        final TableInfo _existingArtists = TableInfo.read(_db, "artists");
        if (!_infoArtists.equals(_existingArtists)) {
          return new RoomOpenHelper.ValidationResult(false, "artists(io.amuse.android.data.cache.entity.artist.ArtistEntity).\n"
                  + " Expected:\n" + _infoArtists + "\n"
                  + " Found:\n" + _existingArtists);
        }
        // 20 columns and exactly one expected index.
        final HashMap<String, TableInfo.Column> _columnsReleases = new HashMap<String, TableInfo.Column>(20);
        _columnsReleases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("scheduleType", new TableInfo.Column("scheduleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("releaseDate", new TableInfo.Column("releaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("releaseTimestamp", new TableInfo.Column("releaseTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("coverArt", new TableInfo.Column("coverArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errorFlags", new TableInfo.Column("errorFlags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("excludedStores", new TableInfo.Column("excludedStores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("excludedCountries", new TableInfo.Column("excludedCountries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("originalReleaseDate", new TableInfo.Column("originalReleaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("contributors", new TableInfo.Column("contributors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("preSaveLink", new TableInfo.Column("preSaveLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("includePreSaveLink", new TableInfo.Column("includePreSaveLink", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleases = new HashSet<TableInfo.Index>(1);
        // Index record: name, unique false, the indexed column, and ASC, the order SQLite reports
        // for an index created without DESC.
        _indicesReleases.add(new TableInfo.Index("index_releases_status", false, Arrays.asList("status"), Arrays.asList("ASC")));
        final TableInfo _infoReleases = new TableInfo("releases", _columnsReleases, _foreignKeysReleases, _indicesReleases);
        final TableInfo _existingReleases = TableInfo.read(_db, "releases");
        if (!_infoReleases.equals(_existingReleases)) {
          return new RoomOpenHelper.ValidationResult(false, "releases(io.amuse.android.data.cache.entity.release.ReleaseEntity).\n"
                  + " Expected:\n" + _infoReleases + "\n"
                  + " Found:\n" + _existingReleases);
        }
        // 14 columns, one foreign key and two indices, and the live table must match all three.
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(14);
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("explicit", new TableInfo.Column("explicit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("recordingYear", new TableInfo.Column("recordingYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("isrc", new TableInfo.Column("isrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("youtubeContentId", new TableInfo.Column("youtubeContentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("errorFlags", new TableInfo.Column("errorFlags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("contributors", new TableInfo.Column("contributors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("releaseId", new TableInfo.Column("releaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. The record has no deferrable flag, so only these five parts
        // are compared.
        _foreignKeysTracks.add(new TableInfo.ForeignKey("releases", "CASCADE", "NO ACTION", Arrays.asList("releaseId"), Arrays.asList("id")));
        // Capacity 2 for the isrc and releaseId indices, both non-unique and ascending.
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(2);
        _indicesTracks.add(new TableInfo.Index("index_tracks_isrc", false, Arrays.asList("isrc"), Arrays.asList("ASC")));
        _indicesTracks.add(new TableInfo.Index("index_tracks_releaseId", false, Arrays.asList("releaseId"), Arrays.asList("ASC")));
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final TableInfo _existingTracks = TableInfo.read(_db, "tracks");
        if (!_infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(io.amuse.android.data.cache.entity.track.TrackEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // Key positions come from the PRIMARY KEY clause, not column order: artistId 1, isrc 2,
        // dsp 3, upc 4, even though upc is put into the map before dsp.
        final HashMap<String, TableInfo.Column> _columnsInsightTrackStoreStats = new HashMap<String, TableInfo.Column>(25);
        _columnsInsightTrackStoreStats.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("upc", new TableInfo.Column("upc", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("dspIcon", new TableInfo.Column("dspIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("releaseDate", new TableInfo.Column("releaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("hasYoutubeCID", new TableInfo.Column("hasYoutubeCID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("coverArt", new TableInfo.Column("coverArt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("streamsTotal", new TableInfo.Column("streamsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("oneDayStreams", new TableInfo.Column("oneDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("previousOneDayStreams", new TableInfo.Column("previousOneDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("sevenDayStreams", new TableInfo.Column("sevenDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("previousSevenDayStreams", new TableInfo.Column("previousSevenDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("twentyEightDayStreams", new TableInfo.Column("twentyEightDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("previousTwentyEightDayStreams", new TableInfo.Column("previousTwentyEightDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("ninetyDayStreams", new TableInfo.Column("ninetyDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("previousNinetyDayStreams", new TableInfo.Column("previousNinetyDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("threehundredSixtyFiveDaysStreams", new TableInfo.Column("threehundredSixtyFiveDaysStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("previousThreehundredSixtyFiveDaysStreams", new TableInfo.Column("previousThreehundredSixtyFiveDaysStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("lastSeenDate", new TableInfo.Column("lastSeenDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightTrackStoreStats.put("lastReportedDate", new TableInfo.Column("lastReportedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightTrackStoreStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightTrackStoreStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightTrackStoreStats = new TableInfo("insight_track_store_stats", _columnsInsightTrackStoreStats, _foreignKeysInsightTrackStoreStats, _indicesInsightTrackStoreStats);
        final TableInfo _existingInsightTrackStoreStats = TableInfo.read(_db, "insight_track_store_stats");
        if (!_infoInsightTrackStoreStats.equals(_existingInsightTrackStoreStats)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_track_store_stats(io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity).\n"
                  + " Expected:\n" + _infoInsightTrackStoreStats + "\n"
                  + " Found:\n" + _existingInsightTrackStoreStats);
        }
        // Three-part key: artistId 1, upc 2, dsp 3. Every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsInsightReleaseStoreStats = new HashMap<String, TableInfo.Column>(24);
        _columnsInsightReleaseStoreStats.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("upc", new TableInfo.Column("upc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("dspIcon", new TableInfo.Column("dspIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("releaseDate", new TableInfo.Column("releaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("hasYoutubeCID", new TableInfo.Column("hasYoutubeCID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("coverArt", new TableInfo.Column("coverArt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("streamsTotal", new TableInfo.Column("streamsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("oneDayStreams", new TableInfo.Column("oneDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("previousOneDayStreams", new TableInfo.Column("previousOneDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("sevenDayStreams", new TableInfo.Column("sevenDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("previousSevenDayStreams", new TableInfo.Column("previousSevenDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("twentyEightDayStreams", new TableInfo.Column("twentyEightDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("previousTwentyEightDayStreams", new TableInfo.Column("previousTwentyEightDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("ninetyDayStreams", new TableInfo.Column("ninetyDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("previousNinetyDayStreams", new TableInfo.Column("previousNinetyDayStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("threehundredSixtyFiveDaysStreams", new TableInfo.Column("threehundredSixtyFiveDaysStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("previousThreehundredSixtyFiveDaysStreams", new TableInfo.Column("previousThreehundredSixtyFiveDaysStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("lastSeenDate", new TableInfo.Column("lastSeenDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightReleaseStoreStats.put("lastReportedDate", new TableInfo.Column("lastReportedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightReleaseStoreStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightReleaseStoreStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightReleaseStoreStats = new TableInfo("insight_release_store_stats", _columnsInsightReleaseStoreStats, _foreignKeysInsightReleaseStoreStats, _indicesInsightReleaseStoreStats);
        final TableInfo _existingInsightReleaseStoreStats = TableInfo.read(_db, "insight_release_store_stats");
        if (!_infoInsightReleaseStoreStats.equals(_existingInsightReleaseStoreStats)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_release_store_stats(io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity).\n"
                  + " Expected:\n" + _infoInsightReleaseStoreStats + "\n"
                  + " Found:\n" + _existingInsightReleaseStoreStats);
        }
        // Defaults are compared as text. The record carries "3" and "false" exactly as written in
        // the DEFAULT clauses, so rewriting false as 0 in the CREATE statement would stop
        // matching.
        final HashMap<String, TableInfo.Column> _columnsInsightSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsInsightSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightSettings.put("currentSelectedStore", new TableInfo.Column("currentSelectedStore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightSettings.put("currentSelectedDateRange", new TableInfo.Column("currentSelectedDateRange", "INTEGER", true, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightSettings.put("hasInsights", new TableInfo.Column("hasInsights", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightSettings = new TableInfo("insight_settings", _columnsInsightSettings, _foreignKeysInsightSettings, _indicesInsightSettings);
        final TableInfo _existingInsightSettings = TableInfo.read(_db, "insight_settings");
        if (!_infoInsightSettings.equals(_existingInsightSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_settings(io.amuse.android.data.cache.entity.insight.InsightSettingsEntity).\n"
                  + " Expected:\n" + _infoInsightSettings + "\n"
                  + " Found:\n" + _existingInsightSettings);
        }
        // Key positions 1 to 3 for id, name and artistId. The twelve timestamp columns are each
        // expected NOT NULL with default "0".
        final HashMap<String, TableInfo.Column> _columnsInsightDataFreshness = new HashMap<String, TableInfo.Column>(15);
        _columnsInsightDataFreshness.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("tracksRefreshSyncRequestAt", new TableInfo.Column("tracksRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("tracksRefreshedAt", new TableInfo.Column("tracksRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("releasesRefreshSyncRequestAt", new TableInfo.Column("releasesRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("releasesRefreshedAt", new TableInfo.Column("releasesRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("playlistsRefreshSyncRequestAt", new TableInfo.Column("playlistsRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("playlistsRefreshedAt", new TableInfo.Column("playlistsRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("countriesRefreshSyncRequestAt", new TableInfo.Column("countriesRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("countriesRefreshedAt", new TableInfo.Column("countriesRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("dailyRefreshSyncRequestAt", new TableInfo.Column("dailyRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("dailyRefreshedAt", new TableInfo.Column("dailyRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("monthlyRefreshSyncRequestAt", new TableInfo.Column("monthlyRefreshSyncRequestAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDataFreshness.put("monthlyRefreshedAt", new TableInfo.Column("monthlyRefreshedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightDataFreshness = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightDataFreshness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightDataFreshness = new TableInfo("insight_data_freshness", _columnsInsightDataFreshness, _foreignKeysInsightDataFreshness, _indicesInsightDataFreshness);
        final TableInfo _existingInsightDataFreshness = TableInfo.read(_db, "insight_data_freshness");
        if (!_infoInsightDataFreshness.equals(_existingInsightDataFreshness)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_data_freshness(io.amuse.android.data.cache.entity.insight.InsightDataFreshnessEntity).\n"
                  + " Expected:\n" + _infoInsightDataFreshness + "\n"
                  + " Found:\n" + _existingInsightDataFreshness);
        }
        // Five key columns numbered 1 to 5 in CREATE order. displayName, color and total are
        // required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsInsightDaily = new HashMap<String, TableInfo.Column>(8);
        _columnsInsightDaily.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("upc", new TableInfo.Column("upc", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("date", new TableInfo.Column("date", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightDaily.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightDaily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightDaily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightDaily = new TableInfo("insight_daily", _columnsInsightDaily, _foreignKeysInsightDaily, _indicesInsightDaily);
        final TableInfo _existingInsightDaily = TableInfo.read(_db, "insight_daily");
        if (!_infoInsightDaily.equals(_existingInsightDaily)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_daily(io.amuse.android.data.cache.entity.insight.InsightDailyEntity).\n"
                  + " Expected:\n" + _infoInsightDaily + "\n"
                  + " Found:\n" + _existingInsightDaily);
        }
        // Identical record to insight_daily apart from the table name and entity class in the
        // message.
        final HashMap<String, TableInfo.Column> _columnsInsightMonthly = new HashMap<String, TableInfo.Column>(8);
        _columnsInsightMonthly.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("upc", new TableInfo.Column("upc", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("date", new TableInfo.Column("date", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightMonthly.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightMonthly = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightMonthly = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightMonthly = new TableInfo("insight_monthly", _columnsInsightMonthly, _foreignKeysInsightMonthly, _indicesInsightMonthly);
        final TableInfo _existingInsightMonthly = TableInfo.read(_db, "insight_monthly");
        if (!_infoInsightMonthly.equals(_existingInsightMonthly)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_monthly(io.amuse.android.data.cache.entity.insight.InsightMonthlyEntity).\n"
                  + " Expected:\n" + _infoInsightMonthly + "\n"
                  + " Found:\n" + _existingInsightMonthly);
        }
        // 32 columns. Key positions are artistId 1, dsp 2, playlistId 3, firstStreamDate 4, isrc 5
        // and upc 6, with firstStreamDate placed last in the map.
        final HashMap<String, TableInfo.Column> _columnsInsightPlaylist = new HashMap<String, TableInfo.Column>(32);
        _columnsInsightPlaylist.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("containerSubType", new TableInfo.Column("containerSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("sourceUri", new TableInfo.Column("sourceUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("filterCategoryType", new TableInfo.Column("filterCategoryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("playlistOwner", new TableInfo.Column("playlistOwner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("upc", new TableInfo.Column("upc", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("trackName", new TableInfo.Column("trackName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("trackCoverArt", new TableInfo.Column("trackCoverArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("streamsTotal", new TableInfo.Column("streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("threehundredSixtyFiveDaysStreams", new TableInfo.Column("threehundredSixtyFiveDaysStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("previousThreehundredSixtyFiveDaysStreams", new TableInfo.Column("previousThreehundredSixtyFiveDaysStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("ninetyDayStreams", new TableInfo.Column("ninetyDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("previousNinetyDayStreams", new TableInfo.Column("previousNinetyDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("twentyEightDayStreams", new TableInfo.Column("twentyEightDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("previousTwentyEightDayStreams", new TableInfo.Column("previousTwentyEightDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("sevenDayStreams", new TableInfo.Column("sevenDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("previousSevenDayStreams", new TableInfo.Column("previousSevenDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("oneDayStreams", new TableInfo.Column("oneDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("previousOneDayStreams", new TableInfo.Column("previousOneDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("discoveryStreamsTotal", new TableInfo.Column("discoveryStreamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // meanPlaybackLength is the only REAL column in this table, and it is nullable.
        _columnsInsightPlaylist.put("meanPlaybackLength", new TableInfo.Column("meanPlaybackLength", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("dspDisplayName", new TableInfo.Column("dspDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("dspColor", new TableInfo.Column("dspColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightPlaylist.put("firstStreamDate", new TableInfo.Column("firstStreamDate", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightPlaylist = new TableInfo("insight_playlist", _columnsInsightPlaylist, _foreignKeysInsightPlaylist, _indicesInsightPlaylist);
        final TableInfo _existingInsightPlaylist = TableInfo.read(_db, "insight_playlist");
        if (!_infoInsightPlaylist.equals(_existingInsightPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_playlist(io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity).\n"
                  + " Expected:\n" + _infoInsightPlaylist + "\n"
                  + " Found:\n" + _existingInsightPlaylist);
        }
        // Six columns, all NOT NULL, with a single id key.
        final HashMap<String, TableInfo.Column> _columnsInsightStore = new HashMap<String, TableInfo.Column>(6);
        _columnsInsightStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightStore.put("internalName", new TableInfo.Column("internalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightStore.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightStore.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightStore.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightStore.put("iconUrlColored", new TableInfo.Column("iconUrlColored", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightStore = new TableInfo("insight_store", _columnsInsightStore, _foreignKeysInsightStore, _indicesInsightStore);
        final TableInfo _existingInsightStore = TableInfo.read(_db, "insight_store");
        if (!_infoInsightStore.equals(_existingInsightStore)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_store(io.amuse.android.data.cache.entity.insight.InsightStoreEntity).\n"
                  + " Expected:\n" + _infoInsightStore + "\n"
                  + " Found:\n" + _existingInsightStore);
        }
        // Five-part key: artistId, dsp, country, isrc and upc as positions 1 to 5.
        // countryDisplayName is required but not in the key.
        final HashMap<String, TableInfo.Column> _columnsInsightCountry = new HashMap<String, TableInfo.Column>(19);
        _columnsInsightCountry.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("dsp", new TableInfo.Column("dsp", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("country", new TableInfo.Column("country", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("countryDisplayName", new TableInfo.Column("countryDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("upc", new TableInfo.Column("upc", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("streamsTotal", new TableInfo.Column("streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("threehundredSixtyFiveDaysStreams", new TableInfo.Column("threehundredSixtyFiveDaysStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("previousThreehundredSixtyFiveDaysStreams", new TableInfo.Column("previousThreehundredSixtyFiveDaysStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("ninetyDayStreams", new TableInfo.Column("ninetyDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("previousNinetyDayStreams", new TableInfo.Column("previousNinetyDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("twentyEightDayStreams", new TableInfo.Column("twentyEightDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("previousTwentyEightDayStreams", new TableInfo.Column("previousTwentyEightDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("sevenDayStreams", new TableInfo.Column("sevenDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("previousSevenDayStreams", new TableInfo.Column("previousSevenDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("oneDayStreams", new TableInfo.Column("oneDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("previousOneDayStreams", new TableInfo.Column("previousOneDayStreams", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as TEXT here, unlike the INTEGER date columns of the two store-stats tables.
        _columnsInsightCountry.put("lastSeenDate", new TableInfo.Column("lastSeenDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsightCountry.put("lastReportedDate", new TableInfo.Column("lastReportedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsightCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsightCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsightCountry = new TableInfo("insight_country", _columnsInsightCountry, _foreignKeysInsightCountry, _indicesInsightCountry);
        final TableInfo _existingInsightCountry = TableInfo.read(_db, "insight_country");
        if (!_infoInsightCountry.equals(_existingInsightCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "insight_country(io.amuse.android.data.cache.entity.insight.InsightCountryEntity).\n"
                  + " Expected:\n" + _infoInsightCountry + "\n"
                  + " Found:\n" + _existingInsightCountry);
        }
        // id is the only key column, and total is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(4);
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactions", new TableInfo.Column("transactions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(io.amuse.android.data.cache.entity.transaction.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // rate is REAL NOT NULL; every other column except id is nullable.
        final HashMap<String, TableInfo.Column> _columnsSplits = new HashMap<String, TableInfo.Column>(7);
        _columnsSplits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("artistName", new TableInfo.Column("artistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("songIsrc", new TableInfo.Column("songIsrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplits.put("coverArt", new TableInfo.Column("coverArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplits = new TableInfo("splits", _columnsSplits, _foreignKeysSplits, _indicesSplits);
        final TableInfo _existingSplits = TableInfo.read(_db, "splits");
        if (!_infoSplits.equals(_existingSplits)) {
          return new RoomOpenHelper.ValidationResult(false, "splits(io.amuse.android.data.cache.entity.split.SplitEntity).\n"
                  + " Expected:\n" + _infoSplits + "\n"
                  + " Found:\n" + _existingSplits);
        }
        // Only splitId and rate are required. The failure message names the entity
        // TrackSplitEntity while the table is release_splits.
        final HashMap<String, TableInfo.Column> _columnsReleaseSplits = new HashMap<String, TableInfo.Column>(12);
        _columnsReleaseSplits.put("splitId", new TableInfo.Column("splitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("songId", new TableInfo.Column("songId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("releaseId", new TableInfo.Column("releaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseSplits.put("invites", new TableInfo.Column("invites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleaseSplits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleaseSplits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReleaseSplits = new TableInfo("release_splits", _columnsReleaseSplits, _foreignKeysReleaseSplits, _indicesReleaseSplits);
        final TableInfo _existingReleaseSplits = TableInfo.read(_db, "release_splits");
        if (!_infoReleaseSplits.equals(_existingReleaseSplits)) {
          return new RoomOpenHelper.ValidationResult(false, "release_splits(io.amuse.android.data.cache.entity.trackSplit.TrackSplitEntity).\n"
                  + " Expected:\n" + _infoReleaseSplits + "\n"
                  + " Found:\n" + _existingReleaseSplits);
        }
        // Three columns, with only id required.
        final HashMap<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(3);
        _columnsPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("currentArtistId", new TableInfo.Column("currentArtistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        final TableInfo _existingPreferences = TableInfo.read(_db, "preferences");
        if (!_infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "preferences(io.amuse.android.data.cache.entity.preference.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        // name and languageCode take key positions 1 and 2; isoCode is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsMetadataLanguage = new HashMap<String, TableInfo.Column>(6);
        _columnsMetadataLanguage.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataLanguage.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataLanguage.put("isoCode", new TableInfo.Column("isoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataLanguage.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataLanguage.put("isTitleLanguage", new TableInfo.Column("isTitleLanguage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetadataLanguage.put("isLyricsLanguage", new TableInfo.Column("isLyricsLanguage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadataLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadataLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadataLanguage = new TableInfo("metadata_language", _columnsMetadataLanguage, _foreignKeysMetadataLanguage, _indicesMetadataLanguage);
        final TableInfo _existingMetadataLanguage = TableInfo.read(_db, "metadata_language");
        if (!_infoMetadataLanguage.equals(_existingMetadataLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata_language(io.amuse.android.data.cache.entity.language.LanguageEntity).\n"
                  + " Expected:\n" + _infoMetadataLanguage + "\n"
                  + " Found:\n" + _existingMetadataLanguage);
        }
        // id is expected notNull true at position 1, the AUTOINCREMENT key declared with NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(8);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("regionCode", new TableInfo.Column("regionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("dialCode", new TableInfo.Column("dialCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("isSignupEnabled", new TableInfo.Column("isSignupEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("isHyperWalletEnabled", new TableInfo.Column("isHyperWalletEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("isYtContentIdEnabled", new TableInfo.Column("isYtContentIdEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (!_infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(io.amuse.android.data.cache.entity.country.CountryEntity).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // 19 columns and no foreign keys or indices of its own. It is only ever the referenced
        // side of the draft keys, and those are recorded on the child tables.
        final HashMap<String, TableInfo.Column> _columnsReleaseDataDraft = new HashMap<String, TableInfo.Column>(19);
        _columnsReleaseDataDraft.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("release_name", new TableInfo.Column("release_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("label_name", new TableInfo.Column("label_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("coverArtFile_name", new TableInfo.Column("coverArtFile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("release_date", new TableInfo.Column("release_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("original_release_date", new TableInfo.Column("original_release_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("has_been_released", new TableInfo.Column("has_been_released", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("include_pre_save_link", new TableInfo.Column("include_pre_save_link", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("is_release_asap", new TableInfo.Column("is_release_asap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("is_timed_release", new TableInfo.Column("is_timed_release", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("release_time", new TableInfo.Column("release_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("language_code", new TableInfo.Column("language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("iso_code", new TableInfo.Column("iso_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("is_title_language", new TableInfo.Column("is_title_language", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("is_lyrics_language", new TableInfo.Column("is_lyrics_language", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseDataDraft.put("genre_name", new TableInfo.Column("genre_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleaseDataDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleaseDataDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReleaseDataDraft = new TableInfo("release_data_draft", _columnsReleaseDataDraft, _foreignKeysReleaseDataDraft, _indicesReleaseDataDraft);
        final TableInfo _existingReleaseDataDraft = TableInfo.read(_db, "release_data_draft");
        if (!_infoReleaseDataDraft.equals(_existingReleaseDataDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "release_data_draft(io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity).\n"
                  + " Expected:\n" + _infoReleaseDataDraft + "\n"
                  + " Found:\n" + _existingReleaseDataDraft);
        }
        // 22 columns, one foreign key to release_data_draft, and the index on that key.
        final HashMap<String, TableInfo.Column> _columnsTrackDataDraft = new HashMap<String, TableInfo.Column>(22);
        _columnsTrackDataDraft.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("track_title", new TableInfo.Column("track_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("track_version", new TableInfo.Column("track_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("remastered_year", new TableInfo.Column("remastered_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("uploaded_track_file_name", new TableInfo.Column("uploaded_track_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("original_track_file_name", new TableInfo.Column("original_track_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("has_lyrics", new TableInfo.Column("has_lyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("explicit_type", new TableInfo.Column("explicit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("original_record_year", new TableInfo.Column("original_record_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("isrc", new TableInfo.Column("isrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("track_origin", new TableInfo.Column("track_origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("tik_tok_start_time_millis", new TableInfo.Column("tik_tok_start_time_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("youtube_cid_type", new TableInfo.Column("youtube_cid_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("track_language_name", new TableInfo.Column("track_language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("trackLanguageCode", new TableInfo.Column("trackLanguageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("lyrics_language_name", new TableInfo.Column("lyrics_language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("lyrics_language_code", new TableInfo.Column("lyrics_language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("track_duration", new TableInfo.Column("track_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("licensor", new TableInfo.Column("licensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("related_artist_id", new TableInfo.Column("related_artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackDataDraft.put("remixed_myself", new TableInfo.Column("remixed_myself", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackDataDraft = new HashSet<TableInfo.ForeignKey>(1);
        // Expects CASCADE on delete and NO ACTION on update, from related_artist_id to artist_id.
        // The DEFERRABLE INITIALLY DEFERRED part of the CREATE statement has no counterpart in
        // this record.
        _foreignKeysTrackDataDraft.add(new TableInfo.ForeignKey("release_data_draft", "CASCADE", "NO ACTION", Arrays.asList("related_artist_id"), Arrays.asList("artist_id")));
        final HashSet<TableInfo.Index> _indicesTrackDataDraft = new HashSet<TableInfo.Index>(1);
        _indicesTrackDataDraft.add(new TableInfo.Index("index_track_data_draft_related_artist_id", false, Arrays.asList("related_artist_id"), Arrays.asList("ASC")));
        final TableInfo _infoTrackDataDraft = new TableInfo("track_data_draft", _columnsTrackDataDraft, _foreignKeysTrackDataDraft, _indicesTrackDataDraft);
        final TableInfo _existingTrackDataDraft = TableInfo.read(_db, "track_data_draft");
        if (!_infoTrackDataDraft.equals(_existingTrackDataDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "track_data_draft(io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity).\n"
                  + " Expected:\n" + _infoTrackDataDraft + "\n"
                  + " Found:\n" + _existingTrackDataDraft);
        }
        // storePrimaryKey is expected nullable with key position 1, matching its CREATE clause,
        // which lacks NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDistributionStoresDraft = new HashMap<String, TableInfo.Column>(17);
        _columnsDistributionStoresDraft.put("storePrimaryKey", new TableInfo.Column("storePrimaryKey", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("logo_color", new TableInfo.Column("logo_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("store_name", new TableInfo.Column("store_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("hex_color", new TableInfo.Column("hex_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("org_id", new TableInfo.Column("org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("is_pro", new TableInfo.Column("is_pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("category_order", new TableInfo.Column("category_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("included_stores", new TableInfo.Column("included_stores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("is_picked", new TableInfo.Column("is_picked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributionStoresDraft.put("related_artist_id", new TableInfo.Column("related_artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The same foreign-key record as on track_data_draft, pointing at
        // release_data_draft.artist_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistributionStoresDraft = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDistributionStoresDraft.add(new TableInfo.ForeignKey("release_data_draft", "CASCADE", "NO ACTION", Arrays.asList("related_artist_id"), Arrays.asList("artist_id")));
        final HashSet<TableInfo.Index> _indicesDistributionStoresDraft = new HashSet<TableInfo.Index>(1);
        _indicesDistributionStoresDraft.add(new TableInfo.Index("index_distribution_stores_draft_related_artist_id", false, Arrays.asList("related_artist_id"), Arrays.asList("ASC")));
        final TableInfo _infoDistributionStoresDraft = new TableInfo("distribution_stores_draft", _columnsDistributionStoresDraft, _foreignKeysDistributionStoresDraft, _indicesDistributionStoresDraft);
        final TableInfo _existingDistributionStoresDraft = TableInfo.read(_db, "distribution_stores_draft");
        if (!_infoDistributionStoresDraft.equals(_existingDistributionStoresDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "distribution_stores_draft(io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity).\n"
                  + " Expected:\n" + _infoDistributionStoresDraft + "\n"
                  + " Found:\n" + _existingDistributionStoresDraft);
        }
        // Seven columns: the nullable AUTOINCREMENT key, one foreign key to release_data_draft,
        // and the index on it.
        final HashMap<String, TableInfo.Column> _columnsCountriesDraft = new HashMap<String, TableInfo.Column>(7);
        _columnsCountriesDraft.put("countryPrimaryKey", new TableInfo.Column("countryPrimaryKey", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("region_code", new TableInfo.Column("region_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("dial_code", new TableInfo.Column("dial_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("is_picked", new TableInfo.Column("is_picked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountriesDraft.put("related_artist_id", new TableInfo.Column("related_artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountriesDraft = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCountriesDraft.add(new TableInfo.ForeignKey("release_data_draft", "CASCADE", "NO ACTION", Arrays.asList("related_artist_id"), Arrays.asList("artist_id")));
        final HashSet<TableInfo.Index> _indicesCountriesDraft = new HashSet<TableInfo.Index>(1);
        _indicesCountriesDraft.add(new TableInfo.Index("index_countries_draft_related_artist_id", false, Arrays.asList("related_artist_id"), Arrays.asList("ASC")));
        final TableInfo _infoCountriesDraft = new TableInfo("countries_draft", _columnsCountriesDraft, _foreignKeysCountriesDraft, _indicesCountriesDraft);
        final TableInfo _existingCountriesDraft = TableInfo.read(_db, "countries_draft");
        if (!_infoCountriesDraft.equals(_existingCountriesDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "countries_draft(io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity).\n"
                  + " Expected:\n" + _infoCountriesDraft + "\n"
                  + " Found:\n" + _existingCountriesDraft);
        }
        // rate is expected as INTEGER NOT NULL here, unlike the REAL rate columns of splits and
        // release_splits.
        final HashMap<String, TableInfo.Column> _columnsSplitArtistDraft = new HashMap<String, TableInfo.Column>(10);
        _columnsSplitArtistDraft.put("split_artist_primary_key", new TableInfo.Column("split_artist_primary_key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("region_code", new TableInfo.Column("region_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("profile_photo", new TableInfo.Column("profile_photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplitArtistDraft.put("related_track_id", new TableInfo.Column("related_track_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplitArtistDraft = new HashSet<TableInfo.ForeignKey>(1);
        // References track_data_draft.track_id rather than the release draft, putting this table
        // one level further down the cascade.
        _foreignKeysSplitArtistDraft.add(new TableInfo.ForeignKey("track_data_draft", "CASCADE", "NO ACTION", Arrays.asList("related_track_id"), Arrays.asList("track_id")));
        final HashSet<TableInfo.Index> _indicesSplitArtistDraft = new HashSet<TableInfo.Index>(1);
        _indicesSplitArtistDraft.add(new TableInfo.Index("index_split_artist_draft_related_track_id", false, Arrays.asList("related_track_id"), Arrays.asList("ASC")));
        final TableInfo _infoSplitArtistDraft = new TableInfo("split_artist_draft", _columnsSplitArtistDraft, _foreignKeysSplitArtistDraft, _indicesSplitArtistDraft);
        final TableInfo _existingSplitArtistDraft = TableInfo.read(_db, "split_artist_draft");
        if (!_infoSplitArtistDraft.equals(_existingSplitArtistDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "split_artist_draft(io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity).\n"
                  + " Expected:\n" + _infoSplitArtistDraft + "\n"
                  + " Found:\n" + _existingSplitArtistDraft);
        }
        // 23 columns; only id and subscription_provider are required.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(23);
        _columnsSubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("paid_until", new TableInfo.Column("paid_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_expire_date", new TableInfo.Column("payment_expire_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_summary", new TableInfo.Column("payment_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("subscription_provider", new TableInfo.Column("subscription_provider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("valid_from", new TableInfo.Column("valid_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("valid_until", new TableInfo.Column("valid_until", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("subscription_plan_id", new TableInfo.Column("subscription_plan_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("period_price", new TableInfo.Column("period_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("price_display", new TableInfo.Column("price_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("period_price_display", new TableInfo.Column("period_price_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("period", new TableInfo.Column("period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("trail_days", new TableInfo.Column("trail_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("apple_product_id", new TableInfo.Column("apple_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("google_product_id", new TableInfo.Column("google_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("google_product_id_introductory", new TableInfo.Column("google_product_id_introductory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("best_deal", new TableInfo.Column("best_deal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("tier", new TableInfo.Column("tier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(io.amuse.android.data.cache.entity.subscription.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // 15 columns. period, trail_days, country and the three product-id columns are nullable,
        // and the rest are required.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPlan = new HashMap<String, TableInfo.Column>(15);
        _columnsSubscriptionPlan.put("subscription_plan_id", new TableInfo.Column("subscription_plan_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("period_price", new TableInfo.Column("period_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("price_display", new TableInfo.Column("price_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("period_price_display", new TableInfo.Column("period_price_display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("period", new TableInfo.Column("period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("trail_days", new TableInfo.Column("trail_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("apple_product_id", new TableInfo.Column("apple_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("google_product_id", new TableInfo.Column("google_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("google_product_id_introductory", new TableInfo.Column("google_product_id_introductory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("best_deal", new TableInfo.Column("best_deal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("tier", new TableInfo.Column("tier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlan.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlan = new TableInfo("subscription_plan", _columnsSubscriptionPlan, _foreignKeysSubscriptionPlan, _indicesSubscriptionPlan);
        final TableInfo _existingSubscriptionPlan = TableInfo.read(_db, "subscription_plan");
        if (!_infoSubscriptionPlan.equals(_existingSubscriptionPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_plan(io.amuse.android.data.cache.entity.subscription.SubscriptionPlanEntity).\n"
                  + " Expected:\n" + _infoSubscriptionPlan + "\n"
                  + " Found:\n" + _existingSubscriptionPlan);
        }
        // Eleven columns; artist_name, changeable and the related track id are required.
        final HashMap<String, TableInfo.Column> _columnsContributorsInfoDraft = new HashMap<String, TableInfo.Column>(11);
        _columnsContributorsInfoDraft.put("contributor_primary_key", new TableInfo.Column("contributor_primary_key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("contributor_id", new TableInfo.Column("contributor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("artist_name", new TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("has_owner", new TableInfo.Column("has_owner", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("apple_id", new TableInfo.Column("apple_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("changeable", new TableInfo.Column("changeable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorsInfoDraft.put("contributor_related_track_id", new TableInfo.Column("contributor_related_track_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContributorsInfoDraft = new HashSet<TableInfo.ForeignKey>(1);
        // Key to track_data_draft.track_id through contributor_related_track_id, with CASCADE on
        // delete.
        _foreignKeysContributorsInfoDraft.add(new TableInfo.ForeignKey("track_data_draft", "CASCADE", "NO ACTION", Arrays.asList("contributor_related_track_id"), Arrays.asList("track_id")));
        final HashSet<TableInfo.Index> _indicesContributorsInfoDraft = new HashSet<TableInfo.Index>(1);
        _indicesContributorsInfoDraft.add(new TableInfo.Index("index_contributors_info_draft_contributor_related_track_id", false, Arrays.asList("contributor_related_track_id"), Arrays.asList("ASC")));
        final TableInfo _infoContributorsInfoDraft = new TableInfo("contributors_info_draft", _columnsContributorsInfoDraft, _foreignKeysContributorsInfoDraft, _indicesContributorsInfoDraft);
        final TableInfo _existingContributorsInfoDraft = TableInfo.read(_db, "contributors_info_draft");
        if (!_infoContributorsInfoDraft.equals(_existingContributorsInfoDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "contributors_info_draft(io.amuse.android.data.cache.entity.releaseDraft.ContributorInfoDraftEntity).\n"
                  + " Expected:\n" + _infoContributorsInfoDraft + "\n"
                  + " Found:\n" + _existingContributorsInfoDraft);
        }
        // related_contributor_key_id is expected nullable, matching the CREATE statement. It is
        // the column the foreign key to contributors_info_draft uses.
        final HashMap<String, TableInfo.Column> _columnsContributorRoleDraft = new HashMap<String, TableInfo.Column>(3);
        _columnsContributorRoleDraft.put("contributor_role_primary_key", new TableInfo.Column("contributor_role_primary_key", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorRoleDraft.put("related_contributor_key_id", new TableInfo.Column("related_contributor_key_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContributorRoleDraft.put("contributor_role", new TableInfo.Column("contributor_role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContributorRoleDraft = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContributorRoleDraft.add(new TableInfo.ForeignKey("contributors_info_draft", "CASCADE", "NO ACTION", Arrays.asList("related_contributor_key_id"), Arrays.asList("contributor_primary_key")));
        final HashSet<TableInfo.Index> _indicesContributorRoleDraft = new HashSet<TableInfo.Index>(1);
        _indicesContributorRoleDraft.add(new TableInfo.Index("index_contributor_role_draft_related_contributor_key_id", false, Arrays.asList("related_contributor_key_id"), Arrays.asList("ASC")));
        final TableInfo _infoContributorRoleDraft = new TableInfo("contributor_role_draft", _columnsContributorRoleDraft, _foreignKeysContributorRoleDraft, _indicesContributorRoleDraft);
        final TableInfo _existingContributorRoleDraft = TableInfo.read(_db, "contributor_role_draft");
        if (!_infoContributorRoleDraft.equals(_existingContributorRoleDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "contributor_role_draft(io.amuse.android.data.cache.entity.releaseDraft.ContributorRoleDraftEntity).\n"
                  + " Expected:\n" + _infoContributorRoleDraft + "\n"
                  + " Found:\n" + _existingContributorRoleDraft);
        }
        // parentId is required, with a cascade key to genres.id and an ascending index on
        // parentId.
        final HashMap<String, TableInfo.Column> _columnsSubgenres = new HashMap<String, TableInfo.Column>(3);
        _columnsSubgenres.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgenres.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubgenres.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubgenres = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubgenres.add(new TableInfo.ForeignKey("genres", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSubgenres = new HashSet<TableInfo.Index>(1);
        _indicesSubgenres.add(new TableInfo.Index("index_subgenres_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoSubgenres = new TableInfo("subgenres", _columnsSubgenres, _foreignKeysSubgenres, _indicesSubgenres);
        final TableInfo _existingSubgenres = TableInfo.read(_db, "subgenres");
        if (!_infoSubgenres.equals(_existingSubgenres)) {
          return new RoomOpenHelper.ValidationResult(false, "subgenres(io.amuse.android.data.cache.entity.genre.SubgenreEntity).\n"
                  + " Expected:\n" + _infoSubgenres + "\n"
                  + " Found:\n" + _existingSubgenres);
        }
        // 26 columns. latest_updated is the key; user_id, balance and the two totals are required;
        // all 21 offer_ and active_offer_ columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsWalletSummary = new HashMap<String, TableInfo.Column>(26);
        _columnsWalletSummary.put("latest_updated", new TableInfo.Column("latest_updated", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("royalty_total", new TableInfo.Column("royalty_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("withdrawal_total", new TableInfo.Column("withdrawal_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_offer_id", new TableInfo.Column("offer_offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_user_id", new TableInfo.Column("offer_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_expires_at", new TableInfo.Column("offer_expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_created_at", new TableInfo.Column("offer_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_total_amount", new TableInfo.Column("offer_total_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_total_fee_amount", new TableInfo.Column("offer_total_fee_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_total_user_amount", new TableInfo.Column("offer_total_user_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_effective_fee_rate", new TableInfo.Column("offer_effective_fee_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_currency", new TableInfo.Column("offer_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("offer_offerType", new TableInfo.Column("offer_offerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_active_offer_id", new TableInfo.Column("active_offer_active_offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_royalty_advance_offer_id", new TableInfo.Column("active_offer_royalty_advance_offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_user_id", new TableInfo.Column("active_offer_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_status", new TableInfo.Column("active_offer_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_accepted_at", new TableInfo.Column("active_offer_accepted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_advance_amount", new TableInfo.Column("active_offer_advance_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_fee_amount", new TableInfo.Column("active_offer_fee_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_total", new TableInfo.Column("active_offer_total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_currency", new TableInfo.Column("active_offer_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_remaining_amount", new TableInfo.Column("active_offer_remaining_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletSummary.put("active_offer_remaining_percent", new TableInfo.Column("active_offer_remaining_percent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletSummary = new TableInfo("wallet_summary", _columnsWalletSummary, _foreignKeysWalletSummary, _indicesWalletSummary);
        final TableInfo _existingWalletSummary = TableInfo.read(_db, "wallet_summary");
        if (!_infoWalletSummary.equals(_existingWalletSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_summary(io.amuse.android.data.cache.entity.wallet.WalletEntity).\n"
                  + " Expected:\n" + _infoWalletSummary + "\n"
                  + " Found:\n" + _existingWalletSummary);
        }
        // transactionId is expected notNull true: it is the AUTOINCREMENT key declared with NOT
        // NULL, like team_members and country.
        final HashMap<String, TableInfo.Column> _columnsWalletTransactions = new HashMap<String, TableInfo.Column>(8);
        _columnsWalletTransactions.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("latest_updated_relation", new TableInfo.Column("latest_updated_relation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("transaction_type", new TableInfo.Column("transaction_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("transaction_source_type", new TableInfo.Column("transaction_source_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletTransactions.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletTransactions = new TableInfo("wallet_transactions", _columnsWalletTransactions, _foreignKeysWalletTransactions, _indicesWalletTransactions);
        final TableInfo _existingWalletTransactions = TableInfo.read(_db, "wallet_transactions");
        if (!_infoWalletTransactions.equals(_existingWalletTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_transactions(io.amuse.android.data.cache.entity.wallet.WalletTransactionEntity).\n"
                  + " Expected:\n" + _infoWalletTransactions + "\n"
                  + " Found:\n" + _existingWalletTransactions);
        }
        // label gets key position 1 and start_date position 2, following PRIMARY KEY(label,
        // start_date). user_id is required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsWalletMonthlyRoyalty = new HashMap<String, TableInfo.Column>(5);
        _columnsWalletMonthlyRoyalty.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyalty.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyalty.put("processed_date", new TableInfo.Column("processed_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyalty.put("label", new TableInfo.Column("label", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyalty.put("royalty_total", new TableInfo.Column("royalty_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletMonthlyRoyalty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletMonthlyRoyalty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletMonthlyRoyalty = new TableInfo("wallet_monthly_royalty", _columnsWalletMonthlyRoyalty, _foreignKeysWalletMonthlyRoyalty, _indicesWalletMonthlyRoyalty);
        final TableInfo _existingWalletMonthlyRoyalty = TableInfo.read(_db, "wallet_monthly_royalty");
        if (!_infoWalletMonthlyRoyalty.equals(_existingWalletMonthlyRoyalty)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_monthly_royalty(io.amuse.android.data.cache.entity.wallet.WalletMonthlyRoyaltyEntity).\n"
                  + " Expected:\n" + _infoWalletMonthlyRoyalty + "\n"
                  + " Found:\n" + _existingWalletMonthlyRoyalty);
        }
        // release_id 1 and monthly_royalty_start_date 2; total and split are REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWalletMonthlyRoyaltyReleases = new HashMap<String, TableInfo.Column>(4);
        _columnsWalletMonthlyRoyaltyReleases.put("release_id", new TableInfo.Column("release_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyaltyReleases.put("monthly_royalty_start_date", new TableInfo.Column("monthly_royalty_start_date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyaltyReleases.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMonthlyRoyaltyReleases.put("split", new TableInfo.Column("split", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletMonthlyRoyaltyReleases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletMonthlyRoyaltyReleases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletMonthlyRoyaltyReleases = new TableInfo("wallet_monthly_royalty_releases", _columnsWalletMonthlyRoyaltyReleases, _foreignKeysWalletMonthlyRoyaltyReleases, _indicesWalletMonthlyRoyaltyReleases);
        final TableInfo _existingWalletMonthlyRoyaltyReleases = TableInfo.read(_db, "wallet_monthly_royalty_releases");
        if (!_infoWalletMonthlyRoyaltyReleases.equals(_existingWalletMonthlyRoyaltyReleases)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_monthly_royalty_releases(io.amuse.android.data.cache.entity.wallet.WalletReleaseEntity).\n"
                  + " Expected:\n" + _infoWalletMonthlyRoyaltyReleases + "\n"
                  + " Found:\n" + _existingWalletMonthlyRoyaltyReleases);
        }
        // song_id alone is the key; the other three columns are required.
        final HashMap<String, TableInfo.Column> _columnsWalletReleaseSong = new HashMap<String, TableInfo.Column>(4);
        _columnsWalletReleaseSong.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletReleaseSong.put("release_id", new TableInfo.Column("release_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletReleaseSong.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletReleaseSong.put("split", new TableInfo.Column("split", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletReleaseSong = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletReleaseSong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletReleaseSong = new TableInfo("wallet_release_song", _columnsWalletReleaseSong, _foreignKeysWalletReleaseSong, _indicesWalletReleaseSong);
        final TableInfo _existingWalletReleaseSong = TableInfo.read(_db, "wallet_release_song");
        if (!_infoWalletReleaseSong.equals(_existingWalletReleaseSong)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_release_song(io.amuse.android.data.cache.entity.wallet.WalletReleaseSongEntity).\n"
                  + " Expected:\n" + _infoWalletReleaseSong + "\n"
                  + " Found:\n" + _existingWalletReleaseSong);
        }
        // The smallest record here: an id key and a required synced_at.
        final HashMap<String, TableInfo.Column> _columnsWalletMetadataSync = new HashMap<String, TableInfo.Column>(2);
        _columnsWalletMetadataSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataSync.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletMetadataSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletMetadataSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletMetadataSync = new TableInfo("wallet_metadata_sync", _columnsWalletMetadataSync, _foreignKeysWalletMetadataSync, _indicesWalletMetadataSync);
        final TableInfo _existingWalletMetadataSync = TableInfo.read(_db, "wallet_metadata_sync");
        if (!_infoWalletMetadataSync.equals(_existingWalletMetadataSync)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_metadata_sync(io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSyncEntity).\n"
                  + " Expected:\n" + _infoWalletMetadataSync + "\n"
                  + " Found:\n" + _existingWalletMetadataSync);
        }
        // Nine columns; the cover_art_ group and status are nullable.
        final HashMap<String, TableInfo.Column> _columnsWalletMetadataReleases = new HashMap<String, TableInfo.Column>(9);
        _columnsWalletMetadataReleases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("main_primary_artist", new TableInfo.Column("main_primary_artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("cover_art_id", new TableInfo.Column("cover_art_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("cover_art_file", new TableInfo.Column("cover_art_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("cover_art_thumbnail", new TableInfo.Column("cover_art_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataReleases.put("cover_art_userId", new TableInfo.Column("cover_art_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletMetadataReleases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletMetadataReleases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletMetadataReleases = new TableInfo("wallet_metadata_releases", _columnsWalletMetadataReleases, _foreignKeysWalletMetadataReleases, _indicesWalletMetadataReleases);
        final TableInfo _existingWalletMetadataReleases = TableInfo.read(_db, "wallet_metadata_releases");
        if (!_infoWalletMetadataReleases.equals(_existingWalletMetadataReleases)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_metadata_releases(io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseEntity).\n"
                  + " Expected:\n" + _infoWalletMetadataReleases + "\n"
                  + " Found:\n" + _existingWalletMetadataReleases);
        }
        // id carries position 1, while release_id, listed first, has 0.
        final HashMap<String, TableInfo.Column> _columnsWalletMetadataSongs = new HashMap<String, TableInfo.Column>(5);
        _columnsWalletMetadataSongs.put("release_id", new TableInfo.Column("release_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataSongs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataSongs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataSongs.put("primary_artists", new TableInfo.Column("primary_artists", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletMetadataSongs.put("explicit", new TableInfo.Column("explicit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletMetadataSongs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletMetadataSongs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletMetadataSongs = new TableInfo("wallet_metadata_songs", _columnsWalletMetadataSongs, _foreignKeysWalletMetadataSongs, _indicesWalletMetadataSongs);
        final TableInfo _existingWalletMetadataSongs = TableInfo.read(_db, "wallet_metadata_songs");
        if (!_infoWalletMetadataSongs.equals(_existingWalletMetadataSongs)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_metadata_songs(io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataSongEntity).\n"
                  + " Expected:\n" + _infoWalletMetadataSongs + "\n"
                  + " Found:\n" + _existingWalletMetadataSongs);
        }
        // user_id is TEXT with key position 1, and external_id is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsWalletHyperwalletPayee = new HashMap<String, TableInfo.Column>(3);
        _columnsWalletHyperwalletPayee.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletPayee.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletPayee.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletHyperwalletPayee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletHyperwalletPayee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletHyperwalletPayee = new TableInfo("wallet_hyperwallet_payee", _columnsWalletHyperwalletPayee, _foreignKeysWalletHyperwalletPayee, _indicesWalletHyperwalletPayee);
        final TableInfo _existingWalletHyperwalletPayee = TableInfo.read(_db, "wallet_hyperwallet_payee");
        if (!_infoWalletHyperwalletPayee.equals(_existingWalletHyperwalletPayee)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_hyperwallet_payee(io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletPayeeEntity).\n"
                  + " Expected:\n" + _infoWalletHyperwalletPayee + "\n"
                  + " Found:\n" + _existingWalletHyperwalletPayee);
        }
        // external_id 1 and payee_id 2; active is required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsWalletHyperwalletTransferMethods = new HashMap<String, TableInfo.Column>(8);
        _columnsWalletHyperwalletTransferMethods.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("payee_id", new TableInfo.Column("payee_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("limits_and_fee_min_amount", new TableInfo.Column("limits_and_fee_min_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("limits_and_fee_max_amount", new TableInfo.Column("limits_and_fee_max_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletHyperwalletTransferMethods.put("limits_and_fee_fee", new TableInfo.Column("limits_and_fee_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletHyperwalletTransferMethods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletHyperwalletTransferMethods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletHyperwalletTransferMethods = new TableInfo("wallet_hyperwallet_transfer_methods", _columnsWalletHyperwalletTransferMethods, _foreignKeysWalletHyperwalletTransferMethods, _indicesWalletHyperwalletTransferMethods);
        final TableInfo _existingWalletHyperwalletTransferMethods = TableInfo.read(_db, "wallet_hyperwallet_transfer_methods");
        if (!_infoWalletHyperwalletTransferMethods.equals(_existingWalletHyperwalletTransferMethods)) {
          return new RoomOpenHelper.ValidationResult(false, "wallet_hyperwallet_transfer_methods(io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity).\n"
                  + " Expected:\n" + _infoWalletHyperwalletTransferMethods + "\n"
                  + " Found:\n" + _existingWalletHyperwalletTransferMethods);
        }
        // The single column has notNull false and key position 1, mirroring the nullable INTEGER
        // PRIMARY KEY in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(1);
        _columnsSettings.put("releasesLastRefreshTimestamp", new TableInfo.Column("releasesLastRefreshTimestamp", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(io.amuse.android.data.cache.entity.settings.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // Reached only after all 47 comparisons have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "289389fec930169156c2b34bc94d2f66", "0583d04f6989e88f8137489925710013");
    // The builder takes the app context and the file name from the Room configuration. A null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whatever factory the builder was given, so the schema callbacks above run the same way
    // on any SupportSQLiteOpenHelper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lazy accessor for the genre DAO, with the same volatile fast path and locked second check as
  // the other accessors.
  @Override
  public GenreDao genreDao() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  // Returns the automatic migrations Room adds alongside any explicit ones; here there is exactly
  // one. The spec map is never read, because that migration is built without a spec instance.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // A new migration object is built on each call; nothing is cached between calls.
    _autoMigrations.add(new AmuseDatabase_AutoMigration_6232_6233_Impl());
    return _autoMigrations;
  }

  // No auto-migration needs a spec class, so the set is empty and the builder does not have to
  // supply any spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Maps 34 DAO interfaces to the converter classes each implementation reports through its static
  // getRequiredConverters(). Room reads this map during initialisation to match converter
  // instances given to the builder with the DAOs that use them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method, so the map can be built without creating any DAO
    // instance or opening the database.
    _typeConvertersMap.put(GenreDao.class, GenreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AboutLinksDataDao.class, AboutLinksDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpotifyArtistDao.class, SpotifyArtistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelatedUserDao.class, RelatedUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMembersDao.class, TeamMembersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtistDao.class, ArtistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionDao.class, UserSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletDao.class, WalletDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReleaseDao.class, ReleaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightStoresDao.class, InsightStoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightSettingsDao.class, InsightSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightTrackStoreStatsDao.class, InsightTrackStoreStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightDataFreshnessDao.class, InsightDataFreshnessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightReleaseStoreStatsDao.class, InsightReleaseStoreStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightPlaylistDao.class, InsightPlaylistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightCountryDao.class, InsightCountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightDailyDao.class, InsightDailyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightMonthlyDao.class, InsightMonthlyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplitsDao.class, SplitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackSplitsDao.class, TrackSplitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackDao.class, TrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDraftDao.class, CountryDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicStoreDraftDao.class, MusicStoreDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackDataDraftDao.class, TrackDataDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReleaseDataDraftDao.class, ReleaseDataDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplitArtistDraftDao.class, SplitArtistDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazy accessor for the insight country DAO. If the constructor throws, the field stays null and
  // the exception reaches the caller; the next call simply tries again.
  @Override
  public InsightCountryDao insightCountryDao() {
    if (_insightCountryDao != null) {
      return _insightCountryDao;
    } else {
      synchronized(this) {
        if(_insightCountryDao == null) {
          _insightCountryDao = new InsightCountryDao_Impl(this);
        }
        return _insightCountryDao;
      }
    }
  }

  // Returns the cached insight daily DAO, or builds it under the shared monitor on first use.
  // Later calls return the same object without locking.
  @Override
  public InsightDailyDao insightDailyDao() {
    if (_insightDailyDao != null) {
      return _insightDailyDao;
    } else {
      synchronized(this) {
        if(_insightDailyDao == null) {
          _insightDailyDao = new InsightDailyDao_Impl(this);
        }
        return _insightDailyDao;
      }
    }
  }

  // Lazy accessor for the data-freshness DAO. Java monitors are reentrant, so a thread already
  // holding this lock can enter it again here without blocking.
  @Override
  public InsightDataFreshnessDao insightDataFreshnessDao() {
    if (_insightDataFreshnessDao != null) {
      return _insightDataFreshnessDao;
    } else {
      synchronized(this) {
        if(_insightDataFreshnessDao == null) {
          _insightDataFreshnessDao = new InsightDataFreshnessDao_Impl(this);
        }
        return _insightDataFreshnessDao;
      }
    }
  }

  // Builds the monthly insight DAO once and then returns it. Each call after the first costs a
  // single volatile read.
  @Override
  public InsightMonthlyDao insightMonthlyDao() {
    if (_insightMonthlyDao != null) {
      return _insightMonthlyDao;
    } else {
      synchronized(this) {
        if(_insightMonthlyDao == null) {
          _insightMonthlyDao = new InsightMonthlyDao_Impl(this);
        }
        return _insightMonthlyDao;
      }
    }
  }

  // Lazy accessor for the playlist insight DAO. Its first call briefly holds the same monitor as
  // every other accessor, so first-time creations on several threads run one at a time.
  @Override
  public InsightPlaylistDao insightPlaylistDao() {
    if (_insightPlaylistDao != null) {
      return _insightPlaylistDao;
    } else {
      synchronized(this) {
        if(_insightPlaylistDao == null) {
          _insightPlaylistDao = new InsightPlaylistDao_Impl(this);
        }
        return _insightPlaylistDao;
      }
    }
  }

  // Returns the release store-stats DAO, creating it on demand. The instance lives as long as this
  // database object, because nothing in the class resets the private field.
  @Override
  public InsightReleaseStoreStatsDao insightReleaseStoreStatsDao() {
    if (_insightReleaseStoreStatsDao != null) {
      return _insightReleaseStoreStatsDao;
    } else {
      synchronized(this) {
        if(_insightReleaseStoreStatsDao == null) {
          _insightReleaseStoreStatsDao = new InsightReleaseStoreStatsDao_Impl(this);
        }
        return _insightReleaseStoreStatsDao;
      }
    }
  }

  // Lazy accessor for the insight settings DAO. On the slow path the field is read up to three
  // times, once outside the lock and twice inside.
  @Override
  public InsightSettingsDao insightSettingsDao() {
    if (_insightSettingsDao != null) {
      return _insightSettingsDao;
    } else {
      synchronized(this) {
        if(_insightSettingsDao == null) {
          _insightSettingsDao = new InsightSettingsDao_Impl(this);
        }
        return _insightSettingsDao;
      }
    }
  }

  // Returns the insight stores DAO, constructing InsightStoresDao_Impl with this database the
  // first time it is requested.
  @Override
  public InsightStoresDao insightStoresDao() {
    if (_insightStoresDao != null) {
      return _insightStoresDao;
    } else {
      synchronized(this) {
        if(_insightStoresDao == null) {
          _insightStoresDao = new InsightStoresDao_Impl(this);
        }
        return _insightStoresDao;
      }
    }
  }

  // Lazy accessor for the track store-stats DAO. Threads that raced to the lock all return the
  // single instance the first of them stored.
  @Override
  public InsightTrackStoreStatsDao insightTrackStoreStatsDao() {
    if (_insightTrackStoreStatsDao != null) {
      return _insightTrackStoreStatsDao;
    } else {
      synchronized(this) {
        if(_insightTrackStoreStatsDao == null) {
          _insightTrackStoreStatsDao = new InsightTrackStoreStatsDao_Impl(this);
        }
        return _insightTrackStoreStatsDao;
      }
    }
  }

  // Returns the language DAO, building it on first request. Callers may keep the reference or call
  // again, since both give the same object.
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // preferencesDao() is backed by _preferenceDao and builds PreferenceDao_Impl; the accessor name
  // differs from the field and type only by its trailing s.
  @Override
  public PreferenceDao preferencesDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // refreshDao() returns the SettingsDao instance, so the name callers use gives no hint of the
  // type behind it. The locking matches every other accessor here.
  @Override
  public SettingsDao refreshDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  // Lazy accessor for the related-user DAO. It is created on first use and never replaced
  // afterwards.
  @Override
  public RelatedUserDao relatedUserDao() {
    if (_relatedUserDao != null) {
      return _relatedUserDao;
    } else {
      synchronized(this) {
        if(_relatedUserDao == null) {
          _relatedUserDao = new RelatedUserDao_Impl(this);
        }
        return _relatedUserDao;
      }
    }
  }

  // Returns the release DAO, built on demand. Creating it opens no transaction and touches no
  // table in this method.
  @Override
  public ReleaseDao releaseDao() {
    if (_releaseDao != null) {
      return _releaseDao;
    } else {
      synchronized(this) {
        if(_releaseDao == null) {
          _releaseDao = new ReleaseDao_Impl(this);
        }
        return _releaseDao;
      }
    }
  }

  // releaseDraftDao() serves ReleaseDataDraftDao through _releaseDataDraftDao, with the same
  // double-checked creation as the others.
  @Override
  public ReleaseDataDraftDao releaseDraftDao() {
    if (_releaseDataDraftDao != null) {
      return _releaseDataDraftDao;
    } else {
      synchronized(this) {
        if(_releaseDataDraftDao == null) {
          _releaseDataDraftDao = new ReleaseDataDraftDao_Impl(this);
        }
        return _releaseDataDraftDao;
      }
    }
  }

  // releaseSplitDao() returns the TrackSplitsDao instance stored in _trackSplitsDao. The accessor
  // and type use different words for the same object.
  @Override
  public TrackSplitsDao releaseSplitDao() {
    if (_trackSplitsDao != null) {
      return _trackSplitsDao;
    } else {
      synchronized(this) {
        if(_trackSplitsDao == null) {
          _trackSplitsDao = new TrackSplitsDao_Impl(this);
        }
        return _trackSplitsDao;
      }
    }
  }

  // Lazy accessor for the splits DAO. It is separate from releaseSplitDao(), which returns a
  // different DAO type.
  @Override
  public SplitsDao splitsDao() {
    if (_splitsDao != null) {
      return _splitsDao;
    } else {
      synchronized(this) {
        if(_splitsDao == null) {
          _splitsDao = new SplitsDao_Impl(this);
        }
        return _splitsDao;
      }
    }
  }

  // Returns the store DAO, creating StoreDao_Impl the first time and reusing it after that.
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Lazy accessor for the subscription DAO, sharing the database-wide monitor for its one-time
  // construction.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Returns the team-members DAO, built once under the lock and afterwards read without it.
  @Override
  public TeamMembersDao teamMembersDao() {
    if (_teamMembersDao != null) {
      return _teamMembersDao;
    } else {
      synchronized(this) {
        if(_teamMembersDao == null) {
          _teamMembersDao = new TeamMembersDao_Impl(this);
        }
        return _teamMembersDao;
      }
    }
  }

  // trackDraftDao() returns the TrackDataDraftDao instance held in _trackDataDraftDao, created on
  // first call.
  @Override
  public TrackDataDraftDao trackDraftDao() {
    if (_trackDataDraftDao != null) {
      return _trackDataDraftDao;
    } else {
      synchronized(this) {
        if(_trackDataDraftDao == null) {
          _trackDataDraftDao = new TrackDataDraftDao_Impl(this);
        }
        return _trackDataDraftDao;
      }
    }
  }

  // tracksDao() returns the TrackDao instance from _trackDao. Only the accessor name is plural.
  @Override
  public TrackDao tracksDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }

  // Lazy accessor for the user DAO. If two threads ask at once, both return the same instance.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns the user-session DAO, building UserSessionDao_Impl with this database on first
  // request.
  @Override
  public UserSessionDao userSessionDao() {
    if (_userSessionDao != null) {
      return _userSessionDao;
    } else {
      synchronized(this) {
        if(_userSessionDao == null) {
          _userSessionDao = new UserSessionDao_Impl(this);
        }
        return _userSessionDao;
      }
    }
  }

  // Lazy accessor for the wallet DAO, the last of the 29. Like the rest, it keeps its instance
  // even after clearAllTables empties the tables.
  @Override
  public WalletDao walletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }
}
