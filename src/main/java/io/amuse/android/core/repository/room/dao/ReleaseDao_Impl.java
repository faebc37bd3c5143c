/*
 * Stores release and track objects in the SQLite tables `releases` and `tracks` through Room, and
 * reads them back. Write paths use adapters built once in the constructor. Each adapter binds an
 * entity's fields, including flattened embedded objects, to numbered placeholders in a fixed
 * column order. Every write method wraps its work in a transaction that commits only if no
 * exception escapes. Reads walk a cursor column by column and turn stored strings and numbers back
 * into enums, dates, lists and nested objects, using the same converter instances that writing
 * uses. The merged reads run in two passes: they first collect release ids, then load the matching
 * tracks in batched IN queries and attach each list to its release.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.api.model.CoverArtModel;
import io.amuse.android.core.repository.api.model.ErrorFlagsModel;
import io.amuse.android.core.repository.api.model.ReleaseContributorRoleModel;
import io.amuse.android.core.repository.api.model.ReleaseStatus;
import io.amuse.android.core.repository.api.model.ReleaseType;
import io.amuse.android.core.repository.api.model.TrackContributorModel;
import io.amuse.android.core.repository.api.model.TrackErrorFlagsModel;
import io.amuse.android.core.repository.api.model.TrackExplicitType;
import io.amuse.android.core.repository.api.model.TrackOrigin;
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType;
import io.amuse.android.core.repository.room.converter.DateConverter;
import io.amuse.android.core.repository.room.converter.GenreEntityListConverter;
import io.amuse.android.core.repository.room.converter.IntArrayListConverter;
import io.amuse.android.core.repository.room.converter.ReleaseContributorRoleListConverter;
import io.amuse.android.core.repository.room.converter.ReleaseStatusConverter;
import io.amuse.android.core.repository.room.converter.ReleaseTypeConverter;
import io.amuse.android.core.repository.room.converter.StringArrayListConverter;
import io.amuse.android.core.repository.room.converter.TrackContributorRoleListConverter;
import io.amuse.android.core.repository.room.converter.TrackExplicitTypeConverter;
import io.amuse.android.core.repository.room.converter.TrackOriginTypeConverter;
import io.amuse.android.core.repository.room.converter.TrackYoutubeCIDTypeConverter;
import io.amuse.android.core.repository.room.entity.GenreEntity;
import io.amuse.android.core.repository.room.entity.ReleaseEntity;
import io.amuse.android.core.repository.room.entity.ReleaseEntityMerged;
import io.amuse.android.core.repository.room.entity.TrackEntity;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the release DAO against one RoomDatabase. Column names, placeholder positions and
 * constructor argument orders must stay aligned across the write adapters and the read loops. A
 * column added to one side but not the other shifts every later index, and values then land in the
 * wrong fields without any error.
 */
@SuppressWarnings("unchecked")
public final class ReleaseDao_Impl implements ReleaseDao {
  /**
   * Database that runs every statement, query and transaction here. The Rx reads also use it for
   * change tracking on the `releases` table.
   */
  private final RoomDatabase __db;

  /**
   * Each converter below turns a non-primitive field into a string or long the table can hold, and
   * turns it back again. Writes call the `from*` or `*ToTimestamp` side and reads call
   * `fromString` or `fromTimestamp`. A value therefore survives a round trip only as far as each
   * converter pair is symmetric. Whenever a converter returns null, the null is written as SQL
   * NULL.
   */
  private final ReleaseTypeConverter __releaseTypeConverter = new ReleaseTypeConverter();

  private final ReleaseStatusConverter __releaseStatusConverter = new ReleaseStatusConverter();

  /**
   * Shared by `releaseDate` and `originalReleaseDate`. Both dates are stored as the long that
   * `dateToTimestamp` yields, so ORDER BY on `releaseDate` sorts by that number.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Serialises the excluded store ids into the single text column `excludedStores`. It is read
   * back with `fromString` into an `ArrayList<Integer>`.
   */
  private final IntArrayListConverter __intArrayListConverter = new IntArrayListConverter();

  private final StringArrayListConverter __stringArrayListConverter = new StringArrayListConverter();

  private final ReleaseContributorRoleListConverter __releaseContributorRoleListConverter = new ReleaseContributorRoleListConverter();

  /**
   * Serialises a genre's subgenre list into one text column. Both the release table and the track
   * table use it for their `genre_subgenres` columns, so a change to its format affects both
   * tables.
   */
  private final GenreEntityListConverter __genreEntityListConverter = new GenreEntityListConverter();

  private final TrackExplicitTypeConverter __trackExplicitTypeConverter = new TrackExplicitTypeConverter();

  private final TrackOriginTypeConverter __trackOriginTypeConverter = new TrackOriginTypeConverter();

  private final TrackYoutubeCIDTypeConverter __trackYoutubeCIDTypeConverter = new TrackYoutubeCIDTypeConverter();

  /**
   * Serialises a track's contributor list into the `contributors` column of `tracks`. The release
   * contributors use a separate converter and may not share its format.
   */
  private final TrackContributorRoleListConverter __trackContributorRoleListConverter = new TrackContributorRoleListConverter();

  /**
   * Writes one release row with INSERT OR REPLACE. It backs `insert`.
   */
  private final EntityInsertionAdapter<ReleaseEntity> __insertionAdapterOfReleaseEntity;

  /**
   * Writes track rows with INSERT OR REPLACE. It backs `insertTracks`, which inserts a whole list
   * inside one transaction.
   */
  private final EntityInsertionAdapter<TrackEntity> __insertionAdapterOfTrackEntity;

  /**
   * Deletes one release row. Only the entity's id is bound, so every other field of the passed
   * object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ReleaseEntity> __deletionAdapterOfReleaseEntity;

  /**
   * Rewrites every column of one release row, matched by its id.
   */
  private final EntityDeletionOrUpdateAdapter<ReleaseEntity> __updateAdapterOfReleaseEntity;

  /**
   * Reusable compiled statement for `deleteAll`. The method takes it with `acquire` and must hand
   * it back with `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the four adapters and the shared delete statement once per DAO. Each adapter's
   * `createQuery` text gives the SQL, and its `bind` method fills the placeholders for one entity
   * per call.
   */
  public ReleaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReleaseEntity = new EntityInsertionAdapter<ReleaseEntity>(__db) {
      @Override
      public String createQuery() {
        // 40 columns and 40 placeholders, in the order that `bind` below fills them. If a row with
        // the same unique key already exists, SQLite's REPLACE rule deletes it before inserting
        // the new one, so an insert with an existing id acts as a full overwrite.
        return "INSERT OR REPLACE INTO `releases` (`id`,`type`,`status`,`name`,`label`,`releaseDate`,`upc`,`excludedStores`,`excludedCountries`,`originalReleaseDate`,`contributors`,`shareLink`,`cover_id`,`cover_file`,`cover_thumbnail`,`cover_userId`,`errors_isExplicitParentalAdvisory`,`errors_isReleaseDateChanged`,`errors_isArtworkSize`,`errors_isReleaseDuplicate`,`errors_isArtworkSocialMedia`,`errors_isArtworkBlurry`,`errors_isTitlesDiffers`,`errors_isArtworkFormat`,`errors_isArtworkText`,`errors_isReleaseUnderage`,`errors_isArtworkLogosBrands`,`errors_isArtworkPrimaryOrFeatured`,`errors_isArtworkGeneric`,`errors_isArtworkSizeNew`,`errors_isArtworkPaLogoMismatch`,`errors_isMetadataSymbolsOrEmoji`,`errors_isCompoundArtist`,`errors_isMetadataGenericTerms`,`errors_isReleaseGenericArtistName`,`errors_isReleaseMisleadingArtistName`,`genre_id`,`genre_name`,`genre_parentId`,`genre_subgenres`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReleaseEntity value) {
        // The id is a primitive long, so it is bound with no null check. An entity built without
        // an explicit id binds whatever value the entity holds.
        stmt.bindLong(1, value.getId());
        // The enum becomes text through the converter. A null result binds SQL NULL rather than a
        // literal string, and reads later pass that NULL back to `fromString`.
        final String _tmp = __releaseTypeConverter.fromEnum(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __releaseStatusConverter.fromEnum(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        // The date is stored as a long timestamp. A null date, or a null from the converter,
        // leaves the column NULL, and the read side keeps NULL apart from zero with an `isNull`
        // check.
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getReleaseDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getUpc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpc());
        }
        // The store id list is collapsed into one string by the converter. Positions 8 and 9 hold
        // the two exclusion lists as text, not as separate rows.
        final String _tmp_3 = __intArrayListConverter.fromArrayList(value.getExcludedStores());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __stringArrayListConverter.fromArrayList(value.getExcludedCountries());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final Long _tmp_5 = __dateConverter.dateToTimestamp(value.getOriginalReleaseDate());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        // The release contributor list is stored as one converted string in column 11.
        final String _tmp_6 = __releaseContributorRoleListConverter.fromArrayList(value.getContributors());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShareLink());
        }
        // The embedded cover art spreads over the four `cover_*` columns, positions 13 to 16. Each
        // field is checked for null on its own, so a cover with only a file set stores NULL in the
        // other three columns.
        final CoverArtModel _tmpCoverArt = value.getCoverArt();
        if (_tmpCoverArt != null) {
          if (_tmpCoverArt.getId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpCoverArt.getId());
          }
          if (_tmpCoverArt.getFile() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCoverArt.getFile());
          }
          if (_tmpCoverArt.getThumbnail() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCoverArt.getThumbnail());
          }
          if (_tmpCoverArt.getUserId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCoverArt.getUserId());
          }
        } else {
          // With no cover at all, all four columns become NULL. Readers turn a row back into a
          // null cover only when all four are NULL. A cover object whose four fields are all null
          // therefore reads back as null, not as an empty cover.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The 20 release error flags take positions 17 to 36, each stored as 1 for true and 0 for
        // false. Readers treat any non-zero integer as true.
        final ErrorFlagsModel _tmpErrors = value.getErrorFlags();
        if (_tmpErrors != null) {
          final int _tmp_7;
          _tmp_7 = _tmpErrors.isExplicitParentalAdvisory() ? 1 : 0;
          stmt.bindLong(17, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpErrors.isReleaseDateChanged() ? 1 : 0;
          stmt.bindLong(18, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpErrors.isArtworkSize() ? 1 : 0;
          stmt.bindLong(19, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpErrors.isReleaseDuplicate() ? 1 : 0;
          stmt.bindLong(20, _tmp_10);
          final int _tmp_11;
          _tmp_11 = _tmpErrors.isArtworkSocialMedia() ? 1 : 0;
          stmt.bindLong(21, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpErrors.isArtworkBlurry() ? 1 : 0;
          stmt.bindLong(22, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpErrors.isTitlesDiffers() ? 1 : 0;
          stmt.bindLong(23, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpErrors.isArtworkFormat() ? 1 : 0;
          stmt.bindLong(24, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpErrors.isArtworkText() ? 1 : 0;
          stmt.bindLong(25, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpErrors.isReleaseUnderage() ? 1 : 0;
          stmt.bindLong(26, _tmp_16);
          final int _tmp_17;
          _tmp_17 = _tmpErrors.isArtworkLogosBrands() ? 1 : 0;
          stmt.bindLong(27, _tmp_17);
          final int _tmp_18;
          _tmp_18 = _tmpErrors.isArtworkPrimaryOrFeatured() ? 1 : 0;
          stmt.bindLong(28, _tmp_18);
          final int _tmp_19;
          _tmp_19 = _tmpErrors.isArtworkGeneric() ? 1 : 0;
          stmt.bindLong(29, _tmp_19);
          final int _tmp_20;
          _tmp_20 = _tmpErrors.isArtworkSizeNew() ? 1 : 0;
          stmt.bindLong(30, _tmp_20);
          final int _tmp_21;
          _tmp_21 = _tmpErrors.isArtworkPaLogoMismatch() ? 1 : 0;
          stmt.bindLong(31, _tmp_21);
          final int _tmp_22;
          _tmp_22 = _tmpErrors.isMetadataSymbolsOrEmoji() ? 1 : 0;
          stmt.bindLong(32, _tmp_22);
          final int _tmp_23;
          _tmp_23 = _tmpErrors.isCompoundArtist() ? 1 : 0;
          stmt.bindLong(33, _tmp_23);
          final int _tmp_24;
          _tmp_24 = _tmpErrors.isMetadataGenericTerms() ? 1 : 0;
          stmt.bindLong(34, _tmp_24);
          final int _tmp_25;
          _tmp_25 = _tmpErrors.isReleaseGenericArtistName() ? 1 : 0;
          stmt.bindLong(35, _tmp_25);
          final int _tmp_26;
          _tmp_26 = _tmpErrors.isReleaseMisleadingArtistName() ? 1 : 0;
          stmt.bindLong(36, _tmp_26);
        } else {
          // A missing flags object writes NULL into all 20 flag columns. Readers use that all-NULL
          // pattern to rebuild a null `ErrorFlagsModel` instead of one with every flag false.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // The embedded genre fills positions 37 to 40 of the release row. The genre id is a
        // primitive long, so a present genre always writes a number there, while name, parent id
        // and subgenres may each be NULL.
        final GenreEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          stmt.bindLong(37, _tmpGenre.getId());
          if (_tmpGenre.getName() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpGenre.getName());
          }
          if (_tmpGenre.getParentId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpGenre.getParentId());
          }
          // Nested subgenres are flattened into one string column through the shared genre list
          // converter.
          final String _tmp_27 = __genreEntityListConverter.fromArrayList(_tmpGenre.getSubgenres());
          if (_tmp_27 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmp_27);
          }
        } else {
          // A null genre leaves all four genre columns NULL, and readers rebuild a null genre only
          // in that case.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // Track writes use the same pattern as release writes but a different layout. The genre takes
    // positions 13 to 16 and the error flags take 17 to 28, so indices cannot be copied between
    // the two adapters.
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      public String createQuery() {
        // 28 columns and placeholders. REPLACE means a track whose unique key already exists
        // overwrites the stored track, including its `releaseId`.
        return "INSERT OR REPLACE INTO `tracks` (`id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`youtubeContentId`,`filename`,`contributors`,`releaseId`,`genre_id`,`genre_name`,`genre_parentId`,`genre_subgenres`,`error_isRightsSamplings`,`error_isRightsRemix`,`error_isRightsNoRights`,`error_isAudioBadQuality`,`error_isExplicitLyrics`,`error_isGenreNotApproved`,`error_isAudioTooShort`,`error_isWrongIsrc`,`error_isMisleadingArtistName`,`error_isAudioSilentEndBeginning`,`error_isAudioCutShort`,`error_isAudioContinuousMix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEntity value) {
        stmt.bindLong(1, value.getId());
        // The explicit type is stored as converter text. A null result binds NULL at position 2.
        final String _tmp = __trackExplicitTypeConverter.fromEnum(value.getExplicit());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        final String _tmp_1 = __trackOriginTypeConverter.fromEnum(value.getOrigin());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // `sequence` is a nullable Integer, so NULL is kept apart from 0. The relationship loader
        // reads it back with an `isNull` check for the same reason.
        if (value.getSequence() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSequence());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // The recording year follows the same nullable-integer rule as `sequence`: NULL stays NULL
        // and is not turned into 0.
        if (value.getRecordingYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRecordingYear());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsrc());
        }
        // The video content-id type is stored as converter text in position 9.
        final String _tmp_2 = __trackYoutubeCIDTypeConverter.fromEnum(value.getYoutubeContentId());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFilename() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFilename());
        }
        // The track contributors become one string through the track-specific converter.
        final String _tmp_3 = __trackContributorRoleListConverter.fromArrayList(value.getContributors());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // The release link is a primitive long and always bound. The relationship loader matches
        // on this column with `WHERE releaseId IN (...)`, so a track joins a merged release only
        // when this value equals that release's id.
        stmt.bindLong(12, value.getReleaseId());
        // The track's genre sits at positions 13 to 16, earlier than in the release row because
        // tracks have fewer columns before it. A null genre writes four NULLs.
        final GenreEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          stmt.bindLong(13, _tmpGenre.getId());
          if (_tmpGenre.getName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpGenre.getName());
          }
          if (_tmpGenre.getParentId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpGenre.getParentId());
          }
          final String _tmp_4 = __genreEntityListConverter.fromArrayList(_tmpGenre.getSubgenres());
          if (_tmp_4 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_4);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The 12 track error flags become 1 or 0 at positions 17 to 28. A null flags object writes
        // NULL into all of them, which readers map back to null.
        final TrackErrorFlagsModel _tmpErrors = value.getErrorFlags();
        if (_tmpErrors != null) {
          final int _tmp_5;
          _tmp_5 = _tmpErrors.isRightsSamplings() ? 1 : 0;
          stmt.bindLong(17, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpErrors.isRightsRemix() ? 1 : 0;
          stmt.bindLong(18, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpErrors.isRightsNoRights() ? 1 : 0;
          stmt.bindLong(19, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpErrors.isAudioBadQuality() ? 1 : 0;
          stmt.bindLong(20, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpErrors.isExplicitLyrics() ? 1 : 0;
          stmt.bindLong(21, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpErrors.isGenreNotApproved() ? 1 : 0;
          stmt.bindLong(22, _tmp_10);
          final int _tmp_11;
          _tmp_11 = _tmpErrors.isAudioTooShort() ? 1 : 0;
          stmt.bindLong(23, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpErrors.isWrongIsrc() ? 1 : 0;
          stmt.bindLong(24, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpErrors.isMisleadingArtistName() ? 1 : 0;
          stmt.bindLong(25, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpErrors.isAudioSilentEndBeginning() ? 1 : 0;
          stmt.bindLong(26, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpErrors.isAudioCutShort() ? 1 : 0;
          stmt.bindLong(27, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpErrors.isAudioContinuousMix() ? 1 : 0;
          stmt.bindLong(28, _tmp_16);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // DELETE matched by id alone. Deleting an id that is not stored changes no rows and raises no
    // error.
    this.__deletionAdapterOfReleaseEntity = new EntityDeletionOrUpdateAdapter<ReleaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `releases` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReleaseEntity value) {
        // Only the key is bound. The remaining fields of the entity do not take part in the match.
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites a stored release in place. ABORT makes a constraint violation fail the statement
    // and roll it back, instead of replacing or ignoring the row.
    this.__updateAdapterOfReleaseEntity = new EntityDeletionOrUpdateAdapter<ReleaseEntity>(__db) {
      @Override
      public String createQuery() {
        // 40 SET placeholders in the same order as the insert column list, plus a 41st placeholder
        // for the WHERE key.
        return "UPDATE OR ABORT `releases` SET `id` = ?,`type` = ?,`status` = ?,`name` = ?,`label` = ?,`releaseDate` = ?,`upc` = ?,`excludedStores` = ?,`excludedCountries` = ?,`originalReleaseDate` = ?,`contributors` = ?,`shareLink` = ?,`cover_id` = ?,`cover_file` = ?,`cover_thumbnail` = ?,`cover_userId` = ?,`errors_isExplicitParentalAdvisory` = ?,`errors_isReleaseDateChanged` = ?,`errors_isArtworkSize` = ?,`errors_isReleaseDuplicate` = ?,`errors_isArtworkSocialMedia` = ?,`errors_isArtworkBlurry` = ?,`errors_isTitlesDiffers` = ?,`errors_isArtworkFormat` = ?,`errors_isArtworkText` = ?,`errors_isReleaseUnderage` = ?,`errors_isArtworkLogosBrands` = ?,`errors_isArtworkPrimaryOrFeatured` = ?,`errors_isArtworkGeneric` = ?,`errors_isArtworkSizeNew` = ?,`errors_isArtworkPaLogoMismatch` = ?,`errors_isMetadataSymbolsOrEmoji` = ?,`errors_isCompoundArtist` = ?,`errors_isMetadataGenericTerms` = ?,`errors_isReleaseGenericArtistName` = ?,`errors_isReleaseMisleadingArtistName` = ?,`genre_id` = ?,`genre_name` = ?,`genre_parentId` = ?,`genre_subgenres` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReleaseEntity value) {
        // Positions 1 to 40 are bound exactly as in the insertion adapter, field for field and
        // with the same null handling. A change to one adapter's layout has to be copied to the
        // other.
        stmt.bindLong(1, value.getId());
        final String _tmp = __releaseTypeConverter.fromEnum(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __releaseStatusConverter.fromEnum(value.getStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        final Long _tmp_2 = __dateConverter.dateToTimestamp(value.getReleaseDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getUpc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpc());
        }
        final String _tmp_3 = __intArrayListConverter.fromArrayList(value.getExcludedStores());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __stringArrayListConverter.fromArrayList(value.getExcludedCountries());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        final Long _tmp_5 = __dateConverter.dateToTimestamp(value.getOriginalReleaseDate());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        final String _tmp_6 = __releaseContributorRoleListConverter.fromArrayList(value.getContributors());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShareLink());
        }
        // Cover, error flags and genre are flattened here the same way as on insert, including
        // writing all-NULL groups for null embedded objects.
        final CoverArtModel _tmpCoverArt = value.getCoverArt();
        if (_tmpCoverArt != null) {
          if (_tmpCoverArt.getId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpCoverArt.getId());
          }
          if (_tmpCoverArt.getFile() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCoverArt.getFile());
          }
          if (_tmpCoverArt.getThumbnail() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpCoverArt.getThumbnail());
          }
          if (_tmpCoverArt.getUserId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCoverArt.getUserId());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final ErrorFlagsModel _tmpErrors = value.getErrorFlags();
        if (_tmpErrors != null) {
          final int _tmp_7;
          _tmp_7 = _tmpErrors.isExplicitParentalAdvisory() ? 1 : 0;
          stmt.bindLong(17, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpErrors.isReleaseDateChanged() ? 1 : 0;
          stmt.bindLong(18, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpErrors.isArtworkSize() ? 1 : 0;
          stmt.bindLong(19, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpErrors.isReleaseDuplicate() ? 1 : 0;
          stmt.bindLong(20, _tmp_10);
          final int _tmp_11;
          _tmp_11 = _tmpErrors.isArtworkSocialMedia() ? 1 : 0;
          stmt.bindLong(21, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpErrors.isArtworkBlurry() ? 1 : 0;
          stmt.bindLong(22, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpErrors.isTitlesDiffers() ? 1 : 0;
          stmt.bindLong(23, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpErrors.isArtworkFormat() ? 1 : 0;
          stmt.bindLong(24, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpErrors.isArtworkText() ? 1 : 0;
          stmt.bindLong(25, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpErrors.isReleaseUnderage() ? 1 : 0;
          stmt.bindLong(26, _tmp_16);
          final int _tmp_17;
          _tmp_17 = _tmpErrors.isArtworkLogosBrands() ? 1 : 0;
          stmt.bindLong(27, _tmp_17);
          final int _tmp_18;
          _tmp_18 = _tmpErrors.isArtworkPrimaryOrFeatured() ? 1 : 0;
          stmt.bindLong(28, _tmp_18);
          final int _tmp_19;
          _tmp_19 = _tmpErrors.isArtworkGeneric() ? 1 : 0;
          stmt.bindLong(29, _tmp_19);
          final int _tmp_20;
          _tmp_20 = _tmpErrors.isArtworkSizeNew() ? 1 : 0;
          stmt.bindLong(30, _tmp_20);
          final int _tmp_21;
          _tmp_21 = _tmpErrors.isArtworkPaLogoMismatch() ? 1 : 0;
          stmt.bindLong(31, _tmp_21);
          final int _tmp_22;
          _tmp_22 = _tmpErrors.isMetadataSymbolsOrEmoji() ? 1 : 0;
          stmt.bindLong(32, _tmp_22);
          final int _tmp_23;
          _tmp_23 = _tmpErrors.isCompoundArtist() ? 1 : 0;
          stmt.bindLong(33, _tmp_23);
          final int _tmp_24;
          _tmp_24 = _tmpErrors.isMetadataGenericTerms() ? 1 : 0;
          stmt.bindLong(34, _tmp_24);
          final int _tmp_25;
          _tmp_25 = _tmpErrors.isReleaseGenericArtistName() ? 1 : 0;
          stmt.bindLong(35, _tmp_25);
          final int _tmp_26;
          _tmp_26 = _tmpErrors.isReleaseMisleadingArtistName() ? 1 : 0;
          stmt.bindLong(36, _tmp_26);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final GenreEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          stmt.bindLong(37, _tmpGenre.getId());
          if (_tmpGenre.getName() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpGenre.getName());
          }
          if (_tmpGenre.getParentId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpGenre.getParentId());
          }
          final String _tmp_27 = __genreEntityListConverter.fromArrayList(_tmpGenre.getSubgenres());
          if (_tmp_27 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmp_27);
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // The WHERE key comes from the same `getId()` as the first SET value, so the id column is
        // rewritten to its own value. For example, an entity with id 7 binds 7 at position 1 and
        // at position 41. If no row has id 7, nothing changes.
        stmt.bindLong(41, value.getId());
      }
    };
    // Parameterless statement shared across calls. It is compiled once and reused, which is why
    // `deleteAll` acquires it and releases it instead of building new SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM releases";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one release and returns the row id reported for the write. Tracks are
   * not touched.
   */
  @Override
  public long insert(final ReleaseEntity release) {
    // Room check that stops this blocking call from running while a suspending transaction on this
    // database holds the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the insertion adapter and runs the INSERT OR REPLACE. The
      // returned long is the SQLite row id of the written row.
      final long _result = __insertionAdapterOfReleaseEntity.insertAndReturnId(release);
      // Marks the transaction for commit only after the write succeeded. If the adapter throws,
      // this line is skipped and `endTransaction` rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every track in one transaction, so either all rows commit or, if any bind or insert
   * throws, none do.
   */
  @Override
  public List<Long> insertTracks(final List<TrackEntity> tracks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids follow the order of the input list, one per track. An empty list inserts
      // nothing and gives an empty id list.
      final List<Long> _result = __insertionAdapterOfTrackEntity.insertAndReturnIdsList(tracks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one release row by id inside a transaction. Tracks that point at it through
   * `releaseId` are not deleted here.
   */
  @Override
  public void delete(final ReleaseEntity release) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reports how many rows it deleted, but the count is dropped because the method
      // returns void.
      __deletionAdapterOfReleaseEntity.handle(release);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default merged-insert logic inside one transaction opened here. Every DAO
   * call it makes joins this transaction, so the release and its tracks commit together or roll
   * back together if any step throws.
   */
  @Override
  public boolean insertReleaseEntityMerged(final ReleaseEntityMerged merged) {
    __db.beginTransaction();
    try {
      // Passes this DAO to the static default implementation, so its calls go back through the
      // adapters and transactions defined in this class.
      final boolean _result = ReleaseDao.DefaultImpls.insertReleaseEntityMerged(ReleaseDao_Impl.this, merged);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapping as `insertReleaseEntityMerged`, around the interface's default logic
   * for a whole list of merged releases. Whatever it writes or deletes commits as one unit.
   */
  @Override
  public void insertCleanReleases(final List<ReleaseEntityMerged> releases) {
    __db.beginTransaction();
    try {
      ReleaseDao.DefaultImpls.insertCleanReleases(ReleaseDao_Impl.this, releases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every release row in one statement. Track rows are not affected by this statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and is handed back only after the
    // transaction ends. That way it stays reserved for this call through commit or rollback.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // `executeUpdateDelete` returns the number of deleted rows, and it is not used. An empty
      // table succeeds and deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in the finally block so the shared statement is freed even when the delete
      // throws. Otherwise later `deleteAll` calls could not reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an Observable list of all releases, newest first. RxRoom watches the `releases` table
   * and runs the query again after any committed change to it, so subscribers receive a fresh full
   * list each time.
   */
  @Override
  public Observable<List<ReleaseEntity>> getReleasesObservable() {
    // DESC on the stored timestamps puts the latest release first. SQLite sorts NULL lowest, so
    // releases with no date come last.
    final String _sql = "SELECT * FROM releases ORDER BY releaseDate DESC";
    // The query is acquired once and reused on every re-run. It is released only in `finalize`
    // below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch for invalidation. `false` means each re-run reads
    // without opening a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"releases"}, new Callable<List<ReleaseEntity>>() {
      @Override
      public List<ReleaseEntity> call() throws Exception {
        // `false` asks for the cursor as is, with no in-memory copy. The rows are consumed
        // straight away in the loop below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not per row. `OrThrow` makes a missing
          // column fail the run with an exception rather than reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
          final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
          final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
          final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
          final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_file");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_userId");
          final int _cursorIndexOfIsExplicitParentalAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isExplicitParentalAdvisory");
          final int _cursorIndexOfIsReleaseDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDateChanged");
          final int _cursorIndexOfIsArtworkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSize");
          final int _cursorIndexOfIsReleaseDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDuplicate");
          final int _cursorIndexOfIsArtworkSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSocialMedia");
          final int _cursorIndexOfIsArtworkBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkBlurry");
          final int _cursorIndexOfIsTitlesDiffers = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isTitlesDiffers");
          final int _cursorIndexOfIsArtworkFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkFormat");
          final int _cursorIndexOfIsArtworkText = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkText");
          final int _cursorIndexOfIsReleaseUnderage = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseUnderage");
          final int _cursorIndexOfIsArtworkLogosBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkLogosBrands");
          final int _cursorIndexOfIsArtworkPrimaryOrFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPrimaryOrFeatured");
          final int _cursorIndexOfIsArtworkGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkGeneric");
          final int _cursorIndexOfIsArtworkSizeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSizeNew");
          final int _cursorIndexOfIsArtworkPaLogoMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPaLogoMismatch");
          final int _cursorIndexOfIsMetadataSymbolsOrEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataSymbolsOrEmoji");
          final int _cursorIndexOfIsCompoundArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isCompoundArtist");
          final int _cursorIndexOfIsMetadataGenericTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataGenericTerms");
          final int _cursorIndexOfIsReleaseGenericArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseGenericArtistName");
          final int _cursorIndexOfIsReleaseMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseMisleadingArtistName");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
          final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
          // Presizing to the row count avoids regrowing the list. A table with no rows yields an
          // empty list, never null.
          final List<ReleaseEntity> _result = new ArrayList<ReleaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReleaseEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ReleaseType _tmpType;
            final String _tmp;
            // The stored text goes back through the same converter that wrote it. A NULL column
            // reaches `fromString` as null.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __releaseTypeConverter.fromString(_tmp);
            final ReleaseStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final Date _tmpReleaseDate;
            final Long _tmp_2;
            // `getLong` cannot express NULL, so an `isNull` check first keeps a missing date as
            // null instead of turning it into timestamp 0.
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            _tmpReleaseDate = __dateConverter.fromTimestamp(_tmp_2);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final ArrayList<Integer> _tmpExcludedStores;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfExcludedStores);
            _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_3);
            final ArrayList<String> _tmpExcludedCountries;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfExcludedCountries);
            _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_4);
            final Date _tmpOriginalReleaseDate;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
            }
            _tmpOriginalReleaseDate = __dateConverter.fromTimestamp(_tmp_5);
            final List<ReleaseContributorRoleModel> _tmpContributors;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfContributors);
            _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_6);
            final String _tmpShareLink;
            _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
            final CoverArtModel _tmpCoverArt;
            // The cover object is built unless all four cover columns are NULL. One non-NULL
            // column, for example a file with no id, is enough to create a `CoverArtModel` whose
            // other fields are null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId))) {
              final Long _tmpId_1;
              // The cover id is a nullable Long, so NULL is checked before `getLong` to avoid
              // reading 0.
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final String _tmpFile;
              _tmpFile = _cursor.getString(_cursorIndexOfFile);
              final String _tmpThumbnail;
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              _tmpCoverArt = new CoverArtModel(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
            }  else  {
              _tmpCoverArt = null;
            }
            final ErrorFlagsModel _tmpErrors;
            // The flags object is rebuilt if any one of the 20 flag columns holds a value. It is
            // null only when every column is NULL, which is the pattern the writers produce for a
            // null flags object.
            if (! (_cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName))) {
              final boolean _tmpIsExplicitParentalAdvisory;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsExplicitParentalAdvisory);
              // The stored integer becomes a boolean by comparison with zero: 1 gives true, 0
              // gives false, and any other non-zero number also gives true.
              _tmpIsExplicitParentalAdvisory = _tmp_7 != 0;
              final boolean _tmpIsReleaseDateChanged;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsReleaseDateChanged);
              _tmpIsReleaseDateChanged = _tmp_8 != 0;
              final boolean _tmpIsArtworkSize;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsArtworkSize);
              _tmpIsArtworkSize = _tmp_9 != 0;
              final boolean _tmpIsReleaseDuplicate;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsReleaseDuplicate);
              _tmpIsReleaseDuplicate = _tmp_10 != 0;
              final boolean _tmpIsArtworkSocialMedia;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsArtworkSocialMedia);
              _tmpIsArtworkSocialMedia = _tmp_11 != 0;
              final boolean _tmpIsArtworkBlurry;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsArtworkBlurry);
              _tmpIsArtworkBlurry = _tmp_12 != 0;
              final boolean _tmpIsTitlesDiffers;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsTitlesDiffers);
              _tmpIsTitlesDiffers = _tmp_13 != 0;
              final boolean _tmpIsArtworkFormat;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsArtworkFormat);
              _tmpIsArtworkFormat = _tmp_14 != 0;
              final boolean _tmpIsArtworkText;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsArtworkText);
              _tmpIsArtworkText = _tmp_15 != 0;
              final boolean _tmpIsReleaseUnderage;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsReleaseUnderage);
              _tmpIsReleaseUnderage = _tmp_16 != 0;
              final boolean _tmpIsArtworkLogosBrands;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsArtworkLogosBrands);
              _tmpIsArtworkLogosBrands = _tmp_17 != 0;
              final boolean _tmpIsArtworkPrimaryOrFeatured;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsArtworkPrimaryOrFeatured);
              _tmpIsArtworkPrimaryOrFeatured = _tmp_18 != 0;
              final boolean _tmpIsArtworkGeneric;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsArtworkGeneric);
              _tmpIsArtworkGeneric = _tmp_19 != 0;
              final boolean _tmpIsArtworkSizeNew;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfIsArtworkSizeNew);
              _tmpIsArtworkSizeNew = _tmp_20 != 0;
              final boolean _tmpIsArtworkPaLogoMismatch;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfIsArtworkPaLogoMismatch);
              _tmpIsArtworkPaLogoMismatch = _tmp_21 != 0;
              final boolean _tmpIsMetadataSymbolsOrEmoji;
              final int _tmp_22;
              _tmp_22 = _cursor.getInt(_cursorIndexOfIsMetadataSymbolsOrEmoji);
              _tmpIsMetadataSymbolsOrEmoji = _tmp_22 != 0;
              final boolean _tmpIsCompoundArtist;
              final int _tmp_23;
              _tmp_23 = _cursor.getInt(_cursorIndexOfIsCompoundArtist);
              _tmpIsCompoundArtist = _tmp_23 != 0;
              final boolean _tmpIsMetadataGenericTerms;
              final int _tmp_24;
              _tmp_24 = _cursor.getInt(_cursorIndexOfIsMetadataGenericTerms);
              _tmpIsMetadataGenericTerms = _tmp_24 != 0;
              final boolean _tmpIsReleaseGenericArtistName;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsReleaseGenericArtistName);
              _tmpIsReleaseGenericArtistName = _tmp_25 != 0;
              final boolean _tmpIsReleaseMisleadingArtistName;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsReleaseMisleadingArtistName);
              _tmpIsReleaseMisleadingArtistName = _tmp_26 != 0;
              _tmpErrors = new ErrorFlagsModel(_tmpIsExplicitParentalAdvisory,_tmpIsReleaseDateChanged,_tmpIsArtworkSize,_tmpIsReleaseDuplicate,_tmpIsArtworkSocialMedia,_tmpIsArtworkBlurry,_tmpIsTitlesDiffers,_tmpIsArtworkFormat,_tmpIsArtworkText,_tmpIsReleaseUnderage,_tmpIsArtworkLogosBrands,_tmpIsArtworkPrimaryOrFeatured,_tmpIsArtworkGeneric,_tmpIsArtworkSizeNew,_tmpIsArtworkPaLogoMismatch,_tmpIsMetadataSymbolsOrEmoji,_tmpIsCompoundArtist,_tmpIsMetadataGenericTerms,_tmpIsReleaseGenericArtistName,_tmpIsReleaseMisleadingArtistName);
            }  else  {
              _tmpErrors = null;
            }
            final GenreEntity _tmpGenre;
            // The genre is rebuilt unless all four genre columns are NULL. Its id is then read as
            // a primitive long even if that column alone is NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              final Long _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              }
              final List<GenreEntity> _tmpSubgenres;
              final String _tmp_27;
              _tmp_27 = _cursor.getString(_cursorIndexOfSubgenres);
              // Subgenres come back from their single text column through the shared genre list
              // converter, the same one the writers use.
              _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_27);
              _tmpGenre = new GenreEntity(_tmpId_2,_tmpName_1,_tmpParentId,_tmpSubgenres);
            }  else  {
              _tmpGenre = null;
            }
            // The constructor order is not the column order: cover art and error flags come before
            // the exclusion lists, and genre comes before the original date. A reordering here
            // must follow `ReleaseEntity`'s constructor, not the table.
            _item = new ReleaseEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpLabel,_tmpReleaseDate,_tmpUpc,_tmpCoverArt,_tmpErrors,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including failed ones. The statement stays open for
          // the next invalidation-driven run.
          _cursor.close();
        }
      }

      // The shared query is returned to Room's pool only when this callable is garbage-collected,
      // because the Observable may need it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of all releases with no ordering. Each call builds its own query and releases it
   * before returning.
   */
  @Override
  public List<ReleaseEntity> getReleasesNonObservable() {
    // No ORDER BY, so callers must not rely on the order of the list.
    final String _sql = "SELECT * FROM releases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as the write methods: this blocking read must not run on a thread held by a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
      final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
      final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
      final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_file");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_userId");
      final int _cursorIndexOfIsExplicitParentalAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isExplicitParentalAdvisory");
      final int _cursorIndexOfIsReleaseDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDateChanged");
      final int _cursorIndexOfIsArtworkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSize");
      final int _cursorIndexOfIsReleaseDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDuplicate");
      final int _cursorIndexOfIsArtworkSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSocialMedia");
      final int _cursorIndexOfIsArtworkBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkBlurry");
      final int _cursorIndexOfIsTitlesDiffers = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isTitlesDiffers");
      final int _cursorIndexOfIsArtworkFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkFormat");
      final int _cursorIndexOfIsArtworkText = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkText");
      final int _cursorIndexOfIsReleaseUnderage = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseUnderage");
      final int _cursorIndexOfIsArtworkLogosBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkLogosBrands");
      final int _cursorIndexOfIsArtworkPrimaryOrFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPrimaryOrFeatured");
      final int _cursorIndexOfIsArtworkGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkGeneric");
      final int _cursorIndexOfIsArtworkSizeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSizeNew");
      final int _cursorIndexOfIsArtworkPaLogoMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPaLogoMismatch");
      final int _cursorIndexOfIsMetadataSymbolsOrEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataSymbolsOrEmoji");
      final int _cursorIndexOfIsCompoundArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isCompoundArtist");
      final int _cursorIndexOfIsMetadataGenericTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataGenericTerms");
      final int _cursorIndexOfIsReleaseGenericArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseGenericArtistName");
      final int _cursorIndexOfIsReleaseMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseMisleadingArtistName");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
      final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
      // The row loop matches the observable read field for field, using the same converters and
      // the same all-NULL rules for cover, flags and genre.
      final List<ReleaseEntity> _result = new ArrayList<ReleaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReleaseEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final ReleaseType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __releaseTypeConverter.fromString(_tmp);
        final ReleaseStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final Date _tmpReleaseDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfReleaseDate);
        }
        _tmpReleaseDate = __dateConverter.fromTimestamp(_tmp_2);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        final ArrayList<Integer> _tmpExcludedStores;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExcludedStores);
        _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_3);
        final ArrayList<String> _tmpExcludedCountries;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExcludedCountries);
        _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_4);
        final Date _tmpOriginalReleaseDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
        }
        _tmpOriginalReleaseDate = __dateConverter.fromTimestamp(_tmp_5);
        final List<ReleaseContributorRoleModel> _tmpContributors;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfContributors);
        _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_6);
        final String _tmpShareLink;
        _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        final CoverArtModel _tmpCoverArt;
        // A cover is built from any non-NULL cover column. It is null only when all four are NULL.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          }
          final String _tmpFile;
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
          final String _tmpThumbnail;
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          _tmpCoverArt = new CoverArtModel(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
        }  else  {
          _tmpCoverArt = null;
        }
        final ErrorFlagsModel _tmpErrors;
        // An error flags object exists unless every one of the 20 flag columns is NULL.
        if (! (_cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName))) {
          final boolean _tmpIsExplicitParentalAdvisory;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsExplicitParentalAdvisory);
          _tmpIsExplicitParentalAdvisory = _tmp_7 != 0;
          final boolean _tmpIsReleaseDateChanged;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsReleaseDateChanged);
          _tmpIsReleaseDateChanged = _tmp_8 != 0;
          final boolean _tmpIsArtworkSize;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsArtworkSize);
          _tmpIsArtworkSize = _tmp_9 != 0;
          final boolean _tmpIsReleaseDuplicate;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsReleaseDuplicate);
          _tmpIsReleaseDuplicate = _tmp_10 != 0;
          final boolean _tmpIsArtworkSocialMedia;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsArtworkSocialMedia);
          _tmpIsArtworkSocialMedia = _tmp_11 != 0;
          final boolean _tmpIsArtworkBlurry;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsArtworkBlurry);
          _tmpIsArtworkBlurry = _tmp_12 != 0;
          final boolean _tmpIsTitlesDiffers;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsTitlesDiffers);
          _tmpIsTitlesDiffers = _tmp_13 != 0;
          final boolean _tmpIsArtworkFormat;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsArtworkFormat);
          _tmpIsArtworkFormat = _tmp_14 != 0;
          final boolean _tmpIsArtworkText;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsArtworkText);
          _tmpIsArtworkText = _tmp_15 != 0;
          final boolean _tmpIsReleaseUnderage;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsReleaseUnderage);
          _tmpIsReleaseUnderage = _tmp_16 != 0;
          final boolean _tmpIsArtworkLogosBrands;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsArtworkLogosBrands);
          _tmpIsArtworkLogosBrands = _tmp_17 != 0;
          final boolean _tmpIsArtworkPrimaryOrFeatured;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsArtworkPrimaryOrFeatured);
          _tmpIsArtworkPrimaryOrFeatured = _tmp_18 != 0;
          final boolean _tmpIsArtworkGeneric;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsArtworkGeneric);
          _tmpIsArtworkGeneric = _tmp_19 != 0;
          final boolean _tmpIsArtworkSizeNew;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsArtworkSizeNew);
          _tmpIsArtworkSizeNew = _tmp_20 != 0;
          final boolean _tmpIsArtworkPaLogoMismatch;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsArtworkPaLogoMismatch);
          _tmpIsArtworkPaLogoMismatch = _tmp_21 != 0;
          final boolean _tmpIsMetadataSymbolsOrEmoji;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsMetadataSymbolsOrEmoji);
          _tmpIsMetadataSymbolsOrEmoji = _tmp_22 != 0;
          final boolean _tmpIsCompoundArtist;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfIsCompoundArtist);
          _tmpIsCompoundArtist = _tmp_23 != 0;
          final boolean _tmpIsMetadataGenericTerms;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfIsMetadataGenericTerms);
          _tmpIsMetadataGenericTerms = _tmp_24 != 0;
          final boolean _tmpIsReleaseGenericArtistName;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfIsReleaseGenericArtistName);
          _tmpIsReleaseGenericArtistName = _tmp_25 != 0;
          final boolean _tmpIsReleaseMisleadingArtistName;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfIsReleaseMisleadingArtistName);
          _tmpIsReleaseMisleadingArtistName = _tmp_26 != 0;
          _tmpErrors = new ErrorFlagsModel(_tmpIsExplicitParentalAdvisory,_tmpIsReleaseDateChanged,_tmpIsArtworkSize,_tmpIsReleaseDuplicate,_tmpIsArtworkSocialMedia,_tmpIsArtworkBlurry,_tmpIsTitlesDiffers,_tmpIsArtworkFormat,_tmpIsArtworkText,_tmpIsReleaseUnderage,_tmpIsArtworkLogosBrands,_tmpIsArtworkPrimaryOrFeatured,_tmpIsArtworkGeneric,_tmpIsArtworkSizeNew,_tmpIsArtworkPaLogoMismatch,_tmpIsMetadataSymbolsOrEmoji,_tmpIsCompoundArtist,_tmpIsMetadataGenericTerms,_tmpIsReleaseGenericArtistName,_tmpIsReleaseMisleadingArtistName);
        }  else  {
          _tmpErrors = null;
        }
        final GenreEntity _tmpGenre;
        if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
          final long _tmpId_2;
          _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final Long _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          }
          final List<GenreEntity> _tmpSubgenres;
          final String _tmp_27;
          _tmp_27 = _cursor.getString(_cursorIndexOfSubgenres);
          _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_27);
          _tmpGenre = new GenreEntity(_tmpId_2,_tmpName_1,_tmpParentId,_tmpSubgenres);
        }  else  {
          _tmpGenre = null;
        }
        // The constructor argument order follows `ReleaseEntity`, not the column order of the
        // table.
        _item = new ReleaseEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpLabel,_tmpReleaseDate,_tmpUpc,_tmpCoverArt,_tmpErrors,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and the pooled query is released second, both in finally, so an
      // exception in the loop still returns the statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one release by id and returns null when no row matches. The read is blocking and runs
   * outside a transaction.
   */
  @Override
  public ReleaseEntity getById(final long releaseId) {
    // LIMIT 1 stops after the first match. If the id column allows duplicates, only one of them is
    // returned.
    final String _sql = "SELECT * FROM releases WHERE id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder positions start at 1. The query was acquired with room for one argument.
    _statement.bindLong(_argIndex, releaseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
      final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
      final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
      final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
      final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_file");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_userId");
      final int _cursorIndexOfIsExplicitParentalAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isExplicitParentalAdvisory");
      final int _cursorIndexOfIsReleaseDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDateChanged");
      final int _cursorIndexOfIsArtworkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSize");
      final int _cursorIndexOfIsReleaseDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDuplicate");
      final int _cursorIndexOfIsArtworkSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSocialMedia");
      final int _cursorIndexOfIsArtworkBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkBlurry");
      final int _cursorIndexOfIsTitlesDiffers = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isTitlesDiffers");
      final int _cursorIndexOfIsArtworkFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkFormat");
      final int _cursorIndexOfIsArtworkText = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkText");
      final int _cursorIndexOfIsReleaseUnderage = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseUnderage");
      final int _cursorIndexOfIsArtworkLogosBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkLogosBrands");
      final int _cursorIndexOfIsArtworkPrimaryOrFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPrimaryOrFeatured");
      final int _cursorIndexOfIsArtworkGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkGeneric");
      final int _cursorIndexOfIsArtworkSizeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSizeNew");
      final int _cursorIndexOfIsArtworkPaLogoMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPaLogoMismatch");
      final int _cursorIndexOfIsMetadataSymbolsOrEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataSymbolsOrEmoji");
      final int _cursorIndexOfIsCompoundArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isCompoundArtist");
      final int _cursorIndexOfIsMetadataGenericTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataGenericTerms");
      final int _cursorIndexOfIsReleaseGenericArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseGenericArtistName");
      final int _cursorIndexOfIsReleaseMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseMisleadingArtistName");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
      final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
      final ReleaseEntity _result;
      // `moveToFirst` is false on an empty result, which leads to the null return below rather
      // than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final ReleaseType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __releaseTypeConverter.fromString(_tmp);
        final ReleaseStatus _tmpStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final Date _tmpReleaseDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfReleaseDate);
        }
        _tmpReleaseDate = __dateConverter.fromTimestamp(_tmp_2);
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        final ArrayList<Integer> _tmpExcludedStores;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfExcludedStores);
        _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_3);
        final ArrayList<String> _tmpExcludedCountries;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfExcludedCountries);
        _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_4);
        final Date _tmpOriginalReleaseDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
        }
        _tmpOriginalReleaseDate = __dateConverter.fromTimestamp(_tmp_5);
        final List<ReleaseContributorRoleModel> _tmpContributors;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfContributors);
        _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_6);
        final String _tmpShareLink;
        _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        final CoverArtModel _tmpCoverArt;
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          }
          final String _tmpFile;
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
          final String _tmpThumbnail;
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          _tmpCoverArt = new CoverArtModel(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
        }  else  {
          _tmpCoverArt = null;
        }
        final ErrorFlagsModel _tmpErrors;
        if (! (_cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName))) {
          final boolean _tmpIsExplicitParentalAdvisory;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsExplicitParentalAdvisory);
          _tmpIsExplicitParentalAdvisory = _tmp_7 != 0;
          final boolean _tmpIsReleaseDateChanged;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsReleaseDateChanged);
          _tmpIsReleaseDateChanged = _tmp_8 != 0;
          final boolean _tmpIsArtworkSize;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsArtworkSize);
          _tmpIsArtworkSize = _tmp_9 != 0;
          final boolean _tmpIsReleaseDuplicate;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsReleaseDuplicate);
          _tmpIsReleaseDuplicate = _tmp_10 != 0;
          final boolean _tmpIsArtworkSocialMedia;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsArtworkSocialMedia);
          _tmpIsArtworkSocialMedia = _tmp_11 != 0;
          final boolean _tmpIsArtworkBlurry;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsArtworkBlurry);
          _tmpIsArtworkBlurry = _tmp_12 != 0;
          final boolean _tmpIsTitlesDiffers;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsTitlesDiffers);
          _tmpIsTitlesDiffers = _tmp_13 != 0;
          final boolean _tmpIsArtworkFormat;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsArtworkFormat);
          _tmpIsArtworkFormat = _tmp_14 != 0;
          final boolean _tmpIsArtworkText;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsArtworkText);
          _tmpIsArtworkText = _tmp_15 != 0;
          final boolean _tmpIsReleaseUnderage;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsReleaseUnderage);
          _tmpIsReleaseUnderage = _tmp_16 != 0;
          final boolean _tmpIsArtworkLogosBrands;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsArtworkLogosBrands);
          _tmpIsArtworkLogosBrands = _tmp_17 != 0;
          final boolean _tmpIsArtworkPrimaryOrFeatured;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsArtworkPrimaryOrFeatured);
          _tmpIsArtworkPrimaryOrFeatured = _tmp_18 != 0;
          final boolean _tmpIsArtworkGeneric;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsArtworkGeneric);
          _tmpIsArtworkGeneric = _tmp_19 != 0;
          final boolean _tmpIsArtworkSizeNew;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsArtworkSizeNew);
          _tmpIsArtworkSizeNew = _tmp_20 != 0;
          final boolean _tmpIsArtworkPaLogoMismatch;
          final int _tmp_21;
          _tmp_21 = _cursor.getInt(_cursorIndexOfIsArtworkPaLogoMismatch);
          _tmpIsArtworkPaLogoMismatch = _tmp_21 != 0;
          final boolean _tmpIsMetadataSymbolsOrEmoji;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsMetadataSymbolsOrEmoji);
          _tmpIsMetadataSymbolsOrEmoji = _tmp_22 != 0;
          final boolean _tmpIsCompoundArtist;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfIsCompoundArtist);
          _tmpIsCompoundArtist = _tmp_23 != 0;
          final boolean _tmpIsMetadataGenericTerms;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfIsMetadataGenericTerms);
          _tmpIsMetadataGenericTerms = _tmp_24 != 0;
          final boolean _tmpIsReleaseGenericArtistName;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfIsReleaseGenericArtistName);
          _tmpIsReleaseGenericArtistName = _tmp_25 != 0;
          final boolean _tmpIsReleaseMisleadingArtistName;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfIsReleaseMisleadingArtistName);
          _tmpIsReleaseMisleadingArtistName = _tmp_26 != 0;
          _tmpErrors = new ErrorFlagsModel(_tmpIsExplicitParentalAdvisory,_tmpIsReleaseDateChanged,_tmpIsArtworkSize,_tmpIsReleaseDuplicate,_tmpIsArtworkSocialMedia,_tmpIsArtworkBlurry,_tmpIsTitlesDiffers,_tmpIsArtworkFormat,_tmpIsArtworkText,_tmpIsReleaseUnderage,_tmpIsArtworkLogosBrands,_tmpIsArtworkPrimaryOrFeatured,_tmpIsArtworkGeneric,_tmpIsArtworkSizeNew,_tmpIsArtworkPaLogoMismatch,_tmpIsMetadataSymbolsOrEmoji,_tmpIsCompoundArtist,_tmpIsMetadataGenericTerms,_tmpIsReleaseGenericArtistName,_tmpIsReleaseMisleadingArtistName);
        }  else  {
          _tmpErrors = null;
        }
        final GenreEntity _tmpGenre;
        if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
          final long _tmpId_2;
          _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final Long _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          }
          final List<GenreEntity> _tmpSubgenres;
          final String _tmp_27;
          _tmp_27 = _cursor.getString(_cursorIndexOfSubgenres);
          _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_27);
          _tmpGenre = new GenreEntity(_tmpId_2,_tmpName_1,_tmpParentId,_tmpSubgenres);
        }  else  {
          _tmpGenre = null;
        }
        // The single row is decoded with the same rules as the list reads: all-NULL groups give
        // null embedded objects.
        _result = new ReleaseEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpLabel,_tmpReleaseDate,_tmpUpc,_tmpCoverArt,_tmpErrors,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink);
      } else {
        // A missing id gives null rather than an error. `getReleaseEntityMerged` instead throws
        // for the same case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts releases whose stored status text equals `released`.
   */
  @Override
  public int getReleasesReleasedOnStoresCount() {
    // The string literal is compared with the converted text in the `status` column. The count is
    // only correct if the status converter writes exactly that word for the matching enum value.
    final String _sql = "SELECT Count(*) FROM releases WHERE status == 'released'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `COUNT(*)` always returns one row, so this branch normally runs. For example, three
      // matching rows make `getInt(0)` return 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback for a cursor with no rows, which reports a count of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single with every release together with its tracks. The query runs on subscription,
   * and each subscription reruns it.
   */
  @Override
  public Single<List<ReleaseEntityMerged>> getAllReleasesMerged() {
    final String _sql = "SELECT * FROM releases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `createSingle` runs the callable once per subscriber. An exception inside it becomes the
    // Single's error.
    return RxRoom.createSingle(new Callable<List<ReleaseEntityMerged>>() {
      @Override
      public List<ReleaseEntityMerged> call() throws Exception {
        // One transaction covers the release query and the track queries, so the tracks attached
        // below belong to the same state of the database as the releases.
        __db.beginTransaction();
        try {
          // `true` lets DBUtil return an in-memory copy of the rows where it can. The cursor is
          // walked twice and stays open while the track queries run.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
            final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
            final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_file");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_userId");
            final int _cursorIndexOfIsExplicitParentalAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isExplicitParentalAdvisory");
            final int _cursorIndexOfIsReleaseDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDateChanged");
            final int _cursorIndexOfIsArtworkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSize");
            final int _cursorIndexOfIsReleaseDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDuplicate");
            final int _cursorIndexOfIsArtworkSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSocialMedia");
            final int _cursorIndexOfIsArtworkBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkBlurry");
            final int _cursorIndexOfIsTitlesDiffers = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isTitlesDiffers");
            final int _cursorIndexOfIsArtworkFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkFormat");
            final int _cursorIndexOfIsArtworkText = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkText");
            final int _cursorIndexOfIsReleaseUnderage = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseUnderage");
            final int _cursorIndexOfIsArtworkLogosBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkLogosBrands");
            final int _cursorIndexOfIsArtworkPrimaryOrFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPrimaryOrFeatured");
            final int _cursorIndexOfIsArtworkGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkGeneric");
            final int _cursorIndexOfIsArtworkSizeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSizeNew");
            final int _cursorIndexOfIsArtworkPaLogoMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPaLogoMismatch");
            final int _cursorIndexOfIsMetadataSymbolsOrEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataSymbolsOrEmoji");
            final int _cursorIndexOfIsCompoundArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isCompoundArtist");
            final int _cursorIndexOfIsMetadataGenericTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataGenericTerms");
            final int _cursorIndexOfIsReleaseGenericArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseGenericArtistName");
            final int _cursorIndexOfIsReleaseMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseMisleadingArtistName");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
            final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
            // Keyed by release id. Each value is the list that will receive that release's tracks,
            // so filling it later also fills the result, because the same list object is used in
            // both places.
            final LongSparseArray<ArrayList<TrackEntity>> _longSparseArrayOftracks = new LongSparseArray<ArrayList<TrackEntity>>();
            // First pass: only collects release ids. A duplicate id reuses the existing empty
            // list, so each distinct id is queried once.
            while(_cursor.moveToNext()) {
              // A NULL id would have no key to match tracks on, so such rows get no entry here.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<TrackEntity> _tmpTracksCollection = _longSparseArrayOftracks.get(_tmpKey);
                if (_tmpTracksCollection == null) {
                  _tmpTracksCollection = new ArrayList<TrackEntity>();
                  _longSparseArrayOftracks.put(_tmpKey, _tmpTracksCollection);
                }
              }
            }
            // Rewinds to before the first row so the second `moveToNext` loop starts again from
            // the top.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with the matching tracks through batched IN queries.
            // After this, an empty list means the release has no stored tracks.
            __fetchRelationshiptracksAsioAmuseAndroidCoreRepositoryRoomEntityTrackEntity(_longSparseArrayOftracks);
            // Second pass: one merged item per release row, in the order SQLite returned them,
            // since the query has no ORDER BY.
            final List<ReleaseEntityMerged> _result = new ArrayList<ReleaseEntityMerged>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReleaseEntityMerged _item;
              final ReleaseEntity _tmpRelease;
              // The release object is null only if all 40 columns of the row are NULL. Otherwise
              // it is decoded exactly as in the plain reads.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfReleaseDate) && _cursor.isNull(_cursorIndexOfUpc) && _cursor.isNull(_cursorIndexOfExcludedStores) && _cursor.isNull(_cursorIndexOfExcludedCountries) && _cursor.isNull(_cursorIndexOfOriginalReleaseDate) && _cursor.isNull(_cursorIndexOfContributors) && _cursor.isNull(_cursorIndexOfShareLink) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final ReleaseType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __releaseTypeConverter.fromString(_tmp);
                final ReleaseStatus _tmpStatus;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                final Date _tmpReleaseDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfReleaseDate);
                }
                _tmpReleaseDate = __dateConverter.fromTimestamp(_tmp_2);
                final String _tmpUpc;
                _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
                final ArrayList<Integer> _tmpExcludedStores;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfExcludedStores);
                _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_3);
                final ArrayList<String> _tmpExcludedCountries;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfExcludedCountries);
                _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_4);
                final Date _tmpOriginalReleaseDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
                }
                _tmpOriginalReleaseDate = __dateConverter.fromTimestamp(_tmp_5);
                final List<ReleaseContributorRoleModel> _tmpContributors;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfContributors);
                _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_6);
                final String _tmpShareLink;
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
                final CoverArtModel _tmpCoverArt;
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId))) {
                  final Long _tmpId_1;
                  if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                  } else {
                    _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  }
                  final String _tmpFile;
                  _tmpFile = _cursor.getString(_cursorIndexOfFile);
                  final String _tmpThumbnail;
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                  final String _tmpUserId;
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  _tmpCoverArt = new CoverArtModel(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
                }  else  {
                  _tmpCoverArt = null;
                }
                final ErrorFlagsModel _tmpErrors;
                if (! (_cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName))) {
                  final boolean _tmpIsExplicitParentalAdvisory;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfIsExplicitParentalAdvisory);
                  _tmpIsExplicitParentalAdvisory = _tmp_7 != 0;
                  final boolean _tmpIsReleaseDateChanged;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(_cursorIndexOfIsReleaseDateChanged);
                  _tmpIsReleaseDateChanged = _tmp_8 != 0;
                  final boolean _tmpIsArtworkSize;
                  final int _tmp_9;
                  _tmp_9 = _cursor.getInt(_cursorIndexOfIsArtworkSize);
                  _tmpIsArtworkSize = _tmp_9 != 0;
                  final boolean _tmpIsReleaseDuplicate;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfIsReleaseDuplicate);
                  _tmpIsReleaseDuplicate = _tmp_10 != 0;
                  final boolean _tmpIsArtworkSocialMedia;
                  final int _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsArtworkSocialMedia);
                  _tmpIsArtworkSocialMedia = _tmp_11 != 0;
                  final boolean _tmpIsArtworkBlurry;
                  final int _tmp_12;
                  _tmp_12 = _cursor.getInt(_cursorIndexOfIsArtworkBlurry);
                  _tmpIsArtworkBlurry = _tmp_12 != 0;
                  final boolean _tmpIsTitlesDiffers;
                  final int _tmp_13;
                  _tmp_13 = _cursor.getInt(_cursorIndexOfIsTitlesDiffers);
                  _tmpIsTitlesDiffers = _tmp_13 != 0;
                  final boolean _tmpIsArtworkFormat;
                  final int _tmp_14;
                  _tmp_14 = _cursor.getInt(_cursorIndexOfIsArtworkFormat);
                  _tmpIsArtworkFormat = _tmp_14 != 0;
                  final boolean _tmpIsArtworkText;
                  final int _tmp_15;
                  _tmp_15 = _cursor.getInt(_cursorIndexOfIsArtworkText);
                  _tmpIsArtworkText = _tmp_15 != 0;
                  final boolean _tmpIsReleaseUnderage;
                  final int _tmp_16;
                  _tmp_16 = _cursor.getInt(_cursorIndexOfIsReleaseUnderage);
                  _tmpIsReleaseUnderage = _tmp_16 != 0;
                  final boolean _tmpIsArtworkLogosBrands;
                  final int _tmp_17;
                  _tmp_17 = _cursor.getInt(_cursorIndexOfIsArtworkLogosBrands);
                  _tmpIsArtworkLogosBrands = _tmp_17 != 0;
                  final boolean _tmpIsArtworkPrimaryOrFeatured;
                  final int _tmp_18;
                  _tmp_18 = _cursor.getInt(_cursorIndexOfIsArtworkPrimaryOrFeatured);
                  _tmpIsArtworkPrimaryOrFeatured = _tmp_18 != 0;
                  final boolean _tmpIsArtworkGeneric;
                  final int _tmp_19;
                  _tmp_19 = _cursor.getInt(_cursorIndexOfIsArtworkGeneric);
                  _tmpIsArtworkGeneric = _tmp_19 != 0;
                  final boolean _tmpIsArtworkSizeNew;
                  final int _tmp_20;
                  _tmp_20 = _cursor.getInt(_cursorIndexOfIsArtworkSizeNew);
                  _tmpIsArtworkSizeNew = _tmp_20 != 0;
                  final boolean _tmpIsArtworkPaLogoMismatch;
                  final int _tmp_21;
                  _tmp_21 = _cursor.getInt(_cursorIndexOfIsArtworkPaLogoMismatch);
                  _tmpIsArtworkPaLogoMismatch = _tmp_21 != 0;
                  final boolean _tmpIsMetadataSymbolsOrEmoji;
                  final int _tmp_22;
                  _tmp_22 = _cursor.getInt(_cursorIndexOfIsMetadataSymbolsOrEmoji);
                  _tmpIsMetadataSymbolsOrEmoji = _tmp_22 != 0;
                  final boolean _tmpIsCompoundArtist;
                  final int _tmp_23;
                  _tmp_23 = _cursor.getInt(_cursorIndexOfIsCompoundArtist);
                  _tmpIsCompoundArtist = _tmp_23 != 0;
                  final boolean _tmpIsMetadataGenericTerms;
                  final int _tmp_24;
                  _tmp_24 = _cursor.getInt(_cursorIndexOfIsMetadataGenericTerms);
                  _tmpIsMetadataGenericTerms = _tmp_24 != 0;
                  final boolean _tmpIsReleaseGenericArtistName;
                  final int _tmp_25;
                  _tmp_25 = _cursor.getInt(_cursorIndexOfIsReleaseGenericArtistName);
                  _tmpIsReleaseGenericArtistName = _tmp_25 != 0;
                  final boolean _tmpIsReleaseMisleadingArtistName;
                  final int _tmp_26;
                  _tmp_26 = _cursor.getInt(_cursorIndexOfIsReleaseMisleadingArtistName);
                  _tmpIsReleaseMisleadingArtistName = _tmp_26 != 0;
                  _tmpErrors = new ErrorFlagsModel(_tmpIsExplicitParentalAdvisory,_tmpIsReleaseDateChanged,_tmpIsArtworkSize,_tmpIsReleaseDuplicate,_tmpIsArtworkSocialMedia,_tmpIsArtworkBlurry,_tmpIsTitlesDiffers,_tmpIsArtworkFormat,_tmpIsArtworkText,_tmpIsReleaseUnderage,_tmpIsArtworkLogosBrands,_tmpIsArtworkPrimaryOrFeatured,_tmpIsArtworkGeneric,_tmpIsArtworkSizeNew,_tmpIsArtworkPaLogoMismatch,_tmpIsMetadataSymbolsOrEmoji,_tmpIsCompoundArtist,_tmpIsMetadataGenericTerms,_tmpIsReleaseGenericArtistName,_tmpIsReleaseMisleadingArtistName);
                }  else  {
                  _tmpErrors = null;
                }
                final GenreEntity _tmpGenre;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final String _tmpName_1;
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  final Long _tmpParentId;
                  if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                  } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                  }
                  final List<GenreEntity> _tmpSubgenres;
                  final String _tmp_27;
                  _tmp_27 = _cursor.getString(_cursorIndexOfSubgenres);
                  _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_27);
                  _tmpGenre = new GenreEntity(_tmpId_2,_tmpName_1,_tmpParentId,_tmpSubgenres);
                }  else  {
                  _tmpGenre = null;
                }
                _tmpRelease = new ReleaseEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpLabel,_tmpReleaseDate,_tmpUpc,_tmpCoverArt,_tmpErrors,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink);
              }  else  {
                _tmpRelease = null;
              }
              // The prepared list is found again by the row's id. For a NULL id there is no
              // lookup, and the merged item gets a new empty list instead.
              ArrayList<TrackEntity> _tmpTracksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTracksCollection_1 = _longSparseArrayOftracks.get(_tmpKey_1);
              }
              // `tracks` is therefore never null on a returned item, even for ids with no matching
              // tracks.
              if (_tmpTracksCollection_1 == null) {
                _tmpTracksCollection_1 = new ArrayList<TrackEntity>();
              }
              // The merged object is created empty and then given its two public fields directly,
              // so `ReleaseEntityMerged` needs a no-argument constructor and writable fields.
              _item = new ReleaseEntityMerged();
              _item.release = _tmpRelease;
              _item.tracks = _tmpTracksCollection_1;
              _result.add(_item);
            }
            // The commit follows a successful read, and the transaction is then ended in the outer
            // finally. An exception skips the commit and rolls back, although these queries only
            // read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query is released only when the callable is collected, because every
      // subscription runs the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one release with its tracks as a Single. The Single fails with
   * `EmptyResultSetException` when no release has the given id.
   */
  @Override
  public Single<ReleaseEntityMerged> getReleaseEntityMerged(final long releaseId) {
    final String _sql = "SELECT * FROM releases WHERE id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Single is built. Every later subscription queries that same
    // id.
    _statement.bindLong(_argIndex, releaseId);
    return RxRoom.createSingle(new Callable<ReleaseEntityMerged>() {
      @Override
      public ReleaseEntityMerged call() throws Exception {
        // As in the list variant, the release query and the track query share one transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
            final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
            final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_file");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_thumbnail");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_userId");
            final int _cursorIndexOfIsExplicitParentalAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isExplicitParentalAdvisory");
            final int _cursorIndexOfIsReleaseDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDateChanged");
            final int _cursorIndexOfIsArtworkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSize");
            final int _cursorIndexOfIsReleaseDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseDuplicate");
            final int _cursorIndexOfIsArtworkSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSocialMedia");
            final int _cursorIndexOfIsArtworkBlurry = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkBlurry");
            final int _cursorIndexOfIsTitlesDiffers = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isTitlesDiffers");
            final int _cursorIndexOfIsArtworkFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkFormat");
            final int _cursorIndexOfIsArtworkText = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkText");
            final int _cursorIndexOfIsReleaseUnderage = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseUnderage");
            final int _cursorIndexOfIsArtworkLogosBrands = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkLogosBrands");
            final int _cursorIndexOfIsArtworkPrimaryOrFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPrimaryOrFeatured");
            final int _cursorIndexOfIsArtworkGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkGeneric");
            final int _cursorIndexOfIsArtworkSizeNew = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkSizeNew");
            final int _cursorIndexOfIsArtworkPaLogoMismatch = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isArtworkPaLogoMismatch");
            final int _cursorIndexOfIsMetadataSymbolsOrEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataSymbolsOrEmoji");
            final int _cursorIndexOfIsCompoundArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isCompoundArtist");
            final int _cursorIndexOfIsMetadataGenericTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isMetadataGenericTerms");
            final int _cursorIndexOfIsReleaseGenericArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseGenericArtistName");
            final int _cursorIndexOfIsReleaseMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "errors_isReleaseMisleadingArtistName");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
            final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
            final LongSparseArray<ArrayList<TrackEntity>> _longSparseArrayOftracks = new LongSparseArray<ArrayList<TrackEntity>>();
            // With LIMIT 1 this pass sees at most one row. The map then holds zero or one key, and
            // the track fetch does nothing when it is empty.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<TrackEntity> _tmpTracksCollection = _longSparseArrayOftracks.get(_tmpKey);
                if (_tmpTracksCollection == null) {
                  _tmpTracksCollection = new ArrayList<TrackEntity>();
                  _longSparseArrayOftracks.put(_tmpKey, _tmpTracksCollection);
                }
              }
            }
            // Rewinds so that `moveToFirst` below can read the same row again after the ids were
            // collected.
            _cursor.moveToPosition(-1);
            __fetchRelationshiptracksAsioAmuseAndroidCoreRepositoryRoomEntityTrackEntity(_longSparseArrayOftracks);
            final ReleaseEntityMerged _result;
            // False only for an empty result. That case leaves the result null and leads to the
            // exception further down.
            if(_cursor.moveToFirst()) {
              final ReleaseEntity _tmpRelease;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfReleaseDate) && _cursor.isNull(_cursorIndexOfUpc) && _cursor.isNull(_cursorIndexOfExcludedStores) && _cursor.isNull(_cursorIndexOfExcludedCountries) && _cursor.isNull(_cursorIndexOfOriginalReleaseDate) && _cursor.isNull(_cursorIndexOfContributors) && _cursor.isNull(_cursorIndexOfShareLink) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final ReleaseType _tmpType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpType = __releaseTypeConverter.fromString(_tmp);
                final ReleaseStatus _tmpStatus;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                final Date _tmpReleaseDate;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfReleaseDate);
                }
                _tmpReleaseDate = __dateConverter.fromTimestamp(_tmp_2);
                final String _tmpUpc;
                _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
                final ArrayList<Integer> _tmpExcludedStores;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfExcludedStores);
                _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_3);
                final ArrayList<String> _tmpExcludedCountries;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfExcludedCountries);
                _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_4);
                final Date _tmpOriginalReleaseDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
                }
                _tmpOriginalReleaseDate = __dateConverter.fromTimestamp(_tmp_5);
                final List<ReleaseContributorRoleModel> _tmpContributors;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfContributors);
                _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_6);
                final String _tmpShareLink;
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
                final CoverArtModel _tmpCoverArt;
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFile) && _cursor.isNull(_cursorIndexOfThumbnail) && _cursor.isNull(_cursorIndexOfUserId))) {
                  final Long _tmpId_1;
                  if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId_1 = null;
                  } else {
                    _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                  }
                  final String _tmpFile;
                  _tmpFile = _cursor.getString(_cursorIndexOfFile);
                  final String _tmpThumbnail;
                  _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                  final String _tmpUserId;
                  _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                  _tmpCoverArt = new CoverArtModel(_tmpId_1,_tmpFile,_tmpThumbnail,_tmpUserId);
                }  else  {
                  _tmpCoverArt = null;
                }
                final ErrorFlagsModel _tmpErrors;
                if (! (_cursor.isNull(_cursorIndexOfIsExplicitParentalAdvisory) && _cursor.isNull(_cursorIndexOfIsReleaseDateChanged) && _cursor.isNull(_cursorIndexOfIsArtworkSize) && _cursor.isNull(_cursorIndexOfIsReleaseDuplicate) && _cursor.isNull(_cursorIndexOfIsArtworkSocialMedia) && _cursor.isNull(_cursorIndexOfIsArtworkBlurry) && _cursor.isNull(_cursorIndexOfIsTitlesDiffers) && _cursor.isNull(_cursorIndexOfIsArtworkFormat) && _cursor.isNull(_cursorIndexOfIsArtworkText) && _cursor.isNull(_cursorIndexOfIsReleaseUnderage) && _cursor.isNull(_cursorIndexOfIsArtworkLogosBrands) && _cursor.isNull(_cursorIndexOfIsArtworkPrimaryOrFeatured) && _cursor.isNull(_cursorIndexOfIsArtworkGeneric) && _cursor.isNull(_cursorIndexOfIsArtworkSizeNew) && _cursor.isNull(_cursorIndexOfIsArtworkPaLogoMismatch) && _cursor.isNull(_cursorIndexOfIsMetadataSymbolsOrEmoji) && _cursor.isNull(_cursorIndexOfIsCompoundArtist) && _cursor.isNull(_cursorIndexOfIsMetadataGenericTerms) && _cursor.isNull(_cursorIndexOfIsReleaseGenericArtistName) && _cursor.isNull(_cursorIndexOfIsReleaseMisleadingArtistName))) {
                  final boolean _tmpIsExplicitParentalAdvisory;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfIsExplicitParentalAdvisory);
                  _tmpIsExplicitParentalAdvisory = _tmp_7 != 0;
                  final boolean _tmpIsReleaseDateChanged;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(_cursorIndexOfIsReleaseDateChanged);
                  _tmpIsReleaseDateChanged = _tmp_8 != 0;
                  final boolean _tmpIsArtworkSize;
                  final int _tmp_9;
                  _tmp_9 = _cursor.getInt(_cursorIndexOfIsArtworkSize);
                  _tmpIsArtworkSize = _tmp_9 != 0;
                  final boolean _tmpIsReleaseDuplicate;
                  final int _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfIsReleaseDuplicate);
                  _tmpIsReleaseDuplicate = _tmp_10 != 0;
                  final boolean _tmpIsArtworkSocialMedia;
                  final int _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfIsArtworkSocialMedia);
                  _tmpIsArtworkSocialMedia = _tmp_11 != 0;
                  final boolean _tmpIsArtworkBlurry;
                  final int _tmp_12;
                  _tmp_12 = _cursor.getInt(_cursorIndexOfIsArtworkBlurry);
                  _tmpIsArtworkBlurry = _tmp_12 != 0;
                  final boolean _tmpIsTitlesDiffers;
                  final int _tmp_13;
                  _tmp_13 = _cursor.getInt(_cursorIndexOfIsTitlesDiffers);
                  _tmpIsTitlesDiffers = _tmp_13 != 0;
                  final boolean _tmpIsArtworkFormat;
                  final int _tmp_14;
                  _tmp_14 = _cursor.getInt(_cursorIndexOfIsArtworkFormat);
                  _tmpIsArtworkFormat = _tmp_14 != 0;
                  final boolean _tmpIsArtworkText;
                  final int _tmp_15;
                  _tmp_15 = _cursor.getInt(_cursorIndexOfIsArtworkText);
                  _tmpIsArtworkText = _tmp_15 != 0;
                  final boolean _tmpIsReleaseUnderage;
                  final int _tmp_16;
                  _tmp_16 = _cursor.getInt(_cursorIndexOfIsReleaseUnderage);
                  _tmpIsReleaseUnderage = _tmp_16 != 0;
                  final boolean _tmpIsArtworkLogosBrands;
                  final int _tmp_17;
                  _tmp_17 = _cursor.getInt(_cursorIndexOfIsArtworkLogosBrands);
                  _tmpIsArtworkLogosBrands = _tmp_17 != 0;
                  final boolean _tmpIsArtworkPrimaryOrFeatured;
                  final int _tmp_18;
                  _tmp_18 = _cursor.getInt(_cursorIndexOfIsArtworkPrimaryOrFeatured);
                  _tmpIsArtworkPrimaryOrFeatured = _tmp_18 != 0;
                  final boolean _tmpIsArtworkGeneric;
                  final int _tmp_19;
                  _tmp_19 = _cursor.getInt(_cursorIndexOfIsArtworkGeneric);
                  _tmpIsArtworkGeneric = _tmp_19 != 0;
                  final boolean _tmpIsArtworkSizeNew;
                  final int _tmp_20;
                  _tmp_20 = _cursor.getInt(_cursorIndexOfIsArtworkSizeNew);
                  _tmpIsArtworkSizeNew = _tmp_20 != 0;
                  final boolean _tmpIsArtworkPaLogoMismatch;
                  final int _tmp_21;
                  _tmp_21 = _cursor.getInt(_cursorIndexOfIsArtworkPaLogoMismatch);
                  _tmpIsArtworkPaLogoMismatch = _tmp_21 != 0;
                  final boolean _tmpIsMetadataSymbolsOrEmoji;
                  final int _tmp_22;
                  _tmp_22 = _cursor.getInt(_cursorIndexOfIsMetadataSymbolsOrEmoji);
                  _tmpIsMetadataSymbolsOrEmoji = _tmp_22 != 0;
                  final boolean _tmpIsCompoundArtist;
                  final int _tmp_23;
                  _tmp_23 = _cursor.getInt(_cursorIndexOfIsCompoundArtist);
                  _tmpIsCompoundArtist = _tmp_23 != 0;
                  final boolean _tmpIsMetadataGenericTerms;
                  final int _tmp_24;
                  _tmp_24 = _cursor.getInt(_cursorIndexOfIsMetadataGenericTerms);
                  _tmpIsMetadataGenericTerms = _tmp_24 != 0;
                  final boolean _tmpIsReleaseGenericArtistName;
                  final int _tmp_25;
                  _tmp_25 = _cursor.getInt(_cursorIndexOfIsReleaseGenericArtistName);
                  _tmpIsReleaseGenericArtistName = _tmp_25 != 0;
                  final boolean _tmpIsReleaseMisleadingArtistName;
                  final int _tmp_26;
                  _tmp_26 = _cursor.getInt(_cursorIndexOfIsReleaseMisleadingArtistName);
                  _tmpIsReleaseMisleadingArtistName = _tmp_26 != 0;
                  _tmpErrors = new ErrorFlagsModel(_tmpIsExplicitParentalAdvisory,_tmpIsReleaseDateChanged,_tmpIsArtworkSize,_tmpIsReleaseDuplicate,_tmpIsArtworkSocialMedia,_tmpIsArtworkBlurry,_tmpIsTitlesDiffers,_tmpIsArtworkFormat,_tmpIsArtworkText,_tmpIsReleaseUnderage,_tmpIsArtworkLogosBrands,_tmpIsArtworkPrimaryOrFeatured,_tmpIsArtworkGeneric,_tmpIsArtworkSizeNew,_tmpIsArtworkPaLogoMismatch,_tmpIsMetadataSymbolsOrEmoji,_tmpIsCompoundArtist,_tmpIsMetadataGenericTerms,_tmpIsReleaseGenericArtistName,_tmpIsReleaseMisleadingArtistName);
                }  else  {
                  _tmpErrors = null;
                }
                final GenreEntity _tmpGenre;
                if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
                  final long _tmpId_2;
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                  final String _tmpName_1;
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  final Long _tmpParentId;
                  if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                  } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                  }
                  final List<GenreEntity> _tmpSubgenres;
                  final String _tmp_27;
                  _tmp_27 = _cursor.getString(_cursorIndexOfSubgenres);
                  _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_27);
                  _tmpGenre = new GenreEntity(_tmpId_2,_tmpName_1,_tmpParentId,_tmpSubgenres);
                }  else  {
                  _tmpGenre = null;
                }
                _tmpRelease = new ReleaseEntity(_tmpId,_tmpType,_tmpStatus,_tmpName,_tmpLabel,_tmpReleaseDate,_tmpUpc,_tmpCoverArt,_tmpErrors,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink);
              }  else  {
                _tmpRelease = null;
              }
              // Same rule as the list variant: a NULL id or an id with no prepared list gives an
              // empty track list, never null.
              ArrayList<TrackEntity> _tmpTracksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpTracksCollection_1 = _longSparseArrayOftracks.get(_tmpKey_1);
              }
              if (_tmpTracksCollection_1 == null) {
                _tmpTracksCollection_1 = new ArrayList<TrackEntity>();
              }
              _result = new ReleaseEntityMerged();
              _result.release = _tmpRelease;
              _result.tracks = _tmpTracksCollection_1;
            } else {
              _result = null;
            }
            // An empty result becomes an error instead of a null value, because a Single cannot
            // emit null. For example, asking for id 42 with no such row throws, and the message
            // includes this query's SQL text.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Reached only with a result in hand. The throw above skips the commit, and the outer
            // finally ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads every track whose `releaseId` is a key in the map and appends each one to that key's
   * list in place. The method returns nothing, so callers see the tracks only through the lists
   * they already hold in the map.
   */
  private void __fetchRelationshiptracksAsioAmuseAndroidCoreRepositoryRoomEntityTrackEntity(
      final LongSparseArray<ArrayList<TrackEntity>> _map) {
    // No keys means nothing to match. Returning here also avoids building an `IN ()` clause with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters per statement, so large key sets are fetched in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Holds one batch of at most `MAX_BIND_PARAMETER_CNT` keys. Each value is the caller's own
      // list, so a fetch on the batch fills the caller's lists directly.
      LongSparseArray<ArrayList<TrackEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TrackEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapIndexSize = _map.size();
      int _limit = 0;
      int _i = 0;
      // Walks the keys in index order and cuts a batch each time the limit is reached. With a
      // limit of 999 and 2100 keys, two full batches of 999 are fetched inside the loop and 102
      // keys remain.
      while (_i < _mapIndexSize) {
        _tmpInnerMap.put(_map.keyAt(_i), _map.valueAt(_i));
        _i++;
        _limit++;
        if (_limit == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call gets a map no larger than the limit, so it skips this branch and
          // runs one IN query.
          __fetchRelationshiptracksAsioAmuseAndroidCoreRepositoryRoomEntityTrackEntity(_tmpInnerMap);
          // A new map starts the next batch. The old one stays tied only to the lists it already
          // filled.
          _tmpInnerMap = new LongSparseArray<ArrayList<TrackEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _limit = 0;
        }
      }
      // Fetches the last partial batch, which is 102 keys in the example above. When the key count
      // is an exact multiple of the limit, this is skipped.
      if (_limit > 0) {
        __fetchRelationshiptracksAsioAmuseAndroidCoreRepositoryRoomEntityTrackEntity(_tmpInnerMap);
      }
      // All batches are done, so the single-query path below must not run again for the whole map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, not with `*`. `releaseId` appears once here but is looked
    // up twice below, once for matching and once to fill the entity.
    _stringBuilder.append("SELECT `id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`youtubeContentId`,`filename`,`contributors`,`releaseId`,`genre_id`,`genre_name`,`genre_parentId`,`genre_subgenres`,`error_isRightsSamplings`,`error_isRightsRemix`,`error_isRightsNoRights`,`error_isAudioBadQuality`,`error_isExplicitLyrics`,`error_isGenreNotApproved`,`error_isAudioTooShort`,`error_isWrongIsrc`,`error_isMisleadingArtistName`,`error_isAudioSilentEndBeginning`,`error_isAudioCutShort`,`error_isAudioContinuousMix` FROM `tracks` WHERE `releaseId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated `?` per key. For example, three keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _mapIndexSize = _map.size();
    // Keys are bound in the map's index order, which for a LongSparseArray is ascending key order.
    // Track order within a list still depends on SQLite, because the query has no ORDER BY.
    for (int _i = 0; _i < _mapIndexSize; _i++) {
      long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No cursor copy is asked for here. The rows are read once and appended to the lists straight
    // away.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // This lookup returns -1 instead of throwing when the column is absent. Without the link
      // column no track can be matched, so every list stays empty.
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndex(_cursor, "releaseId");
      if (_cursorIndexOfReleaseId == -1) {
        return;
      }
      // Each field column is looked up without throwing. A missing column gives -1, and the
      // decoders below then fall back to 0, false or null for that field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfExplicit = CursorUtil.getColumnIndex(_cursor, "explicit");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndex(_cursor, "origin");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(_cursor, "sequence");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfRecordingYear = CursorUtil.getColumnIndex(_cursor, "recordingYear");
      final int _cursorIndexOfIsrc = CursorUtil.getColumnIndex(_cursor, "isrc");
      final int _cursorIndexOfYoutubeContentId = CursorUtil.getColumnIndex(_cursor, "youtubeContentId");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndex(_cursor, "filename");
      final int _cursorIndexOfContributors = CursorUtil.getColumnIndex(_cursor, "contributors");
      final int _cursorIndexOfReleaseId_1 = CursorUtil.getColumnIndex(_cursor, "releaseId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndex(_cursor, "genre_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(_cursor, "genre_name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "genre_parentId");
      final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndex(_cursor, "genre_subgenres");
      final int _cursorIndexOfIsRightsSamplings = CursorUtil.getColumnIndex(_cursor, "error_isRightsSamplings");
      final int _cursorIndexOfIsRightsRemix = CursorUtil.getColumnIndex(_cursor, "error_isRightsRemix");
      final int _cursorIndexOfIsRightsNoRights = CursorUtil.getColumnIndex(_cursor, "error_isRightsNoRights");
      final int _cursorIndexOfIsAudioBadQuality = CursorUtil.getColumnIndex(_cursor, "error_isAudioBadQuality");
      final int _cursorIndexOfIsExplicitLyrics = CursorUtil.getColumnIndex(_cursor, "error_isExplicitLyrics");
      final int _cursorIndexOfIsGenreNotApproved = CursorUtil.getColumnIndex(_cursor, "error_isGenreNotApproved");
      final int _cursorIndexOfIsAudioTooShort = CursorUtil.getColumnIndex(_cursor, "error_isAudioTooShort");
      final int _cursorIndexOfIsWrongIsrc = CursorUtil.getColumnIndex(_cursor, "error_isWrongIsrc");
      final int _cursorIndexOfIsMisleadingArtistName = CursorUtil.getColumnIndex(_cursor, "error_isMisleadingArtistName");
      final int _cursorIndexOfIsAudioSilentEndBeginning = CursorUtil.getColumnIndex(_cursor, "error_isAudioSilentEndBeginning");
      final int _cursorIndexOfIsAudioCutShort = CursorUtil.getColumnIndex(_cursor, "error_isAudioCutShort");
      final int _cursorIndexOfIsAudioContinuousMix = CursorUtil.getColumnIndex(_cursor, "error_isAudioContinuousMix");
      // Each row is one track. Rows are appended to the list of the release they name, so a
      // release with five tracks gets five appends to the same list.
      while(_cursor.moveToNext()) {
        // A track with a NULL link belongs to no release in the map and is passed over.
        if (_cursor.isNull(_cursorIndexOfReleaseId)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_cursorIndexOfReleaseId);
        // The IN clause already limits rows to mapped ids. The null check still drops any row
        // whose id has no list.
        final ArrayList<TrackEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TrackEntity _item_1;
          final long _tmpId;
          // A missing id column gives 0, because the track id is a primitive long and cannot hold
          // null.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          final TrackExplicitType _tmpExplicit;
          if (_cursorIndexOfExplicit == -1) {
            _tmpExplicit = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExplicit);
            _tmpExplicit = __trackExplicitTypeConverter.fromString(_tmp);
          }
          final String _tmpVersion;
          if (_cursorIndexOfVersion == -1) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          }
          final TrackOrigin _tmpOrigin;
          if (_cursorIndexOfOrigin == -1) {
            _tmpOrigin = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
            _tmpOrigin = __trackOriginTypeConverter.fromString(_tmp_1);
          }
          // A missing column and a NULL value both give a null sequence. Only a stored number
          // becomes an Integer.
          final Integer _tmpSequence;
          if (_cursorIndexOfSequence == -1) {
            _tmpSequence = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Integer _tmpRecordingYear;
          if (_cursorIndexOfRecordingYear == -1) {
            _tmpRecordingYear = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRecordingYear)) {
              _tmpRecordingYear = null;
            } else {
              _tmpRecordingYear = _cursor.getInt(_cursorIndexOfRecordingYear);
            }
          }
          final String _tmpIsrc;
          if (_cursorIndexOfIsrc == -1) {
            _tmpIsrc = null;
          } else {
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
          }
          final TrackYoutubeCIDType _tmpYoutubeContentId;
          if (_cursorIndexOfYoutubeContentId == -1) {
            _tmpYoutubeContentId = null;
          } else {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfYoutubeContentId);
            _tmpYoutubeContentId = __trackYoutubeCIDTypeConverter.fromString(_tmp_2);
          }
          final String _tmpFilename;
          if (_cursorIndexOfFilename == -1) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
          }
          final List<TrackContributorModel> _tmpContributors;
          if (_cursorIndexOfContributors == -1) {
            _tmpContributors = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContributors);
            _tmpContributors = __trackContributorRoleListConverter.fromString(_tmp_3);
          }
          // Read again from its own column index so the entity carries the link it was matched on.
          // A missing column would give 0, but that case already returned earlier.
          final long _tmpReleaseId;
          if (_cursorIndexOfReleaseId_1 == -1) {
            _tmpReleaseId = 0;
          } else {
            _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId_1);
          }
          final GenreEntity _tmpGenre;
          // The genre is null when each of its four columns is missing or NULL. If any one holds a
          // value, a genre is built, with 0 or null for the rest.
          if (! ((_cursorIndexOfId_1 == -1 || _cursor.isNull(_cursorIndexOfId_1)) && (_cursorIndexOfName_1 == -1 || _cursor.isNull(_cursorIndexOfName_1)) && (_cursorIndexOfParentId == -1 || _cursor.isNull(_cursorIndexOfParentId)) && (_cursorIndexOfSubgenres == -1 || _cursor.isNull(_cursorIndexOfSubgenres)))) {
            final long _tmpId_1;
            if (_cursorIndexOfId_1 == -1) {
              _tmpId_1 = 0;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            }
            final String _tmpName_1;
            if (_cursorIndexOfName_1 == -1) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            final Long _tmpParentId;
            if (_cursorIndexOfParentId == -1) {
              _tmpParentId = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              }
            }
            final List<GenreEntity> _tmpSubgenres;
            if (_cursorIndexOfSubgenres == -1) {
              _tmpSubgenres = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfSubgenres);
              _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_4);
            }
            _tmpGenre = new GenreEntity(_tmpId_1,_tmpName_1,_tmpParentId,_tmpSubgenres);
          }  else  {
            _tmpGenre = null;
          }
          final TrackErrorFlagsModel _tmpErrors;
          // The track flags object is null only if all 12 flag columns are missing or NULL.
          // Otherwise each flag is true only when its stored integer is non-zero.
          if (! ((_cursorIndexOfIsRightsSamplings == -1 || _cursor.isNull(_cursorIndexOfIsRightsSamplings)) && (_cursorIndexOfIsRightsRemix == -1 || _cursor.isNull(_cursorIndexOfIsRightsRemix)) && (_cursorIndexOfIsRightsNoRights == -1 || _cursor.isNull(_cursorIndexOfIsRightsNoRights)) && (_cursorIndexOfIsAudioBadQuality == -1 || _cursor.isNull(_cursorIndexOfIsAudioBadQuality)) && (_cursorIndexOfIsExplicitLyrics == -1 || _cursor.isNull(_cursorIndexOfIsExplicitLyrics)) && (_cursorIndexOfIsGenreNotApproved == -1 || _cursor.isNull(_cursorIndexOfIsGenreNotApproved)) && (_cursorIndexOfIsAudioTooShort == -1 || _cursor.isNull(_cursorIndexOfIsAudioTooShort)) && (_cursorIndexOfIsWrongIsrc == -1 || _cursor.isNull(_cursorIndexOfIsWrongIsrc)) && (_cursorIndexOfIsMisleadingArtistName == -1 || _cursor.isNull(_cursorIndexOfIsMisleadingArtistName)) && (_cursorIndexOfIsAudioSilentEndBeginning == -1 || _cursor.isNull(_cursorIndexOfIsAudioSilentEndBeginning)) && (_cursorIndexOfIsAudioCutShort == -1 || _cursor.isNull(_cursorIndexOfIsAudioCutShort)) && (_cursorIndexOfIsAudioContinuousMix == -1 || _cursor.isNull(_cursorIndexOfIsAudioContinuousMix)))) {
            final boolean _tmpIsRightsSamplings;
            final int _tmp_5;
            // A missing flag column counts as 0 and so becomes false, not null, because the flags
            // are primitive booleans.
            if (_cursorIndexOfIsRightsSamplings == -1) {
              _tmp_5 = 0;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsRightsSamplings);
            }
            _tmpIsRightsSamplings = _tmp_5 != 0;
            final boolean _tmpIsRightsRemix;
            final int _tmp_6;
            if (_cursorIndexOfIsRightsRemix == -1) {
              _tmp_6 = 0;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsRightsRemix);
            }
            _tmpIsRightsRemix = _tmp_6 != 0;
            final boolean _tmpIsRightsNoRights;
            final int _tmp_7;
            if (_cursorIndexOfIsRightsNoRights == -1) {
              _tmp_7 = 0;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsRightsNoRights);
            }
            _tmpIsRightsNoRights = _tmp_7 != 0;
            final boolean _tmpIsAudioBadQuality;
            final int _tmp_8;
            if (_cursorIndexOfIsAudioBadQuality == -1) {
              _tmp_8 = 0;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAudioBadQuality);
            }
            _tmpIsAudioBadQuality = _tmp_8 != 0;
            final boolean _tmpIsExplicitLyrics;
            final int _tmp_9;
            if (_cursorIndexOfIsExplicitLyrics == -1) {
              _tmp_9 = 0;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsExplicitLyrics);
            }
            _tmpIsExplicitLyrics = _tmp_9 != 0;
            final boolean _tmpIsGenreNotApproved;
            final int _tmp_10;
            if (_cursorIndexOfIsGenreNotApproved == -1) {
              _tmp_10 = 0;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsGenreNotApproved);
            }
            _tmpIsGenreNotApproved = _tmp_10 != 0;
            final boolean _tmpIsAudioTooShort;
            final int _tmp_11;
            if (_cursorIndexOfIsAudioTooShort == -1) {
              _tmp_11 = 0;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsAudioTooShort);
            }
            _tmpIsAudioTooShort = _tmp_11 != 0;
            final boolean _tmpIsWrongIsrc;
            final int _tmp_12;
            if (_cursorIndexOfIsWrongIsrc == -1) {
              _tmp_12 = 0;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsWrongIsrc);
            }
            _tmpIsWrongIsrc = _tmp_12 != 0;
            final boolean _tmpIsMisleadingArtistName;
            final int _tmp_13;
            if (_cursorIndexOfIsMisleadingArtistName == -1) {
              _tmp_13 = 0;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsMisleadingArtistName);
            }
            _tmpIsMisleadingArtistName = _tmp_13 != 0;
            final boolean _tmpIsAudioSilentEndBeginning;
            final int _tmp_14;
            if (_cursorIndexOfIsAudioSilentEndBeginning == -1) {
              _tmp_14 = 0;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsAudioSilentEndBeginning);
            }
            _tmpIsAudioSilentEndBeginning = _tmp_14 != 0;
            final boolean _tmpIsAudioCutShort;
            final int _tmp_15;
            if (_cursorIndexOfIsAudioCutShort == -1) {
              _tmp_15 = 0;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsAudioCutShort);
            }
            _tmpIsAudioCutShort = _tmp_15 != 0;
            final boolean _tmpIsAudioContinuousMix;
            final int _tmp_16;
            if (_cursorIndexOfIsAudioContinuousMix == -1) {
              _tmp_16 = 0;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsAudioContinuousMix);
            }
            _tmpIsAudioContinuousMix = _tmp_16 != 0;
            _tmpErrors = new TrackErrorFlagsModel(_tmpIsRightsSamplings,_tmpIsRightsRemix,_tmpIsRightsNoRights,_tmpIsAudioBadQuality,_tmpIsExplicitLyrics,_tmpIsGenreNotApproved,_tmpIsAudioTooShort,_tmpIsWrongIsrc,_tmpIsMisleadingArtistName,_tmpIsAudioSilentEndBeginning,_tmpIsAudioCutShort,_tmpIsAudioContinuousMix);
          }  else  {
            _tmpErrors = null;
          }
          // The constructor order follows `TrackEntity`, not the column list: genre comes before
          // the video content-id type, and the error flags come before the filename.
          _item_1 = new TrackEntity(_tmpId,_tmpExplicit,_tmpVersion,_tmpOrigin,_tmpSequence,_tmpName,_tmpRecordingYear,_tmpIsrc,_tmpGenre,_tmpYoutubeContentId,_tmpErrors,_tmpFilename,_tmpContributors,_tmpReleaseId);
          // The track is appended to the list object that the caller's map also holds, so the
          // merged release built later sees it without any copy.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if decoding a row throws. The lists may then hold only the
      // tracks appended before the failure.
      _cursor.close();
    }
  }
}
