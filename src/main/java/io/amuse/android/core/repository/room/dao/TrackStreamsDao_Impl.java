/*
 * Stores and loads track-streams overview records in the SQLite table track_streams through Room,
 * flattening each record's nested objects into nineteen columns. The constructor builds the
 * insert, delete, update and delete-all statement holders once, and they share the converter
 * fields, which turn lists into strings and dates into Long timestamps and back. When reading, a
 * nested object is rebuilt only if at least one of its columns is not NULL, so a group that was
 * written as all NULL reads back as null. insert runs inside a transaction. getById returns an
 * RxJava Single that runs the lookup when subscribed and fails when no row matches.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.room.converter.CountryStreamsSummaryListConverter;
import io.amuse.android.core.repository.room.converter.DateConverter;
import io.amuse.android.core.repository.room.converter.DateStreamsListConverter;
import io.amuse.android.core.repository.room.converter.TrackStreamsSummaryListConverter;
import io.amuse.android.core.repository.room.entity.CountriesStreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.CountryStreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.DateStreamsEntity;
import io.amuse.android.core.repository.room.entity.StreamsSummaryEntity;
import io.amuse.android.core.repository.room.entity.StreamsSummaryProviderEntity;
import io.amuse.android.core.repository.room.entity.TrackStreamsOverviewEntity;
import io.amuse.android.core.repository.room.entity.TrackStreamsSummaryEntity;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The class holds one RoomDatabase and a set of reusable statement holders, so a single instance
 * can be shared by every caller of the DAO for that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackStreamsDao_Impl implements TrackStreamsDao {
  // Every statement holder and query below runs against this database, and it also supplies the
  // transaction calls that insert uses.
  private final RoomDatabase __db;

  // Writes a whole entity as one row using INSERT OR REPLACE, so a row that conflicts on a unique
  // column is replaced rather than raising an error.
  private final EntityInsertionAdapter<TrackStreamsOverviewEntity> __insertionAdapterOfTrackStreamsOverviewEntity;

  // The converter instances are created once per DAO and shared by the insert and update bind code
  // and by the read in getById, so the text written and the text parsed always go through the same
  // converter.
  private final DateStreamsListConverter __dateStreamsListConverter = new DateStreamsListConverter();

  private final TrackStreamsSummaryListConverter __trackStreamsSummaryListConverter = new TrackStreamsSummaryListConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final CountryStreamsSummaryListConverter __countryStreamsSummaryListConverter = new CountryStreamsSummaryListConverter();

  // Deletes the row whose artistId matches the entity; only the entity's artistId is bound.
  private final EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity> __deletionAdapterOfTrackStreamsOverviewEntity;

  // Rewrites all nineteen columns of the row whose artistId matches the entity's own artistId.
  private final EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity> __updateAdapterOfTrackStreamsOverviewEntity;

  // Holds one reusable DELETE with no WHERE clause, so running it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapters bind placeholders by position, so the order of the column names in each SQL
  // string must match the bind indexes in that adapter's bind method.
  public TrackStreamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackStreamsOverviewEntity = new EntityInsertionAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // The nineteen placeholders follow the column list in order: 1 to 4 are the top-level
        // fields, 5 to 17 are the racksummary group (its artistId and then spotify, applemusic and
        // total with four columns each), and 18 to 19 are the trackcountries group.
        return "INSERT OR REPLACE INTO `track_streams` (`artistId`,`isrc`,`artistDaily`,`artistTrackSummaries`,`racksummary_artistId`,`racksummary_spotifysummary_streams7d`,`racksummary_spotifysummary_streams7dPrev`,`racksummary_spotifysummary_streamsTotal`,`racksummary_spotifysummary_mostRecentDate`,`racksummary_applemusicsummary_streams7d`,`racksummary_applemusicsummary_streams7dPrev`,`racksummary_applemusicsummary_streamsTotal`,`racksummary_applemusicsummary_mostRecentDate`,`racksummary_totalsummary_streams7d`,`racksummary_totalsummary_streams7dPrev`,`racksummary_totalsummary_streamsTotal`,`racksummary_totalsummary_mostRecentDate`,`trackcountries_artistId`,`trackcountries_countries`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        // artistId is bound with bindLong and has no null branch, while isrc and the converted
        // strings bind NULL when their value is null.
        stmt.bindLong(1, value.getArtistId());
        if (value.getIsrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsrc());
        }
        final String _tmp;
        // The artistDaily list is stored as the converter's string; if the converter returns null,
        // the column gets NULL.
        _tmp = __dateStreamsListConverter.fromArrayList(value.getArtistDaily());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __trackStreamsSummaryListConverter.fromArrayList(value.getArtistTrackSummaries());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // A null artistSummary writes NULL into all thirteen columns 5 to 17. A non-null one
        // always writes its artistId at index 5, and the reader uses that to tell the two cases
        // apart.
        final StreamsSummaryEntity _tmpArtistSummary = value.getArtistSummary();
        if (_tmpArtistSummary != null) {
          stmt.bindLong(5, _tmpArtistSummary.getArtistId());
          final StreamsSummaryProviderEntity _tmpSpotify = _tmpArtistSummary.getSpotify();
          // When a provider is present, its three counts are bound with bindLong and are never
          // NULL, so the all-NULL test in getById gives a null provider only when the provider was
          // null here. Each provider uses four consecutive slots: spotify 6 to 9, applemusic 10 to
          // 13, total 14 to 17.
          if (_tmpSpotify != null) {
            stmt.bindLong(6, _tmpSpotify.getStreams7d());
            stmt.bindLong(7, _tmpSpotify.getStreams7dPrev());
            stmt.bindLong(8, _tmpSpotify.getStreamsTotal());
            final Long _tmp_2;
            // mostRecentDate goes through DateConverter as a Long timestamp; a null result binds
            // NULL, but the row is still written.
            _tmp_2 = __dateConverter.dateToTimestamp(_tmpSpotify.getMostRecentDate());
            if (_tmp_2 == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindLong(9, _tmp_2);
            }
          } else {
            // An absent spotify provider clears all four of its slots. If these binds were
            // skipped, earlier values could stay bound when the compiled statement is reused.
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
          final StreamsSummaryProviderEntity _tmpApplemusic = _tmpArtistSummary.getApplemusic();
          if (_tmpApplemusic != null) {
            stmt.bindLong(10, _tmpApplemusic.getStreams7d());
            stmt.bindLong(11, _tmpApplemusic.getStreams7dPrev());
            stmt.bindLong(12, _tmpApplemusic.getStreamsTotal());
            final Long _tmp_3;
            _tmp_3 = __dateConverter.dateToTimestamp(_tmpApplemusic.getMostRecentDate());
            if (_tmp_3 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindLong(13, _tmp_3);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final StreamsSummaryProviderEntity _tmpTotal = _tmpArtistSummary.getTotal();
          if (_tmpTotal != null) {
            stmt.bindLong(14, _tmpTotal.getStreams7d());
            stmt.bindLong(15, _tmpTotal.getStreams7dPrev());
            stmt.bindLong(16, _tmpTotal.getStreamsTotal());
            final Long _tmp_4;
            _tmp_4 = __dateConverter.dateToTimestamp(_tmpTotal.getMostRecentDate());
            if (_tmp_4 == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindLong(17, _tmp_4);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          // An absent artistSummary needs every nested slot cleared, including both its own
          // artistId and each provider's four columns.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The countries group maps to columns 18 and 19, and its artistId is a nullable Long,
        // unlike the top-level one. For example, an object whose artistId is null and whose
        // converted countries string is also null is written as two NULLs, so getById returns null
        // for the whole group rather than an empty object.
        final CountriesStreamsSummaryEntity _tmpArtistCountries = value.getArtistCountries();
        if (_tmpArtistCountries != null) {
          if (_tmpArtistCountries.getArtistId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpArtistCountries.getArtistId());
          }
          final String _tmp_5;
          _tmp_5 = __countryStreamsSummaryListConverter.fromArrayList(_tmpArtistCountries.getCountries());
          if (_tmp_5 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_5);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Matches rows by artistId only, so deleting an entity removes the row with that artistId
    // whatever its other fields hold.
    this.__deletionAdapterOfTrackStreamsOverviewEntity = new EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track_streams` WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        // Index 1 is the only placeholder, the WHERE artistId.
        stmt.bindLong(1, value.getArtistId());
      }
    };
    this.__updateAdapterOfTrackStreamsOverviewEntity = new EntityDeletionOrUpdateAdapter<TrackStreamsOverviewEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict and leaves the row
        // unchanged. If no row has the entity's artistId, nothing is updated.
        return "UPDATE OR ABORT `track_streams` SET `artistId` = ?,`isrc` = ?,`artistDaily` = ?,`artistTrackSummaries` = ?,`racksummary_artistId` = ?,`racksummary_spotifysummary_streams7d` = ?,`racksummary_spotifysummary_streams7dPrev` = ?,`racksummary_spotifysummary_streamsTotal` = ?,`racksummary_spotifysummary_mostRecentDate` = ?,`racksummary_applemusicsummary_streams7d` = ?,`racksummary_applemusicsummary_streams7dPrev` = ?,`racksummary_applemusicsummary_streamsTotal` = ?,`racksummary_applemusicsummary_mostRecentDate` = ?,`racksummary_totalsummary_streams7d` = ?,`racksummary_totalsummary_streams7dPrev` = ?,`racksummary_totalsummary_streamsTotal` = ?,`racksummary_totalsummary_mostRecentDate` = ?,`trackcountries_artistId` = ?,`trackcountries_countries` = ? WHERE `artistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStreamsOverviewEntity value) {
        // Slots 1 to 19 are bound exactly as in the insert adapter, so any column added there must
        // be added here at the same index.
        stmt.bindLong(1, value.getArtistId());
        if (value.getIsrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsrc());
        }
        final String _tmp;
        _tmp = __dateStreamsListConverter.fromArrayList(value.getArtistDaily());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __trackStreamsSummaryListConverter.fromArrayList(value.getArtistTrackSummaries());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final StreamsSummaryEntity _tmpArtistSummary = value.getArtistSummary();
        if (_tmpArtistSummary != null) {
          stmt.bindLong(5, _tmpArtistSummary.getArtistId());
          final StreamsSummaryProviderEntity _tmpSpotify = _tmpArtistSummary.getSpotify();
          if (_tmpSpotify != null) {
            stmt.bindLong(6, _tmpSpotify.getStreams7d());
            stmt.bindLong(7, _tmpSpotify.getStreams7dPrev());
            stmt.bindLong(8, _tmpSpotify.getStreamsTotal());
            final Long _tmp_2;
            _tmp_2 = __dateConverter.dateToTimestamp(_tmpSpotify.getMostRecentDate());
            if (_tmp_2 == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindLong(9, _tmp_2);
            }
          } else {
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
          final StreamsSummaryProviderEntity _tmpApplemusic = _tmpArtistSummary.getApplemusic();
          if (_tmpApplemusic != null) {
            stmt.bindLong(10, _tmpApplemusic.getStreams7d());
            stmt.bindLong(11, _tmpApplemusic.getStreams7dPrev());
            stmt.bindLong(12, _tmpApplemusic.getStreamsTotal());
            final Long _tmp_3;
            _tmp_3 = __dateConverter.dateToTimestamp(_tmpApplemusic.getMostRecentDate());
            if (_tmp_3 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindLong(13, _tmp_3);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final StreamsSummaryProviderEntity _tmpTotal = _tmpArtistSummary.getTotal();
          if (_tmpTotal != null) {
            stmt.bindLong(14, _tmpTotal.getStreams7d());
            stmt.bindLong(15, _tmpTotal.getStreams7dPrev());
            stmt.bindLong(16, _tmpTotal.getStreamsTotal());
            final Long _tmp_4;
            _tmp_4 = __dateConverter.dateToTimestamp(_tmpTotal.getMostRecentDate());
            if (_tmp_4 == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindLong(17, _tmp_4);
            }
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        final CountriesStreamsSummaryEntity _tmpArtistCountries = value.getArtistCountries();
        if (_tmpArtistCountries != null) {
          if (_tmpArtistCountries.getArtistId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpArtistCountries.getArtistId());
          }
          final String _tmp_5;
          _tmp_5 = __countryStreamsSummaryListConverter.fromArrayList(_tmpArtistCountries.getCountries());
          if (_tmp_5 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_5);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The twentieth placeholder is the WHERE artistId, taken from the same entity. Because
        // index 1 also sets artistId to this value, an update cannot move a row to a different
        // artistId.
        stmt.bindLong(20, value.getArtistId());
      }
    };
    // This statement is compiled once and reused each time it is run; the SQL has no parameters,
    // so it needs no bind code.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM track_streams";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TrackStreamsOverviewEntity streams) {
    // Throws if the calling thread is inside a suspending Room transaction, because a blocking
    // write there could deadlock.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means any exception in binding or writing ends
    // it without success, which rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackStreamsOverviewEntity.insert(streams);
      // This must come after a successful insert and before endTransaction; without it,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The lookup uses the isrc column, not artistId, and LIMIT 1 means that if several rows share an
  // isrc, only the first one SQLite returns is used.
  @Override
  public Single<TrackStreamsOverviewEntity> getById(final String isrc) {
    final String _sql = "SELECT * FROM track_streams WHERE isrc == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null isrc is bound as NULL. Since "isrc == NULL" is never true in SQL, that lookup finds
    // no row and the Single fails with EmptyResultSetException.
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    // The statement is bound now but is not run until the callable runs, so nothing touches the
    // database until the Single is subscribed.
    final Callable<TrackStreamsOverviewEntity> _callable = new Callable<TrackStreamsOverviewEntity>() {
      @Override
      public TrackStreamsOverviewEntity call() throws Exception {
        // The last two arguments turn off cancellation support and the cursor copy, so rows are
        // read straight from the live cursor, which is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because the query uses SELECT *. Each lookup
          // throws if the table lacks that column, so a schema without one of these names fails
          // here before any row is read.
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfArtistDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "artistDaily");
          final int _cursorIndexOfArtistTrackSummaries = CursorUtil.getColumnIndexOrThrow(_cursor, "artistTrackSummaries");
          final int _cursorIndexOfArtistId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_artistId");
          final int _cursorIndexOfStreams7d = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_spotifysummary_streams7d");
          final int _cursorIndexOfStreams7dPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_spotifysummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_spotifysummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_spotifysummary_mostRecentDate");
          final int _cursorIndexOfStreams7d_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_applemusicsummary_streams7d");
          final int _cursorIndexOfStreams7dPrev_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_applemusicsummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_applemusicsummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_applemusicsummary_mostRecentDate");
          final int _cursorIndexOfStreams7d_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_totalsummary_streams7d");
          final int _cursorIndexOfStreams7dPrev_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_totalsummary_streams7dPrev");
          final int _cursorIndexOfStreamsTotal_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_totalsummary_streamsTotal");
          final int _cursorIndexOfMostRecentDate_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "racksummary_totalsummary_mostRecentDate");
          final int _cursorIndexOfArtistId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "trackcountries_artistId");
          final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "trackcountries_countries");
          final TrackStreamsOverviewEntity _result;
          // An empty cursor leaves _result null, which is reported below as an error instead of a
          // null value.
          if(_cursor.moveToFirst()) {
            final long _tmpArtistId;
            _tmpArtistId = _cursor.getLong(_cursorIndexOfArtistId);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final List<DateStreamsEntity> _tmpArtistDaily;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfArtistDaily);
            // The stored string is passed back through the same converter the adapters used to
            // write it, including when the column is NULL and getString returns null.
            _tmpArtistDaily = __dateStreamsListConverter.fromString(_tmp);
            final List<TrackStreamsSummaryEntity> _tmpArtistTrackSummaries;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfArtistTrackSummaries);
            _tmpArtistTrackSummaries = __trackStreamsSummaryListConverter.fromString(_tmp_1);
            final StreamsSummaryEntity _tmpArtistSummary;
            // The whole artistSummary is null only when all thirteen of its columns are NULL. For
            // example, if only racksummary_totalsummary_streamsTotal holds 5, the summary and its
            // total provider are still built.
            if (_cursor.isNull(_cursorIndexOfArtistId_1) && _cursor.isNull(_cursorIndexOfStreams7d) && _cursor.isNull(_cursorIndexOfStreams7dPrev) && _cursor.isNull(_cursorIndexOfStreamsTotal) && _cursor.isNull(_cursorIndexOfMostRecentDate) && _cursor.isNull(_cursorIndexOfStreams7d_1) && _cursor.isNull(_cursorIndexOfStreams7dPrev_1) && _cursor.isNull(_cursorIndexOfStreamsTotal_1) && _cursor.isNull(_cursorIndexOfMostRecentDate_1) && _cursor.isNull(_cursorIndexOfStreams7d_2) && _cursor.isNull(_cursorIndexOfStreams7dPrev_2) && _cursor.isNull(_cursorIndexOfStreamsTotal_2) && _cursor.isNull(_cursorIndexOfMostRecentDate_2)) {
              _tmpArtistSummary = null;
            } else {
              final long _tmpArtistId_1;
              // racksummary_artistId is read with getLong and has no null check, because a
              // non-null summary is always written with that column set.
              _tmpArtistId_1 = _cursor.getLong(_cursorIndexOfArtistId_1);
              final StreamsSummaryProviderEntity _tmpSpotify;
              // Each provider is rebuilt on its own, so a summary can come back with, for example,
              // spotify present and applemusic null, matching a write where only applemusic was
              // null.
              if (_cursor.isNull(_cursorIndexOfStreams7d) && _cursor.isNull(_cursorIndexOfStreams7dPrev) && _cursor.isNull(_cursorIndexOfStreamsTotal) && _cursor.isNull(_cursorIndexOfMostRecentDate)) {
                _tmpSpotify = null;
              } else {
                final long _tmpStreams7d;
                _tmpStreams7d = _cursor.getLong(_cursorIndexOfStreams7d);
                final long _tmpStreams7dPrev;
                _tmpStreams7dPrev = _cursor.getLong(_cursorIndexOfStreams7dPrev);
                final long _tmpStreamsTotal;
                _tmpStreamsTotal = _cursor.getLong(_cursorIndexOfStreamsTotal);
                final Long _tmp_2;
                // Only mostRecentDate is checked for NULL inside a present provider, because the
                // write side binds the three counts with bindLong and never as NULL.
                if (_cursor.isNull(_cursorIndexOfMostRecentDate)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfMostRecentDate);
                }
                final Date _tmpMostRecentDate;
                // A NULL timestamp is passed to the converter as a null Long.
                _tmpMostRecentDate = __dateConverter.fromTimestamp(_tmp_2);
                _tmpSpotify = new StreamsSummaryProviderEntity(_tmpStreams7d,_tmpStreams7dPrev,_tmpStreamsTotal,_tmpMostRecentDate);
              }
              final StreamsSummaryProviderEntity _tmpApplemusic;
              if (_cursor.isNull(_cursorIndexOfStreams7d_1) && _cursor.isNull(_cursorIndexOfStreams7dPrev_1) && _cursor.isNull(_cursorIndexOfStreamsTotal_1) && _cursor.isNull(_cursorIndexOfMostRecentDate_1)) {
                _tmpApplemusic = null;
              } else {
                final long _tmpStreams7d_1;
                _tmpStreams7d_1 = _cursor.getLong(_cursorIndexOfStreams7d_1);
                final long _tmpStreams7dPrev_1;
                _tmpStreams7dPrev_1 = _cursor.getLong(_cursorIndexOfStreams7dPrev_1);
                final long _tmpStreamsTotal_1;
                _tmpStreamsTotal_1 = _cursor.getLong(_cursorIndexOfStreamsTotal_1);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMostRecentDate_1)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfMostRecentDate_1);
                }
                final Date _tmpMostRecentDate_1;
                _tmpMostRecentDate_1 = __dateConverter.fromTimestamp(_tmp_3);
                _tmpApplemusic = new StreamsSummaryProviderEntity(_tmpStreams7d_1,_tmpStreams7dPrev_1,_tmpStreamsTotal_1,_tmpMostRecentDate_1);
              }
              final StreamsSummaryProviderEntity _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfStreams7d_2) && _cursor.isNull(_cursorIndexOfStreams7dPrev_2) && _cursor.isNull(_cursorIndexOfStreamsTotal_2) && _cursor.isNull(_cursorIndexOfMostRecentDate_2)) {
                _tmpTotal = null;
              } else {
                final long _tmpStreams7d_2;
                _tmpStreams7d_2 = _cursor.getLong(_cursorIndexOfStreams7d_2);
                final long _tmpStreams7dPrev_2;
                _tmpStreams7dPrev_2 = _cursor.getLong(_cursorIndexOfStreams7dPrev_2);
                final long _tmpStreamsTotal_2;
                _tmpStreamsTotal_2 = _cursor.getLong(_cursorIndexOfStreamsTotal_2);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMostRecentDate_2)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getLong(_cursorIndexOfMostRecentDate_2);
                }
                final Date _tmpMostRecentDate_2;
                _tmpMostRecentDate_2 = __dateConverter.fromTimestamp(_tmp_4);
                _tmpTotal = new StreamsSummaryProviderEntity(_tmpStreams7d_2,_tmpStreams7dPrev_2,_tmpStreamsTotal_2,_tmpMostRecentDate_2);
              }
              // The three providers are passed as rebuilt, and each may be null, so code reading
              // the summary must check each one.
              _tmpArtistSummary = new StreamsSummaryEntity(_tmpArtistId_1,_tmpSpotify,_tmpApplemusic,_tmpTotal);
            }
            final CountriesStreamsSummaryEntity _tmpArtistCountries;
            // The countries group is null only when both of its columns are NULL; if either holds
            // a value, the object is built with the other part possibly null.
            if (_cursor.isNull(_cursorIndexOfArtistId_2) && _cursor.isNull(_cursorIndexOfCountries)) {
              _tmpArtistCountries = null;
            } else {
              final Long _tmpArtistId_2;
              if (_cursor.isNull(_cursorIndexOfArtistId_2)) {
                _tmpArtistId_2 = null;
              } else {
                _tmpArtistId_2 = _cursor.getLong(_cursorIndexOfArtistId_2);
              }
              final List<CountryStreamsSummaryEntity> _tmpCountries;
              final String _tmp_5;
              // countries is parsed even when its column is NULL, leaving the converter's
              // fromString to decide what a null string becomes.
              _tmp_5 = _cursor.getString(_cursorIndexOfCountries);
              _tmpCountries = __countryStreamsSummaryListConverter.fromString(_tmp_5);
              _tmpArtistCountries = new CountriesStreamsSummaryEntity(_tmpArtistId_2,_tmpCountries);
            }
            // The constructor takes the summary before the daily list, which is a different order
            // from the columns, so the arguments are matched by name rather than by cursor
            // position.
            _result = new TrackStreamsOverviewEntity(_tmpArtistId,_tmpIsrc,_tmpArtistSummary,_tmpArtistDaily,_tmpArtistTrackSummaries,_tmpArtistCountries);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is turned into an EmptyResultSetException
          // that carries the SQL text, and subscribers receive it as an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, not after each
        // run. This keeps the bound argument valid if the same Single is subscribed again and the
        // query runs a second time.
        _statement.release();
      }
    };
    // RxRoom wraps the callable in a Single that runs the query on each subscription, on whichever
    // scheduler the subscriber chooses.
    return RxRoom.createSingle(_callable);
  }
}
