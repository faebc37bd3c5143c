/*
 * Stores and reads playlist-level streaming insight rows in the insight_playlist table through
 * Room's SQLite layer. The constructor builds three statement adapters over one shared
 * RoomDatabase: an INSERT OR REPLACE adapter, plus a DELETE adapter and an UPDATE adapter that
 * both locate a row by the same six columns. The insert, update and delete entry points wrap those
 * adapters in a database transaction, run in one of three ways: blocking on the caller's thread,
 * as a coroutine through CoroutinesRoom, or deferred inside an RxJava Maybe or Single.
 * getPlaylistForArtist binds optional filters into one SELECT and returns a Flow that re-runs the
 * query when the table changes, turning each row back into an InsightPlaylistEntity.
 * runDateRangeRawQuery reads two totals from a query the caller builds. Category and Instant
 * values pass through static converters on the way in and on the way out.
 */
package io.amuse.android.data.cache.dao.insight;

import io.reactivex.Maybe;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.InsightFilterCategoryTypeConverter;
import io.amuse.android.data.cache.converter.InstantConverter;
import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete InsightPlaylistDao whose only state is the database handle and three adapters, all set
 * once in the constructor. One instance can therefore serve every method below for as long as the
 * database is open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InsightPlaylistDao_Impl extends InsightPlaylistDao {
  // Database that every query, transaction and adapter in this class runs against; the three
  // adapters are built with this same handle.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so an incoming row that collides with an
  // existing one on a uniqueness constraint replaces it instead of failing. Every insert variant
  // in this class goes through this adapter.
  private final EntityInsertionAdapter<InsightPlaylistEntity> __insertionAdapterOfInsightPlaylistEntity;

  // Deletes by the six identity columns alone; every other field of the entity passed in is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<InsightPlaylistEntity> __deletionAdapterOfInsightPlaylistEntity;

  // Rewrites all 32 columns of the row whose six identity columns match the entity. OR ABORT makes
  // a constraint violation abort the statement and throw.
  private final EntityDeletionOrUpdateAdapter<InsightPlaylistEntity> __updateAdapterOfInsightPlaylistEntity;

  public InsightPlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the SQL and the bind positions below must match one for one, with 32
    // placeholders. Adding a column means changing the column list, the placeholder count and the
    // bind calls together.
    this.__insertionAdapterOfInsightPlaylistEntity = new EntityInsertionAdapter<InsightPlaylistEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `insight_playlist` (`artistId`,`containerSubType`,`dsp`,`sourceUri`,`playlistId`,`playlistName`,`filterCategoryType`,`playlistOwner`,`isrc`,`upc`,`uuid`,`trackName`,`trackCoverArt`,`imageUrl`,`followerCount`,`streamsTotal`,`threehundredSixtyFiveDaysStreams`,`previousThreehundredSixtyFiveDaysStreams`,`ninetyDayStreams`,`previousNinetyDayStreams`,`twentyEightDayStreams`,`previousTwentyEightDayStreams`,`sevenDayStreams`,`previousSevenDayStreams`,`oneDayStreams`,`previousOneDayStreams`,`discoveryStreamsTotal`,`meanPlaybackLength`,`dspDisplayName`,`dspColor`,`iconUrl`,`firstStreamDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightPlaylistEntity value) {
        // Columns bound with no null branch (artistId, dsp, playlistId, isrc, upc, uuid,
        // dspDisplayName, dspColor, iconUrl) are treated as required. The nullable ones bind SQL
        // NULL when their getter returns null.
        stmt.bindLong(1, value.getArtistId());
        if (value.getContainerSubType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerSubType());
        }
        stmt.bindString(3, value.getDsp());
        if (value.getSourceUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceUri());
        }
        stmt.bindString(5, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaylistName());
        }
        // The category is stored as the converter's string form. A null from the converter is
        // written as SQL NULL, which the reader in getPlaylistForArtist then rejects with an
        // exception.
        final String _tmp = InsightFilterCategoryTypeConverter.fromInsightFilterCategoryType(value.getFilterCategoryType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getPlaylistOwner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlaylistOwner());
        }
        stmt.bindString(9, value.getIsrc());
        stmt.bindString(10, value.getUpc());
        stmt.bindString(11, value.getUuid());
        if (value.getTrackName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackName());
        }
        if (value.getTrackCoverArt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackCoverArt());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        // Follower and stream counts are nullable Longs, so an unknown count is kept as NULL
        // rather than collapsed to zero.
        if (value.getFollowerCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFollowerCount());
        }
        if (value.getStreamsTotal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStreamsTotal());
        }
        if (value.getThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getThreehundredSixtyFiveDaysStreams());
        }
        if (value.getPreviousThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPreviousThreehundredSixtyFiveDaysStreams());
        }
        if (value.getNinetyDayStreams() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNinetyDayStreams());
        }
        if (value.getPreviousNinetyDayStreams() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getPreviousNinetyDayStreams());
        }
        if (value.getTwentyEightDayStreams() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTwentyEightDayStreams());
        }
        if (value.getPreviousTwentyEightDayStreams() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPreviousTwentyEightDayStreams());
        }
        if (value.getSevenDayStreams() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSevenDayStreams());
        }
        if (value.getPreviousSevenDayStreams() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPreviousSevenDayStreams());
        }
        if (value.getOneDayStreams() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOneDayStreams());
        }
        if (value.getPreviousOneDayStreams() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPreviousOneDayStreams());
        }
        if (value.getDiscoveryStreamsTotal() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDiscoveryStreamsTotal());
        }
        if (value.getMeanPlaybackLength() == null) {
          stmt.bindNull(28);
        } else {
          // meanPlaybackLength is the only column bound as a double; every other numeric column is
          // bound as a long.
          stmt.bindDouble(28, value.getMeanPlaybackLength());
        }
        stmt.bindString(29, value.getDspDisplayName());
        stmt.bindString(30, value.getDspColor());
        // The entity's dspIconUrl goes into the column named iconUrl; the reader maps that column
        // back to the same constructor slot.
        stmt.bindString(31, value.getDspIconUrl());
        // The Instant is stored as a Long. bindLong unboxes it, so the converter must return a
        // non-null value for the row to be written.
        final Long _tmp_1 = InstantConverter.fromInstant(value.getFirstStreamDate());
        stmt.bindLong(32, _tmp_1);
      }
    };
    this.__deletionAdapterOfInsightPlaylistEntity = new EntityDeletionOrUpdateAdapter<InsightPlaylistEntity>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause names the six columns that identify a row. firstStreamDate is compared
        // in its converted Long form, so the entity's Instant must convert to exactly the stored
        // number for a row to match.
        return "DELETE FROM `insight_playlist` WHERE `artistId` = ? AND `dsp` = ? AND `playlistId` = ? AND `firstStreamDate` = ? AND `isrc` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightPlaylistEntity value) {
        // Bind order follows the WHERE clause: artistId, dsp, playlistId, firstStreamDate, isrc,
        // upc.
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getDsp());
        stmt.bindString(3, value.getPlaylistId());
        final Long _tmp = InstantConverter.fromInstant(value.getFirstStreamDate());
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getIsrc());
        stmt.bindString(6, value.getUpc());
      }
    };
    this.__updateAdapterOfInsightPlaylistEntity = new EntityDeletionOrUpdateAdapter<InsightPlaylistEntity>(__db) {
      @Override
      protected String createQuery() {
        // 38 placeholders: positions 1 to 32 are for the SET list and 33 to 38 for the WHERE key.
        return "UPDATE OR ABORT `insight_playlist` SET `artistId` = ?,`containerSubType` = ?,`dsp` = ?,`sourceUri` = ?,`playlistId` = ?,`playlistName` = ?,`filterCategoryType` = ?,`playlistOwner` = ?,`isrc` = ?,`upc` = ?,`uuid` = ?,`trackName` = ?,`trackCoverArt` = ?,`imageUrl` = ?,`followerCount` = ?,`streamsTotal` = ?,`threehundredSixtyFiveDaysStreams` = ?,`previousThreehundredSixtyFiveDaysStreams` = ?,`ninetyDayStreams` = ?,`previousNinetyDayStreams` = ?,`twentyEightDayStreams` = ?,`previousTwentyEightDayStreams` = ?,`sevenDayStreams` = ?,`previousSevenDayStreams` = ?,`oneDayStreams` = ?,`previousOneDayStreams` = ?,`discoveryStreamsTotal` = ?,`meanPlaybackLength` = ?,`dspDisplayName` = ?,`dspColor` = ?,`iconUrl` = ?,`firstStreamDate` = ? WHERE `artistId` = ? AND `dsp` = ? AND `playlistId` = ? AND `firstStreamDate` = ? AND `isrc` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightPlaylistEntity value) {
        // Positions 1 to 32 repeat the insert adapter's binding exactly, including the null
        // handling and the iconUrl mapping.
        stmt.bindLong(1, value.getArtistId());
        if (value.getContainerSubType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContainerSubType());
        }
        stmt.bindString(3, value.getDsp());
        if (value.getSourceUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceUri());
        }
        stmt.bindString(5, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaylistName());
        }
        final String _tmp = InsightFilterCategoryTypeConverter.fromInsightFilterCategoryType(value.getFilterCategoryType());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getPlaylistOwner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlaylistOwner());
        }
        stmt.bindString(9, value.getIsrc());
        stmt.bindString(10, value.getUpc());
        stmt.bindString(11, value.getUuid());
        if (value.getTrackName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrackName());
        }
        if (value.getTrackCoverArt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrackCoverArt());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageUrl());
        }
        if (value.getFollowerCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getFollowerCount());
        }
        if (value.getStreamsTotal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStreamsTotal());
        }
        if (value.getThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getThreehundredSixtyFiveDaysStreams());
        }
        if (value.getPreviousThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPreviousThreehundredSixtyFiveDaysStreams());
        }
        if (value.getNinetyDayStreams() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getNinetyDayStreams());
        }
        if (value.getPreviousNinetyDayStreams() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getPreviousNinetyDayStreams());
        }
        if (value.getTwentyEightDayStreams() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTwentyEightDayStreams());
        }
        if (value.getPreviousTwentyEightDayStreams() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPreviousTwentyEightDayStreams());
        }
        if (value.getSevenDayStreams() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSevenDayStreams());
        }
        if (value.getPreviousSevenDayStreams() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPreviousSevenDayStreams());
        }
        if (value.getOneDayStreams() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getOneDayStreams());
        }
        if (value.getPreviousOneDayStreams() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getPreviousOneDayStreams());
        }
        if (value.getDiscoveryStreamsTotal() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDiscoveryStreamsTotal());
        }
        if (value.getMeanPlaybackLength() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getMeanPlaybackLength());
        }
        stmt.bindString(29, value.getDspDisplayName());
        stmt.bindString(30, value.getDspColor());
        stmt.bindString(31, value.getDspIconUrl());
        final Long _tmp_1 = InstantConverter.fromInstant(value.getFirstStreamDate());
        stmt.bindLong(32, _tmp_1);
        // Positions 33 to 38 take the key from the same entity, so the row is found by the
        // entity's current key values. If a key field such as playlistId has been changed before
        // calling update, the WHERE targets the new key. That matches no existing row, and the old
        // row is left untouched.
        stmt.bindLong(33, value.getArtistId());
        stmt.bindString(34, value.getDsp());
        stmt.bindString(35, value.getPlaylistId());
        // Converted a second time rather than reusing _tmp_1; both values come from the same
        // getter, so they are equal.
        final Long _tmp_2 = InstantConverter.fromInstant(value.getFirstStreamDate());
        stmt.bindLong(36, _tmp_2);
        stmt.bindString(37, value.getIsrc());
        stmt.bindString(38, value.getUpc());
      }
    };
  }

  // Returns no converter classes. Every conversion here is a static call on
  // InsightFilterCategoryTypeConverter or InstantConverter, so no converter instances have to be
  // supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Emits the rows for one artist, narrowed by up to four optional filters, and emits again
  // whenever the table changes. Passing null for a filter disables that filter.
  @Override
  public Flow<List<InsightPlaylistEntity>> getPlaylistForArtist(long artistId,
      final String isrcFilter, final String upcFilter, final String uuidFilter,
      final InsightFilterCategoryType categoryType) {
    // Each optional filter has the form "? IS NULL OR col = ?", so its value is bound twice: once
    // for the null test and once for the comparison. Example: artistId 7, isrcFilter "A" and the
    // rest null yields every row with artistId 7 and isrc A, whatever its upc, uuid or category.
    final String _sql = "SELECT * FROM insight_playlist WHERE artistId = ? AND (? IS NULL OR isrc = ?) AND (? IS NULL OR upc = ?) AND (? IS NULL OR uuid = ?) AND (? IS NULL OR filterCategoryType = ?)";
    // Acquires a pooled statement with 9 arguments. It has to outlive this method because the Flow
    // re-runs it on each change, so it is released in finalize, not here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    // Filter bindings are fixed when this method is called. Showing different filters needs a new
    // Flow, not a change to these arguments.
    if (isrcFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrcFilter);
    }
    _argIndex = 3;
    if (isrcFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrcFilter);
    }
    _argIndex = 4;
    if (upcFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upcFilter);
    }
    _argIndex = 5;
    if (upcFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upcFilter);
    }
    _argIndex = 6;
    if (uuidFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuidFilter);
    }
    _argIndex = 7;
    if (uuidFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuidFilter);
    }
    _argIndex = 8;
    // The category is converted once for each of its two placeholders. A null category, or a null
    // converted value, turns the category condition off.
    final String _tmp = InsightFilterCategoryTypeConverter.fromInsightFilterCategoryType(categoryType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 9;
    final String _tmp_1 = InsightFilterCategoryTypeConverter.fromInsightFilterCategoryType(categoryType);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // false means the read is not wrapped in a transaction. The table list makes the Flow re-run
    // the callable and emit a fresh list after writes to insight_playlist, including this class's
    // own inserts, updates and deletes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_playlist"}, new Callable<List<InsightPlaylistEntity>>() {
      @Override
      public List<InsightPlaylistEntity> call() throws Exception {
        // Runs once per emission, using the statement and bindings captured above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not once per row. getColumnIndexOrThrow
          // fails the run if any expected column is absent.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfContainerSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerSubType");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfSourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUri");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
          final int _cursorIndexOfFilterCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterCategoryType");
          final int _cursorIndexOfPlaylistOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistOwner");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
          final int _cursorIndexOfTrackCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "trackCoverArt");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfStreamsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsTotal");
          final int _cursorIndexOfThreehundredSixtyFiveDaysStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "threehundredSixtyFiveDaysStreams");
          final int _cursorIndexOfPreviousThreehundredSixtyFiveDaysStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousThreehundredSixtyFiveDaysStreams");
          final int _cursorIndexOfNinetyDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "ninetyDayStreams");
          final int _cursorIndexOfPreviousNinetyDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousNinetyDayStreams");
          final int _cursorIndexOfTwentyEightDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "twentyEightDayStreams");
          final int _cursorIndexOfPreviousTwentyEightDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousTwentyEightDayStreams");
          final int _cursorIndexOfSevenDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "sevenDayStreams");
          final int _cursorIndexOfPreviousSevenDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousSevenDayStreams");
          final int _cursorIndexOfOneDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayStreams");
          final int _cursorIndexOfPreviousOneDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOneDayStreams");
          final int _cursorIndexOfDiscoveryStreamsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "discoveryStreamsTotal");
          final int _cursorIndexOfMeanPlaybackLength = CursorUtil.getColumnIndexOrThrow(_cursor, "meanPlaybackLength");
          final int _cursorIndexOfDspDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dspDisplayName");
          final int _cursorIndexOfDspColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dspColor");
          final int _cursorIndexOfDspIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfFirstStreamDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstStreamDate");
          // Presized to the row count. No matching rows yields an empty list, never null.
          final List<InsightPlaylistEntity> _result = new ArrayList<InsightPlaylistEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InsightPlaylistEntity _item;
            final long _tmpArtistId;
            // artistId is read as a primitive long, matching its required binding on insert.
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpContainerSubType;
            if (_cursor.isNull(_cursorIndexOfContainerSubType)) {
              _tmpContainerSubType = null;
            } else {
              _tmpContainerSubType = _cursor.getString(_cursorIndexOfContainerSubType);
            }
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final String _tmpSourceUri;
            if (_cursor.isNull(_cursorIndexOfSourceUri)) {
              _tmpSourceUri = null;
            } else {
              _tmpSourceUri = _cursor.getString(_cursorIndexOfSourceUri);
            }
            final String _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            final String _tmpPlaylistName;
            if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
              _tmpPlaylistName = null;
            } else {
              _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
            }
            final InsightFilterCategoryType _tmpFilterCategoryType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilterCategoryType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFilterCategoryType);
            }
            // The category must convert to a non-null value. A NULL column, or any stored string
            // the converter maps to null, throws IllegalStateException, so one such row fails the
            // whole emission instead of being skipped.
            final InsightFilterCategoryType _tmp_3 = InsightFilterCategoryTypeConverter.toInsightFilterCategoryType(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType', but it was NULL.");
            } else {
              _tmpFilterCategoryType = _tmp_3;
            }
            final String _tmpPlaylistOwner;
            if (_cursor.isNull(_cursorIndexOfPlaylistOwner)) {
              _tmpPlaylistOwner = null;
            } else {
              _tmpPlaylistOwner = _cursor.getString(_cursorIndexOfPlaylistOwner);
            }
            final String _tmpIsrc;
            // Required string columns are read with no null check, mirroring the insert binding
            // that never writes NULL to them.
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpTrackName;
            if (_cursor.isNull(_cursorIndexOfTrackName)) {
              _tmpTrackName = null;
            } else {
              _tmpTrackName = _cursor.getString(_cursorIndexOfTrackName);
            }
            final String _tmpTrackCoverArt;
            if (_cursor.isNull(_cursorIndexOfTrackCoverArt)) {
              _tmpTrackCoverArt = null;
            } else {
              _tmpTrackCoverArt = _cursor.getString(_cursorIndexOfTrackCoverArt);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmpFollowerCount;
            if (_cursor.isNull(_cursorIndexOfFollowerCount)) {
              _tmpFollowerCount = null;
            } else {
              _tmpFollowerCount = _cursor.getLong(_cursorIndexOfFollowerCount);
            }
            final Long _tmpStreamsTotal;
            if (_cursor.isNull(_cursorIndexOfStreamsTotal)) {
              _tmpStreamsTotal = null;
            } else {
              _tmpStreamsTotal = _cursor.getLong(_cursorIndexOfStreamsTotal);
            }
            final Long _tmpThreehundredSixtyFiveDaysStreams;
            if (_cursor.isNull(_cursorIndexOfThreehundredSixtyFiveDaysStreams)) {
              _tmpThreehundredSixtyFiveDaysStreams = null;
            } else {
              _tmpThreehundredSixtyFiveDaysStreams = _cursor.getLong(_cursorIndexOfThreehundredSixtyFiveDaysStreams);
            }
            final Long _tmpPreviousThreehundredSixtyFiveDaysStreams;
            if (_cursor.isNull(_cursorIndexOfPreviousThreehundredSixtyFiveDaysStreams)) {
              _tmpPreviousThreehundredSixtyFiveDaysStreams = null;
            } else {
              _tmpPreviousThreehundredSixtyFiveDaysStreams = _cursor.getLong(_cursorIndexOfPreviousThreehundredSixtyFiveDaysStreams);
            }
            final Long _tmpNinetyDayStreams;
            if (_cursor.isNull(_cursorIndexOfNinetyDayStreams)) {
              _tmpNinetyDayStreams = null;
            } else {
              _tmpNinetyDayStreams = _cursor.getLong(_cursorIndexOfNinetyDayStreams);
            }
            final Long _tmpPreviousNinetyDayStreams;
            if (_cursor.isNull(_cursorIndexOfPreviousNinetyDayStreams)) {
              _tmpPreviousNinetyDayStreams = null;
            } else {
              _tmpPreviousNinetyDayStreams = _cursor.getLong(_cursorIndexOfPreviousNinetyDayStreams);
            }
            final Long _tmpTwentyEightDayStreams;
            if (_cursor.isNull(_cursorIndexOfTwentyEightDayStreams)) {
              _tmpTwentyEightDayStreams = null;
            } else {
              _tmpTwentyEightDayStreams = _cursor.getLong(_cursorIndexOfTwentyEightDayStreams);
            }
            final Long _tmpPreviousTwentyEightDayStreams;
            if (_cursor.isNull(_cursorIndexOfPreviousTwentyEightDayStreams)) {
              _tmpPreviousTwentyEightDayStreams = null;
            } else {
              _tmpPreviousTwentyEightDayStreams = _cursor.getLong(_cursorIndexOfPreviousTwentyEightDayStreams);
            }
            final Long _tmpSevenDayStreams;
            if (_cursor.isNull(_cursorIndexOfSevenDayStreams)) {
              _tmpSevenDayStreams = null;
            } else {
              _tmpSevenDayStreams = _cursor.getLong(_cursorIndexOfSevenDayStreams);
            }
            final Long _tmpPreviousSevenDayStreams;
            if (_cursor.isNull(_cursorIndexOfPreviousSevenDayStreams)) {
              _tmpPreviousSevenDayStreams = null;
            } else {
              _tmpPreviousSevenDayStreams = _cursor.getLong(_cursorIndexOfPreviousSevenDayStreams);
            }
            final Long _tmpOneDayStreams;
            if (_cursor.isNull(_cursorIndexOfOneDayStreams)) {
              _tmpOneDayStreams = null;
            } else {
              _tmpOneDayStreams = _cursor.getLong(_cursorIndexOfOneDayStreams);
            }
            final Long _tmpPreviousOneDayStreams;
            if (_cursor.isNull(_cursorIndexOfPreviousOneDayStreams)) {
              _tmpPreviousOneDayStreams = null;
            } else {
              _tmpPreviousOneDayStreams = _cursor.getLong(_cursorIndexOfPreviousOneDayStreams);
            }
            final Long _tmpDiscoveryStreamsTotal;
            if (_cursor.isNull(_cursorIndexOfDiscoveryStreamsTotal)) {
              _tmpDiscoveryStreamsTotal = null;
            } else {
              _tmpDiscoveryStreamsTotal = _cursor.getLong(_cursorIndexOfDiscoveryStreamsTotal);
            }
            // Read with getDouble, matching the bindDouble used on insert and update.
            final Double _tmpMeanPlaybackLength;
            if (_cursor.isNull(_cursorIndexOfMeanPlaybackLength)) {
              _tmpMeanPlaybackLength = null;
            } else {
              _tmpMeanPlaybackLength = _cursor.getDouble(_cursorIndexOfMeanPlaybackLength);
            }
            final String _tmpDspDisplayName;
            _tmpDspDisplayName = _cursor.getString(_cursorIndexOfDspDisplayName);
            final String _tmpDspColor;
            _tmpDspColor = _cursor.getString(_cursorIndexOfDspColor);
            final String _tmpDspIconUrl;
            _tmpDspIconUrl = _cursor.getString(_cursorIndexOfDspIconUrl);
            final Instant _tmpFirstStreamDate;
            final long _tmp_4;
            // The stored Long is turned back into an Instant, the inverse of the conversion used
            // when binding firstStreamDate.
            _tmp_4 = _cursor.getLong(_cursorIndexOfFirstStreamDate);
            _tmpFirstStreamDate = InstantConverter.toInstant(_tmp_4);
            // Constructor arguments are positional and must follow the entity constructor's
            // parameter order exactly; the names of the temporaries do not enforce it.
            _item = new InsightPlaylistEntity(_tmpArtistId,_tmpContainerSubType,_tmpDsp,_tmpSourceUri,_tmpPlaylistId,_tmpPlaylistName,_tmpFilterCategoryType,_tmpPlaylistOwner,_tmpIsrc,_tmpUpc,_tmpUuid,_tmpTrackName,_tmpTrackCoverArt,_tmpImageUrl,_tmpFollowerCount,_tmpStreamsTotal,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpDiscoveryStreamsTotal,_tmpMeanPlaybackLength,_tmpDspDisplayName,_tmpDspColor,_tmpDspIconUrl,_tmpFirstStreamDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when the row mapping throws, such as on a null category.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is garbage-collected. It cannot be
        // released after each run, because the Flow reuses it for every re-query.
        _statement.release();
      }
    });
  }

  // Inserts the whole list in one transaction, so either every row is committed or none is.
  // assertNotSuspendingTransaction first rejects a blocking call made while a suspending Room
  // transaction is active.
  @Override
  public void insert(final List<InsightPlaylistEntity> entities) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful only after the adapter returns, end in finally. If the adapter
    // throws, the success flag is never set and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightPlaylistEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query the caller builds, which is expected to return columns currentPeriod and
  // previousPeriod. Only the first row is read, and no transaction is opened.
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing; that -1 is turned into
      // a value of 0 below.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // No rows returns null rather than a zero period. Example: one row with currentPeriod 120
      // and no previousPeriod column gives InsightPeriod(120, 0).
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

  // Single-entity form of the blocking insert, with the same begin, mark-successful and end
  // sequence.
  @Override
  public void insert(final InsightPlaylistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightPlaylistEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // CoroutinesRoom.execute with true runs the callable inside a transaction and suspends the
  // caller until it completes. The Unit result fits the Kotlin suspend signature carried through
  // the Continuation.
  @Override
  public Object insertSuspend(final InsightPlaylistEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightPlaylistEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of the suspending insert: one transaction for all entities, so a failure commits
  // none of them.
  @Override
  public Object insertSuspend(final List<InsightPlaylistEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightPlaylistEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row id SQLite reports for the inserted row.
  @Override
  public long insertAndReturnValue(final InsightPlaylistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsightPlaylistEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per entity, in the order of the input list, all from a single transaction.
  @Override
  public List<Long> insertAndReturnValue(final List<InsightPlaylistEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInsightPlaylistEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final InsightPlaylistEntity obj) {
    // Nothing runs until subscription, and each subscription inserts again. The work runs on
    // whatever scheduler the subscriber chooses; unlike the blocking forms, this path makes no
    // assertNotSuspendingTransaction call.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfInsightPlaylistEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<InsightPlaylistEntity> obj) {
    // List form of the reactive insert. It emits the id list once the single transaction commits,
    // or emits an error if the transaction fails.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightPlaylistEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handle returns the number of affected rows, which is discarded here. A key that matches no row
  // changes nothing and raises no error.
  @Override
  public void update(final InsightPlaylistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInsightPlaylistEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of update: it runs in a transaction through CoroutinesRoom and also ignores
  // the affected-row count.
  @Override
  public Object updateSuspend(final InsightPlaylistEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightPlaylistEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose six key columns match obj. If no row matches, the call completes
  // silently.
  @Override
  public void delete(final InsightPlaylistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInsightPlaylistEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
