/*
 * Stores and reads per-store release statistics in the insight_release_store_stats table. Rows are
 * identified by artistId, upc and dsp together. The constructor builds three statement adapters on
 * the shared RoomDatabase: an insert that replaces on conflict, a delete by those three key
 * columns, and an update that aborts on conflict. Each write method runs one adapter call inside
 * its own transaction. The two read methods return Kotlin Flows that rerun their query whenever
 * the table changes, turning each row back into an entity with the inverse of the column
 * conversions used when binding. A raw-query method reads a caller-built query's first row into a
 * pair of period numbers.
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

import io.amuse.android.data.cache.converter.InstantConverter;
import io.amuse.android.data.cache.converter.LocalDateConverter;
import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.time.Instant;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implementation of InsightReleaseStoreStatsDao over a single table. Its only state is the
 * database handle and the three adapters, all set once in the constructor and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InsightReleaseStoreStatsDao_Impl extends InsightReleaseStoreStatsDao {
  // Database handle used by every adapter, query and transaction in this class, so all reads and
  // writes here share its connection handling and invalidation tracking.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE. An entity whose key matches an existing row replaces that row
  // instead of failing; the key is the same artistId, upc and dsp that the delete and update
  // adapters match on.
  private final EntityInsertionAdapter<ReleaseStoreStatsEntity> __insertionAdapterOfReleaseStoreStatsEntity;

  // Matches rows only on the entity's artistId, upc and dsp; the other fields of the entity play
  // no part in choosing what is deleted.
  private final EntityDeletionOrUpdateAdapter<ReleaseStoreStatsEntity> __deletionAdapterOfReleaseStoreStatsEntity;

  // Rewrites every column of the row matched by the entity's key. With OR ABORT, a constraint
  // violation stops the statement and surfaces as an exception instead of replacing some other
  // row.
  private final EntityDeletionOrUpdateAdapter<ReleaseStoreStatsEntity> __updateAdapterOfReleaseStoreStatsEntity;

  public InsightReleaseStoreStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReleaseStoreStatsEntity = new EntityInsertionAdapter<ReleaseStoreStatsEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 24 placeholders follow the column list in order, so the bind method below must bind
        // the same column at the same index; adding or reordering a column means changing both.
        return "INSERT OR REPLACE INTO `insight_release_store_stats` (`artistId`,`upc`,`dsp`,`displayName`,`color`,`dspIcon`,`title`,`releaseDate`,`hasYoutubeCID`,`coverArt`,`version`,`streamsTotal`,`oneDayStreams`,`previousOneDayStreams`,`sevenDayStreams`,`previousSevenDayStreams`,`twentyEightDayStreams`,`previousTwentyEightDayStreams`,`ninetyDayStreams`,`previousNinetyDayStreams`,`threehundredSixtyFiveDaysStreams`,`previousThreehundredSixtyFiveDaysStreams`,`lastSeenDate`,`lastReportedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReleaseStoreStatsEntity value) {
        // The key columns come first, in the same order as the column list. Of the text columns,
        // only displayName, color, dspIcon and title are checked for null before binding; upc,
        // dsp, coverArt and version are bound exactly as the getters return them.
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getUpc());
        stmt.bindString(3, value.getDsp());
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getDspIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDspIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // The release date is stored as the long that LocalDateConverter produces; the query
        // methods turn it back with toLocalDate.
        stmt.bindLong(8, LocalDateConverter.fromLocalDate(value.getReleaseDate()));
        // The flag is stored as an integer, 1 for true and 0 for false; the read path treats any
        // nonzero value as true.
        final int _tmp_1 = value.getHasYoutubeCID() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindString(10, value.getCoverArt());
        stmt.bindString(11, value.getVersion());
        stmt.bindLong(12, value.getStreamsTotal());
        stmt.bindLong(13, value.getOneDayStreams());
        stmt.bindLong(14, value.getPreviousOneDayStreams());
        stmt.bindLong(15, value.getSevenDayStreams());
        stmt.bindLong(16, value.getPreviousSevenDayStreams());
        stmt.bindLong(17, value.getTwentyEightDayStreams());
        stmt.bindLong(18, value.getPreviousTwentyEightDayStreams());
        stmt.bindLong(19, value.getNinetyDayStreams());
        stmt.bindLong(20, value.getPreviousNinetyDayStreams());
        stmt.bindLong(21, value.getThreehundredSixtyFiveDaysStreams());
        stmt.bindLong(22, value.getPreviousThreehundredSixtyFiveDaysStreams());
        // Both instants are stored as longs through InstantConverter and are restored with
        // toInstant when rows are read.
        stmt.bindLong(23, InstantConverter.fromInstant(value.getLastSeenDate()));
        stmt.bindLong(24, InstantConverter.fromInstant(value.getLastReportedDate()));
      }
    };
    this.__deletionAdapterOfReleaseStoreStatsEntity = new EntityDeletionOrUpdateAdapter<ReleaseStoreStatsEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `insight_release_store_stats` WHERE `artistId` = ? AND `upc` = ? AND `dsp` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReleaseStoreStatsEntity value) {
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getUpc());
        stmt.bindString(3, value.getDsp());
      }
    };
    this.__updateAdapterOfReleaseStoreStatsEntity = new EntityDeletionOrUpdateAdapter<ReleaseStoreStatsEntity>(__db) {
      @Override
      protected String createQuery() {
        // There are 27 placeholders. The first 24 set every column, including the key columns
        // themselves; the last three, in the WHERE clause, pick the row by its key.
        return "UPDATE OR ABORT `insight_release_store_stats` SET `artistId` = ?,`upc` = ?,`dsp` = ?,`displayName` = ?,`color` = ?,`dspIcon` = ?,`title` = ?,`releaseDate` = ?,`hasYoutubeCID` = ?,`coverArt` = ?,`version` = ?,`streamsTotal` = ?,`oneDayStreams` = ?,`previousOneDayStreams` = ?,`sevenDayStreams` = ?,`previousSevenDayStreams` = ?,`twentyEightDayStreams` = ?,`previousTwentyEightDayStreams` = ?,`ninetyDayStreams` = ?,`previousNinetyDayStreams` = ?,`threehundredSixtyFiveDaysStreams` = ?,`previousThreehundredSixtyFiveDaysStreams` = ?,`lastSeenDate` = ?,`lastReportedDate` = ? WHERE `artistId` = ? AND `upc` = ? AND `dsp` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReleaseStoreStatsEntity value) {
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getUpc());
        stmt.bindString(3, value.getDsp());
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getDspIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDspIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, LocalDateConverter.fromLocalDate(value.getReleaseDate()));
        final int _tmp_1 = value.getHasYoutubeCID() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindString(10, value.getCoverArt());
        stmt.bindString(11, value.getVersion());
        stmt.bindLong(12, value.getStreamsTotal());
        stmt.bindLong(13, value.getOneDayStreams());
        stmt.bindLong(14, value.getPreviousOneDayStreams());
        stmt.bindLong(15, value.getSevenDayStreams());
        stmt.bindLong(16, value.getPreviousSevenDayStreams());
        stmt.bindLong(17, value.getTwentyEightDayStreams());
        stmt.bindLong(18, value.getPreviousTwentyEightDayStreams());
        stmt.bindLong(19, value.getNinetyDayStreams());
        stmt.bindLong(20, value.getPreviousNinetyDayStreams());
        stmt.bindLong(21, value.getThreehundredSixtyFiveDaysStreams());
        stmt.bindLong(22, value.getPreviousThreehundredSixtyFiveDaysStreams());
        stmt.bindLong(23, InstantConverter.fromInstant(value.getLastSeenDate()));
        stmt.bindLong(24, InstantConverter.fromInstant(value.getLastReportedDate()));
        // Parameters 25 to 27 repeat the key from the same entity as parameters 1 to 3. The key
        // columns are therefore set to their own values, so this update cannot move a row to a
        // different key.
        stmt.bindLong(25, value.getArtistId());
        stmt.bindString(26, value.getUpc());
        stmt.bindString(27, value.getDsp());
      }
    };
  }

  // This DAO needs no type converter instances, because LocalDateConverter and InstantConverter
  // are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Emits the artist's row with the greatest releaseDate, or null when the artist has no rows, and
  // emits again each time the table is invalidated. The query does not fix which row wins when
  // several rows share the latest date.
  @Override
  public Flow<ReleaseStoreStatsEntity> getLatestReleaseForArtistId(final long artistId) {
    final String _sql = "SELECT * FROM insight_release_store_stats WHERE artistId = ? ORDER BY releaseDate DESC LIMIT 1";
    // The statement is bound once and reused on every rerun of the flow. It goes back to Room's
    // pool only in the callable's finalize, so it must not be released earlier.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    // The false argument runs the query outside a transaction. The table array names the tables
    // whose changes make the flow run the callable again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_release_store_stats"}, new Callable<ReleaseStoreStatsEntity>() {
      @Override
      public ReleaseStoreStatsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order that SELECT * returns does
          // not matter; a column that is missing throws here instead of yielding wrong data.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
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
          final ReleaseStoreStatsEntity _result;
          // Only the first row is read; LIMIT 1 guarantees there is at most one.
          if(_cursor.moveToFirst()) {
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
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
            _tmpReleaseDate = LocalDateConverter.toLocalDate(_cursor.getLong(_cursorIndexOfReleaseDate));
            final boolean _tmpHasYoutubeCID;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasYoutubeCID);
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
            _tmpLastSeenDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfLastSeenDate));
            final Instant _tmpLastReportedDate;
            _tmpLastReportedDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfLastReportedDate));
            _result = new ReleaseStoreStatsEntity(_tmpArtistId,_tmpUpc,_tmpDsp,_tmpDisplayName,_tmpColor,_tmpDspIcon,_tmpTitle,_tmpReleaseDate,_tmpHasYoutubeCID,_tmpCoverArt,_tmpVersion,_tmpStreamsTotal,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpLastSeenDate,_tmpLastReportedDate);
          } else {
            // A null emission tells collectors the artist has no stored release yet; they must
            // handle it rather than expect an entity.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on every path, including when a conversion
          // throws partway through a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back once the callable becomes unreachable, which happens
        // after the flow no longer needs it for reruns.
        _statement.release();
      }
    });
  }

  // Emits one row per distinct upc for the artist, optionally narrowed to a single upc, and emits
  // again on table changes. When a upc has rows for several dsp values, GROUP BY with SELECT *
  // keeps only one of them, and SQLite picks which.
  @Override
  public Flow<List<ReleaseStoreStatsEntity>> getReleasesDistinctByUpcFlow(final long artistId,
      final String upc) {
    // The clause (? IS NULL OR upc = ?) makes the upc filter optional. With a null upc the first
    // test is true and every upc of the artist is kept. With upc "A1" both slots hold "A1", the
    // first test is false, and only rows with upc "A1" remain.
    final String _sql = "SELECT * FROM insight_release_store_stats WHERE artistId = ? AND (? IS NULL OR upc = ?) GROUP BY upc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    // The same upc value is bound to both placeholders 2 and 3, because the SQL uses it twice;
    // binding only one would leave the other NULL.
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 3;
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"insight_release_store_stats"}, new Callable<List<ReleaseStoreStatsEntity>>() {
      @Override
      public List<ReleaseStoreStatsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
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
          // The list is presized from the row count. An empty result gives an empty list, never
          // null, so collectors never receive null from this flow.
          final List<ReleaseStoreStatsEntity> _result = new ArrayList<ReleaseStoreStatsEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each grouped row exactly
          // once, and the loop does not run when there are no rows.
          while(_cursor.moveToNext()) {
            final ReleaseStoreStatsEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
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
            _tmpReleaseDate = LocalDateConverter.toLocalDate(_cursor.getLong(_cursorIndexOfReleaseDate));
            final boolean _tmpHasYoutubeCID;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasYoutubeCID);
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
            _tmpLastSeenDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfLastSeenDate));
            final Instant _tmpLastReportedDate;
            _tmpLastReportedDate = InstantConverter.toInstant(_cursor.getLong(_cursorIndexOfLastReportedDate));
            _item = new ReleaseStoreStatsEntity(_tmpArtistId,_tmpUpc,_tmpDsp,_tmpDisplayName,_tmpColor,_tmpDspIcon,_tmpTitle,_tmpReleaseDate,_tmpHasYoutubeCID,_tmpCoverArt,_tmpVersion,_tmpStreamsTotal,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpLastSeenDate,_tmpLastReportedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement under the same reuse rule as the single-row flow above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts every entity in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the whole batch, so callers never see a partly written
  // list.
  @Override
  public void insert(final List<ReleaseStoreStatsEntity> obj) {
    // Room throws here when the current thread is inside a suspending transaction, so this
    // blocking method must not be called from within one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseStoreStatsEntity.insert(obj);
      // The transaction commits only when success is marked before endTransaction; an exception
      // thrown before this line leaves it unmarked, and endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query built by the caller and reads the first row's currentPeriod and previousPeriod
  // columns into an InsightPeriod, or returns null when no row comes back. A column absent from
  // the result becomes 0 instead of throwing. For example, a query returning only currentPeriod =
  // 10 yields an InsightPeriod of 10 and 0.
  @Override
  public InsightPeriod runDateRangeRawQuery(final SupportSQLiteQuery rawQuery) {
    __db.assertNotSuspendingTransaction();
    // The query runs once on the calling thread; nothing observes the table, so callers must call
    // again to get fresh numbers.
    final Cursor _cursor = DBUtil.query(__db, rawQuery, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, and that -1 is what
      // selects the 0 defaults below.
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

  // Single-entity form of the batch insert: it replaces on a key match and rolls back if the
  // insert throws.
  @Override
  public void insert(final ReleaseStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReleaseStoreStatsEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending insert. CoroutinesRoom.execute, with inTransaction set to true, runs the callable
  // off the caller's thread, and the explicit transaction inside commits or rolls back as the
  // blocking insert does. It completes with Unit.
  @Override
  public Object insertSuspend(final ReleaseStoreStatsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseStoreStatsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // List form of insertSuspend, in which all entities commit or roll back together.
  @Override
  public Object insertSuspend(final List<ReleaseStoreStatsEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReleaseStoreStatsEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the id that the insert adapter reports for the written row, after the transaction has
  // been marked successful.
  @Override
  public long insertAndReturnValue(final ReleaseStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReleaseStoreStatsEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per entity, in the order of the input list, all written in one transaction.
  @Override
  public List<Long> insertAndReturnValue(final List<ReleaseStoreStatsEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReleaseStoreStatsEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Maybe is subscribed. Each subscription performs its own insert, in its
  // own transaction, on the subscribing thread, and emits the new row's id.
  @Override
  public Maybe<Long> insertReactive(final ReleaseStoreStatsEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfReleaseStoreStatsEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred batch insert. The Single emits the list of ids once the transaction is marked
  // successful, or signals an error if any insert throws, in which case the batch is rolled back.
  @Override
  public Single<List<Long>> insertReactive(final List<ReleaseStoreStatsEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfReleaseStoreStatsEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates the row that matches the entity's key. If no row matches, nothing changes and no error
  // is raised, because the number of affected rows is not checked.
  @Override
  public void update(final ReleaseStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReleaseStoreStatsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of update, run through CoroutinesRoom.execute with the same transaction
  // handling and the same silent no-match case.
  @Override
  public Object updateSuspend(final ReleaseStoreStatsEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReleaseStoreStatsEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by key inside a transaction. A missing row is not an error, since the number of
  // affected rows is ignored.
  @Override
  public void delete(final ReleaseStoreStatsEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReleaseStoreStatsEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
