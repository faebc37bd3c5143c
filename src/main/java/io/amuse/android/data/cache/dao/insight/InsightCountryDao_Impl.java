/*
 * Stores and reads per-country stream statistics in the insight_country table of a RoomDatabase.
 * Three statement adapters, built once in the constructor, turn an InsightCountryEntity into bound
 * SQL for insert-or-replace, delete and update. Each write method wraps its adapter call in a
 * transaction that commits only if the call returns normally. Reads come in two shapes: three
 * observable queries that bind their filters once and return a Flow, and one blocking raw query
 * that reads two period totals into an InsightPeriod. Each Flow re-runs the same cursor-to-entity
 * mapping whenever insight_country changes. Blocking, suspending and RxJava insert variants all
 * share the one insertion adapter, so each writes the same nineteen columns in the same order.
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

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * One instance serves all calls: the database and the three adapters are final fields set in the
 * constructor, and each adapter reuses its own statement between calls instead of rebuilding the
 * SQL.
 */
public final class InsightCountryDao_Impl extends InsightCountryDao {
  /**
   * Database that every query, cursor and transaction here goes through; the begin,
   * mark-successful and end calls on it bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; every insert variant below uses it, including
   * the ones that return row ids.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInsightCountryEntity;

  /**
   * Deletes by the five columns artistId, dsp, country, isrc and upc; every other field of the
   * passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInsightCountryEntity;

  /**
   * Rewrites all nineteen columns of the row found by the same five columns the delete matches on.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInsightCountryEntity;

  /**
   * Only builds the adapters; no SQL runs until a DAO method is called.
   */
  public InsightCountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter pairing the insert SQL with a bind method that fills its placeholders from
    // one entity.
    this.__insertionAdapterOfInsightCountryEntity = new EntityInsertionAdapter<InsightCountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder positions, and bind below must use the same
        // order: 1 is artistId, 7 is streamsTotal, 19 is lastReportedDate. OR REPLACE means an
        // insert whose row conflicts with a stored one on a unique or primary key removes the old
        // row and stores the new one instead of failing.
        return "INSERT OR REPLACE INTO `insight_country` (`artistId`,`dsp`,`country`,`countryDisplayName`,`isrc`,`upc`,`streamsTotal`,`threehundredSixtyFiveDaysStreams`,`previousThreehundredSixtyFiveDaysStreams`,`ninetyDayStreams`,`previousNinetyDayStreams`,`twentyEightDayStreams`,`previousTwentyEightDayStreams`,`sevenDayStreams`,`previousSevenDayStreams`,`oneDayStreams`,`previousOneDayStreams`,`lastSeenDate`,`lastReportedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before each execution, so one prepared statement can be rebound for
      // every item of a list insert.
      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightCountryEntity value) {
        // The first six fields are bound without null checks, so the entity is expected to carry
        // non-null values for them; artistId is a primitive long.
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getDsp());
        stmt.bindString(3, value.getCountry());
        stmt.bindString(4, value.getCountryDisplayName());
        stmt.bindString(5, value.getIsrc());
        stmt.bindString(6, value.getUpc());
        // Each nullable count is tested before binding because bindLong takes a primitive long and
        // unboxing a null Long would throw; a null is stored as SQL NULL instead, which keeps "no
        // data" apart from a count of 0.
        if (value.getStreamsTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStreamsTotal());
        }
        if (value.getThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getThreehundredSixtyFiveDaysStreams());
        }
        // Positions 8 to 17 come in pairs, each current window field followed by its previous
        // counterpart, and every one follows the same null-or-long rule.
        if (value.getPreviousThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPreviousThreehundredSixtyFiveDaysStreams());
        }
        if (value.getNinetyDayStreams() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNinetyDayStreams());
        }
        if (value.getPreviousNinetyDayStreams() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPreviousNinetyDayStreams());
        }
        if (value.getTwentyEightDayStreams() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTwentyEightDayStreams());
        }
        if (value.getPreviousTwentyEightDayStreams() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPreviousTwentyEightDayStreams());
        }
        if (value.getSevenDayStreams() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSevenDayStreams());
        }
        if (value.getPreviousSevenDayStreams() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPreviousSevenDayStreams());
        }
        if (value.getOneDayStreams() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOneDayStreams());
        }
        if (value.getPreviousOneDayStreams() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPreviousOneDayStreams());
        }
        // The two date fields are strings and are bound with bindString at positions 18 and 19,
        // with NULL for a null value.
        if (value.getLastSeenDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastSeenDate());
        }
        if (value.getLastReportedDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastReportedDate());
        }
      }
    };
    // Delete adapter: its bind fills only the match columns, so two entities with the same five
    // match values delete the same row.
    this.__deletionAdapterOfInsightCountryEntity = new EntityDeletionOrUpdateAdapter<InsightCountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // countryDisplayName, the counts and the dates are not part of the match, so an entity
        // differing from the stored row only in those fields still deletes it.
        return "DELETE FROM `insight_country` WHERE `artistId` = ? AND `dsp` = ? AND `country` = ? AND `isrc` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightCountryEntity value) {
        // Binding order must follow the WHERE clause: 1 artistId, 2 dsp, 3 country, 4 isrc, 5 upc.
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getDsp());
        stmt.bindString(3, value.getCountry());
        stmt.bindString(4, value.getIsrc());
        stmt.bindString(5, value.getUpc());
      }
    };
    // Update adapter: one statement sets every column and locates the row by the match columns.
    this.__updateAdapterOfInsightCountryEntity = new EntityDeletionOrUpdateAdapter<InsightCountryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, which in the
        // callers below leaves the transaction uncommitted. The SET list also assigns the match
        // columns, but the WHERE clause uses the same entity values, so on a matched row they are
        // rewritten unchanged.
        return "UPDATE OR ABORT `insight_country` SET `artistId` = ?,`dsp` = ?,`country` = ?,`countryDisplayName` = ?,`isrc` = ?,`upc` = ?,`streamsTotal` = ?,`threehundredSixtyFiveDaysStreams` = ?,`previousThreehundredSixtyFiveDaysStreams` = ?,`ninetyDayStreams` = ?,`previousNinetyDayStreams` = ?,`twentyEightDayStreams` = ?,`previousTwentyEightDayStreams` = ?,`sevenDayStreams` = ?,`previousSevenDayStreams` = ?,`oneDayStreams` = ?,`previousOneDayStreams` = ?,`lastSeenDate` = ?,`lastReportedDate` = ? WHERE `artistId` = ? AND `dsp` = ? AND `country` = ? AND `isrc` = ? AND `upc` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InsightCountryEntity value) {
        // Positions 1 to 19 bind the SET list in exactly the same order and with the same null
        // handling as the insert adapter.
        stmt.bindLong(1, value.getArtistId());
        stmt.bindString(2, value.getDsp());
        stmt.bindString(3, value.getCountry());
        stmt.bindString(4, value.getCountryDisplayName());
        stmt.bindString(5, value.getIsrc());
        stmt.bindString(6, value.getUpc());
        if (value.getStreamsTotal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStreamsTotal());
        }
        if (value.getThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getThreehundredSixtyFiveDaysStreams());
        }
        if (value.getPreviousThreehundredSixtyFiveDaysStreams() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPreviousThreehundredSixtyFiveDaysStreams());
        }
        if (value.getNinetyDayStreams() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getNinetyDayStreams());
        }
        if (value.getPreviousNinetyDayStreams() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPreviousNinetyDayStreams());
        }
        if (value.getTwentyEightDayStreams() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTwentyEightDayStreams());
        }
        if (value.getPreviousTwentyEightDayStreams() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPreviousTwentyEightDayStreams());
        }
        if (value.getSevenDayStreams() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSevenDayStreams());
        }
        if (value.getPreviousSevenDayStreams() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPreviousSevenDayStreams());
        }
        if (value.getOneDayStreams() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getOneDayStreams());
        }
        if (value.getPreviousOneDayStreams() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPreviousOneDayStreams());
        }
        if (value.getLastSeenDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastSeenDate());
        }
        if (value.getLastReportedDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastReportedDate());
        }
        // Positions 20 to 24 bind the match columns again for the WHERE clause, giving 24
        // placeholders in total: 19 for SET plus 5 for the match.
        stmt.bindLong(20, value.getArtistId());
        stmt.bindString(21, value.getDsp());
        stmt.bindString(22, value.getCountry());
        stmt.bindString(23, value.getIsrc());
        stmt.bindString(24, value.getUpc());
      }
    };
  }

  /**
   * Returns an empty list because every column here is read and written as a long, Long or String,
   * so no type converter class takes part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Exact match on all three values. isrc and upc are bound with bindString only, with no null
   * branch as in the two queries below, so non-null values are expected; for optional filters use
   * the variants below.
   */
  @Override
  public Flow<List<InsightCountryEntity>> getCountriesForArtist(final long artistId,
      final String isrc, final String upc) {
    final String _sql = "SELECT * FROM insight_country WHERE artistId = ? AND isrc = ? AND upc = ?";
    // acquire takes a statement object from Room's shared pool sized for 3 arguments; it goes back
    // to the pool through release in finalize below, not after each run, because the Flow keeps
    // re-running this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isrc);
    _argIndex = 3;
    _statement.bindString(_argIndex, upc);
    // createFlow watches the insight_country table: each write to it through this database makes
    // the Flow run call again and emit a fresh list. The false argument means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_country"}, new Callable<List<InsightCountryEntity>>() {
      @Override
      public List<InsightCountryEntity> call() throws Exception {
        // The cursor is closed in finally, so an exception thrown while mapping rows still frees
        // it before the error reaches the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the loop; a missing column
          // throws instead of reading the wrong slot. SELECT * yields all nineteen.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryDisplayName");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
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
          final int _cursorIndexOfLastSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenDate");
          final int _cursorIndexOfLastReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedDate");
          // Capacity comes from the row count so the list does not grow while filling; zero
          // matching rows give an empty list, never null.
          final List<InsightCountryEntity> _result = new ArrayList<InsightCountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsightCountryEntity _item;
            final long _tmpArtistId;
            // Non-null columns are read directly with getLong and getString, matching the
            // unchecked binds used on insert.
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryDisplayName;
            _tmpCountryDisplayName = _cursor.getString(_cursorIndexOfCountryDisplayName);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final Long _tmpStreamsTotal;
            // isNull is checked first because getLong returns a primitive and cannot express NULL;
            // a stored NULL therefore becomes a null Long rather than a number.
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
            final String _tmpLastSeenDate;
            // Date columns are nullable as well and map a NULL to a null String through the same
            // check.
            if (_cursor.isNull(_cursorIndexOfLastSeenDate)) {
              _tmpLastSeenDate = null;
            } else {
              _tmpLastSeenDate = _cursor.getString(_cursorIndexOfLastSeenDate);
            }
            final String _tmpLastReportedDate;
            if (_cursor.isNull(_cursorIndexOfLastReportedDate)) {
              _tmpLastReportedDate = null;
            } else {
              _tmpLastReportedDate = _cursor.getString(_cursorIndexOfLastReportedDate);
            }
            // Arguments are passed by position in the same order as the column list, so this call
            // and the entity constructor must agree on that order.
            _item = new InsightCountryEntity(_tmpArtistId,_tmpDsp,_tmpCountry,_tmpCountryDisplayName,_tmpIsrc,_tmpUpc,_tmpStreamsTotal,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpLastSeenDate,_tmpLastReportedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether the loop completed or threw.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage-collected, since the Flow
      // may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Each of isrc and upc is optional: a null argument drops that filter. With isrc null and upc
   * "U1" the query reduces to artistId = ? AND upc = 'U1', so rows for every isrc under that upc
   * are returned; with both null, every row of the artist comes back.
   */
  @Override
  public Flow<List<InsightCountryEntity>> getCountriesForArtistAndIsrc(final long artistId,
      final String isrc, final String upc) {
    // Each optional value is bound twice, once for the IS NULL test and once for the comparison,
    // which is why 3 values need 5 placeholders.
    final String _sql = "SELECT * FROM insight_country WHERE artistId = ? AND (? IS NULL OR isrc = ?) AND (? IS NULL OR upc = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    // Binding SQL NULL makes "? IS NULL" true, so the OR is satisfied for every row and the
    // equality side, which cannot match against NULL, no longer matters.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 3;
    // Position 3 carries the same isrc value for the equality test; positions 2 and 3 must always
    // hold the same value, or the IS NULL test and the comparison disagree.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    _argIndex = 4;
    // Positions 4 and 5 repeat the same pair for upc, with NULL meaning any upc.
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
    // Same table watch as the exact-match query: any change to insight_country re-runs the mapping
    // with the arguments bound above, which never change for the life of this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_country"}, new Callable<List<InsightCountryEntity>>() {
      @Override
      public List<InsightCountryEntity> call() throws Exception {
        // Each run opens a new cursor over the one bound statement; the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column makes getColumnIndexOrThrow fail the run, and that exception ends the
          // Flow for its collector.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryDisplayName");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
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
          final int _cursorIndexOfLastSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenDate");
          final int _cursorIndexOfLastReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedDate");
          // An artist with no rows passing the filters still produces an emission, an empty list.
          final List<InsightCountryEntity> _result = new ArrayList<InsightCountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsightCountryEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryDisplayName;
            _tmpCountryDisplayName = _cursor.getString(_cursorIndexOfCountryDisplayName);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final Long _tmpStreamsTotal;
            // A NULL count stays a null Long, so a caller can tell an unreported window from zero
            // streams.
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
            final String _tmpLastSeenDate;
            if (_cursor.isNull(_cursorIndexOfLastSeenDate)) {
              _tmpLastSeenDate = null;
            } else {
              _tmpLastSeenDate = _cursor.getString(_cursorIndexOfLastSeenDate);
            }
            final String _tmpLastReportedDate;
            if (_cursor.isNull(_cursorIndexOfLastReportedDate)) {
              _tmpLastReportedDate = null;
            } else {
              _tmpLastReportedDate = _cursor.getString(_cursorIndexOfLastReportedDate);
            }
            _item = new InsightCountryEntity(_tmpArtistId,_tmpDsp,_tmpCountry,_tmpCountryDisplayName,_tmpIsrc,_tmpUpc,_tmpStreamsTotal,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpLastSeenDate,_tmpLastReportedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the five-argument statement back to the pool once the callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  /**
   * Filters on artist and an optional upc only; isrc plays no part, so rows for every isrc come
   * back. With upc null, every row of the artist is returned.
   */
  @Override
  public Flow<List<InsightCountryEntity>> getCountriesForArtistAndUpc(final long artistId,
      final String upc) {
    // Three placeholders for two values: upc is bound at 2 for the IS NULL test and at 3 for the
    // comparison.
    final String _sql = "SELECT * FROM insight_country WHERE artistId = ? AND (? IS NULL OR upc = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, artistId);
    _argIndex = 2;
    // A null upc binds NULL, which makes the upc condition true for every row of the artist.
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    _argIndex = 3;
    // Position 3 must receive the same value as position 2 for the filter to mean "this upc or
    // any".
    if (upc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upc);
    }
    // Re-emits on each change to insight_country, as the other two queries do.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"insight_country"}, new Callable<List<InsightCountryEntity>>() {
      @Override
      public List<InsightCountryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDsp = CursorUtil.getColumnIndexOrThrow(_cursor, "dsp");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryDisplayName");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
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
          final int _cursorIndexOfLastSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenDate");
          final int _cursorIndexOfLastReportedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReportedDate");
          // Preallocated from the row count; zero rows give an empty list.
          final List<InsightCountryEntity> _result = new ArrayList<InsightCountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsightCountryEntity _item;
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpDsp;
            _tmpDsp = _cursor.getString(_cursorIndexOfDsp);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCountryDisplayName;
            _tmpCountryDisplayName = _cursor.getString(_cursorIndexOfCountryDisplayName);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final String _tmpUpc;
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            final Long _tmpStreamsTotal;
            // The same isNull-then-getLong step is applied to each of the eleven count columns,
            // streamsTotal plus the ten window fields.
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
            final String _tmpLastSeenDate;
            if (_cursor.isNull(_cursorIndexOfLastSeenDate)) {
              _tmpLastSeenDate = null;
            } else {
              _tmpLastSeenDate = _cursor.getString(_cursorIndexOfLastSeenDate);
            }
            final String _tmpLastReportedDate;
            if (_cursor.isNull(_cursorIndexOfLastReportedDate)) {
              _tmpLastReportedDate = null;
            } else {
              _tmpLastReportedDate = _cursor.getString(_cursorIndexOfLastReportedDate);
            }
            // Builds one entity per row in cursor order; the query has no ORDER BY, so row order
            // is whatever SQLite returns.
            _item = new InsightCountryEntity(_tmpArtistId,_tmpDsp,_tmpCountry,_tmpCountryDisplayName,_tmpIsrc,_tmpUpc,_tmpStreamsTotal,_tmpThreehundredSixtyFiveDaysStreams,_tmpPreviousThreehundredSixtyFiveDaysStreams,_tmpNinetyDayStreams,_tmpPreviousNinetyDayStreams,_tmpTwentyEightDayStreams,_tmpPreviousTwentyEightDayStreams,_tmpSevenDayStreams,_tmpPreviousSevenDayStreams,_tmpOneDayStreams,_tmpPreviousOneDayStreams,_tmpLastSeenDate,_tmpLastReportedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the three-argument statement back to the pool once the callable is no longer
        // reachable.
        _statement.release();
      }
    });
  }

  /**
   * Writes the whole list in one transaction: if any row fails, endTransaction runs without
   * setTransactionSuccessful and none of the list is kept. An empty list inserts nothing.
   */
  @Override
  public void insert(final List<InsightCountryEntity> insightEntities) {
    // Throws if called from a coroutine context inherited from a suspending transaction, where
    // this blocking path must not be used.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightCountryEntity.insert(insightEntities);
      // Marks the transaction for commit only after every insert has returned; an exception skips
      // this line.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing if the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and reads only its first row into an InsightPeriod of current and
   * previous totals. The query is expected to name its columns currentPeriod and previousPeriod;
   * it is a single blocking read with no table watch and no transaction.
   */
  @Override
  public InsightPeriod runDateRangeRawQuery(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query object is used as given; nothing is bound here, so any arguments must already be
    // set by the caller.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex, unlike the OrThrow form used by the Flow queries, returns -1 for an absent
      // column, so a query lacking one of the two aliases still succeeds.
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
      // Only the first row counts and any further rows are ignored. With no rows at all the method
      // returns null, so callers must handle a null InsightPeriod.
      if (_cursor.moveToFirst()) {
        final long _tmpCurrent;
        // An absent column reads as 0. For a query selecting only currentPeriod with value 42, the
        // result is InsightPeriod(42, 0).
        if (_cursorIndexOfCurrentPeriod == -1) {
          _tmpCurrent = 0;
        } else {
          _tmpCurrent = _cursor.getLong(_cursorIndexOfCurrentPeriod);
        }
        final long _tmpPrevious;
        if (_cursorIndexOfPreviousPeriod == -1) {
          _tmpPrevious = 0;
        } else {
          _tmpPrevious = _cursor.getLong(_cursorIndexOfPreviousPeriod);
        }
        _result = new InsightPeriod(_tmpCurrent,_tmpPrevious);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is freed even when reading the row throws.
      _cursor.close();
    }
  }

  /**
   * Single-entity form with the same commit rule as the list form; a conflicting stored row is
   * replaced.
   */
  @Override
  public void insert(final InsightCountryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsightCountryEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending insert: CoroutinesRoom.execute with true runs the callable as a transaction on
   * Room's transaction dispatcher, so the caller's coroutine suspends rather than blocking its
   * thread. The result is Unit, delivered through the continuation.
   */
  @Override
  public Object insertSuspend(final InsightCountryEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction inside the callable keeps the same all-or-nothing commit as the
        // blocking form.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightCountryEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of the suspending insert: every entity is written inside one transaction, so a
   * failure on any item rolls back the whole batch.
   */
  @Override
  public Object insertSuspend(final List<InsightCountryEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsightCountryEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the SQLite row id of the inserted row, taken from the same insert-or-replace statement
   * the other inserts use.
   */
  @Override
  public long insertAndReturnValue(final InsightCountryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfInsightCountryEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per entity, in list order; the ids are returned only after the whole batch
   * has been committed.
   */
  @Override
  public List<Long> insertAndReturnValue(final List<InsightCountryEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfInsightCountryEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs until subscription; each subscription performs a fresh insert in its own
   * transaction and emits the row id. The work runs on whatever scheduler the subscriber chooses.
   */
  @Override
  public Maybe<Long> insertReactive(final InsightCountryEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The boxed id comes from a primitive, so it is never null and the Maybe emits a value
          // rather than completing empty; an exception instead reaches the subscriber as an error
          // after the rollback in finally.
          Long _result = __insertionAdapterOfInsightCountryEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Single form for lists: emits the list of row ids, or signals an error after the whole batch
   * has been rolled back.
   */
  @Override
  public Single<List<Long>> insertReactive(final List<InsightCountryEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfInsightCountryEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Rewrites the row matched by artistId, dsp, country, isrc and upc; if no row matches, nothing
   * changes and no error is raised, since the affected-row count from handle is not used.
   */
  @Override
  public void update(final InsightCountryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 24 placeholders from obj and executes the update once.
      __updateAdapterOfInsightCountryEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of update, run as a transaction on the transaction dispatcher with the same
   * commit-or-rollback rule.
   */
  @Override
  public Object updateSuspend(final InsightCountryEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInsightCountryEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes the row matched by the five match columns; an entity with no stored row deletes
   * nothing and raises no error.
   */
  @Override
  public void delete(final InsightCountryEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the match columns of obj are read, so its counts, display name and dates may hold any
      // values.
      __deletionAdapterOfInsightCountryEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
