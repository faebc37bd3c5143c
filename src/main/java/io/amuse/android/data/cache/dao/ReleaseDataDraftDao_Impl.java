/*
 * Stores one artist's release draft in SQLite through Room and reads it back as a single nested
 * object. Writes go one table at a time (release row, tracks, distribution stores, countries,
 * contributor info, contributor roles, split artists), each through an insertion adapter built in
 * the constructor and wrapped in its own transaction. getReleaseDraft reads the release row by
 * artist id, then fills its tracks, countries and stores with batched IN queries on the artist id.
 * Each track then gets its contributors and split artists, matched by track id, and each
 * contributor gets its roles, matched by contributor primary key. All of these child reads run
 * inside the transaction that getReleaseDraft opens. Enum columns are stored as constant names
 * through private switch converters, while dates, times, string lists and roles go through the
 * converter classes.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import io.reactivex.Single;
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.ContributorRoleConverter;
import io.amuse.android.data.cache.converter.KotlinLocalDateConverter;
import io.amuse.android.data.cache.converter.KotlinLocalTimeConverter;
import io.amuse.android.data.cache.converter.StringListConverter;
import io.amuse.android.data.cache.entity.releaseDraft.ContributorDraft;
import io.amuse.android.data.cache.entity.releaseDraft.ContributorInfoDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.ContributorRoleDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.GenreDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.LanguageDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDataDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.ReleaseDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.SplitArtistDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity;
import io.amuse.android.data.cache.entity.releaseDraft.TrackDraft;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.domain.model.track.TrackOrigin;
import io.amuse.android.domain.model.track.TrackYoutubeCIDType;
import io.amuse.android.domain.model.track.contributor.ContributorRole;
import io.amuse.android.domain.model.track.redux.TrackVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;

/**
 * Implements the abstract ReleaseDataDraftDao. Its only state is the database handle and the
 * adapter and statement objects below, which the constructor creates once and every call reuses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReleaseDataDraftDao_Impl extends ReleaseDataDraftDao {
  // The one database that every adapter, shared statement and query in this class runs against.
  // Each method begins and ends its transactions on this handle, so the nested fetch helpers join
  // whatever transaction their caller holds.
  private final RoomDatabase __db;

  // Writes a release row with INSERT OR REPLACE. A new row that conflicts with an existing one on
  // a key or unique column replaces it, so saving a draft again for the same artist overwrites the
  // old row instead of failing.
  private final EntityInsertionAdapter<ReleaseDataDraftEntity> __insertionAdapterOfReleaseDataDraftEntity;

  // Track rows also use INSERT OR REPLACE, so re-saving a track with an existing track_id replaces
  // that row.
  private final EntityInsertionAdapter<TrackDataDraftEntity> __insertionAdapterOfTrackDataDraftEntity;

  // Store rows are written with INSERT OR REPLACE and carry related_artist_id, which
  // getReleaseDraft later uses to group them under their release.
  private final EntityInsertionAdapter<DistributionStoreDraftEntity> __insertionAdapterOfDistributionStoreDraftEntity;

  // Country rows are written with INSERT OR REPLACE and are grouped under a release by
  // related_artist_id when read.
  private final EntityInsertionAdapter<CountryDraftEntity> __insertionAdapterOfCountryDraftEntity;

  // Contributor info rows are written with INSERT OR REPLACE. They are grouped under a track by
  // contributor_related_track_id when read.
  private final EntityInsertionAdapter<ContributorInfoDraftEntity> __insertionAdapterOfContributorInfoDraftEntity;

  // Role rows are written with INSERT OR REPLACE. They are grouped under a contributor by
  // related_contributor_key_id when read.
  private final EntityInsertionAdapter<ContributorRoleDraftEntity> __insertionAdapterOfContributorRoleDraftEntity;

  // Split artist rows are written with INSERT OR REPLACE. They are grouped under a track by
  // related_track_id when read.
  private final EntityInsertionAdapter<SplitArtistDraftEntity> __insertionAdapterOfSplitArtistDraftEntity;

  // Deletes release rows by artist_id alone. The entity's other fields are never bound, so any
  // entity carrying the right artist id removes the row.
  private final EntityDeletionOrUpdateAdapter<ReleaseDataDraftEntity> __deletionAdapterOfReleaseDataDraftEntity;

  // Rewrites every column of the release row whose artist_id matches the entity's. With UPDATE OR
  // ABORT, a constraint conflict fails the statement instead of replacing a row.
  private final EntityDeletionOrUpdateAdapter<ReleaseDataDraftEntity> __updateAdapterOfReleaseDataDraftEntity;

  // A shared, reusable statement that deletes the release rows for one artist id. Each call
  // acquires it, binds the id and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReleaseDraft;

  // A shared statement with no WHERE clause, so it empties release_data_draft. The child draft
  // tables are not touched by this statement itself.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement against the same database. Each adapter pairs a SQL
  // string with a bind method whose indexes must follow that string's column order.
  public ReleaseDataDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReleaseDataDraftEntity = new EntityInsertionAdapter<ReleaseDataDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder n receives whatever bind() writes at index n. Adding or moving a column
        // means changing this list, the bind indexes in bind() and the reader in getReleaseDraft
        // together.
        return "INSERT OR REPLACE INTO `release_data_draft` (`artist_id`,`release_name`,`label_name`,`coverArtFile_name`,`release_date`,`original_release_date`,`has_been_released`,`include_pre_save_link`,`is_release_asap`,`is_timed_release`,`release_time`,`language_name`,`language_code`,`iso_code`,`sort_order`,`is_title_language`,`is_lyrics_language`,`genre_id`,`genre_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          ReleaseDataDraftEntity value) {
        // The artist id is a primitive long, so column 1 is always bound with a value and never
        // NULL.
        statement.bindLong(1, value.getArtistId());
        statement.bindString(2, value.getReleaseName());
        statement.bindString(3, value.getLabelName());
        // The cover art file name is optional. When it is absent, column 4 is bound as SQL NULL
        // rather than as a string.
        if (value.getCoverArtFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCoverArtFileName());
        }
        final Long _tmp;
        // Dates are turned into a Long by KotlinLocalDateConverter. A missing date stays null and
        // is never passed to the converter, so column 5 becomes NULL.
        _tmp = value.getReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(value.getReleaseDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        // The original release date follows the same null-or-convert rule as the release date and
        // fills column 6.
        _tmp_1 = value.getOriginalReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(value.getOriginalReleaseDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. getReleaseDraft maps
        // them back with != 0, so any nonzero stored value reads as true.
        final int _tmp_2;
        _tmp_2 = value.getHasBeenReleased() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIncludePreSaveLink() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAsap() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTimedRelease() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        // The release time becomes an Integer through KotlinLocalTimeConverter. When there is no
        // time, column 11 is NULL and the reader returns a null time.
        final Integer _tmp_6;
        if (value.getReleaseTime() != null) {
          _tmp_6 = KotlinLocalTimeConverter.fromLocalTime(value.getReleaseTime());
        } else {
          _tmp_6 = null;
        }
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        // The release language is an embedded object spread over columns 12 to 17. When it is
        // null, all six get NULL, and that is how the reader tells that no language was chosen.
        // For example, name "English", code "en", no ISO code and sort order 3 bind 12="English",
        // 13="en", 14=NULL, 15=3, then the two flags.
        final LanguageDraftEntity _tmpReleaseLanguage = value.getReleaseLanguage();
        if (_tmpReleaseLanguage != null) {
          statement.bindString(12, _tmpReleaseLanguage.getLanguageName());
          statement.bindString(13, _tmpReleaseLanguage.getLanguageCode());
          if (_tmpReleaseLanguage.getIsoCode() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpReleaseLanguage.getIsoCode());
          }
          statement.bindLong(15, _tmpReleaseLanguage.getSortOrder());
          final int _tmp_7;
          _tmp_7 = _tmpReleaseLanguage.isTitleLanguage() ? 1 : 0;
          statement.bindLong(16, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpReleaseLanguage.isLyricsLanguage() ? 1 : 0;
          statement.bindLong(17, _tmp_8);
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // The genre is spread over columns 18 and 19, and both are NULL when there is no genre. A
        // genre with id 5 and name "Pop" binds 18=5 and 19="Pop".
        final GenreDraftEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          statement.bindLong(18, _tmpGenre.getGenreId());
          statement.bindString(19, _tmpGenre.getGenreName());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    this.__insertionAdapterOfTrackDataDraftEntity = new EntityInsertionAdapter<TrackDataDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // There are 22 placeholders. track_id comes first and is the value that contributor and
        // split artist rows refer to through their related track columns.
        return "INSERT OR REPLACE INTO `track_data_draft` (`track_id`,`order`,`track_title`,`track_version`,`remastered_year`,`uploaded_track_file_name`,`original_track_file_name`,`has_lyrics`,`explicit_type`,`original_record_year`,`isrc`,`track_origin`,`tik_tok_start_time_millis`,`youtube_cid_type`,`track_language_name`,`trackLanguageCode`,`lyrics_language_name`,`lyrics_language_code`,`track_duration`,`licensor`,`related_artist_id`,`remixed_myself`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          TrackDataDraftEntity value) {
        // The track primary key is a primitive long, so it is always bound with a value.
        statement.bindLong(1, value.getTrackPrimaryKey());
        statement.bindLong(2, value.getOrder());
        statement.bindString(3, value.getTrackTitle());
        final String _tmp;
        // The track version is stored by constant name through the private converter. It is bound
        // with no null check, so a track must carry a version.
        _tmp = __TrackVersion_enumToString(value.getTrackVersion());
        statement.bindString(4, _tmp);
        if (value.getRemasteredYear() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getRemasteredYear());
        }
        if (value.getUploadedTrackFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUploadedTrackFileName());
        }
        if (value.getOriginalTrackFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginalTrackFileName());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasLyrics() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The explicit type is allowed to be absent, unlike the version and the YouTube CID type.
        // It is checked for null before it is converted.
        if (value.getExplicitType() == null) {
          statement.bindNull(9);
        } else {
          final String _tmp_2;
          _tmp_2 = __TrackExplicitType_enumToString(value.getExplicitType());
          statement.bindString(9, _tmp_2);
        }
        if (value.getOriginalRecordYear() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getOriginalRecordYear());
        }
        if (value.getIsrc() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIsrc());
        }
        if (value.getTrackOrigin() == null) {
          statement.bindNull(12);
        } else {
          final String _tmp_3;
          _tmp_3 = __TrackOrigin_enumToString(value.getTrackOrigin());
          statement.bindString(12, _tmp_3);
        }
        if (value.getTikTokStartTimeMillis() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getTikTokStartTimeMillis());
        }
        // The YouTube CID type is converted and bound with no null check, so every track must have
        // one. A null value would make the converter's switch throw.
        final String _tmp_4;
        _tmp_4 = __TrackYoutubeCIDType_enumToString(value.getYoutubeCIDType());
        statement.bindString(14, _tmp_4);
        if (value.getTrackLanguageName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getTrackLanguageName());
        }
        if (value.getTrackLanguageCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getTrackLanguageCode());
        }
        if (value.getLyricsLanguageName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLyricsLanguageName());
        }
        if (value.getLyricsLanguageCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getLyricsLanguageCode());
        }
        if (value.getTrackDuration() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getTrackDuration());
        }
        if (value.getLicensor() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getLicensor());
        }
        // related_artist_id links the track to its release row. getReleaseDraft's track lookup
        // matches this column against the release's artist_id.
        statement.bindLong(21, value.getRelatedArtistId());
        final int _tmp_5;
        _tmp_5 = value.getRemixMyself() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
      }
    };
    this.__insertionAdapterOfDistributionStoreDraftEntity = new EntityInsertionAdapter<DistributionStoreDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // 17 placeholders. The first is the nullable storePrimaryKey, which is bound as NULL when
        // the entity has none.
        return "INSERT OR REPLACE INTO `distribution_stores_draft` (`storePrimaryKey`,`store_id`,`logo`,`logo_color`,`store_name`,`slug`,`hex_color`,`org_id`,`order`,`active`,`is_pro`,`category_name`,`category_order`,`parent`,`included_stores`,`is_picked`,`related_artist_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          DistributionStoreDraftEntity value) {
        if (value.getStorePrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getStorePrimaryKey());
        }
        statement.bindLong(2, value.getStoreId());
        if (value.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogo());
        }
        if (value.getLogoColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLogoColor());
        }
        statement.bindString(5, value.getStoreName());
        if (value.getSlug() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSlug());
        }
        if (value.getHexColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getHexColor());
        }
        if (value.getOrgId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getOrgId());
        }
        statement.bindLong(9, value.getOrder());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPro() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (value.getCategoryName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCategoryName());
        }
        if (value.getCategoryOrder() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getCategoryOrder());
        }
        if (value.getParent() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getParent());
        }
        final String _tmp_2;
        // The list of included stores is flattened into one string by StringListConverter. It is
        // bound with bindString and no null check, so the entity must hold a list.
        _tmp_2 = StringListConverter.fromList(value.getIncludedStores());
        statement.bindString(15, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPicked() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        // related_artist_id ties each store to its release for getReleaseDraft's store lookup.
        statement.bindLong(17, value.getRelatedArtistId());
      }
    };
    this.__insertionAdapterOfCountryDraftEntity = new EntityInsertionAdapter<CountryDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders. The country primary key is optional, and related_artist_id at
        // position 7 ties the country to a release.
        return "INSERT OR REPLACE INTO `countries_draft` (`countryPrimaryKey`,`code`,`country_name`,`region_code`,`dial_code`,`is_picked`,`related_artist_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          CountryDraftEntity value) {
        if (value.getCountryPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getCountryPrimaryKey());
        }
        statement.bindString(2, value.getCode());
        statement.bindString(3, value.getCountryName());
        statement.bindString(4, value.getRegionCode());
        // The dial code is bound as a number, and the reader reads it back with getInt.
        statement.bindLong(5, value.getDialCode());
        final int _tmp;
        _tmp = value.isPicked() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, value.getRelatedArtistId());
      }
    };
    this.__insertionAdapterOfContributorInfoDraftEntity = new EntityInsertionAdapter<ContributorInfoDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eleven placeholders. The last one, contributor_related_track_id, decides which track the
        // contributor is attached to when read.
        return "INSERT OR REPLACE INTO `contributors_info_draft` (`contributor_primary_key`,`contributor_id`,`artist_name`,`avatar_url`,`email`,`phone_number`,`has_owner`,`apple_id`,`photo_url`,`changeable`,`contributor_related_track_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          ContributorInfoDraftEntity value) {
        if (value.getContributorPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getContributorPrimaryKey());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        statement.bindString(3, value.getArtistName());
        if (value.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAvatarUrl());
        }
        if (value.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPhoneNumber());
        }
        final Integer _tmp;
        // hasOwner is a nullable Boolean, so it has three stored states: NULL, 0 and 1. Null binds
        // NULL rather than false, and the reader keeps that distinction.
        _tmp = value.getHasOwner() == null ? null : (value.getHasOwner() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (value.getAppleId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAppleId());
        }
        if (value.getPhotoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhotoUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getChangeable() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        // The related track id matches a track's track_id. The contributor fetch groups
        // contributors by this column.
        statement.bindLong(11, value.getRelatedTrackId());
      }
    };
    this.__insertionAdapterOfContributorRoleDraftEntity = new EntityInsertionAdapter<ContributorRoleDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Three placeholders. related_contributor_key_id is what the role fetch matches against a
        // contributor's contributor_primary_key.
        return "INSERT OR REPLACE INTO `contributor_role_draft` (`contributor_role_primary_key`,`related_contributor_key_id`,`contributor_role`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          ContributorRoleDraftEntity value) {
        if (value.getContributorRolePrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getContributorRolePrimaryKey());
        }
        if (value.getRelatedContributorKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getRelatedContributorKey());
        }
        final String _tmp;
        // ContributorRoleConverter turns the role into a string. That string is bound with
        // bindString and no null check, so a role is required.
        _tmp = ContributorRoleConverter.fromObject(value.getContributorRole());
        statement.bindString(3, _tmp);
      }
    };
    this.__insertionAdapterOfSplitArtistDraftEntity = new EntityInsertionAdapter<SplitArtistDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Ten placeholders. related_track_id at position 10 ties the split artist to a track.
        return "INSERT OR REPLACE INTO `split_artist_draft` (`split_artist_primary_key`,`user_id`,`rate`,`name`,`email`,`phone_number`,`deletable`,`region_code`,`profile_photo`,`related_track_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          SplitArtistDraftEntity value) {
        if (value.getSplitArtistPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSplitArtistPrimaryKey());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUserId());
        }
        // The rate is bound as an integer, and the reader reads it back with getInt.
        statement.bindLong(3, value.getRate());
        statement.bindString(4, value.getName());
        if (value.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPhoneNumber());
        }
        final int _tmp;
        _tmp = value.getDeletable() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (value.getRegionCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRegionCode());
        }
        if (value.getProfilePhoto() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getProfilePhoto());
        }
        // related_track_id groups split artists under the track whose track_id equals it.
        statement.bindLong(10, value.getRelatedTrackId());
      }
    };
    this.__deletionAdapterOfReleaseDataDraftEntity = new EntityDeletionOrUpdateAdapter<ReleaseDataDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only artist_id is bound, so deletion matches on that column alone.
        return "DELETE FROM `release_data_draft` WHERE `artist_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          ReleaseDataDraftEntity value) {
        statement.bindLong(1, value.getArtistId());
      }
    };
    this.__updateAdapterOfReleaseDataDraftEntity = new EntityDeletionOrUpdateAdapter<ReleaseDataDraftEntity>(__db) {
      @Override
      protected String createQuery() {
        // There are 20 placeholders: 19 for SET, then one for WHERE artist_id. Positions 1 and 20
        // both take the entity's artist id, so artist 42 binds 42 twice and the row keeps its key
        // while its other columns are rewritten.
        return "UPDATE OR ABORT `release_data_draft` SET `artist_id` = ?,`release_name` = ?,`label_name` = ?,`coverArtFile_name` = ?,`release_date` = ?,`original_release_date` = ?,`has_been_released` = ?,`include_pre_save_link` = ?,`is_release_asap` = ?,`is_timed_release` = ?,`release_time` = ?,`language_name` = ?,`language_code` = ?,`iso_code` = ?,`sort_order` = ?,`is_title_language` = ?,`is_lyrics_language` = ?,`genre_id` = ?,`genre_name` = ? WHERE `artist_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          ReleaseDataDraftEntity value) {
        statement.bindLong(1, value.getArtistId());
        statement.bindString(2, value.getReleaseName());
        statement.bindString(3, value.getLabelName());
        if (value.getCoverArtFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCoverArtFileName());
        }
        final Long _tmp;
        _tmp = value.getReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(value.getReleaseDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = value.getOriginalReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(value.getOriginalReleaseDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getHasBeenReleased() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIncludePreSaveLink() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAsap() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTimedRelease() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final Integer _tmp_6;
        if (value.getReleaseTime() != null) {
          _tmp_6 = KotlinLocalTimeConverter.fromLocalTime(value.getReleaseTime());
        } else {
          _tmp_6 = null;
        }
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_6);
        }
        final LanguageDraftEntity _tmpReleaseLanguage = value.getReleaseLanguage();
        if (_tmpReleaseLanguage != null) {
          statement.bindString(12, _tmpReleaseLanguage.getLanguageName());
          statement.bindString(13, _tmpReleaseLanguage.getLanguageCode());
          if (_tmpReleaseLanguage.getIsoCode() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpReleaseLanguage.getIsoCode());
          }
          statement.bindLong(15, _tmpReleaseLanguage.getSortOrder());
          final int _tmp_7;
          _tmp_7 = _tmpReleaseLanguage.isTitleLanguage() ? 1 : 0;
          statement.bindLong(16, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpReleaseLanguage.isLyricsLanguage() ? 1 : 0;
          statement.bindLong(17, _tmp_8);
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        final GenreDraftEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          statement.bindLong(18, _tmpGenre.getGenreId());
          statement.bindString(19, _tmpGenre.getGenreName());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Position 20 feeds the WHERE clause from the same artist id as position 1. An update
        // therefore only touches the row whose key the entity already carries, and if no such row
        // exists nothing changes.
        statement.bindLong(20, value.getArtistId());
      }
    };
    this.__preparedStmtOfDeleteReleaseDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL for deleteReleaseDraft. Its single placeholder is bound with the artist id on each
        // call, after the statement is acquired.
        final String _query = "DELETE FROM release_data_draft WHERE artist_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used by deleteAll. Without a WHERE clause it removes every release row.
        final String _query = "DELETE FROM release_data_draft";
        return _query;
      }
    };
  }

  // Maps each TrackExplicitType constant to its exact name for storage. Stored text must match the
  // string cases in the reverse converter, so renaming a constant would leave older rows
  // unreadable. The default branch is reached only by a constant that has no case here.
  private String __TrackExplicitType_enumToString(@NonNull final TrackExplicitType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case EXPLICIT: return "EXPLICIT";
      case CLEAN: return "CLEAN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads a stored name back into a TrackExplicitType. An unknown string throws
  // IllegalArgumentException, which fails the whole getReleaseDraft read.
  private TrackExplicitType __TrackExplicitType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return TrackExplicitType.NONE;
      case "EXPLICIT": return TrackExplicitType.EXPLICIT;
      case "CLEAN": return TrackExplicitType.CLEAN;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores TrackOrigin by constant name. The three names must stay in step with the cases in
  // __TrackOrigin_stringToEnum.
  private String __TrackOrigin_enumToString(@NonNull final TrackOrigin _value) {
    switch (_value) {
      case ORIGINAL: return "ORIGINAL";
      case COVER: return "COVER";
      case REMIX: return "REMIX";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns the stored origin name back into a TrackOrigin and throws on any other text. The track
  // fetch calls it only for non-NULL cells.
  private TrackOrigin __TrackOrigin_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ORIGINAL": return TrackOrigin.ORIGINAL;
      case "COVER": return TrackOrigin.COVER;
      case "REMIX": return TrackOrigin.REMIX;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores each of the twelve TrackVersion constants under its own name. The names must match the
  // reverse converter below, which the track fetch uses for every row.
  private String __TrackVersion_enumToString(@NonNull final TrackVersion _value) {
    switch (_value) {
      case NONE: return "NONE";
      case REMIX: return "REMIX";
      case INSTRUMENTAL: return "INSTRUMENTAL";
      case RADIO_EDIT: return "RADIO_EDIT";
      case ACOUSTIC_VERSION: return "ACOUSTIC_VERSION";
      case REMASTERED: return "REMASTERED";
      case EXTENDED: return "EXTENDED";
      case DEMO: return "DEMO";
      case A_CAPPELLA: return "A_CAPPELLA";
      case FREESTYLE: return "FREESTYLE";
      case LIVE: return "LIVE";
      case KARAOKE: return "KARAOKE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads the version name stored in track_version. Text that matches no case throws
  // IllegalArgumentException and aborts the read of the whole draft.
  private TrackVersion __TrackVersion_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return TrackVersion.NONE;
      case "REMIX": return TrackVersion.REMIX;
      case "INSTRUMENTAL": return TrackVersion.INSTRUMENTAL;
      case "RADIO_EDIT": return TrackVersion.RADIO_EDIT;
      case "ACOUSTIC_VERSION": return TrackVersion.ACOUSTIC_VERSION;
      case "REMASTERED": return TrackVersion.REMASTERED;
      case "EXTENDED": return TrackVersion.EXTENDED;
      case "DEMO": return TrackVersion.DEMO;
      case "A_CAPPELLA": return TrackVersion.A_CAPPELLA;
      case "FREESTYLE": return TrackVersion.FREESTYLE;
      case "LIVE": return TrackVersion.LIVE;
      case "KARAOKE": return TrackVersion.KARAOKE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Stores TrackYoutubeCIDType by name. The parameter is non-null, and switching on a null enum
  // throws NullPointerException before any case is tried.
  private String __TrackYoutubeCIDType_enumToString(@NonNull final TrackYoutubeCIDType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case BLOCK: return "BLOCK";
      case MONETIZE: return "MONETIZE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Turns the stored YouTube CID type name back into a constant. An unknown name throws.
  private TrackYoutubeCIDType __TrackYoutubeCIDType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return TrackYoutubeCIDType.NONE;
      case "BLOCK": return TrackYoutubeCIDType.BLOCK;
      case "MONETIZE": return TrackYoutubeCIDType.MONETIZE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends role rows to the lists in the map, which is keyed by contributor primary key, matching
  // each row's related_contributor_key_id. The caller owns the map and its lists. This method only
  // adds to lists that already exist.
  private void __fetchRelationshipcontributorRoleDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorRoleDraftEntity(
      @NonNull final LongSparseArray<ArrayList<ContributorRoleDraftEntity>> _map) {
    // With no keys there is nothing to query. Returning here also avoids building an IN () clause
    // with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more keys than one statement may bind, RelationUtil splits the map into
    // chunks and calls this method again for each chunk. That keeps every query within the limit
    // while filling the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcontributorRoleDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorRoleDraftEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the IN clause with one placeholder per key. For keys 7 and 9 it becomes IN (?,?),
    // with 7 bound at index 1 and 9 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contributor_role_primary_key`,`related_contributor_key_id`,`contributor_role` FROM `contributor_role_draft` WHERE `related_contributor_key_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the IN list is the only placeholder in
    // this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is missing, the method returns with every list left
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_contributor_key_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are read by fixed position, which relies on the SELECT list order above.
      final int _cursorIndexOfContributorRolePrimaryKey = 0;
      final int _cursorIndexOfRelatedContributorKey = 1;
      final int _cursorIndexOfContributorRole = 2;
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // A row whose related key is NULL cannot belong to any contributor and is skipped. So is a
        // row whose key was not requested, because the map lookup gives null.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ContributorRoleDraftEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Long _tmpContributorRolePrimaryKey;
            if (_cursor.isNull(_cursorIndexOfContributorRolePrimaryKey)) {
              _tmpContributorRolePrimaryKey = null;
            } else {
              _tmpContributorRolePrimaryKey = _cursor.getLong(_cursorIndexOfContributorRolePrimaryKey);
            }
            final Long _tmpRelatedContributorKey;
            if (_cursor.isNull(_cursorIndexOfRelatedContributorKey)) {
              _tmpRelatedContributorKey = null;
            } else {
              _tmpRelatedContributorKey = _cursor.getLong(_cursorIndexOfRelatedContributorKey);
            }
            final ContributorRole _tmpContributorRole;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContributorRole);
            // The stored role string is turned back into a ContributorRole before the entity is
            // built.
            _tmpContributorRole = ContributorRoleConverter.fromString(_tmp);
            _tmpRelation.add(new ContributorRoleDraftEntity(_tmpContributorRolePrimaryKey,_tmpRelatedContributorKey,_tmpContributorRole));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the lists in the map, which is keyed by track id, with ContributorDraft objects, each
  // pairing an info row with its role rows. It reads the cursor twice: first to collect
  // contributor keys and fetch all their roles in one batch, then to build the drafts.
  private void __fetchRelationshipcontributorsInfoDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorDraft(
      @NonNull final LongSparseArray<ArrayList<ContributorDraft>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcontributorsInfoDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorDraft(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `contributor_primary_key`,`contributor_id`,`artist_name`,`avatar_url`,`email`,`phone_number`,`has_owner`,`apple_id`,`photo_url`,`changeable`,`contributor_related_track_id` FROM `contributors_info_draft` WHERE `contributor_related_track_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contributor_related_track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfContributorPrimaryKey = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfArtistName = 2;
      final int _cursorIndexOfAvatarUrl = 3;
      final int _cursorIndexOfEmail = 4;
      final int _cursorIndexOfPhoneNumber = 5;
      final int _cursorIndexOfHasOwner = 6;
      final int _cursorIndexOfAppleId = 7;
      final int _cursorIndexOfPhotoUrl = 8;
      final int _cursorIndexOfChangeable = 9;
      final int _cursorIndexOfRelatedTrackId = 10;
      // Role lists are keyed by contributor_primary_key. The first pass gives each distinct key an
      // empty list, so a contributor with no roles still receives an empty list rather than null.
      final LongSparseArray<ArrayList<ContributorRoleDraftEntity>> _collectionContributorRole = new LongSparseArray<ArrayList<ContributorRoleDraftEntity>>();
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfContributorPrimaryKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfContributorPrimaryKey);
        }
        if (_tmpKey != null) {
          // A key already seen keeps its existing list, so each contributor maps to exactly one
          // list.
          if (!_collectionContributorRole.containsKey(_tmpKey)) {
            _collectionContributorRole.put(_tmpKey, new ArrayList<ContributorRoleDraftEntity>());
          }
        }
      }
      // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0.
      _cursor.moveToPosition(-1);
      // One batched query loads every collected contributor's roles before any ContributorDraft is
      // built, so each list is complete when it is attached.
      __fetchRelationshipcontributorRoleDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorRoleDraftEntity(_collectionContributorRole);
      while(_cursor.moveToNext()) {
        final Long _tmpKey_1;
        // The cursor value is looked up in the caller's map. Rows for track ids that were not
        // requested give null and are skipped.
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ContributorDraft> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ContributorInfoDraftEntity _tmpFirst;
          final Long _tmpContributorPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfContributorPrimaryKey)) {
            _tmpContributorPrimaryKey = null;
          } else {
            _tmpContributorPrimaryKey = _cursor.getLong(_cursorIndexOfContributorPrimaryKey);
          }
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpArtistName;
          _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final Boolean _tmpHasOwner;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasOwner)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasOwner);
          }
          // A NULL cell stays null, and otherwise any nonzero value means true. Stored 0 reads as
          // false and 1 as true.
          _tmpHasOwner = _tmp == null ? null : _tmp != 0;
          final String _tmpAppleId;
          if (_cursor.isNull(_cursorIndexOfAppleId)) {
            _tmpAppleId = null;
          } else {
            _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
          }
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          final boolean _tmpChangeable;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfChangeable);
          _tmpChangeable = _tmp_1 != 0;
          final long _tmpRelatedTrackId;
          _tmpRelatedTrackId = _cursor.getLong(_cursorIndexOfRelatedTrackId);
          _tmpFirst = new ContributorInfoDraftEntity(_tmpContributorPrimaryKey,_tmpId,_tmpArtistName,_tmpAvatarUrl,_tmpEmail,_tmpPhoneNumber,_tmpHasOwner,_tmpAppleId,_tmpPhotoUrl,_tmpChangeable,_tmpRelatedTrackId);
          final ArrayList<ContributorRoleDraftEntity> _tmpSecondCollection;
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfContributorPrimaryKey)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfContributorPrimaryKey);
          }
          // A contributor with a NULL primary key has no entry in the role map, so it gets a new
          // empty list instead.
          if (_tmpKey_2 != null) {
            _tmpSecondCollection = _collectionContributorRole.get(_tmpKey_2);
          } else {
            _tmpSecondCollection = new ArrayList<ContributorRoleDraftEntity>();
          }
          // Drafts are appended to their track's list in cursor order.
          final ContributorDraft _item_1 = new ContributorDraft(_tmpFirst,_tmpSecondCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends country rows to the lists in the map, which is keyed by artist id, in a single pass,
  // because countries have no nested relations. An empty map and oversized maps are handled the
  // same way as in the role fetch.
  private void __fetchRelationshipcountriesDraftAsioAmuseAndroidDataCacheEntityReleaseDraftCountryDraftEntity(
      @NonNull final LongSparseArray<ArrayList<CountryDraftEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcountriesDraftAsioAmuseAndroidDataCacheEntityReleaseDraftCountryDraftEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `countryPrimaryKey`,`code`,`country_name`,`region_code`,`dial_code`,`is_picked`,`related_artist_id` FROM `countries_draft` WHERE `related_artist_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // related_artist_id is the grouping column. If it is missing from the cursor, the lists stay
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_artist_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCountryPrimaryKey = 0;
      final int _cursorIndexOfCode = 1;
      final int _cursorIndexOfCountryName = 2;
      final int _cursorIndexOfRegionCode = 3;
      final int _cursorIndexOfDialCode = 4;
      final int _cursorIndexOfIsPicked = 5;
      final int _cursorIndexOfRelatedArtistId = 6;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose artist id was not requested give a null list and are ignored.
        final ArrayList<CountryDraftEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _tmpCountryPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfCountryPrimaryKey)) {
            _tmpCountryPrimaryKey = null;
          } else {
            _tmpCountryPrimaryKey = _cursor.getLong(_cursorIndexOfCountryPrimaryKey);
          }
          final String _tmpCode;
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpCountryName;
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          final String _tmpRegionCode;
          _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
          final int _tmpDialCode;
          _tmpDialCode = _cursor.getInt(_cursorIndexOfDialCode);
          final boolean _tmpIsPicked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPicked);
          // is_picked is stored as an integer flag, and any nonzero value reads as true.
          _tmpIsPicked = _tmp != 0;
          final long _tmpRelatedArtistId;
          _tmpRelatedArtistId = _cursor.getLong(_cursorIndexOfRelatedArtistId);
          final CountryDraftEntity _item_1 = new CountryDraftEntity(_tmpCountryPrimaryKey,_tmpCode,_tmpCountryName,_tmpRegionCode,_tmpDialCode,_tmpIsPicked,_tmpRelatedArtistId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends distribution store rows to the lists in the map, which is keyed by artist id, matching
  // related_artist_id. It uses one IN query per chunk of keys and one pass over the cursor.
  private void __fetchRelationshipdistributionStoresDraftAsioAmuseAndroidDataCacheEntityReleaseDraftDistributionStoreDraftEntity(
      @NonNull final LongSparseArray<ArrayList<DistributionStoreDraftEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipdistributionStoresDraftAsioAmuseAndroidDataCacheEntityReleaseDraftDistributionStoreDraftEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `storePrimaryKey`,`store_id`,`logo`,`logo_color`,`store_name`,`slug`,`hex_color`,`org_id`,`order`,`active`,`is_pro`,`category_name`,`category_order`,`parent`,`included_stores`,`is_picked`,`related_artist_id` FROM `distribution_stores_draft` WHERE `related_artist_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The grouping column is found by name, and its absence leaves every store list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_artist_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfStorePrimaryKey = 0;
      final int _cursorIndexOfStoreId = 1;
      final int _cursorIndexOfLogo = 2;
      final int _cursorIndexOfLogoColor = 3;
      final int _cursorIndexOfStoreName = 4;
      final int _cursorIndexOfSlug = 5;
      final int _cursorIndexOfHexColor = 6;
      final int _cursorIndexOfOrgId = 7;
      final int _cursorIndexOfOrder = 8;
      final int _cursorIndexOfActive = 9;
      final int _cursorIndexOfIsPro = 10;
      final int _cursorIndexOfCategoryName = 11;
      final int _cursorIndexOfCategoryOrder = 12;
      final int _cursorIndexOfParent = 13;
      final int _cursorIndexOfIncludedStores = 14;
      final int _cursorIndexOfIsPicked = 15;
      final int _cursorIndexOfRelatedArtistId = 16;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DistributionStoreDraftEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _tmpStorePrimaryKey;
          if (_cursor.isNull(_cursorIndexOfStorePrimaryKey)) {
            _tmpStorePrimaryKey = null;
          } else {
            _tmpStorePrimaryKey = _cursor.getLong(_cursorIndexOfStorePrimaryKey);
          }
          final long _tmpStoreId;
          _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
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
          final String _tmpStoreName;
          _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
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
          // org_id, category_order and parent are nullable integers. Each is checked for NULL
          // before getInt, because getInt would turn NULL into 0.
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
          final String _tmpCategoryName;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
          final Integer _tmpCategoryOrder;
          if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
            _tmpCategoryOrder = null;
          } else {
            _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
          }
          final Integer _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          }
          final List<String> _tmpIncludedStores;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfIncludedStores);
          // The included_stores string is turned back into a List by StringListConverter. This
          // reverses the flattening done in the store insertion adapter.
          _tmpIncludedStores = StringListConverter.fromString(_tmp_2);
          final boolean _tmpIsPicked;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPicked);
          _tmpIsPicked = _tmp_3 != 0;
          final long _tmpRelatedArtistId;
          _tmpRelatedArtistId = _cursor.getLong(_cursorIndexOfRelatedArtistId);
          final DistributionStoreDraftEntity _item_1 = new DistributionStoreDraftEntity(_tmpStorePrimaryKey,_tmpStoreId,_tmpLogo,_tmpLogoColor,_tmpStoreName,_tmpSlug,_tmpHexColor,_tmpOrgId,_tmpOrder,_tmpActive,_tmpIsPro,_tmpCategoryName,_tmpCategoryOrder,_tmpParent,_tmpIncludedStores,_tmpIsPicked,_tmpRelatedArtistId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends split artist rows to the lists in the map, which is keyed by track id, matching
  // related_track_id. It is a single pass, because split artists have no nested relations.
  private void __fetchRelationshipsplitArtistDraftAsioAmuseAndroidDataCacheEntityReleaseDraftSplitArtistDraftEntity(
      @NonNull final LongSparseArray<ArrayList<SplitArtistDraftEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipsplitArtistDraftAsioAmuseAndroidDataCacheEntityReleaseDraftSplitArtistDraftEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `split_artist_primary_key`,`user_id`,`rate`,`name`,`email`,`phone_number`,`deletable`,`region_code`,`profile_photo`,`related_track_id` FROM `split_artist_draft` WHERE `related_track_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // related_track_id is the grouping column, and its absence leaves the lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_track_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSplitArtistPrimaryKey = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfRate = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfEmail = 4;
      final int _cursorIndexOfPhoneNumber = 5;
      final int _cursorIndexOfDeletable = 6;
      final int _cursorIndexOfRegionCode = 7;
      final int _cursorIndexOfProfilePhoto = 8;
      final int _cursorIndexOfRelatedTrackId = 9;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<SplitArtistDraftEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _tmpSplitArtistPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfSplitArtistPrimaryKey)) {
            _tmpSplitArtistPrimaryKey = null;
          } else {
            _tmpSplitArtistPrimaryKey = _cursor.getLong(_cursorIndexOfSplitArtistPrimaryKey);
          }
          final Long _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          }
          final int _tmpRate;
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          final boolean _tmpDeletable;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeletable);
          _tmpDeletable = _tmp != 0;
          final String _tmpRegionCode;
          if (_cursor.isNull(_cursorIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
          }
          final String _tmpProfilePhoto;
          if (_cursor.isNull(_cursorIndexOfProfilePhoto)) {
            _tmpProfilePhoto = null;
          } else {
            _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
          }
          final long _tmpRelatedTrackId;
          _tmpRelatedTrackId = _cursor.getLong(_cursorIndexOfRelatedTrackId);
          final SplitArtistDraftEntity _item_1 = new SplitArtistDraftEntity(_tmpSplitArtistPrimaryKey,_tmpUserId,_tmpRate,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpDeletable,_tmpRegionCode,_tmpProfilePhoto,_tmpRelatedTrackId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends TrackDraft objects to the lists in the map, which is keyed by artist id. The first
  // pass collects track ids and fetches every track's contributors (with their roles) and split
  // artists in batches. The second pass builds each track and attaches those lists.
  private void __fetchRelationshiptrackDataDraftAsioAmuseAndroidDataCacheEntityReleaseDraftTrackDraft(
      @NonNull final LongSparseArray<ArrayList<TrackDraft>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptrackDataDraftAsioAmuseAndroidDataCacheEntityReleaseDraftTrackDraft(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `track_id`,`order`,`track_title`,`track_version`,`remastered_year`,`uploaded_track_file_name`,`original_track_file_name`,`has_lyrics`,`explicit_type`,`original_record_year`,`isrc`,`track_origin`,`tik_tok_start_time_millis`,`youtube_cid_type`,`track_language_name`,`trackLanguageCode`,`lyrics_language_name`,`lyrics_language_code`,`track_duration`,`licensor`,`related_artist_id`,`remixed_myself` FROM `track_data_draft` WHERE `related_artist_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "related_artist_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTrackPrimaryKey = 0;
      final int _cursorIndexOfOrder = 1;
      final int _cursorIndexOfTrackTitle = 2;
      final int _cursorIndexOfTrackVersion = 3;
      final int _cursorIndexOfRemasteredYear = 4;
      final int _cursorIndexOfUploadedTrackFileName = 5;
      final int _cursorIndexOfOriginalTrackFileName = 6;
      final int _cursorIndexOfHasLyrics = 7;
      final int _cursorIndexOfExplicitType = 8;
      final int _cursorIndexOfOriginalRecordYear = 9;
      final int _cursorIndexOfIsrc = 10;
      final int _cursorIndexOfTrackOrigin = 11;
      final int _cursorIndexOfTikTokStartTimeMillis = 12;
      final int _cursorIndexOfYoutubeCIDType = 13;
      final int _cursorIndexOfTrackLanguageName = 14;
      final int _cursorIndexOfTrackLanguageCode = 15;
      final int _cursorIndexOfLyricsLanguageName = 16;
      final int _cursorIndexOfLyricsLanguageCode = 17;
      final int _cursorIndexOfTrackDuration = 18;
      final int _cursorIndexOfLicensor = 19;
      final int _cursorIndexOfRelatedArtistId = 20;
      final int _cursorIndexOfRemixMyself = 21;
      // Both maps are keyed by track_id. Each distinct track gets an empty list in both, so a
      // track with no contributors or split artists still receives empty lists.
      final LongSparseArray<ArrayList<ContributorDraft>> _collectionContributorList = new LongSparseArray<ArrayList<ContributorDraft>>();
      final LongSparseArray<ArrayList<SplitArtistDraftEntity>> _collectionTrackSplitArtistList = new LongSparseArray<ArrayList<SplitArtistDraftEntity>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfTrackPrimaryKey);
        if (!_collectionContributorList.containsKey(_tmpKey)) {
          _collectionContributorList.put(_tmpKey, new ArrayList<ContributorDraft>());
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrackPrimaryKey);
        if (!_collectionTrackSplitArtistList.containsKey(_tmpKey_1)) {
          _collectionTrackSplitArtistList.put(_tmpKey_1, new ArrayList<SplitArtistDraftEntity>());
        }
      }
      // Rewinds so the building loop walks the same rows again from the start.
      _cursor.moveToPosition(-1);
      // Contributors are fetched first, which also loads their roles, then split artists. Both
      // finish before any TrackDraft is built.
      __fetchRelationshipcontributorsInfoDraftAsioAmuseAndroidDataCacheEntityReleaseDraftContributorDraft(_collectionContributorList);
      __fetchRelationshipsplitArtistDraftAsioAmuseAndroidDataCacheEntityReleaseDraftSplitArtistDraftEntity(_collectionTrackSplitArtistList);
      while(_cursor.moveToNext()) {
        final Long _tmpKey_2;
        // The artist id from related_artist_id selects the caller's list. Tracks for artists that
        // were not requested are skipped.
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TrackDraft> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final TrackDataDraftEntity _tmpFirst;
          final long _tmpTrackPrimaryKey;
          _tmpTrackPrimaryKey = _cursor.getLong(_cursorIndexOfTrackPrimaryKey);
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final String _tmpTrackTitle;
          _tmpTrackTitle = _cursor.getString(_cursorIndexOfTrackTitle);
          final TrackVersion _tmpTrackVersion;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfTrackVersion);
          // track_version is read with no null check and converted by name. Unknown text throws
          // and fails the whole draft read.
          _tmpTrackVersion = __TrackVersion_stringToEnum(_tmp);
          final Integer _tmpRemasteredYear;
          if (_cursor.isNull(_cursorIndexOfRemasteredYear)) {
            _tmpRemasteredYear = null;
          } else {
            _tmpRemasteredYear = _cursor.getInt(_cursorIndexOfRemasteredYear);
          }
          final String _tmpUploadedTrackFileName;
          if (_cursor.isNull(_cursorIndexOfUploadedTrackFileName)) {
            _tmpUploadedTrackFileName = null;
          } else {
            _tmpUploadedTrackFileName = _cursor.getString(_cursorIndexOfUploadedTrackFileName);
          }
          final String _tmpOriginalTrackFileName;
          if (_cursor.isNull(_cursorIndexOfOriginalTrackFileName)) {
            _tmpOriginalTrackFileName = null;
          } else {
            _tmpOriginalTrackFileName = _cursor.getString(_cursorIndexOfOriginalTrackFileName);
          }
          final boolean _tmpHasLyrics;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasLyrics);
          _tmpHasLyrics = _tmp_1 != 0;
          final TrackExplicitType _tmpExplicitType;
          // A NULL explicit type stays null. Only stored text is passed to the converter.
          if (_cursor.isNull(_cursorIndexOfExplicitType)) {
            _tmpExplicitType = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfExplicitType);
            _tmpExplicitType = __TrackExplicitType_stringToEnum(_tmp_2);
          }
          final Integer _tmpOriginalRecordYear;
          if (_cursor.isNull(_cursorIndexOfOriginalRecordYear)) {
            _tmpOriginalRecordYear = null;
          } else {
            _tmpOriginalRecordYear = _cursor.getInt(_cursorIndexOfOriginalRecordYear);
          }
          final String _tmpIsrc;
          if (_cursor.isNull(_cursorIndexOfIsrc)) {
            _tmpIsrc = null;
          } else {
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
          }
          final TrackOrigin _tmpTrackOrigin;
          if (_cursor.isNull(_cursorIndexOfTrackOrigin)) {
            _tmpTrackOrigin = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTrackOrigin);
            _tmpTrackOrigin = __TrackOrigin_stringToEnum(_tmp_3);
          }
          final Long _tmpTikTokStartTimeMillis;
          if (_cursor.isNull(_cursorIndexOfTikTokStartTimeMillis)) {
            _tmpTikTokStartTimeMillis = null;
          } else {
            _tmpTikTokStartTimeMillis = _cursor.getLong(_cursorIndexOfTikTokStartTimeMillis);
          }
          final TrackYoutubeCIDType _tmpYoutubeCIDType;
          final String _tmp_4;
          // The YouTube CID type is read and converted with no null check, which matches the
          // insert side, where it is always bound.
          _tmp_4 = _cursor.getString(_cursorIndexOfYoutubeCIDType);
          _tmpYoutubeCIDType = __TrackYoutubeCIDType_stringToEnum(_tmp_4);
          final String _tmpTrackLanguageName;
          if (_cursor.isNull(_cursorIndexOfTrackLanguageName)) {
            _tmpTrackLanguageName = null;
          } else {
            _tmpTrackLanguageName = _cursor.getString(_cursorIndexOfTrackLanguageName);
          }
          final String _tmpTrackLanguageCode;
          if (_cursor.isNull(_cursorIndexOfTrackLanguageCode)) {
            _tmpTrackLanguageCode = null;
          } else {
            _tmpTrackLanguageCode = _cursor.getString(_cursorIndexOfTrackLanguageCode);
          }
          final String _tmpLyricsLanguageName;
          if (_cursor.isNull(_cursorIndexOfLyricsLanguageName)) {
            _tmpLyricsLanguageName = null;
          } else {
            _tmpLyricsLanguageName = _cursor.getString(_cursorIndexOfLyricsLanguageName);
          }
          final String _tmpLyricsLanguageCode;
          if (_cursor.isNull(_cursorIndexOfLyricsLanguageCode)) {
            _tmpLyricsLanguageCode = null;
          } else {
            _tmpLyricsLanguageCode = _cursor.getString(_cursorIndexOfLyricsLanguageCode);
          }
          final Long _tmpTrackDuration;
          if (_cursor.isNull(_cursorIndexOfTrackDuration)) {
            _tmpTrackDuration = null;
          } else {
            _tmpTrackDuration = _cursor.getLong(_cursorIndexOfTrackDuration);
          }
          final String _tmpLicensor;
          if (_cursor.isNull(_cursorIndexOfLicensor)) {
            _tmpLicensor = null;
          } else {
            _tmpLicensor = _cursor.getString(_cursorIndexOfLicensor);
          }
          final long _tmpRelatedArtistId;
          _tmpRelatedArtistId = _cursor.getLong(_cursorIndexOfRelatedArtistId);
          final boolean _tmpRemixMyself;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfRemixMyself);
          _tmpRemixMyself = _tmp_5 != 0;
          _tmpFirst = new TrackDataDraftEntity(_tmpTrackPrimaryKey,_tmpOrder,_tmpTrackTitle,_tmpTrackVersion,_tmpRemasteredYear,_tmpUploadedTrackFileName,_tmpOriginalTrackFileName,_tmpHasLyrics,_tmpExplicitType,_tmpOriginalRecordYear,_tmpIsrc,_tmpTrackOrigin,_tmpTikTokStartTimeMillis,_tmpYoutubeCIDType,_tmpTrackLanguageName,_tmpTrackLanguageCode,_tmpLyricsLanguageName,_tmpLyricsLanguageCode,_tmpTrackDuration,_tmpLicensor,_tmpRelatedArtistId,_tmpRemixMyself);
          final ArrayList<ContributorDraft> _tmpSecondCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfTrackPrimaryKey);
          // The lookup always finds a list, because the first pass added one for every track id in
          // this cursor.
          _tmpSecondCollection = _collectionContributorList.get(_tmpKey_3);
          final ArrayList<SplitArtistDraftEntity> _tmpThirdCollection;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfTrackPrimaryKey);
          _tmpThirdCollection = _collectionTrackSplitArtistList.get(_tmpKey_4);
          final TrackDraft _item_1 = new TrackDraft(_tmpFirst,_tmpSecondCollection,_tmpThirdCollection);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this DAO needs no converter instances supplied from outside. The converter
  // classes it uses are all called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // endTransaction commits only if setTransactionSuccessful ran first. An exception from
          // the delete skips that call, so the transaction is rolled back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next call reuse the same compiled delete.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteReleaseDraft(final long artistId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReleaseDraft.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts. The binding lives on the acquired
        // statement, not in the database.
        _stmt.bindLong(_argIndex, artistId);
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
          __preparedStmtOfDeleteReleaseDraft.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getReleaseDraft(final long artistId,
      final Continuation<? super ReleaseDraftEntity> continuation) {
    final String _sql = "SELECT * FROM release_data_draft WHERE artist_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    // The cancellation signal is passed to the query, so cancelling the coroutine can stop a
    // running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReleaseDraftEntity>() {
      @Override
      public ReleaseDraftEntity call() throws Exception {
        // Every query, including the nested fetches, runs in this one transaction, so the release
        // and its children are read as one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // SELECT * must return every release column. The OrThrow lookup throws instead of
            // returning -1, so a schema mismatch fails loudly.
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
            final int _cursorIndexOfReleaseName = CursorUtil.getColumnIndexOrThrow(_cursor, "release_name");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfCoverArtFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArtFile_name");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "original_release_date");
            final int _cursorIndexOfHasBeenReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_released");
            final int _cursorIndexOfIncludePreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "include_pre_save_link");
            final int _cursorIndexOfIsAsap = CursorUtil.getColumnIndexOrThrow(_cursor, "is_release_asap");
            final int _cursorIndexOfIsTimedRelease = CursorUtil.getColumnIndexOrThrow(_cursor, "is_timed_release");
            final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "release_time");
            final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "language_name");
            final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "language_code");
            final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
            final int _cursorIndexOfIsTitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_title_language");
            final int _cursorIndexOfIsLyricsLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lyrics_language");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfGenreName = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
            // Three maps keyed by artist id. The first pass gives each artist id found an empty
            // list in each map, so a release with no tracks, countries or stores still gets empty
            // lists.
            final LongSparseArray<ArrayList<TrackDraft>> _collectionTracks = new LongSparseArray<ArrayList<TrackDraft>>();
            final LongSparseArray<ArrayList<CountryDraftEntity>> _collectionCountries = new LongSparseArray<ArrayList<CountryDraftEntity>>();
            final LongSparseArray<ArrayList<DistributionStoreDraftEntity>> _collectionStores = new LongSparseArray<ArrayList<DistributionStoreDraftEntity>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfArtistId);
              if (!_collectionTracks.containsKey(_tmpKey)) {
                _collectionTracks.put(_tmpKey, new ArrayList<TrackDraft>());
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfArtistId);
              if (!_collectionCountries.containsKey(_tmpKey_1)) {
                _collectionCountries.put(_tmpKey_1, new ArrayList<CountryDraftEntity>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfArtistId);
              if (!_collectionStores.containsKey(_tmpKey_2)) {
                _collectionStores.put(_tmpKey_2, new ArrayList<DistributionStoreDraftEntity>());
              }
            }
            // Rewinds the cursor, so the moveToFirst below reads the same release row again after
            // the child fetches.
            _cursor.moveToPosition(-1);
            // Tracks, with their contributors, roles and split artists, come first, then countries
            // and stores. All are filled in the maps before the result is built.
            __fetchRelationshiptrackDataDraftAsioAmuseAndroidDataCacheEntityReleaseDraftTrackDraft(_collectionTracks);
            __fetchRelationshipcountriesDraftAsioAmuseAndroidDataCacheEntityReleaseDraftCountryDraftEntity(_collectionCountries);
            __fetchRelationshipdistributionStoresDraftAsioAmuseAndroidDataCacheEntityReleaseDraftDistributionStoreDraftEntity(_collectionStores);
            final ReleaseDraftEntity _result;
            // Only the first row becomes the result. For example, artist 42 with two tracks and no
            // countries yields a ReleaseDraftEntity holding two TrackDraft objects, an empty
            // country list and its store list.
            if (_cursor.moveToFirst()) {
              final ReleaseDataDraftEntity _tmpFirst;
              final long _tmpArtistId;
              _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
              final String _tmpReleaseName;
              _tmpReleaseName = _cursor.getString(_cursorIndexOfReleaseName);
              final String _tmpLabelName;
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              final String _tmpCoverArtFileName;
              if (_cursor.isNull(_cursorIndexOfCoverArtFileName)) {
                _tmpCoverArtFileName = null;
              } else {
                _tmpCoverArtFileName = _cursor.getString(_cursorIndexOfCoverArtFileName);
              }
              final LocalDate _tmpReleaseDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfReleaseDate);
              }
              _tmpReleaseDate = _tmp == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp);
              final LocalDate _tmpOriginalReleaseDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
              }
              _tmpOriginalReleaseDate = _tmp_1 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_1);
              final boolean _tmpHasBeenReleased;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasBeenReleased);
              _tmpHasBeenReleased = _tmp_2 != 0;
              final boolean _tmpIncludePreSaveLink;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIncludePreSaveLink);
              _tmpIncludePreSaveLink = _tmp_3 != 0;
              final boolean _tmpIsAsap;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAsap);
              _tmpIsAsap = _tmp_4 != 0;
              final boolean _tmpIsTimedRelease;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsTimedRelease);
              _tmpIsTimedRelease = _tmp_5 != 0;
              final LocalTime _tmpReleaseTime;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfReleaseTime);
              }
              _tmpReleaseTime = _tmp_6 == null ? null : KotlinLocalTimeConverter.toLocalTime(_tmp_6);
              final LanguageDraftEntity _tmpReleaseLanguage;
              // The language counts as absent only when all six of its columns are NULL, which is
              // what the insert writes for a null language. If any of them holds a value, a
              // LanguageDraftEntity is built, and its getInt reads turn NULL cells into 0.
              if ((!(_cursor.isNull(_cursorIndexOfLanguageName) && _cursor.isNull(_cursorIndexOfLanguageCode) && _cursor.isNull(_cursorIndexOfIsoCode) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfIsTitleLanguage) && _cursor.isNull(_cursorIndexOfIsLyricsLanguage)))) {
                final String _tmpLanguageName;
                _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
                final String _tmpLanguageCode;
                _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
                final String _tmpIsoCode;
                if (_cursor.isNull(_cursorIndexOfIsoCode)) {
                  _tmpIsoCode = null;
                } else {
                  _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final boolean _tmpIsTitleLanguage;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsTitleLanguage);
                _tmpIsTitleLanguage = _tmp_7 != 0;
                final boolean _tmpIsLyricsLanguage;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsLyricsLanguage);
                _tmpIsLyricsLanguage = _tmp_8 != 0;
                _tmpReleaseLanguage = new LanguageDraftEntity(_tmpLanguageName,_tmpLanguageCode,_tmpIsoCode,_tmpSortOrder,_tmpIsTitleLanguage,_tmpIsLyricsLanguage);
              } else {
                _tmpReleaseLanguage = null;
              }
              final GenreDraftEntity _tmpGenre;
              // The genre is null only when both genre columns are NULL. Otherwise it is built
              // from the id and name, so row 18=5, 19="Pop" gives GenreDraftEntity(5, "Pop").
              if ((!(_cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenreName)))) {
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpGenreName;
                _tmpGenreName = _cursor.getString(_cursorIndexOfGenreName);
                _tmpGenre = new GenreDraftEntity(_tmpGenreId,_tmpGenreName);
              } else {
                _tmpGenre = null;
              }
              _tmpFirst = new ReleaseDataDraftEntity(_tmpArtistId,_tmpReleaseName,_tmpLabelName,_tmpCoverArtFileName,_tmpReleaseDate,_tmpOriginalReleaseDate,_tmpReleaseLanguage,_tmpGenre,_tmpHasBeenReleased,_tmpIncludePreSaveLink,_tmpIsAsap,_tmpIsTimedRelease,_tmpReleaseTime);
              final ArrayList<TrackDraft> _tmpSecondCollection;
              final long _tmpKey_3;
              // The same artist id selects each child list, and each lookup finds the list that
              // the first pass put in place.
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfArtistId);
              _tmpSecondCollection = _collectionTracks.get(_tmpKey_3);
              final ArrayList<CountryDraftEntity> _tmpThirdCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfArtistId);
              _tmpThirdCollection = _collectionCountries.get(_tmpKey_4);
              final ArrayList<DistributionStoreDraftEntity> _tmpFourthCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfArtistId);
              _tmpFourthCollection = _collectionStores.get(_tmpKey_5);
              _result = new ReleaseDraftEntity(_tmpFirst,_tmpSecondCollection,_tmpThirdCollection,_tmpFourthCollection);
            } else {
              _result = null;
            }
            // Success is marked only after the result is fully built. An exception during building
            // rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The query object is released here, after the cursor closes, so it is used exactly
            // once per call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final ReleaseDataDraftEntity data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseDataDraftEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendContributorInfo(final ContributorInfoDraftEntity contributorDraftInfo,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfContributorInfoDraftEntity.insertAndReturnId(contributorDraftInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendContributorRoleList(
      final List<ContributorRoleDraftEntity> contributorRoleDraftEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContributorRoleDraftEntity.insert(contributorRoleDraftEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendCountryList(final List<CountryDraftEntity> countryDraftEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountryDraftEntity.insert(countryDraftEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendDistributionStoreList(
      final List<DistributionStoreDraftEntity> distributionStoreDraftEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDistributionStoreDraftEntity.insert(distributionStoreDraftEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendSplitArtistList(
      final List<SplitArtistDraftEntity> splitArtistDraftEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSplitArtistDraftEntity.insert(splitArtistDraftEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspendTrackDataList(
      final List<TrackDataDraftEntity> trackDataDraftEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackDataDraftEntity.insert(trackDataDraftEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery sqLiteQuery) {
    // Checks that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqLiteQuery, false, null);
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
  public Object superInsert(final ReleaseDataDraftEntity data, final List<TrackDataDraftEntity> tracks,
      final List<DistributionStoreDraftEntity> stores,
      final List<CountryDraftEntity> countries, final List<ContributorDraft> contributors,
      final List<SplitArtistDraftEntity> splitArtists, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ReleaseDataDraftDao_Impl.super.superInsert(data, tracks, stores, countries, contributors, splitArtists, __cont), continuation);
  }

  @Override
  public void insert(final ReleaseDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseDataDraftEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ReleaseDataDraftEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseDataDraftEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final List<ReleaseDataDraftEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseDataDraftEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final ReleaseDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReleaseDataDraftEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<ReleaseDataDraftEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReleaseDataDraftEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final ReleaseDataDraftEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfReleaseDataDraftEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<ReleaseDataDraftEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfReleaseDataDraftEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final ReleaseDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReleaseDataDraftEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final ReleaseDataDraftEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReleaseDataDraftEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ReleaseDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReleaseDataDraftEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
