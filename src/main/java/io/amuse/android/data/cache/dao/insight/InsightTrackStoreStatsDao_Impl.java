/*
 * Stores and reads per-track streaming statistics for each store in the insight_track_store_stats
 * table through Room. The constructor builds three statement adapters: insert-or-replace, delete
 * by key and update by key. The insert and update adapters bind the entity's fields in the same
 * fixed column order. Every write method wraps one adapter call in a transaction, in blocking,
 * coroutine or RxJava form. Reads go the other way: a Flow query turns cursor rows back into
 * TrackStoreStatsEntity objects and runs again whenever the table changes, and a raw query turns a
 * single row into an InsightPeriod. Dates and instants are stored as longs through the two
 * converters.
 */
package io.amuse.android.data.cache.dao.insight;

import io.reactivex.Maybe;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.InstantConverter;
import io.amuse.android.data.cache.converter.LocalDateConverter;
import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.time.Instant;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsightTrackStoreStatsDao_Impl extends InsightTrackStoreStatsDao {
  // Database shared by every adapter and query here; the Flow read also watches this database for
  // invalidation of the table.
  private final RoomDatabase __db;

  // Backs every insert variant; its INSERT OR REPLACE replaces a conflicting existing row instead
  // of failing.
  private final EntityInsertionAdapter<TrackStoreStatsEntity> __insertionAdapterOfTrackStoreStatsEntity;

  // Deletes match on artistId, isrc, dsp and upc only, so all other fields of the entity passed in
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<TrackStoreStatsEntity> __deletionAdapterOfTrackStoreStatsEntity;

  // UPDATE OR ABORT makes a constraint violation abort the statement and throw, rather than
  // replace or skip rows.
  private final EntityDeletionOrUpdateAdapter<TrackStoreStatsEntity> __updateAdapterOfTrackStoreStatsEntity;

  public InsightTrackStoreStatsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackStoreStatsEntity = new EntityInsertionAdapter<TrackStoreStatsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 25 placeholders follow this column list, and the bind indices 1 to 25 below must
        // follow the same order; adding or moving a column means changing both in step.
        return "INSERT OR REPLACE INTO `insight_track_store_stats` (`artistId`,`isrc`,`upc`,`dsp`,`displayName`,`color`,`dspIcon`,`title`,`releaseDate`,`hasYoutubeCID`,`coverArt`,`version`,`streamsTotal`,`oneDayStreams`,`previousOneDayStreams`,`sevenDayStreams`,`previousSevenDayStreams`,`twentyEightDayStreams`,`previousTwentyEightDayStreams`,`ninetyDayStreams`,`previousNinetyDayStreams`,`threehundredSixtyFiveDaysStreams`,`previousThreehundredSixtyFiveDaysStreams`,`lastSeenDate`,`lastReportedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackStoreStatsEntity entity) {
        // isrc, upc, dsp, coverArt and version are bound with bindString and no null check, so the
        // entity must carry non-null values for them.
        statement.bindLong(1, entity.getArtistId());
        statement.bindString(2, entity.getIsrc());
        statement.bindString(3, entity.getUpc());
        statement.bindString(4, entity.getDsp());
        // displayName, color, dspIcon and title are the only nullable text columns; null binds SQL
        // NULL, and the read side checks isNull before calling getString.
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColor());
        }
        if (entity.getDspIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDspIcon());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        // releaseDate is stored as a long through LocalDateConverter and read back with
        // toLocalDate, so both directions must use the same encoding.
        final long _tmp = LocalDateConverter.fromLocalDate(entity.getReleaseDate());
        statement.bindLong(9, _tmp);
        // The boolean is stored as 1 or 0; the read side treats any nonzero value as true.
        final int _tmp_1 = entity.getHasYoutubeCID() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindString(11, entity.getCoverArt());
        statement.bindString(12, entity.getVersion());
        statement.bindLong(13, entity.getStreamsTotal());
        statement.bindLong(14, entity.getOneDayStreams());
        statement.bindLong(15, entity.getPreviousOneDayStreams());
        statement.bindLong(16, entity.getSevenDayStreams());
        statement.bindLong(17, entity.getPreviousSevenDayStreams());
        statement.bindLong(18, entity.getTwentyEightDayStreams());
        statement.bindLong(19, entity.getPreviousTwentyEightDayStreams());
        statement.bindLong(20, entity.getNinetyDayStreams());
        statement.bindLong(21, entity.getPreviousNinetyDayStreams());
        statement.bindLong(22, entity.getThreehundredSixtyFiveDaysStreams());
        statement.bindLong(23, entity.getPreviousThreehundredSixtyFiveDaysStreams());
        // Both instants are stored as longs through InstantConverter and decoded with toInstant
        // when read.
        final long _tmp_2 = InstantConverter.fromInstant(entity.getLastSeenDate());
        statement.bindLong(24, _tmp_2);
        final long _tmp_3 = InstantConverter.fromInstant(entity.getLastReportedDate());
        statement.bindLong(25, _tmp_3);
      }
    };
    this.__deletionAdapterOfTrackStoreStatsEntity = new EntityDeletionOrUpdateAdapter<TrackStoreStatsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key order in this WHERE clause is artistId, isrc, dsp, upc, with dsp before upc,
        // which differs from the insert column order.
        return "DELETE FROM `insight_track_store_stats` WHERE `artistId` = ? AND `isrc` = ? AND `dsp` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackStoreStatsEntity entity) {
        statement.bindLong(1, entity.getArtistId());
        statement.bindString(2, entity.getIsrc());
        // Index 3 is dsp and index 4 is upc, following this WHERE clause and not the insert column
        // order.
        statement.bindString(3, entity.getDsp());
        statement.bindString(4, entity.getUpc());
      }
    };
    this.__updateAdapterOfTrackStoreStatsEntity = new EntityDeletionOrUpdateAdapter<TrackStoreStatsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Uses 29 placeholders: 25 for SET in insert column order, then 4 for the WHERE key in the
        // order artistId, isrc, dsp, upc.
        return "UPDATE OR ABORT `insight_track_store_stats` SET `artistId` = ?,`isrc` = ?,`upc` = ?,`dsp` = ?,`displayName` = ?,`color` = ?,`dspIcon` = ?,`title` = ?,`releaseDate` = ?,`hasYoutubeCID` = ?,`coverArt` = ?,`version` = ?,`streamsTotal` = ?,`oneDayStreams` = ?,`previousOneDayStreams` = ?,`sevenDayStreams` = ?,`previousSevenDayStreams` = ?,`twentyEightDayStreams` = ?,`previousTwentyEightDayStreams` = ?,`ninetyDayStreams` = ?,`previousNinetyDayStreams` = ?,`threehundredSixtyFiveDaysStreams` = ?,`previousThreehundredSixtyFiveDaysStreams` = ?,`lastSeenDate` = ?,`lastReportedDate` = ? WHERE `artistId` = ? AND `isrc` = ? AND `dsp` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrackStoreStatsEntity entity) {
        statement.bindLong(1, entity.getArtistId());
        statement.bindString(2, entity.getIsrc());
        statement.bindString(3, entity.getUpc());
        statement.bindString(4, entity.getDsp());
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColor());
        }
        if (entity.getDspIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDspIcon());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        final long _tmp = LocalDateConverter.fromLocalDate(entity.getReleaseDate());
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getHasYoutubeCID() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindString(11, entity.getCoverArt());
        statement.bindString(12, entity.getVersion());
        statement.bindLong(13, entity.getStreamsTotal());
        statement.bindLong(14, entity.getOneDayStreams());
        statement.bindLong(15, entity.getPreviousOneDayStreams());
        statement.bindLong(16, entity.getSevenDayStreams());
        statement.bindLong(17, entity.getPreviousSevenDayStreams());
        statement.bindLong(18, entity.getTwentyEightDayStreams());
        statement.bindLong(19, entity.getPreviousTwentyEightDayStreams());
        statement.bindLong(20, entity.getNinetyDayStreams());
        statement.bindLong(21, entity.getPreviousNinetyDayStreams());
        statement.bindLong(22, entity.getThreehundredSixtyFiveDaysStreams());
        statement.bindLong(23, entity.getPreviousThreehundredSixtyFiveDaysStreams());
        final long _tmp_2 = InstantConverter.fromInstant(entity.getLastSeenDate());
        statement.bindLong(24, _tmp_2);
        final long _tmp_3 = InstantConverter.fromInstant(entity.getLastReportedDate());
        statement.bindLong(25, _tmp_3);
        // Indices 26 to 29 bind the key for the WHERE clause from the same entity. The SET part
        // therefore writes the key columns back with the values they already hold, and only the
        // non-key columns really change.
        statement.bindLong(26, entity.getArtistId());
        statement.bindString(27, entity.getIsrc());
        statement.bindString(28, entity.getDsp());
        statement.bindString(29, entity.getUpc());
      }
    };
  }

  // Empty because both converters are called here through static methods, so the database has no
  // converter instances to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @NonNull
  @Override
  public Flow<List<TrackStoreStatsEntity>> getTracksForArtistDistinctIsrcFlow(final long artistId,
      @Nullable final String isrc, @Nullable final String upc) {
    // Each "? IS NULL OR col = ?" pair turns its filter off when the argument is null. GROUP BY
    // isrc keeps one row per isrc, and for the other columns SQLite takes the values of some row
    // in that group. For example, artist 7 with isrc null and upc "U1", over rows (I1, store A),
    // (I1, store B) and (I2, store A), yields two entities: one for I1 and one for I2.
    final String _sql = "SELECT * FROM insight_track_store_stats WHERE artistId = ? AND (? IS NULL OR isrc = ?) AND (? IS NULL OR upc = ?) GROUP BY isrc";
    // Five arguments because isrc and upc each appear twice in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    // The same isrc value goes to both slot 2 (the IS NULL test) and slot 3 (the equality), and
    // upc does the same in slots 4 and 5.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 3;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 4;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 5;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    // The Callable runs again each time insight_track_store_stats is invalidated, and each run
    // emits a fresh list. The same bound statement is reused on every run, so it cannot be
    // released after the first query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_track_store_stats"}, new Callable<List<TrackStoreStatsEntity>>() {
      @Override
      @NonNull
      public List<TrackStoreStatsEntity> call() throws Exception {
        // Runs the bound statement with no cancellation signal; the false flag asks Room not to
        // copy the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run; getColumnIndexOrThrow fails at once if the
          // result set lacks a column the entity needs.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfDspIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dspIcon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfHasYoutubeCID = CursorUtil.getColumnIndexOrThrow(_cursor, "hasYoutubeCID");
          final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfStreamsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsTotal");
          final int _cursorIndexOfOneDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "oneDayStreams");
          final int _cursorIndexOfPreviousOneDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousOneDayStreams");
          final int _cursorIndexOfSevenDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "sevenDayStreams");
          final int _cursorIndexOfPreviousSevenDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousSevenDayStreams");
          final int _cursorIndexOfTwentyEightDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "twentyEightDayStreams");
          final int _cursorIndexOfPreviousTwentyEightDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousTwentyEightDayStreams");
          final int _cursorIndexOfNinetyDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "ninetyDayStreams");
          final int _cursorIndexOfPreviousNinetyDayStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousNinetyDayStreams");
          final int _cursorIndexOfThreehundredSixtyFiveDaysStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "threehundredSixtyFiveDaysStreams");
          final int _cursorIndexOfPreviousThreehundredSixtyFiveDaysStreams = CursorUtil.getColumnIndexOrThrow(_cursor, "previousThreehundredSixtyFiveDaysStreams");
          final int _cursorIndexOfLastSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenDate");
          final int _cursorIndexOfLastReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedDate");
          // The list is sized to the row count, and a query with no matches yields an empty list,
          // never null.
          final List<TrackStoreStatsEntity> _result = new ArrayList<TrackStoreStatsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackStoreStatsEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            // isrc, upc, dsp, coverArt and version are read with no null check, matching the
            // insert side, which never binds null for them.
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpDspIcon;
            if (_cursor.isNull(_cursorIndexOfDspIcon)) {
              _tmpDspIcon = null;
            } else {
              _tmpDspIcon = _cursor.getString(_cursorIndexOfDspIcon);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final LocalDate _tmpReleaseDate;
            final long _tmp;
            // The stored long is decoded with the same converter the insert and update adapters
            // use for encoding.
            _tmp = _cursor.getLong(_cursorIndexOfReleaseDate);
            _tmpReleaseDate = LocalDateConverter.toLocalDate(_tmp);
            final boolean _tmpHasYoutubeCID;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasYoutubeCID);
            // Any nonzero value reads as true, so a stored 1 becomes true and 0 becomes false.
            _tmpHasYoutubeCID = _tmp_1 != 0;
            final String _tmpCoverArt;
            _tmpCoverArt = _cursor.getString(_cursorIndexOfCoverArt);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final long _tmpStreamsTotal;
            _tmpStreamsTotal = _cursor.getLong(_cursorIndexOfStreamsTotal);
            final long _tmpOneDayStreams;
            _tmpOneDayStreams = _cursor.getLong(_cursorIndexOfOneDayStreams);
            final long _tmpPreviousOneDayStreams;
            _tmpPreviousOneDayStreams = _cursor.getLong(_cursorIndexOfPreviousOneDayStreams);
            final long _tmpSevenDayStreams;
            _tmpSevenDayStreams = _cursor.getLong(_cursorIndexOfSevenDayStreams);
            final long _tmpPreviousSevenDayStreams;
            _tmpPreviousSevenDayStreams = _cursor.getLong(_cursorIndexOfPreviousSevenDayStreams);
            final long _tmpTwentyEightDayStreams;
            _tmpTwentyEightDayStreams = _cursor.getLong(_cursorIndexOfTwentyEightDayStreams);
            final long _tmpPreviousTwentyEightDayStreams;
            _tmpPreviousTwentyEightDayStreams = _cursor.getLong(_cursorIndexOfPreviousTwentyEightDayStreams);
            final long _tmpNinetyDayStreams;
            _tmpNinetyDayStreams = _cursor.getLong(_cursorIndexOfNinetyDayStreams);
            final long _tmpPreviousNinetyDayStreams;
            _tmpPreviousNinetyDayStreams = _cursor.getLong(_cursorIndexOfPreviousNinetyDayStreams);
            final long _tmpThreehundredSixtyFiveDaysStreams;
            _tmpThreehundredSixtyFiveDaysStreams = _cursor.getLong(_cursorIndexOfThreehundredSixtyFiveDaysStreams);
            final long _tmpPreviousThreehundredSixtyFiveDaysStreams;
            _tmpPreviousThreehundredSixtyFiveDaysStreams = _cursor.getLong(_cursorIndexOfPreviousThreehundredSixtyFiveDaysStreams);
            final Instant _tmpLastSeenDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfLastSeenDate);
            _tmpLastSeenDate = InstantConverter.toInstant(_tmp_2);
            final Instant _tmpLastReportedDate;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastReportedDate);
            _tmpLastReportedDate = InstantConverter.toInstant(_tmp_3);
            _item = new TrackStoreStatsEntity(_tmpArtistId,_tmpIsrc,_tmpUpc,_tmpDsp,_tmpDisplayName,_tmpColor,_tmpDspIcon,_tmpTitle,_tmpReleaseDate,_tmpHasYoutubeCID,_tmpCoverArt,_tmpVersion,_tmpStreamsTotal,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpLastSeenDate,_tmpLastReportedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when building an entity throws partway
          // through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled RoomSQLiteQuery only when the Callable is finalized, because every
        // emission of the Flow reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(@NonNull final List<TrackStoreStatsEntity> trackStatsList) {
    // Room check that rejects this blocking call when a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so if any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row in the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackStoreStatsEntity.insert(trackStatsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Nullable
  @Override
  public InsightPeriod runDateRangeRawQuery(@NonNull final SupportSQLiteQuery query) {
    // The caller builds the SQL itself. The method runs it once, and nothing observes it for
    // changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, and a missing column
      // is read below as 0.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row is used, and an empty result returns null. For example, a row with
      // currentPeriod 120 and previousPeriod 80 gives InsightPeriod(120, 80); a row with only
      // currentPeriod 120 gives InsightPeriod(120, 0).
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
  public void insert(final TrackStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackStoreStatsEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final TrackStoreStatsEntity obj, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the body inside Room's transaction context, so the
    // caller suspends instead of blocking. The body still opens its own transaction, and the
    // caller gets Unit once it commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackStoreStatsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final List<TrackStoreStatsEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackStoreStatsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertAndReturnValue(final TrackStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the inserted row; the value is returned only
      // after the commit is marked successful.
      final long _result = __insertionAdapterOfTrackStoreStatsEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAndReturnValue(final List<TrackStoreStatsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the entities in the list.
      final List<Long> _result = __insertionAdapterOfTrackStoreStatsEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Long> insertReactive(final TrackStoreStatsEntity obj) {
    // Nothing runs until the Maybe is subscribed, and the work runs on the subscriber's scheduler.
    // There is no assertNotSuspendingTransaction here. The boxed id is never null, so the Maybe
    // either emits the id or signals an error.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfTrackStoreStatsEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Long>> insertReactive(final List<TrackStoreStatsEntity> obj) {
    // Deferred like the Maybe above; the Single emits the id list after the commit, or an error if
    // any insert fails.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTrackStoreStatsEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final TrackStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so updating an entity
      // whose key matches no row silently changes nothing.
      __updateAdapterOfTrackStoreStatsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final TrackStoreStatsEntity obj, final Continuation<? super Unit> continuation) {
    // Coroutine form of update with the same key matching; a row that is missing also passes
    // unnoticed here.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTrackStoreStatsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final TrackStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is found only by artistId, isrc, dsp and upc; if nothing matches, the call deletes
      // nothing and does not report it.
      __deletionAdapterOfTrackStoreStatsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
