/*
 * Implements the release DAO on Room: it maps rows of the releases and tracks tables to
 * ReleaseEntity and TrackEntity objects and back, with blocking, coroutine, Flow and RxJava entry
 * points. Writes go through insertion, update and deletion adapters or shared statements built
 * once in the constructor, and each runs in its own transaction. The converter fields turn enums,
 * dates and lists into column values and back. Merged reads walk one cursor twice: the first pass
 * collects release ids into a map of empty track lists, a relation helper fills those lists with
 * one IN query on tracks, and the second pass pairs each release with its list.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import io.reactivex.Single;
import android.database.Cursor;
import android.os.CancellationSignal;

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

import io.amuse.android.data.cache.converter.IntArrayListConverter;
import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.converter.KotlinLocalDateConverter;
import io.amuse.android.data.cache.converter.ReleaseContributorRoleListConverter;
import io.amuse.android.data.cache.converter.ReleaseStatusConverter;
import io.amuse.android.data.cache.converter.ReleaseTypeConverter;
import io.amuse.android.data.cache.converter.StringArrayListConverter;
import io.amuse.android.data.cache.entity.release.ReleaseEntity;
import io.amuse.android.data.cache.entity.release.ReleaseEntityMerged;
import io.amuse.android.data.cache.entity.track.TrackEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.release.ReleaseStatus;
import io.amuse.android.domain.model.release.ReleaseType;
import io.amuse.android.domain.model.release.ScheduleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReleaseDao_Impl extends ReleaseDao {
  // Database every adapter, shared statement and query in this class runs against; it also
  // supplies the transaction calls that wrap each write and merged read.
  private final RoomDatabase __db;

  // Writes a whole ReleaseEntity with INSERT OR REPLACE; used by every insert variant below, so a
  // change to its column list affects all of them at once.
  private final EntityInsertionAdapter<ReleaseEntity> __insertionAdapterOfReleaseEntity;

  // Writes TrackEntity rows for insertTracks; the releaseId it stores is the key the relation
  // helper later uses to attach tracks to releases.
  private final EntityInsertionAdapter<TrackEntity> __insertionAdapterOfTrackEntity;

  // The converter instances are shared by the write adapters and the read paths, so a value stored
  // through one side is decoded by the same object on the other; changing a converter changes both
  // directions together.
  private final ReleaseTypeConverter __releaseTypeConverter = new ReleaseTypeConverter();

  private final ReleaseStatusConverter __releaseStatusConverter = new ReleaseStatusConverter();

  private final IntArrayListConverter __intArrayListConverter = new IntArrayListConverter();

  private final StringArrayListConverter __stringArrayListConverter = new StringArrayListConverter();

  private final ReleaseContributorRoleListConverter __releaseContributorRoleListConverter = new ReleaseContributorRoleListConverter();

  // Deletes by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ReleaseEntity> __deletionAdapterOfReleaseEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ReleaseEntity> __updateAdapterOfReleaseEntity;

  // Reusable compiled statement for deleteReleaseById; it must be acquired before binding and
  // released afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReleaseById;

  // Reusable compiled statement that empties the releases table, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds each adapter and shared statement once, binding them to this database; they hold only
  // SQL text and binding logic, so they can be reused by every call that follows.
  public ReleaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the 20 release fields by position; the positions must stay in the same order as the
    // column list in createQuery, or values land in the wrong columns.
    this.__insertionAdapterOfReleaseEntity = new EntityInsertionAdapter<ReleaseEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ReleaseEntity entity) {
        // The id is a primitive long, so it is always bound and never NULL.
        statement.bindLong(1, entity.getId());
        // The type converter may return null, in which case the column is stored as NULL instead
        // of a string.
        final String _tmp = __releaseTypeConverter.fromEnum(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // A null schedule type is stored as NULL; otherwise the private switch below writes its
        // name, so only ASAP or STATIC can reach the column.
        if (entity.getScheduleType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ScheduleType_enumToString(entity.getScheduleType()));
        }
        // Status is stored as an integer code from the converter; a null code becomes NULL.
        final Integer _tmp_1 = __releaseStatusConverter.fromEnum(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Name is bound with bindString and no null branch, so this path expects a non-null name.
        statement.bindString(5, entity.getName());
        if (entity.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLabel());
        }
        // The creation instant is converted to a Long only when present; a null date skips the
        // converter and is stored as NULL.
        final Long _tmp_2 = entity.getCreatedDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getCreatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        // The release date is stored as the Long the converter returns, which is also the value
        // the merged reads sort on with ORDER BY releaseDate DESC.
        final Long _tmp_3 = entity.getReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(entity.getReleaseDate());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getReleaseTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReleaseTimestamp());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpc());
        }
        if (entity.getCoverArt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCoverArt());
        }
        if (entity.getErrorFlags() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getErrorFlags());
        }
        // Excluded stores and countries are bound straight from their converters with no null
        // branch, so both columns always receive the converter's string.
        final String _tmp_4 = __intArrayListConverter.fromArrayList(entity.getExcludedStores());
        statement.bindString(13, _tmp_4);
        final String _tmp_5 = __stringArrayListConverter.fromArrayList(entity.getExcludedCountries());
        statement.bindString(14, _tmp_5);
        if (entity.getGenre() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGenre());
        }
        final Long _tmp_6 = entity.getOriginalReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(entity.getOriginalReleaseDate());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        // Contributors go through their list converter, and a null result is stored as NULL rather
        // than as text.
        final String _tmp_7 = __releaseContributorRoleListConverter.fromArrayList(entity.getContributors());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShareLink());
        }
        if (entity.getPreSaveLink() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreSaveLink());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read paths turn any nonzero value back into true.
        final int _tmp_8 = entity.getIncludePreSaveLink() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means an insert with an existing id removes the old row and writes the new
        // one instead of failing; the 20 placeholders match the 20 bindings above.
        return "INSERT OR REPLACE INTO `releases` (`id`,`type`,`scheduleType`,`status`,`name`,`label`,`createdDate`,`releaseDate`,`releaseTimestamp`,`upc`,`coverArt`,`errorFlags`,`excludedStores`,`excludedCountries`,`genre`,`originalReleaseDate`,`contributors`,`shareLink`,`preSaveLink`,`includePreSaveLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the 14 track fields in the same order as the column list in this adapter's
    // createQuery.
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TrackEntity entity) {
        // Track id is a primitive long and is always bound.
        statement.bindLong(1, entity.getId());
        if (entity.getExplicit() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getExplicit());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVersion());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrigin());
        }
        // Sequence is nullable, so an absent value is stored as NULL rather than 0.
        if (entity.getSequence() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSequence());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getRecordingYear() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRecordingYear());
        }
        if (entity.getIsrc() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIsrc());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGenre());
        }
        if (entity.getYoutubeContentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getYoutubeContentId());
        }
        if (entity.getErrorFlags() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getErrorFlags());
        }
        if (entity.getFilename() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilename());
        }
        if (entity.getContributors() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getContributors());
        }
        // The owning release's id; the relation helper selects tracks by this column, so a wrong
        // value here attaches the track to a different release or to none.
        statement.bindLong(14, entity.getReleaseId());
      }

      @Override
      protected String createQuery() {
        // Same replace-on-conflict rule as the release insert: a track with an existing id
        // overwrites the stored one.
        return "INSERT OR REPLACE INTO `tracks` (`id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`genre`,`youtubeContentId`,`errorFlags`,`filename`,`contributors`,`releaseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfReleaseEntity = new EntityDeletionOrUpdateAdapter<ReleaseEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ReleaseEntity entity) {
        // Only the primary key is bound, matching the single placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `releases` WHERE `id` = ?";
      }
    };
    // Binds the same 20 columns as the insert adapter, then binds the id a second time for the
    // WHERE clause.
    this.__updateAdapterOfReleaseEntity = new EntityDeletionOrUpdateAdapter<ReleaseEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ReleaseEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __releaseTypeConverter.fromEnum(entity.getType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getScheduleType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ScheduleType_enumToString(entity.getScheduleType()));
        }
        final Integer _tmp_1 = __releaseStatusConverter.fromEnum(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        statement.bindString(5, entity.getName());
        if (entity.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLabel());
        }
        final Long _tmp_2 = entity.getCreatedDate() == null ? null : KotlinInstantConverter.fromInstant(entity.getCreatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = entity.getReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(entity.getReleaseDate());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
        if (entity.getReleaseTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReleaseTimestamp());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getUpc());
        }
        if (entity.getCoverArt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCoverArt());
        }
        if (entity.getErrorFlags() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getErrorFlags());
        }
        final String _tmp_4 = __intArrayListConverter.fromArrayList(entity.getExcludedStores());
        statement.bindString(13, _tmp_4);
        final String _tmp_5 = __stringArrayListConverter.fromArrayList(entity.getExcludedCountries());
        statement.bindString(14, _tmp_5);
        if (entity.getGenre() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGenre());
        }
        final Long _tmp_6 = entity.getOriginalReleaseDate() == null ? null : KotlinLocalDateConverter.fromLocalDate(entity.getOriginalReleaseDate());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_6);
        }
        final String _tmp_7 = __releaseContributorRoleListConverter.fromArrayList(entity.getContributors());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        if (entity.getShareLink() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getShareLink());
        }
        if (entity.getPreSaveLink() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPreSaveLink());
        }
        final int _tmp_8 = entity.getIncludePreSaveLink() ? 1 : 0;
        statement.bindLong(20, _tmp_8);
        // Parameter 21 is the WHERE id, so the update targets the row carrying the entity's own
        // id; if no row has that id, nothing changes.
        statement.bindLong(21, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement instead of replacing
        // or ignoring rows.
        return "UPDATE OR ABORT `releases` SET `id` = ?,`type` = ?,`scheduleType` = ?,`status` = ?,`name` = ?,`label` = ?,`createdDate` = ?,`releaseDate` = ?,`releaseTimestamp` = ?,`upc` = ?,`coverArt` = ?,`errorFlags` = ?,`excludedStores` = ?,`excludedCountries` = ?,`genre` = ?,`originalReleaseDate` = ?,`contributors` = ?,`shareLink` = ?,`preSaveLink` = ?,`includePreSaveLink` = ? WHERE `id` = ?";
      }
    };
    // Shared statement with one placeholder, bound per call in deleteReleaseById.
    this.__preparedStmtOfDeleteReleaseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM releases WHERE id = ?";
        return _query;
      }
    };
    // No placeholders; every row of releases is removed. The tracks table is not named, so what
    // happens to tracks depends on the schema.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM releases";
        return _query;
      }
    };
  }

  // Maps each ScheduleType to the exact text stored in the scheduleType column, for example STATIC
  // to "STATIC"; any other constant throws IllegalArgumentException.
  private String __ScheduleType_enumToString(ScheduleType _value) {
    switch (_value) {
      case ASAP: return "ASAP";
      case STATIC: return "STATIC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above; the stored text must match a case exactly, so any other text in
  // the column, including a different letter case, makes the read throw IllegalArgumentException.
  private ScheduleType __ScheduleType_stringToEnum(String _value) {
    switch (_value) {
      case "ASAP": return ScheduleType.ASAP;
      case "STATIC": return ScheduleType.STATIC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in the map with the tracks whose releaseId equals that list's key. Callers put
  // one empty list per release id first, then read the filled lists back after this returns.
  private void __fetchRelationshiptracksAsioAmuseAndroidDataCacheEntityTrackTrackEntity(
      final LongSparseArray<ArrayList<TrackEntity>> _map) {
    // No release ids means no query at all; the caller's empty result stands.
    if (_map.isEmpty()) {
      return;
    }
    // Past SQLite's bind-parameter limit the keys are split into smaller maps by RelationUtil, and
    // this method runs once per chunk, each chunk filling the same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptracksAsioAmuseAndroidDataCacheEntityTrackTrackEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one IN query for all keys; with three keys the text ends in "IN (?,?,?)".
    _stringBuilder.append("SELECT `id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`genre`,`youtubeContentId`,`errorFlags`,`filename`,`contributors`,`releaseId` FROM `tracks` WHERE `releaseId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key, so the placeholder count and the bind loop stay equal.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's own order; the order does not matter for IN, and rows are matched
    // back by their releaseId value.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the releaseId column by name; if it is missing, the method returns and every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "releaseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT text above; reordering that list
      // without updating them would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfExplicit = 1;
      final int _cursorIndexOfVersion = 2;
      final int _cursorIndexOfOrigin = 3;
      final int _cursorIndexOfSequence = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfRecordingYear = 6;
      final int _cursorIndexOfIsrc = 7;
      final int _cursorIndexOfGenre = 8;
      final int _cursorIndexOfYoutubeContentId = 9;
      final int _cursorIndexOfErrorFlags = 10;
      final int _cursorIndexOfFilename = 11;
      final int _cursorIndexOfContributors = 12;
      final int _cursorIndexOfReleaseId = 13;
      while (_cursor.moveToNext()) {
        // Each track row is routed by its releaseId to the list for that release.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<TrackEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list in the map is skipped, so only the requested releases gain
        // tracks.
        if (_tmpRelation != null) {
          final TrackEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpExplicit;
          if (_cursor.isNull(_cursorIndexOfExplicit)) {
            _tmpExplicit = null;
          } else {
            _tmpExplicit = _cursor.getString(_cursorIndexOfExplicit);
          }
          final String _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          }
          final String _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
          }
          // Sequence and recording year are read as nullable Integers so a NULL column stays null
          // instead of becoming 0.
          final Integer _tmpSequence;
          if (_cursor.isNull(_cursorIndexOfSequence)) {
            _tmpSequence = null;
          } else {
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final Integer _tmpRecordingYear;
          if (_cursor.isNull(_cursorIndexOfRecordingYear)) {
            _tmpRecordingYear = null;
          } else {
            _tmpRecordingYear = _cursor.getInt(_cursorIndexOfRecordingYear);
          }
          final String _tmpIsrc;
          if (_cursor.isNull(_cursorIndexOfIsrc)) {
            _tmpIsrc = null;
          } else {
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
          }
          final String _tmpGenre;
          if (_cursor.isNull(_cursorIndexOfGenre)) {
            _tmpGenre = null;
          } else {
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
          }
          final String _tmpYoutubeContentId;
          if (_cursor.isNull(_cursorIndexOfYoutubeContentId)) {
            _tmpYoutubeContentId = null;
          } else {
            _tmpYoutubeContentId = _cursor.getString(_cursorIndexOfYoutubeContentId);
          }
          final String _tmpErrorFlags;
          if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
            _tmpErrorFlags = null;
          } else {
            _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
          }
          final String _tmpFilename;
          if (_cursor.isNull(_cursorIndexOfFilename)) {
            _tmpFilename = null;
          } else {
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
          }
          final String _tmpContributors;
          if (_cursor.isNull(_cursorIndexOfContributors)) {
            _tmpContributors = null;
          } else {
            _tmpContributors = _cursor.getString(_cursorIndexOfContributors);
          }
          final long _tmpReleaseId;
          _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
          // Builds the track with the same field order the track insert adapter binds, and appends
          // it to its release's list.
          _item_1 = new TrackEntity(_tmpId,_tmpExplicit,_tmpVersion,_tmpOrigin,_tmpSequence,_tmpName,_tmpRecordingYear,_tmpIsrc,_tmpGenre,_tmpYoutubeContentId,_tmpErrorFlags,_tmpFilename,_tmpContributors,_tmpReleaseId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so it is freed even when a read or converter throws.
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter instance has to be provided to the database builder for
  // this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the superclass's own insertCleanReleases inside withTransaction, so every DAO call it
  // makes commits together, or all are rolled back if it throws.
  @Override
  public Object insertCleanReleases(final List<ReleaseEntityMerged> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ReleaseDao_Impl.super.insertCleanReleases(list, __cont);
    }, $completion);
  }

  // Same wrapping for the superclass's merged insert: the release and its tracks are written in
  // one transaction, and its Boolean result is passed through.
  @Override
  public Object insertReleaseEntityMerged(final ReleaseEntityMerged entityReleaseWithTracks,
      final Continuation<? super Boolean> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return ReleaseDao_Impl.super.insertReleaseEntityMerged(entityReleaseWithTracks, __cont);
    }, $completion);
  }

  // Blocking single insert that returns the row ID SQLite reports; assertNotSuspendingTransaction
  // makes the call fail if a coroutine transaction is active on this thread.
  @Override
  public long insertAndReturnValue(final ReleaseEntity entityRelease) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only after the insert succeeds; an exception skips it, so
      // endTransaction rolls the insert back.
      long _result = __insertionAdapterOfReleaseEntity.insertAndReturnId(entityRelease);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine insert of tracks; CoroutinesRoom.execute with true runs the callable on Room's
  // transaction executor and resumes the caller with the result.
  @Override
  public Object insertTracks(final List<TrackEntity> tracks,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row ID per track in input order; because all rows go in one transaction, a
          // failure part way leaves none of them stored.
          List<Long> _result = __insertionAdapterOfTrackEntity.insertAndReturnIdsList(tracks);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of one release by id; a missing id deletes nothing and raises no error.
  @Override
  public void deleteReleaseById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the outer finally, so it is
    // returned even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReleaseById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, but that count is not passed
        // back to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteReleaseById.release(_stmt);
    }
  }

  // Coroutine variant that empties the releases table on Room's transaction executor.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is taken and released on the thread
        // that runs it.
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
    }, $completion);
  }

  // Reads one release and its tracks by id, or null when no row has that id.
  @Override
  public Object getReleaseMergedSuspend(final long id,
      final Continuation<? super ReleaseEntityMerged> $completion) {
    // The statement is bound once before the callable is handed off, so the callable runs with the
    // id already set.
    final String _sql = "SELECT * FROM releases WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A cancellation signal lets the query be interrupted if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReleaseEntityMerged>() {
      @Override
      public ReleaseEntityMerged call() throws Exception {
        // The release read and the track query run in one transaction, so both see the same state
        // of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // getColumnIndexOrThrow makes a missing column fail fast instead of returning -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            final int _cursorIndexOfReleaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTimestamp");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
            final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
            final int _cursorIndexOfErrorFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "errorFlags");
            final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
            final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfPreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "preSaveLink");
            final int _cursorIndexOfIncludePreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "includePreSaveLink");
            // First pass: one empty list per release id. With id 7 found, the map holds 7 mapped
            // to [] before the track query runs.
            final LongSparseArray<ArrayList<TrackEntity>> _collectionTracks = new LongSparseArray<ArrayList<TrackEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTracks.containsKey(_tmpKey)) {
                _collectionTracks.put(_tmpKey, new ArrayList<TrackEntity>());
              }
            }
            // Rewinds the cursor to before the first row so the second pass can read the release
            // rows from the start.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; after this, key 7 might map to that release's three
            // tracks, or stay empty if it has none.
            __fetchRelationshiptracksAsioAmuseAndroidDataCacheEntityTrackTrackEntity(_collectionTracks);
            final ReleaseEntityMerged _result;
            // Only the first row is read; with no matching row the result is null.
            if (_cursor.moveToFirst()) {
              final ReleaseEntity _releaseEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ReleaseType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              // The raw string, possibly null, is handed to the type converter, so what a NULL
              // type becomes is decided by the converter.
              _tmpType = __releaseTypeConverter.fromString(_tmp);
              final ScheduleType _tmpScheduleType;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmpScheduleType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfScheduleType);
                // A stored value other than ASAP or STATIC throws here and aborts the whole read.
                _tmpScheduleType = __ScheduleType_stringToEnum(_tmp_1);
              }
              final ReleaseStatus _tmpStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // The status integer, or null for a NULL column, is passed to the converter.
              _tmpStatus = __releaseStatusConverter.fromInt(_tmp_2);
              final String _tmpName;
              // Name is read without an isNull check, matching the non-null binding on insert.
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final Instant _tmpCreatedDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              // The Long is converted back to an Instant only when the column is not NULL.
              _tmpCreatedDate = _tmp_3 == null ? null : KotlinInstantConverter.toInstant(_tmp_3);
              final LocalDate _tmpReleaseDate;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfReleaseDate);
              }
              _tmpReleaseDate = _tmp_4 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_4);
              final Long _tmpReleaseTimestamp;
              if (_cursor.isNull(_cursorIndexOfReleaseTimestamp)) {
                _tmpReleaseTimestamp = null;
              } else {
                _tmpReleaseTimestamp = _cursor.getLong(_cursorIndexOfReleaseTimestamp);
              }
              final String _tmpUpc;
              if (_cursor.isNull(_cursorIndexOfUpc)) {
                _tmpUpc = null;
              } else {
                _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
              }
              final String _tmpCoverArt;
              if (_cursor.isNull(_cursorIndexOfCoverArt)) {
                _tmpCoverArt = null;
              } else {
                _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
              }
              final String _tmpErrorFlags;
              if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
                _tmpErrorFlags = null;
              } else {
                _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
              }
              final ArrayList<Integer> _tmpExcludedStores;
              final String _tmp_5;
              // Excluded stores and countries are read without an isNull check, mirroring the
              // non-null binding on write.
              _tmp_5 = _cursor.getString(_cursorIndexOfExcludedStores);
              _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_5);
              final ArrayList<String> _tmpExcludedCountries;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfExcludedCountries);
              _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_6);
              final String _tmpGenre;
              if (_cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              }
              final LocalDate _tmpOriginalReleaseDate;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
              }
              _tmpOriginalReleaseDate = _tmp_7 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_7);
              final List _tmpContributors;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfContributors)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfContributors);
              }
              _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_8);
              final String _tmpShareLink;
              if (_cursor.isNull(_cursorIndexOfShareLink)) {
                _tmpShareLink = null;
              } else {
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
              }
              final String _tmpPreSaveLink;
              if (_cursor.isNull(_cursorIndexOfPreSaveLink)) {
                _tmpPreSaveLink = null;
              } else {
                _tmpPreSaveLink = _cursor.getString(_cursorIndexOfPreSaveLink);
              }
              final boolean _tmpIncludePreSaveLink;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludePreSaveLink);
              // Any nonzero integer reads as true; 1 gives true and 0 gives false.
              _tmpIncludePreSaveLink = _tmp_9 != 0;
              _releaseEntity = new ReleaseEntity(_tmpId,_tmpType,_tmpScheduleType,_tmpStatus,_tmpName,_tmpLabel,_tmpCreatedDate,_tmpReleaseDate,_tmpReleaseTimestamp,_tmpUpc,_tmpCoverArt,_tmpErrorFlags,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink,_tmpPreSaveLink,_tmpIncludePreSaveLink);
              ArrayList<TrackEntity> _tmpTracksCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Every id was put in the map during the first pass, so this lookup finds a list,
              // empty when the release has no tracks.
              _tmpTracksCollection = _collectionTracks.get(_tmpKey_1);
              _result = new ReleaseEntityMerged(_releaseEntity,_tmpTracksCollection);
            } else {
              _result = null;
            }
            // Marks the read transaction successful only after every value has been built, so any
            // thrown exception rolls back through endTransaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released after this single use; it is not reused by a later
            // call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the full list of releases with their tracks, recomputed whenever the tracks or releases
  // table changes.
  @Override
  public Flow<List<ReleaseEntityMerged>> getReleasesMergedFlow() {
    // Release dates are stored as Longs, so DESC sorts numerically with the latest first, and
    // SQLite places NULL dates last.
    final String _sql = "SELECT * FROM releases ORDER BY releaseDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches both named tables; a write to either reruns the callable and emits a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"tracks","releases"}, new Callable<List<ReleaseEntityMerged>>() {
      @Override
      public List<ReleaseEntityMerged> call() throws Exception {
        // Each emission reads releases and tracks in one transaction, so a single list never mixes
        // states from before and after a write.
        __db.beginTransaction();
        try {
          // No cancellation signal is passed, since cancelling the Flow's collection ends the
          // observation.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            final int _cursorIndexOfReleaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTimestamp");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
            final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
            final int _cursorIndexOfErrorFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "errorFlags");
            final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
            final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfPreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "preSaveLink");
            final int _cursorIndexOfIncludePreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "includePreSaveLink");
            final LongSparseArray<ArrayList<TrackEntity>> _collectionTracks = new LongSparseArray<ArrayList<TrackEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTracks.containsKey(_tmpKey)) {
                _collectionTracks.put(_tmpKey, new ArrayList<TrackEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiptracksAsioAmuseAndroidDataCacheEntityTrackTrackEntity(_collectionTracks);
            // Sized to the row count, so each release row becomes exactly one list entry in cursor
            // order.
            final List<ReleaseEntityMerged> _result = new ArrayList<ReleaseEntityMerged>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReleaseEntityMerged _item;
              final ReleaseEntity _releaseEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ReleaseType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __releaseTypeConverter.fromString(_tmp);
              final ScheduleType _tmpScheduleType;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmpScheduleType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfScheduleType);
                _tmpScheduleType = __ScheduleType_stringToEnum(_tmp_1);
              }
              final ReleaseStatus _tmpStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              }
              _tmpStatus = __releaseStatusConverter.fromInt(_tmp_2);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final Instant _tmpCreatedDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _tmpCreatedDate = _tmp_3 == null ? null : KotlinInstantConverter.toInstant(_tmp_3);
              final LocalDate _tmpReleaseDate;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfReleaseDate);
              }
              _tmpReleaseDate = _tmp_4 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_4);
              final Long _tmpReleaseTimestamp;
              if (_cursor.isNull(_cursorIndexOfReleaseTimestamp)) {
                _tmpReleaseTimestamp = null;
              } else {
                _tmpReleaseTimestamp = _cursor.getLong(_cursorIndexOfReleaseTimestamp);
              }
              final String _tmpUpc;
              if (_cursor.isNull(_cursorIndexOfUpc)) {
                _tmpUpc = null;
              } else {
                _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
              }
              final String _tmpCoverArt;
              if (_cursor.isNull(_cursorIndexOfCoverArt)) {
                _tmpCoverArt = null;
              } else {
                _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
              }
              final String _tmpErrorFlags;
              if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
                _tmpErrorFlags = null;
              } else {
                _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
              }
              final ArrayList<Integer> _tmpExcludedStores;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfExcludedStores);
              _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_5);
              final ArrayList<String> _tmpExcludedCountries;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfExcludedCountries);
              _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_6);
              final String _tmpGenre;
              if (_cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              }
              final LocalDate _tmpOriginalReleaseDate;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
              }
              _tmpOriginalReleaseDate = _tmp_7 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_7);
              final List _tmpContributors;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfContributors)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfContributors);
              }
              _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_8);
              final String _tmpShareLink;
              if (_cursor.isNull(_cursorIndexOfShareLink)) {
                _tmpShareLink = null;
              } else {
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
              }
              final String _tmpPreSaveLink;
              if (_cursor.isNull(_cursorIndexOfPreSaveLink)) {
                _tmpPreSaveLink = null;
              } else {
                _tmpPreSaveLink = _cursor.getString(_cursorIndexOfPreSaveLink);
              }
              final boolean _tmpIncludePreSaveLink;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludePreSaveLink);
              _tmpIncludePreSaveLink = _tmp_9 != 0;
              _releaseEntity = new ReleaseEntity(_tmpId,_tmpType,_tmpScheduleType,_tmpStatus,_tmpName,_tmpLabel,_tmpCreatedDate,_tmpReleaseDate,_tmpReleaseTimestamp,_tmpUpc,_tmpCoverArt,_tmpErrorFlags,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink,_tmpPreSaveLink,_tmpIncludePreSaveLink);
              ArrayList<TrackEntity> _tmpTracksCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // As in the single read, the first pass put every id in the map, so each release
              // gets its list here, possibly empty.
              _tmpTracksCollection = _collectionTracks.get(_tmpKey_1);
              _item = new ReleaseEntityMerged(_releaseEntity,_tmpTracksCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement must outlive this run because the Flow
            // reruns it on each table change.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is returned only when the callable is finalized, because every
      // re-emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot coroutine version of the Flow query: same ordering, same two-pass track attach, but
  // run once with a cancellation signal.
  @Override
  public Object getReleasesMergedSuspend(
      final Continuation<? super List<ReleaseEntityMerged>> $completion) {
    final String _sql = "SELECT * FROM releases ORDER BY releaseDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReleaseEntityMerged>>() {
      @Override
      public List<ReleaseEntityMerged> call() throws Exception {
        __db.beginTransaction();
        try {
          // The signal lets a cancelled coroutine stop the query part way.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            final int _cursorIndexOfReleaseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseTimestamp");
            final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
            final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
            final int _cursorIndexOfErrorFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "errorFlags");
            final int _cursorIndexOfExcludedStores = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedStores");
            final int _cursorIndexOfExcludedCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedCountries");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfPreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "preSaveLink");
            final int _cursorIndexOfIncludePreSaveLink = CursorUtil.getColumnIndexOrThrow(_cursor, "includePreSaveLink");
            final LongSparseArray<ArrayList<TrackEntity>> _collectionTracks = new LongSparseArray<ArrayList<TrackEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionTracks.containsKey(_tmpKey)) {
                _collectionTracks.put(_tmpKey, new ArrayList<TrackEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiptracksAsioAmuseAndroidDataCacheEntityTrackTrackEntity(_collectionTracks);
            // One merged entry per release row, in the DESC release-date order of the query.
            final List<ReleaseEntityMerged> _result = new ArrayList<ReleaseEntityMerged>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReleaseEntityMerged _item;
              final ReleaseEntity _releaseEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ReleaseType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __releaseTypeConverter.fromString(_tmp);
              final ScheduleType _tmpScheduleType;
              if (_cursor.isNull(_cursorIndexOfScheduleType)) {
                _tmpScheduleType = null;
              } else {
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfScheduleType);
                _tmpScheduleType = __ScheduleType_stringToEnum(_tmp_1);
              }
              final ReleaseStatus _tmpStatus;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              }
              _tmpStatus = __releaseStatusConverter.fromInt(_tmp_2);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final Instant _tmpCreatedDate;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _tmpCreatedDate = _tmp_3 == null ? null : KotlinInstantConverter.toInstant(_tmp_3);
              final LocalDate _tmpReleaseDate;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfReleaseDate);
              }
              _tmpReleaseDate = _tmp_4 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_4);
              final Long _tmpReleaseTimestamp;
              if (_cursor.isNull(_cursorIndexOfReleaseTimestamp)) {
                _tmpReleaseTimestamp = null;
              } else {
                _tmpReleaseTimestamp = _cursor.getLong(_cursorIndexOfReleaseTimestamp);
              }
              final String _tmpUpc;
              if (_cursor.isNull(_cursorIndexOfUpc)) {
                _tmpUpc = null;
              } else {
                _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
              }
              final String _tmpCoverArt;
              if (_cursor.isNull(_cursorIndexOfCoverArt)) {
                _tmpCoverArt = null;
              } else {
                _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
              }
              final String _tmpErrorFlags;
              if (_cursor.isNull(_cursorIndexOfErrorFlags)) {
                _tmpErrorFlags = null;
              } else {
                _tmpErrorFlags = _cursor.getString(_cursorIndexOfErrorFlags);
              }
              final ArrayList<Integer> _tmpExcludedStores;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfExcludedStores);
              _tmpExcludedStores = __intArrayListConverter.fromString(_tmp_5);
              final ArrayList<String> _tmpExcludedCountries;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfExcludedCountries);
              _tmpExcludedCountries = __stringArrayListConverter.fromString(_tmp_6);
              final String _tmpGenre;
              if (_cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              }
              final LocalDate _tmpOriginalReleaseDate;
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfOriginalReleaseDate);
              }
              _tmpOriginalReleaseDate = _tmp_7 == null ? null : KotlinLocalDateConverter.toLocalDate(_tmp_7);
              final List _tmpContributors;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfContributors)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfContributors);
              }
              _tmpContributors = __releaseContributorRoleListConverter.fromString(_tmp_8);
              final String _tmpShareLink;
              if (_cursor.isNull(_cursorIndexOfShareLink)) {
                _tmpShareLink = null;
              } else {
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
              }
              final String _tmpPreSaveLink;
              if (_cursor.isNull(_cursorIndexOfPreSaveLink)) {
                _tmpPreSaveLink = null;
              } else {
                _tmpPreSaveLink = _cursor.getString(_cursorIndexOfPreSaveLink);
              }
              final boolean _tmpIncludePreSaveLink;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIncludePreSaveLink);
              _tmpIncludePreSaveLink = _tmp_9 != 0;
              _releaseEntity = new ReleaseEntity(_tmpId,_tmpType,_tmpScheduleType,_tmpStatus,_tmpName,_tmpLabel,_tmpCreatedDate,_tmpReleaseDate,_tmpReleaseTimestamp,_tmpUpc,_tmpCoverArt,_tmpErrorFlags,_tmpExcludedStores,_tmpExcludedCountries,_tmpGenre,_tmpOriginalReleaseDate,_tmpContributors,_tmpShareLink,_tmpPreSaveLink,_tmpIncludePreSaveLink);
              ArrayList<TrackEntity> _tmpTracksCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpTracksCollection = _collectionTracks.get(_tmpKey_1);
              _item = new ReleaseEntityMerged(_releaseEntity,_tmpTracksCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Unlike the Flow, this statement is released after its single run.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts releases whose stored status equals the converter's code for the given status.
  @Override
  public int getReleasesWithAStatusCount(final ReleaseStatus unreleased) {
    final String _sql = "SELECT Count(*) FROM releases WHERE status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp = __releaseStatusConverter.fromEnum(unreleased);
    if (_tmp == null) {
      // If the converter returns null, the query compares status with NULL, which SQL never treats
      // as equal, so the count is 0.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Checked after binding but before the query runs; a blocking call inside a coroutine
    // transaction fails here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Count(*) always yields one row, so the 0 fallback covers only a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and reads its first row's currentPeriod and previousPeriod columns
  // into an InsightPeriod.
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, which the branches
      // below turn into 0.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      if (_cursor.moveToFirst()) {
        final long _tmpCurrentPeriod;
        // A query that returns currentPeriod 12 but no previousPeriod column yields
        // InsightPeriod(12, 0).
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
        // A query with no rows gives null, not an InsightPeriod of zeros.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Blocking insert of one release with replace-on-conflict; the row ID is not returned.
  @Override
  public void insert(final ReleaseEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction, so a failure on any of them leaves none stored.
  @Override
  public void insert(final List<ReleaseEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine single insert, run on Room's transaction executor.
  @Override
  public Object insertSuspend(final ReleaseEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Coroutine list insert; all rows commit together or none do.
  @Override
  public Object insertSuspend(final List<ReleaseEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking list insert returning row IDs in the same order as the input list.
  @Override
  public List<Long> insertAndReturnValue(final List<ReleaseEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReleaseEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Maybe is subscribed, and then on whatever thread subscribes; no
  // scheduler is set here.
  @Override
  public Maybe<Long> insertReactive(final ReleaseEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfReleaseEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred list insert: the Single emits the row IDs in input order once subscribed, or an error
  // if the transaction throws.
  @Override
  public Single<List<Long>> insertReactive(final List<ReleaseEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfReleaseEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update by id; the affected-row count from handle is not returned, so a missing row
  // passes silently.
  @Override
  public void update(final ReleaseEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReleaseEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Coroutine update with the same rule: the row whose id matches is rewritten, and a missing id
  // changes nothing.
  @Override
  public Object updateSuspend(final ReleaseEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReleaseEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete that uses only the entity's id; a row already gone leaves the table unchanged.
  @Override
  public void delete(final ReleaseEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReleaseEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
