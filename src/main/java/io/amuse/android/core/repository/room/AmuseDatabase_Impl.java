/*
 * Implements the database as a Room subclass whose SQLite schema has nineteen tables, and hands
 * out one DAO per accessor. Room calls createOpenHelper once to wire a RoomOpenHelper. Its
 * delegate creates every table and index on a new database and drops them on destructive
 * migration. It also turns on foreign-key enforcement at each open and checks the file's schema
 * against expected column, key and index sets. createInvalidationTracker registers the same table
 * names so that writes reach observers, and clearAllTables empties every table in one transaction
 * before checkpointing and vacuuming the file. Each accessor builds its DAO on first use, passing
 * this instance, and caches it in a volatile field under double-checked locking.
 */
package io.amuse.android.core.repository.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.amuse.android.core.repository.room.dao.ArtistDao;
import io.amuse.android.core.repository.room.dao.ArtistDao_Impl;
import io.amuse.android.core.repository.room.dao.GenreDao;
import io.amuse.android.core.repository.room.dao.GenreDao_Impl;
import io.amuse.android.core.repository.room.dao.InvitationDao;
import io.amuse.android.core.repository.room.dao.InvitationDao_Impl;
import io.amuse.android.core.repository.room.dao.LanguageDao;
import io.amuse.android.core.repository.room.dao.LanguageDao_Impl;
import io.amuse.android.core.repository.room.dao.PreferenceDao;
import io.amuse.android.core.repository.room.dao.PreferenceDao_Impl;
import io.amuse.android.core.repository.room.dao.RelatedUserDao;
import io.amuse.android.core.repository.room.dao.RelatedUserDao_Impl;
import io.amuse.android.core.repository.room.dao.ReleaseDao;
import io.amuse.android.core.repository.room.dao.ReleaseDao_Impl;
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao;
import io.amuse.android.core.repository.room.dao.ReleaseSplitsDao_Impl;
import io.amuse.android.core.repository.room.dao.RoleDao;
import io.amuse.android.core.repository.room.dao.RoleDao_Impl;
import io.amuse.android.core.repository.room.dao.SplitsDao;
import io.amuse.android.core.repository.room.dao.SplitsDao_Impl;
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao;
import io.amuse.android.core.repository.room.dao.SpotifyArtistDao_Impl;
import io.amuse.android.core.repository.room.dao.StoreDao;
import io.amuse.android.core.repository.room.dao.StoreDao_Impl;
import io.amuse.android.core.repository.room.dao.StreamsDao;
import io.amuse.android.core.repository.room.dao.StreamsDao_Impl;
import io.amuse.android.core.repository.room.dao.TrackDao;
import io.amuse.android.core.repository.room.dao.TrackDao_Impl;
import io.amuse.android.core.repository.room.dao.TrackStreamsDao;
import io.amuse.android.core.repository.room.dao.TrackStreamsDao_Impl;
import io.amuse.android.core.repository.room.dao.UserDao;
import io.amuse.android.core.repository.room.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room instantiates this subclass in place of the abstract database type. The DAO accessors it
 * overrides below are the only code here that creates DAO objects, and each DAO is constructed
 * with this instance.
 */
public final class AmuseDatabase_Impl extends AmuseDatabase {
  /**
   * Each DAO field starts null and is assigned at most once, inside the synchronized block of its
   * matching accessor. Volatile lets the unlocked first read in that accessor see a fully
   * constructed DAO instead of a partly published reference.
   */
  private volatile GenreDao _genreDao;

  /**
   * Holds the StoreDao_Impl built on the first storeDao() call; every later call returns this same
   * object.
   */
  private volatile StoreDao _storeDao;

  /**
   * Cached by spotifyArtistDao(); stays null until that accessor first runs, and is never reset
   * afterwards.
   */
  private volatile SpotifyArtistDao _spotifyArtistDao;

  /**
   * Cached by userDao(); a single UserDao_Impl is shared by all callers of this database instance.
   */
  private volatile UserDao _userDao;

  /**
   * Cached by relatedUserDao(); assigned only under the lock on this instance.
   */
  private volatile RelatedUserDao _relatedUserDao;

  /**
   * Cached by roleDao(); null means roleDao() has not been called yet on this instance.
   */
  private volatile RoleDao _roleDao;

  /**
   * Cached by invitationDao(); built lazily with this database passed to its constructor.
   */
  private volatile InvitationDao _invitationDao;

  /**
   * Cached by artistDao(); the volatile write inside the lock publishes it to threads that read it
   * without locking.
   */
  private volatile ArtistDao _artistDao;

  /**
   * Cached by releaseDao(); one ReleaseDao_Impl per database instance.
   */
  private volatile ReleaseDao _releaseDao;

  /**
   * Cached by streamsDao(); created on demand rather than when the database is built.
   */
  private volatile StreamsDao _streamsDao;

  /**
   * Cached by trackStreamsDao(); shares the lazy, double-checked pattern of the other DAO fields.
   */
  private volatile TrackStreamsDao _trackStreamsDao;

  /**
   * Cached by splitsDao(); assigned once and then returned unchanged.
   */
  private volatile SplitsDao _splitsDao;

  /**
   * Cached by releaseSplitDao(), whose method name differs from this field's name; the accessor
   * still returns this one object.
   */
  private volatile ReleaseSplitsDao _releaseSplitsDao;

  /**
   * Cached by preferencesDao(); built with this database instance on first request.
   */
  private volatile PreferenceDao _preferenceDao;

  /**
   * Cached by tracksDao(); null until the first call, then fixed for the life of this instance.
   */
  private volatile TrackDao _trackDao;

  /**
   * Cached by languageDao(); the last of the lazily created DAO fields.
   */
  private volatile LanguageDao _languageDao;

  /**
   * Room calls this during initialization to build the helper that opens the database file. The
   * RoomOpenHelper callback below decides whether to create, migrate or validate the schema. The
   * factory taken from the configuration supplies the concrete SQLite open helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's number is its version, which RoomOpenHelper passes to the SQLite callback as
    // the expected schema version. The two strings after the delegate are the identity hash and
    // the legacy hash that RoomOpenHelper compares with the row kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3247) {
      // RoomOpenHelper runs this on a new database and again after a destructive migration has
      // dropped the tables. Every statement uses IF NOT EXISTS, so running it over tables that
      // already exist leaves them untouched. It ends by recording the identity hash, which lets a
      // later open confirm that the schema matches.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The category_name and category_order columns are nullable, so a store row may carry
        // neither. The active, isPro and order columns are INTEGER NOT NULL and must always be
        // supplied. id alone is the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `logo` TEXT, `logoColor` TEXT, `name` TEXT NOT NULL, `orgId` INTEGER, `order` INTEGER NOT NULL, `active` INTEGER NOT NULL, `isPro` INTEGER NOT NULL, `parent` INTEGER, `category_name` TEXT, `category_order` INTEGER, PRIMARY KEY(`id`))");
        // parentId may be NULL but subgenres may not, so every inserted genre needs a non-null
        // subgenres text even though it has no other required column besides name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `genres` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER, `subgenres` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by the email text, so a second invite row with the same address conflicts with the
        // first on insert. All five columns are NOT NULL, including the integer royality_split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`email` TEXT NOT NULL, `royality_split` INTEGER NOT NULL, `inviter` INTEGER NOT NULL, `artist` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // Unlike most tables here, the key is a TEXT id. name is required and the remaining three
        // columns, including followers stored as TEXT, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spotify_artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `imageUrl` TEXT, `followers` TEXT, PRIMARY KEY(`id`))");
        // Most identity and token columns are nullable TEXT. newsletter, mainArtistProfile and
        // created are nullable INTEGER, while every other INTEGER column is NOT NULL and must be
        // supplied on each insert. id is the single primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `authToken` TEXT, `firebaseToken` TEXT, `facebookId` TEXT, `googleId` TEXT, `profileLink` TEXT, `country` TEXT, `language` TEXT, `email` TEXT, `phone` TEXT, `firstName` TEXT, `lastName` TEXT, `artistName` TEXT, `profilePhoto` TEXT, `emailVerified` INTEGER NOT NULL, `newsletter` INTEGER, `category` TEXT, `royaltyAdvance` INTEGER NOT NULL, `royaltyAdvanceTos` INTEGER NOT NULL, `spotifyId` TEXT, `isPro` INTEGER NOT NULL, `tier` INTEGER NOT NULL, `mainArtistProfile` INTEGER, `created` INTEGER, `hasHyperwalletToken` INTEGER NOT NULL, `isFreeTrialActive` INTEGER NOT NULL, `isEligibleForFreeTrial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // rb_splits.userId refers to this table's id, so while foreign keys are on, rows here
        // cannot be removed or renumbered while a split still points at them. name is required;
        // profilePhoto and artistId are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `related_users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `profilePhoto` TEXT, `artistId` INTEGER, PRIMARY KEY(`id`))");
        // The only AUTOINCREMENT key in the schema, so SQLite assigns ids and does not reuse the
        // id of a deleted row. userId must be NULL or match an existing related_users.id once
        // foreign keys are on. NO ACTION means a delete or update of that user that would orphan a
        // split is rejected rather than cascaded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rb_splits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rate` REAL NOT NULL, `userId` INTEGER, `personId` INTEGER, `songId` INTEGER, FOREIGN KEY(`userId`) REFERENCES `related_users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexing the child column of the foreign key lets SQLite find referencing rb_splits rows
        // without scanning the table when a related_users row is deleted or its id changes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rb_splits_userId` ON `rb_splits` (`userId`)");
        // personId carries no foreign key, only this non-unique index for lookups by that column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rb_splits_personId` ON `rb_splits` (`personId`)");
        // Apart from id, every column is nullable. The four user_ columns plus type may all be
        // NULL, for example for a role whose user fields are absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_role` (`id` INTEGER NOT NULL, `type` TEXT, `user_id` INTEGER, `user_firstName` TEXT, `user_lastName` TEXT, `user_email` TEXT, `user_profilePhoto` TEXT, PRIMARY KEY(`id`))");
        // Only id is required. lastSent is stored as TEXT rather than INTEGER, and inviter is a
        // nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_invitation` (`id` INTEGER NOT NULL, `email` TEXT, `phoneNumber` TEXT, `firstName` TEXT, `lastName` TEXT, `teamRole` TEXT, `status` TEXT, `inviter` INTEGER, `lastSent` TEXT, PRIMARY KEY(`id`))");
        // name, created, hasOwner, releasesCount and hasSpotifyForArtists are NOT NULL. The four
        // owner_ columns are all nullable, so an artist row can exist with no owner fields set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created` INTEGER NOT NULL, `spotifyPage` TEXT, `spotifyImage` TEXT, `twitterName` TEXT, `facebookPage` TEXT, `instagramName` TEXT, `soundcloudPage` TEXT, `youtubeChannel` TEXT, `appleId` TEXT, `spotifyId` TEXT, `hasOwner` INTEGER NOT NULL, `photoUrl` TEXT, `role` TEXT, `releasesCount` INTEGER NOT NULL, `hasSpotifyForArtists` INTEGER NOT NULL, `owner_id` INTEGER, `owner_firstName` TEXT, `owner_lastName` TEXT, `owner_profilePhoto` TEXT, PRIMARY KEY(`id`))");
        // Forty columns: twelve base columns, four cover_, twenty errors_ and four genre_. Every
        // errors_ flag is INTEGER NOT NULL, so each insert must supply all twenty. The error_
        // flags on tracks are nullable by contrast. releaseDate, excludedStores and
        // excludedCountries are required; originalReleaseDate is not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `releases` (`id` INTEGER NOT NULL, `type` TEXT, `status` TEXT, `name` TEXT NOT NULL, `label` TEXT, `releaseDate` INTEGER NOT NULL, `upc` TEXT, `excludedStores` TEXT NOT NULL, `excludedCountries` TEXT NOT NULL, `originalReleaseDate` INTEGER, `contributors` TEXT, `shareLink` TEXT, `cover_id` INTEGER, `cover_file` TEXT, `cover_thumbnail` TEXT, `cover_userId` TEXT, `errors_isExplicitParentalAdvisory` INTEGER NOT NULL, `errors_isReleaseDateChanged` INTEGER NOT NULL, `errors_isArtworkSize` INTEGER NOT NULL, `errors_isReleaseDuplicate` INTEGER NOT NULL, `errors_isArtworkSocialMedia` INTEGER NOT NULL, `errors_isArtworkBlurry` INTEGER NOT NULL, `errors_isTitlesDiffers` INTEGER NOT NULL, `errors_isArtworkFormat` INTEGER NOT NULL, `errors_isArtworkText` INTEGER NOT NULL, `errors_isReleaseUnderage` INTEGER NOT NULL, `errors_isArtworkLogosBrands` INTEGER NOT NULL, `errors_isArtworkPrimaryOrFeatured` INTEGER NOT NULL, `errors_isArtworkGeneric` INTEGER NOT NULL, `errors_isArtworkSizeNew` INTEGER NOT NULL, `errors_isArtworkPaLogoMismatch` INTEGER NOT NULL, `errors_isMetadataSymbolsOrEmoji` INTEGER NOT NULL, `errors_isCompoundArtist` INTEGER NOT NULL, `errors_isMetadataGenericTerms` INTEGER NOT NULL, `errors_isReleaseGenericArtistName` INTEGER NOT NULL, `errors_isReleaseMisleadingArtistName` INTEGER NOT NULL, `genre_id` INTEGER, `genre_name` TEXT, `genre_parentId` INTEGER, `genre_subgenres` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index on status, so queries filtering releases by status can use it; NULL
        // statuses are allowed and indexed too.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_releases_status` ON `releases` (`status`)");
        // Keyed by artistId alone, so there is at most one row per artist. artistDaily is required
        // TEXT, and every summary_ and countries_ column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `streams` (`artistId` INTEGER NOT NULL, `artistDaily` TEXT NOT NULL, `artistTrackSummaries` TEXT, `summary_artistId` INTEGER, `summary_spotifysummary_streams7d` INTEGER, `summary_spotifysummary_streams7dPrev` INTEGER, `summary_spotifysummary_streamsTotal` INTEGER, `summary_spotifysummary_mostRecentDate` INTEGER, `summary_applemusicsummary_streams7d` INTEGER, `summary_applemusicsummary_streams7dPrev` INTEGER, `summary_applemusicsummary_streamsTotal` INTEGER, `summary_applemusicsummary_mostRecentDate` INTEGER, `summary_totalsummary_streams7d` INTEGER, `summary_totalsummary_streams7dPrev` INTEGER, `summary_totalsummary_streamsTotal` INTEGER, `summary_totalsummary_mostRecentDate` INTEGER, `countries_artistId` INTEGER, `countries_countries` TEXT, PRIMARY KEY(`artistId`))");
        // The primary key is artistId alone, not artistId with isrc. A row for the same artist
        // with a different isrc therefore conflicts with the existing one. isrc and artistDaily
        // are required; all racksummary_ and trackcountries_ columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track_streams` (`artistId` INTEGER NOT NULL, `isrc` TEXT NOT NULL, `artistDaily` TEXT NOT NULL, `artistTrackSummaries` TEXT, `racksummary_artistId` INTEGER, `racksummary_spotifysummary_streams7d` INTEGER, `racksummary_spotifysummary_streams7dPrev` INTEGER, `racksummary_spotifysummary_streamsTotal` INTEGER, `racksummary_spotifysummary_mostRecentDate` INTEGER, `racksummary_applemusicsummary_streams7d` INTEGER, `racksummary_applemusicsummary_streams7dPrev` INTEGER, `racksummary_applemusicsummary_streamsTotal` INTEGER, `racksummary_applemusicsummary_mostRecentDate` INTEGER, `racksummary_totalsummary_streams7d` INTEGER, `racksummary_totalsummary_streams7dPrev` INTEGER, `racksummary_totalsummary_streamsTotal` INTEGER, `racksummary_totalsummary_mostRecentDate` INTEGER, `trackcountries_artistId` INTEGER, `trackcountries_countries` TEXT, PRIMARY KEY(`artistId`))");
        // balance may be NULL, while total and transactions are NOT NULL TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER NOT NULL, `balance` TEXT, `total` TEXT NOT NULL, `transactions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // rate is REAL NOT NULL. status is a nullable INTEGER, and the remaining text columns are
        // optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `royalty_splits` (`id` INTEGER NOT NULL, `rate` REAL NOT NULL, `status` INTEGER, `artistName` TEXT, `songName` TEXT, `songIsrc` TEXT, `coverArt` TEXT, PRIMARY KEY(`id`))");
        // Keyed by splitId. rate and invites are required; songId, releaseId, userId and the start
        // and end dates are nullable, so a split row need not reference any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `release_royalty_splits` (`splitId` INTEGER NOT NULL, `songId` INTEGER, `releaseId` INTEGER, `userId` INTEGER, `firstName` TEXT, `lastName` TEXT, `profilePhoto` TEXT, `rate` REAL NOT NULL, `status` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `invites` TEXT NOT NULL, PRIMARY KEY(`splitId`))");
        // Three columns keyed by id; userId and currentArtistId may both be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER NOT NULL, `userId` INTEGER, `currentArtistId` INTEGER, PRIMARY KEY(`id`))");
        // releaseId is NOT NULL and must match an existing releases.id while foreign keys are on.
        // ON DELETE CASCADE removes a release's tracks with it; deleting release 7, for example,
        // deletes every track whose releaseId is 7. The twelve error_ flags are nullable here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER NOT NULL, `explicit` TEXT, `version` TEXT, `origin` TEXT, `sequence` INTEGER, `name` TEXT, `recordingYear` INTEGER, `isrc` TEXT, `youtubeContentId` TEXT, `filename` TEXT, `contributors` TEXT, `releaseId` INTEGER NOT NULL, `genre_id` INTEGER, `genre_name` TEXT, `genre_parentId` INTEGER, `genre_subgenres` TEXT, `error_isRightsSamplings` INTEGER, `error_isRightsRemix` INTEGER, `error_isRightsNoRights` INTEGER, `error_isAudioBadQuality` INTEGER, `error_isExplicitLyrics` INTEGER, `error_isGenreNotApproved` INTEGER, `error_isAudioTooShort` INTEGER, `error_isWrongIsrc` INTEGER, `error_isMisleadingArtistName` INTEGER, `error_isAudioSilentEndBeginning` INTEGER, `error_isAudioCutShort` INTEGER, `error_isAudioContinuousMix` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`releaseId`) REFERENCES `releases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on isrc, so several tracks may share one isrc or have none.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracks_isrc` ON `tracks` (`isrc`)");
        // Indexes the foreign-key column, which lets the cascade from releases and lookups by
        // release find matching tracks without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracks_releaseId` ON `tracks` (`releaseId`)");
        // Composite key on name and languageCode: the same name with two codes makes two rows,
        // while repeating an existing pair conflicts. isoCode is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `metadata_language` (`name` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `isoCode` TEXT, `sortOrder` INTEGER NOT NULL, `isTitleLanguage` INTEGER NOT NULL, `isLyricsLanguage` INTEGER NOT NULL, PRIMARY KEY(`name`, `languageCode`))");
        // Room's bookkeeping table, created with the entity tables but not listed in
        // dropAllTables, so a destructive migration leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE lets a rerun overwrite the one fixed-id row. The string must equal the
        // identity hash passed to RoomOpenHelper, or the next open reports an identity mismatch
        // instead of opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07c184641feb765bd66a696b8c17ddb4')");
      }

      // Drops the entity tables for a destructive migration, then lets each registered callback
      // react through onDestructiveMigration. RoomOpenHelper then runs createAllTables to rebuild
      // an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `stores`");
        _db.execSQL("DROP TABLE IF EXISTS `genres`");
        _db.execSQL("DROP TABLE IF EXISTS `invites`");
        _db.execSQL("DROP TABLE IF EXISTS `spotify_artist`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `related_users`");
        _db.execSQL("DROP TABLE IF EXISTS `rb_splits`");
        _db.execSQL("DROP TABLE IF EXISTS `team_role`");
        _db.execSQL("DROP TABLE IF EXISTS `team_invitation`");
        _db.execSQL("DROP TABLE IF EXISTS `artists`");
        _db.execSQL("DROP TABLE IF EXISTS `releases`");
        _db.execSQL("DROP TABLE IF EXISTS `streams`");
        _db.execSQL("DROP TABLE IF EXISTS `track_streams`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `royalty_splits`");
        _db.execSQL("DROP TABLE IF EXISTS `release_royalty_splits`");
        _db.execSQL("DROP TABLE IF EXISTS `preferences`");
        _db.execSQL("DROP TABLE IF EXISTS `tracks`");
        _db.execSQL("DROP TABLE IF EXISTS `metadata_language`");
        // mCallbacks may be null when no callbacks were registered, and then the loop is skipped.
        // Otherwise callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables have been created on a new database. It only forwards the event to
      // registered callbacks, in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and the schema has been
      // checked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection on the base class so later database work can use it.
        mDatabase = _db;
        // SQLite leaves foreign keys off by default and the setting belongs to the connection, not
        // the file, so it is issued at each open. Without it, the tracks cascade and the rb_splits
        // reference would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so that writes to the tables registered in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, after foreign keys are on and tracking is set up, so they see the
        // connection in its final state.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes any full-text-search sync triggers from the file.
      // This schema declares no such tables, matching the empty shadow-table map in
      // createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, in the same order as createAllTables, this builds the expected TableInfo
      // and compares it with TableInfo.read from the file. The first mismatch returns a failed
      // result naming the table, its entity class and both descriptions. Tables after that one are
      // not checked, and the failed result stops the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The initial capacity matches the column count of 11, so the map never resizes. Each
        // Column gives the name, type, NOT NULL flag, position in the primary key (0 means not in
        // it) and no default value. Here id is key position 1.
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(11);
        _columnsStores.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("logoColor", new TableInfo.Column("logoColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("orgId", new TableInfo.Column("orgId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStores.put("category_order", new TableInfo.Column("category_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the table read from the file must also show no foreign keys for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
        final TableInfo _existingStores = TableInfo.read(_db, "stores");
        // If an installed stores table lacked category_order, read would return ten columns,
        // equals would be false, and the message would print the expected and found structures.
        if (! _infoStores.equals(_existingStores)) {
          return new RoomOpenHelper.ValidationResult(false, "stores(io.amuse.android.core.repository.room.entity.StoreEntity).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        // Four columns. subgenres is expected NOT NULL and parentId nullable, so a file whose
        // subgenres column allowed NULL would fail here.
        final HashMap<String, TableInfo.Column> _columnsGenres = new HashMap<String, TableInfo.Column>(4);
        _columnsGenres.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenres.put("subgenres", new TableInfo.Column("subgenres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenres = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenres = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenres = new TableInfo("genres", _columnsGenres, _foreignKeysGenres, _indicesGenres);
        final TableInfo _existingGenres = TableInfo.read(_db, "genres");
        if (! _infoGenres.equals(_existingGenres)) {
          return new RoomOpenHelper.ValidationResult(false, "genres(io.amuse.android.core.repository.room.entity.GenreEntity).\n"
                  + " Expected:\n" + _infoGenres + "\n"
                  + " Found:\n" + _existingGenres);
        }
        // The key is position 1 on the TEXT email column, and every one of the five columns is
        // expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInvites = new HashMap<String, TableInfo.Column>(5);
        _columnsInvites.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("royality_split", new TableInfo.Column("royality_split", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("inviter", new TableInfo.Column("inviter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("artist", new TableInfo.Column("artist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvites.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvites = new TableInfo("invites", _columnsInvites, _foreignKeysInvites, _indicesInvites);
        final TableInfo _existingInvites = TableInfo.read(_db, "invites");
        if (! _infoInvites.equals(_existingInvites)) {
          return new RoomOpenHelper.ValidationResult(false, "invites(io.amuse.android.core.repository.room.entity.InviteEntity).\n"
                  + " Expected:\n" + _infoInvites + "\n"
                  + " Found:\n" + _existingInvites);
        }
        // The key is a TEXT column. An INTEGER id in the file would fail, because column types are
        // compared by affinity.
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
        if (! _infoSpotifyArtist.equals(_existingSpotifyArtist)) {
          return new RoomOpenHelper.ValidationResult(false, "spotify_artist(io.amuse.android.core.repository.room.entity.SpotifyArtistEntity).\n"
                  + " Expected:\n" + _infoSpotifyArtist + "\n"
                  + " Found:\n" + _existingSpotifyArtist);
        }
        // Twenty-seven columns, matching the capacity. Nullability is checked per column, so
        // making any NOT NULL INTEGER flag nullable, or the reverse, fails validation for the
        // whole database.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(27);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firebaseToken", new TableInfo.Column("firebaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("royaltyAdvance", new TableInfo.Column("royaltyAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("royaltyAdvanceTos", new TableInfo.Column("royaltyAdvanceTos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("spotifyId", new TableInfo.Column("spotifyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("tier", new TableInfo.Column("tier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mainArtistProfile", new TableInfo.Column("mainArtistProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasHyperwalletToken", new TableInfo.Column("hasHyperwalletToken", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFreeTrialActive", new TableInfo.Column("isFreeTrialActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isEligibleForFreeTrial", new TableInfo.Column("isEligibleForFreeTrial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(io.amuse.android.core.repository.room.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Four columns with no foreign keys of its own; the reference to this table is declared on
        // rb_splits.
        final HashMap<String, TableInfo.Column> _columnsRelatedUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsRelatedUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedUsers.put("artistId", new TableInfo.Column("artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelatedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedUsers = new TableInfo("related_users", _columnsRelatedUsers, _foreignKeysRelatedUsers, _indicesRelatedUsers);
        final TableInfo _existingRelatedUsers = TableInfo.read(_db, "related_users");
        if (! _infoRelatedUsers.equals(_existingRelatedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "related_users(io.amuse.android.core.repository.room.entity.RelatedUserEntity).\n"
                  + " Expected:\n" + _infoRelatedUsers + "\n"
                  + " Found:\n" + _existingRelatedUsers);
        }
        // Besides its five columns, this table is expected to carry one foreign key and two
        // indices, all of which take part in the equality check.
        final HashMap<String, TableInfo.Column> _columnsRbSplits = new HashMap<String, TableInfo.Column>(5);
        _columnsRbSplits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbSplits.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbSplits.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbSplits.put("personId", new TableInfo.Column("personId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbSplits.put("songId", new TableInfo.Column("songId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRbSplits = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // child columns and the parent columns. Both actions here are NO ACTION, matching the DDL.
        _foreignKeysRbSplits.add(new TableInfo.ForeignKey("related_users", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRbSplits = new HashSet<TableInfo.Index>(2);
        // false marks a non-unique index. The index name must equal the one in the CREATE INDEX
        // statement, because names are part of the comparison.
        _indicesRbSplits.add(new TableInfo.Index("index_rb_splits_userId", false, Arrays.asList("userId")));
        _indicesRbSplits.add(new TableInfo.Index("index_rb_splits_personId", false, Arrays.asList("personId")));
        final TableInfo _infoRbSplits = new TableInfo("rb_splits", _columnsRbSplits, _foreignKeysRbSplits, _indicesRbSplits);
        final TableInfo _existingRbSplits = TableInfo.read(_db, "rb_splits");
        if (! _infoRbSplits.equals(_existingRbSplits)) {
          return new RoomOpenHelper.ValidationResult(false, "rb_splits(io.amuse.android.core.repository.room.entity.RBSplitEntity).\n"
                  + " Expected:\n" + _infoRbSplits + "\n"
                  + " Found:\n" + _existingRbSplits);
        }
        // Seven columns, and only id is NOT NULL; the user_ columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsTeamRole = new HashMap<String, TableInfo.Column>(7);
        _columnsTeamRole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRole.put("user_profilePhoto", new TableInfo.Column("user_profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamRole = new TableInfo("team_role", _columnsTeamRole, _foreignKeysTeamRole, _indicesTeamRole);
        final TableInfo _existingTeamRole = TableInfo.read(_db, "team_role");
        if (! _infoTeamRole.equals(_existingTeamRole)) {
          return new RoomOpenHelper.ValidationResult(false, "team_role(io.amuse.android.core.repository.room.entity.RoleEntity).\n"
                  + " Expected:\n" + _infoTeamRole + "\n"
                  + " Found:\n" + _existingTeamRole);
        }
        // Nine columns with id as the only required one. lastSent is expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsTeamInvitation = new HashMap<String, TableInfo.Column>(9);
        _columnsTeamInvitation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("teamRole", new TableInfo.Column("teamRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("inviter", new TableInfo.Column("inviter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInvitation.put("lastSent", new TableInfo.Column("lastSent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamInvitation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamInvitation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamInvitation = new TableInfo("team_invitation", _columnsTeamInvitation, _foreignKeysTeamInvitation, _indicesTeamInvitation);
        final TableInfo _existingTeamInvitation = TableInfo.read(_db, "team_invitation");
        if (! _infoTeamInvitation.equals(_existingTeamInvitation)) {
          return new RoomOpenHelper.ValidationResult(false, "team_invitation(io.amuse.android.core.repository.room.entity.InvitationEntity).\n"
                  + " Expected:\n" + _infoTeamInvitation + "\n"
                  + " Found:\n" + _existingTeamInvitation);
        }
        // Twenty-one columns. The owner_ columns are checked as nullable and the five flags and
        // counts as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsArtists = new HashMap<String, TableInfo.Column>(21);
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
        _columnsArtists.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_firstName", new TableInfo.Column("owner_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_lastName", new TableInfo.Column("owner_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtists.put("owner_profilePhoto", new TableInfo.Column("owner_profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtists = new TableInfo("artists", _columnsArtists, _foreignKeysArtists, _indicesArtists);
        final TableInfo _existingArtists = TableInfo.read(_db, "artists");
        if (! _infoArtists.equals(_existingArtists)) {
          return new RoomOpenHelper.ValidationResult(false, "artists(io.amuse.android.core.repository.room.entity.ArtistEntity).\n"
                  + " Expected:\n" + _infoArtists + "\n"
                  + " Found:\n" + _existingArtists);
        }
        // Forty columns, matching the capacity. All twenty errors_ columns are expected NOT NULL,
        // and the one index below must exist with the same name.
        final HashMap<String, TableInfo.Column> _columnsReleases = new HashMap<String, TableInfo.Column>(40);
        _columnsReleases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("releaseDate", new TableInfo.Column("releaseDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("excludedStores", new TableInfo.Column("excludedStores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("excludedCountries", new TableInfo.Column("excludedCountries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("originalReleaseDate", new TableInfo.Column("originalReleaseDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("contributors", new TableInfo.Column("contributors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("cover_id", new TableInfo.Column("cover_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("cover_file", new TableInfo.Column("cover_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("cover_thumbnail", new TableInfo.Column("cover_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("cover_userId", new TableInfo.Column("cover_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isExplicitParentalAdvisory", new TableInfo.Column("errors_isExplicitParentalAdvisory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isReleaseDateChanged", new TableInfo.Column("errors_isReleaseDateChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkSize", new TableInfo.Column("errors_isArtworkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isReleaseDuplicate", new TableInfo.Column("errors_isReleaseDuplicate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkSocialMedia", new TableInfo.Column("errors_isArtworkSocialMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkBlurry", new TableInfo.Column("errors_isArtworkBlurry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isTitlesDiffers", new TableInfo.Column("errors_isTitlesDiffers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkFormat", new TableInfo.Column("errors_isArtworkFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkText", new TableInfo.Column("errors_isArtworkText", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isReleaseUnderage", new TableInfo.Column("errors_isReleaseUnderage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkLogosBrands", new TableInfo.Column("errors_isArtworkLogosBrands", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkPrimaryOrFeatured", new TableInfo.Column("errors_isArtworkPrimaryOrFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkGeneric", new TableInfo.Column("errors_isArtworkGeneric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkSizeNew", new TableInfo.Column("errors_isArtworkSizeNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isArtworkPaLogoMismatch", new TableInfo.Column("errors_isArtworkPaLogoMismatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isMetadataSymbolsOrEmoji", new TableInfo.Column("errors_isMetadataSymbolsOrEmoji", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isCompoundArtist", new TableInfo.Column("errors_isCompoundArtist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isMetadataGenericTerms", new TableInfo.Column("errors_isMetadataGenericTerms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isReleaseGenericArtistName", new TableInfo.Column("errors_isReleaseGenericArtistName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("errors_isReleaseMisleadingArtistName", new TableInfo.Column("errors_isReleaseMisleadingArtistName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("genre_name", new TableInfo.Column("genre_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("genre_parentId", new TableInfo.Column("genre_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleases.put("genre_subgenres", new TableInfo.Column("genre_subgenres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleases = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 matches the single expected index, on status.
        final HashSet<TableInfo.Index> _indicesReleases = new HashSet<TableInfo.Index>(1);
        _indicesReleases.add(new TableInfo.Index("index_releases_status", false, Arrays.asList("status")));
        final TableInfo _infoReleases = new TableInfo("releases", _columnsReleases, _foreignKeysReleases, _indicesReleases);
        final TableInfo _existingReleases = TableInfo.read(_db, "releases");
        if (! _infoReleases.equals(_existingReleases)) {
          return new RoomOpenHelper.ValidationResult(false, "releases(io.amuse.android.core.repository.room.entity.ReleaseEntity).\n"
                  + " Expected:\n" + _infoReleases + "\n"
                  + " Found:\n" + _existingReleases);
        }
        // Eighteen columns. Only artistId and artistDaily are expected NOT NULL; the summary_ and
        // countries_ groups are all nullable.
        final HashMap<String, TableInfo.Column> _columnsStreams = new HashMap<String, TableInfo.Column>(18);
        _columnsStreams.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("artistDaily", new TableInfo.Column("artistDaily", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("artistTrackSummaries", new TableInfo.Column("artistTrackSummaries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_artistId", new TableInfo.Column("summary_artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_spotifysummary_streams7d", new TableInfo.Column("summary_spotifysummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_spotifysummary_streams7dPrev", new TableInfo.Column("summary_spotifysummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_spotifysummary_streamsTotal", new TableInfo.Column("summary_spotifysummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_spotifysummary_mostRecentDate", new TableInfo.Column("summary_spotifysummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_applemusicsummary_streams7d", new TableInfo.Column("summary_applemusicsummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_applemusicsummary_streams7dPrev", new TableInfo.Column("summary_applemusicsummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_applemusicsummary_streamsTotal", new TableInfo.Column("summary_applemusicsummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_applemusicsummary_mostRecentDate", new TableInfo.Column("summary_applemusicsummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_totalsummary_streams7d", new TableInfo.Column("summary_totalsummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_totalsummary_streams7dPrev", new TableInfo.Column("summary_totalsummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_totalsummary_streamsTotal", new TableInfo.Column("summary_totalsummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("summary_totalsummary_mostRecentDate", new TableInfo.Column("summary_totalsummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("countries_artistId", new TableInfo.Column("countries_artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreams.put("countries_countries", new TableInfo.Column("countries_countries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreams = new TableInfo("streams", _columnsStreams, _foreignKeysStreams, _indicesStreams);
        final TableInfo _existingStreams = TableInfo.read(_db, "streams");
        if (! _infoStreams.equals(_existingStreams)) {
          return new RoomOpenHelper.ValidationResult(false, "streams(io.amuse.android.core.repository.room.entity.StreamsOverviewEntity).\n"
                  + " Expected:\n" + _infoStreams + "\n"
                  + " Found:\n" + _existingStreams);
        }
        // Nineteen columns, with artistId as the sole key position. isrc is required but has key
        // position 0, so it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTrackStreams = new HashMap<String, TableInfo.Column>(19);
        _columnsTrackStreams.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("isrc", new TableInfo.Column("isrc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("artistDaily", new TableInfo.Column("artistDaily", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("artistTrackSummaries", new TableInfo.Column("artistTrackSummaries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_artistId", new TableInfo.Column("racksummary_artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_spotifysummary_streams7d", new TableInfo.Column("racksummary_spotifysummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_spotifysummary_streams7dPrev", new TableInfo.Column("racksummary_spotifysummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_spotifysummary_streamsTotal", new TableInfo.Column("racksummary_spotifysummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_spotifysummary_mostRecentDate", new TableInfo.Column("racksummary_spotifysummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_applemusicsummary_streams7d", new TableInfo.Column("racksummary_applemusicsummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_applemusicsummary_streams7dPrev", new TableInfo.Column("racksummary_applemusicsummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_applemusicsummary_streamsTotal", new TableInfo.Column("racksummary_applemusicsummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_applemusicsummary_mostRecentDate", new TableInfo.Column("racksummary_applemusicsummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_totalsummary_streams7d", new TableInfo.Column("racksummary_totalsummary_streams7d", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_totalsummary_streams7dPrev", new TableInfo.Column("racksummary_totalsummary_streams7dPrev", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_totalsummary_streamsTotal", new TableInfo.Column("racksummary_totalsummary_streamsTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("racksummary_totalsummary_mostRecentDate", new TableInfo.Column("racksummary_totalsummary_mostRecentDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("trackcountries_artistId", new TableInfo.Column("trackcountries_artistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackStreams.put("trackcountries_countries", new TableInfo.Column("trackcountries_countries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackStreams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackStreams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackStreams = new TableInfo("track_streams", _columnsTrackStreams, _foreignKeysTrackStreams, _indicesTrackStreams);
        final TableInfo _existingTrackStreams = TableInfo.read(_db, "track_streams");
        if (! _infoTrackStreams.equals(_existingTrackStreams)) {
          return new RoomOpenHelper.ValidationResult(false, "track_streams(io.amuse.android.core.repository.room.entity.TrackStreamsOverviewEntity).\n"
                  + " Expected:\n" + _infoTrackStreams + "\n"
                  + " Found:\n" + _existingTrackStreams);
        }
        // Four columns: balance nullable, total and transactions NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(4);
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactions", new TableInfo.Column("transactions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (! _infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(io.amuse.android.core.repository.room.entity.TransactionsEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // Seven columns, with rate expected as REAL NOT NULL and status as nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRoyaltySplits = new HashMap<String, TableInfo.Column>(7);
        _columnsRoyaltySplits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("artistName", new TableInfo.Column("artistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("songIsrc", new TableInfo.Column("songIsrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoyaltySplits.put("coverArt", new TableInfo.Column("coverArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoyaltySplits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoyaltySplits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoyaltySplits = new TableInfo("royalty_splits", _columnsRoyaltySplits, _foreignKeysRoyaltySplits, _indicesRoyaltySplits);
        final TableInfo _existingRoyaltySplits = TableInfo.read(_db, "royalty_splits");
        if (! _infoRoyaltySplits.equals(_existingRoyaltySplits)) {
          return new RoomOpenHelper.ValidationResult(false, "royalty_splits(io.amuse.android.core.repository.room.entity.SplitEntity).\n"
                  + " Expected:\n" + _infoRoyaltySplits + "\n"
                  + " Found:\n" + _existingRoyaltySplits);
        }
        // Twelve columns keyed by splitId. invites and rate are the only required columns besides
        // the key.
        final HashMap<String, TableInfo.Column> _columnsReleaseRoyaltySplits = new HashMap<String, TableInfo.Column>(12);
        _columnsReleaseRoyaltySplits.put("splitId", new TableInfo.Column("splitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("songId", new TableInfo.Column("songId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("releaseId", new TableInfo.Column("releaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleaseRoyaltySplits.put("invites", new TableInfo.Column("invites", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleaseRoyaltySplits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleaseRoyaltySplits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReleaseRoyaltySplits = new TableInfo("release_royalty_splits", _columnsReleaseRoyaltySplits, _foreignKeysReleaseRoyaltySplits, _indicesReleaseRoyaltySplits);
        final TableInfo _existingReleaseRoyaltySplits = TableInfo.read(_db, "release_royalty_splits");
        if (! _infoReleaseRoyaltySplits.equals(_existingReleaseRoyaltySplits)) {
          return new RoomOpenHelper.ValidationResult(false, "release_royalty_splits(io.amuse.android.core.repository.room.entity.ReleaseSplitEntity).\n"
                  + " Expected:\n" + _infoReleaseRoyaltySplits + "\n"
                  + " Found:\n" + _existingReleaseRoyaltySplits);
        }
        // Three columns. Only id is required.
        final HashMap<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(3);
        _columnsPreferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferences.put("currentArtistId", new TableInfo.Column("currentArtistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferences = new TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        final TableInfo _existingPreferences = TableInfo.read(_db, "preferences");
        if (! _infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "preferences(io.amuse.android.core.repository.room.entity.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        // Twenty-eight columns. The error_ flags are expected nullable here, unlike the errors_
        // flags on releases.
        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(28);
        _columnsTracks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("explicit", new TableInfo.Column("explicit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("recordingYear", new TableInfo.Column("recordingYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("isrc", new TableInfo.Column("isrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("youtubeContentId", new TableInfo.Column("youtubeContentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("contributors", new TableInfo.Column("contributors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("releaseId", new TableInfo.Column("releaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("genre_name", new TableInfo.Column("genre_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("genre_parentId", new TableInfo.Column("genre_parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("genre_subgenres", new TableInfo.Column("genre_subgenres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isRightsSamplings", new TableInfo.Column("error_isRightsSamplings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isRightsRemix", new TableInfo.Column("error_isRightsRemix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isRightsNoRights", new TableInfo.Column("error_isRightsNoRights", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isAudioBadQuality", new TableInfo.Column("error_isAudioBadQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isExplicitLyrics", new TableInfo.Column("error_isExplicitLyrics", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isGenreNotApproved", new TableInfo.Column("error_isGenreNotApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isAudioTooShort", new TableInfo.Column("error_isAudioTooShort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isWrongIsrc", new TableInfo.Column("error_isWrongIsrc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isMisleadingArtistName", new TableInfo.Column("error_isMisleadingArtistName", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isAudioSilentEndBeginning", new TableInfo.Column("error_isAudioSilentEndBeginning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isAudioCutShort", new TableInfo.Column("error_isAudioCutShort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracks.put("error_isAudioContinuousMix", new TableInfo.Column("error_isAudioContinuousMix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(1);
        // Because ON DELETE comes before ON UPDATE in the arguments, CASCADE here is the delete
        // action and NO ACTION the update action, as in the DDL.
        _foreignKeysTracks.add(new TableInfo.ForeignKey("releases", "CASCADE", "NO ACTION", Arrays.asList("releaseId"), Arrays.asList("id")));
        // Two non-unique indices, on isrc and on releaseId; both names must match the CREATE INDEX
        // statements.
        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(2);
        _indicesTracks.add(new TableInfo.Index("index_tracks_isrc", false, Arrays.asList("isrc")));
        _indicesTracks.add(new TableInfo.Index("index_tracks_releaseId", false, Arrays.asList("releaseId")));
        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        final TableInfo _existingTracks = TableInfo.read(_db, "tracks");
        if (! _infoTracks.equals(_existingTracks)) {
          return new RoomOpenHelper.ValidationResult(false, "tracks(io.amuse.android.core.repository.room.entity.TrackEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks);
        }
        // The only composite primary key: name is position 1 and languageCode position 2, so
        // swapping their order in the file's key would fail validation.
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
        if (! _infoMetadataLanguage.equals(_existingMetadataLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata_language(io.amuse.android.core.repository.room.entity.LanguageEntity).\n"
                  + " Expected:\n" + _infoMetadataLanguage + "\n"
                  + " Found:\n" + _existingMetadataLanguage);
        }
        // Reached only when every table matched; RoomOpenHelper then continues opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "07c184641feb765bd66a696b8c17ddb4", "c46d09db204361983bb4af4473b1058c");
    // Combines the context and the file name with the RoomOpenHelper callback, so every create,
    // upgrade and open passes through the delegate above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration builds the concrete helper. The file is
    // opened later, when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every entity table so the tracker can map a write to any of them to the observers of
   * that table. A table left out of this list would never notify. Both maps are empty because
   * there are no full-text shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Sized 0 because nothing is added; the map is still required by the tracker constructor.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stores","genres","invites","spotify_artist","user","related_users","rb_splits","team_role","team_invitation","artists","releases","streams","track_streams","transactions","royalty_splits","release_royalty_splits","preferences","tracks","metadata_language");
  }

  /**
   * Deletes every row but keeps the schema. It rejects the main thread and opens the writable
   * database first, which may create or migrate the file before anything is deleted.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API level 21 (LOLLIPOP) selects between two ways of stopping foreign-key checks from failing
    // part-way through the deletes.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so on the older path it is switched
      // off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys holds violations until commit and switches itself off when the
      // transaction ends, so it is set after beginTransaction. By commit every table is empty, so
      // no violation remains.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Each DELETE has no WHERE clause, so all rows go. rb_splits is emptied before
      // related_users. The explicit tracks delete also covers the older path, where foreign keys
      // are off and no cascade from releases fires.
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `genres`");
      _db.execSQL("DELETE FROM `invites`");
      _db.execSQL("DELETE FROM `spotify_artist`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `rb_splits`");
      _db.execSQL("DELETE FROM `related_users`");
      _db.execSQL("DELETE FROM `team_role`");
      _db.execSQL("DELETE FROM `team_invitation`");
      _db.execSQL("DELETE FROM `artists`");
      _db.execSQL("DELETE FROM `releases`");
      _db.execSQL("DELETE FROM `streams`");
      _db.execSQL("DELETE FROM `track_streams`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `royalty_splits`");
      _db.execSQL("DELETE FROM `release_royalty_splits`");
      _db.execSQL("DELETE FROM `preferences`");
      _db.execSQL("DELETE FROM `tracks`");
      _db.execSQL("DELETE FROM `metadata_language`");
      // Marks success only after every delete has run. An exception skips this, so endTransaction
      // rolls back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Restores enforcement on the older path, which was switched off before the transaction
      // began.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above ended only the nested level and the vacuum is skipped; otherwise the
      // file is rebuilt to release freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO on the common path. The
   * second null check inside synchronized(this) stops two threads that both saw null from building
   * two DAOs. Every accessor locks the same monitor, this instance.
   */
  @Override
  public GenreDao genreDao() {
    if (_genreDao != null) {
      return _genreDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have assigned the field between the
        // first read and acquiring the monitor.
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  /**
   * Returns the one StoreDao_Impl for this database, building it on the first call. Concurrent
   * first calls serialize on this instance and all receive the same object.
   */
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

  /**
   * Same lazy pattern. The first caller constructs SpotifyArtistDao_Impl with this database, and
   * later callers skip the lock because the volatile field is already set.
   */
  @Override
  public SpotifyArtistDao spotifyArtistDao() {
    if (_spotifyArtistDao != null) {
      return _spotifyArtistDao;
    } else {
      synchronized(this) {
        if(_spotifyArtistDao == null) {
          _spotifyArtistDao = new SpotifyArtistDao_Impl(this);
        }
        return _spotifyArtistDao;
      }
    }
  }

  /**
   * Returns the cached UserDao_Impl, or creates it under the lock when the field is still null;
   * the return inside the block reads the field after any assignment.
   */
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

  /**
   * Lazily creates RelatedUserDao_Impl. Threads racing on the first call block on this instance
   * and then find the field set, so no second instance is built.
   */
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

  /**
   * Returns a single RoleDao_Impl per database instance. Only the first call pays for locking and
   * construction.
   */
  @Override
  public RoleDao roleDao() {
    if (_roleDao != null) {
      return _roleDao;
    } else {
      synchronized(this) {
        if(_roleDao == null) {
          _roleDao = new RoleDao_Impl(this);
        }
        return _roleDao;
      }
    }
  }

  /**
   * Lazily builds InvitationDao_Impl with this database. A thread that already sees a non-null
   * field returns it without synchronizing.
   */
  @Override
  public InvitationDao invitationDao() {
    if (_invitationDao != null) {
      return _invitationDao;
    } else {
      synchronized(this) {
        if(_invitationDao == null) {
          _invitationDao = new InvitationDao_Impl(this);
        }
        return _invitationDao;
      }
    }
  }

  /**
   * Returns the shared ArtistDao_Impl. The inner null check keeps construction to one instance
   * even when several threads arrive at once.
   */
  @Override
  public ArtistDao artistDao() {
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

  /**
   * Same double-checked creation for ReleaseDao_Impl. Because the field is volatile, a thread
   * reading it outside the lock never sees a partly constructed DAO.
   */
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

  /**
   * Lazily creates and caches StreamsDao_Impl, locking on this instance only while the field is
   * still null.
   */
  @Override
  public StreamsDao streamsDao() {
    if (_streamsDao != null) {
      return _streamsDao;
    } else {
      synchronized(this) {
        if(_streamsDao == null) {
          _streamsDao = new StreamsDao_Impl(this);
        }
        return _streamsDao;
      }
    }
  }

  /**
   * Returns the one TrackStreamsDao_Impl, creating it on first use under the shared monitor.
   */
  @Override
  public TrackStreamsDao trackStreamsDao() {
    if (_trackStreamsDao != null) {
      return _trackStreamsDao;
    } else {
      synchronized(this) {
        if(_trackStreamsDao == null) {
          _trackStreamsDao = new TrackStreamsDao_Impl(this);
        }
        return _trackStreamsDao;
      }
    }
  }

  /**
   * Lazily builds SplitsDao_Impl; after the first call the unlocked read always finds it.
   */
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

  /**
   * The accessor name differs from its field, but it follows the same pattern: create
   * ReleaseSplitsDao_Impl once under the lock, then return the cached object.
   */
  @Override
  public ReleaseSplitsDao releaseSplitDao() {
    if (_releaseSplitsDao != null) {
      return _releaseSplitsDao;
    } else {
      synchronized(this) {
        if(_releaseSplitsDao == null) {
          _releaseSplitsDao = new ReleaseSplitsDao_Impl(this);
        }
        return _releaseSplitsDao;
      }
    }
  }

  /**
   * Returns the cached PreferenceDao_Impl, building it with this database on the first call.
   */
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

  /**
   * Lazily creates TrackDao_Impl. Concurrent first calls serialize on this instance and receive
   * one shared DAO.
   */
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

  /**
   * Last of the accessors. It builds LanguageDao_Impl once and returns the same object on every
   * later call.
   */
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
}
