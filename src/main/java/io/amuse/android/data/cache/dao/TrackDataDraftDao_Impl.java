/*
 * Stores track draft rows in the track_data_draft table of a RoomDatabase. The constructor builds
 * every statement once: a replace-on-conflict insert, plus a delete and a full-row update that
 * both match on track_id, and shared statements for targeted deletes and a partial update. Each
 * write method opens a transaction, runs one adapter or statement, marks success and ends the
 * transaction in finally, so an exception rolls the write back. Blocking methods run on the
 * caller's thread, suspend methods go through CoroutinesRoom, and the RxJava methods defer their
 * work until subscription.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import io.reactivex.Single;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.track.TrackExplicitType;
import io.amuse.android.domain.model.track.TrackOrigin;
import io.amuse.android.domain.model.track.TrackYoutubeCIDType;
import io.amuse.android.domain.model.track.redux.TrackVersion;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackDataDraftDao_Impl extends TrackDataDraftDao {
  // Every adapter and shared statement is bound to this database, and all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Writes all 22 columns of one entity, and is used by every insert variant below.
  private final EntityInsertionAdapter __insertionAdapterOfTrackDataDraftEntity;

  // Matches a row by the entity's track_id alone; the entity's other fields play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackDataDraftEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTrackDataDraftEntity;

  // Shared statements are reused, so each acquire must be paired with a release before the
  // instance can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrackDataDraft;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedTracksDataDraft;

  private final SharedSQLiteStatement __preparedStmtOfInsertSuspendTrackFileData;

  // No SQL runs here; each adapter keeps its query text until it is first used.
  public TrackDataDraftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackDataDraftEntity = new EntityInsertionAdapter<TrackDataDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting with an existing one on a unique constraint
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `track_data_draft` (`track_id`,`order`,`track_title`,`track_version`,`remastered_year`,`uploaded_track_file_name`,`original_track_file_name`,`has_lyrics`,`explicit_type`,`original_record_year`,`isrc`,`track_origin`,`tik_tok_start_time_millis`,`youtube_cid_type`,`track_language_name`,`trackLanguageCode`,`lyrics_language_name`,`lyrics_language_code`,`track_duration`,`licensor`,`related_artist_id`,`remixed_myself`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackDataDraftEntity value) {
        // Bind indexes must follow the column order in createQuery; reordering either side
        // silently writes values into the wrong columns.
        stmt.bindLong(1, value.getTrackPrimaryKey());
        stmt.bindLong(2, value.getOrder());
        // Title, version, lyrics flag, YouTube type, related artist and remix flag are bound
        // without null checks, so the entity must supply them; the other columns bind SQL NULL
        // when their value is null.
        stmt.bindString(3, value.getTrackTitle());
        final String _tmp;
        // Enums are stored as their constant name, so TrackVersion.RADIO_EDIT becomes the text
        // RADIO_EDIT.
        _tmp = __TrackVersion_enumToString(value.getTrackVersion());
        stmt.bindString(4, _tmp);
        if (value.getRemasteredYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRemasteredYear());
        }
        if (value.getUploadedTrackFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadedTrackFileName());
        }
        if (value.getOriginalTrackFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalTrackFileName());
        }
        final int _tmp_1;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp_1 = value.getHasLyrics() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // A null explicit type is stored as NULL, and only a present value goes through the name
        // converter.
        if (value.getExplicitType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_2;
          _tmp_2 = __TrackExplicitType_enumToString(value.getExplicitType());
          stmt.bindString(9, _tmp_2);
        }
        if (value.getOriginalRecordYear() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOriginalRecordYear());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIsrc());
        }
        // The track origin follows the same rule: NULL when absent, otherwise its constant name.
        if (value.getTrackOrigin() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_3;
          _tmp_3 = __TrackOrigin_enumToString(value.getTrackOrigin());
          stmt.bindString(12, _tmp_3);
        }
        if (value.getTikTokStartTimeMillis() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTikTokStartTimeMillis());
        }
        final String _tmp_4;
        // The YouTube type goes straight to the converter, which cannot take null.
        _tmp_4 = __TrackYoutubeCIDType_enumToString(value.getYoutubeCIDType());
        stmt.bindString(14, _tmp_4);
        if (value.getTrackLanguageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrackLanguageName());
        }
        if (value.getTrackLanguageCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrackLanguageCode());
        }
        if (value.getLyricsLanguageName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLyricsLanguageName());
        }
        if (value.getLyricsLanguageCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyricsLanguageCode());
        }
        if (value.getTrackDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTrackDuration());
        }
        if (value.getLicensor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLicensor());
        }
        stmt.bindLong(21, value.getRelatedArtistId());
        final int _tmp_5;
        // The remix flag uses the same 1/0 encoding as has_lyrics.
        _tmp_5 = value.getRemixMyself() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
      }
    };
    this.__deletionAdapterOfTrackDataDraftEntity = new EntityDeletionOrUpdateAdapter<TrackDataDraftEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track_data_draft` WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackDataDraftEntity value) {
        // Only the key is bound, so deleting an entity whose track_id has no row changes nothing.
        stmt.bindLong(1, value.getTrackPrimaryKey());
      }
    };
    this.__updateAdapterOfTrackDataDraftEntity = new EntityDeletionOrUpdateAdapter<TrackDataDraftEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw; the callers then skip
        // setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `track_data_draft` SET `track_id` = ?,`order` = ?,`track_title` = ?,`track_version` = ?,`remastered_year` = ?,`uploaded_track_file_name` = ?,`original_track_file_name` = ?,`has_lyrics` = ?,`explicit_type` = ?,`original_record_year` = ?,`isrc` = ?,`track_origin` = ?,`tik_tok_start_time_millis` = ?,`youtube_cid_type` = ?,`track_language_name` = ?,`trackLanguageCode` = ?,`lyrics_language_name` = ?,`lyrics_language_code` = ?,`track_duration` = ?,`licensor` = ?,`related_artist_id` = ?,`remixed_myself` = ? WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackDataDraftEntity value) {
        // Parameters 1 to 22 mirror the insert binding exactly, so a change to one bind method
        // must be copied to the other.
        stmt.bindLong(1, value.getTrackPrimaryKey());
        stmt.bindLong(2, value.getOrder());
        stmt.bindString(3, value.getTrackTitle());
        final String _tmp;
        _tmp = __TrackVersion_enumToString(value.getTrackVersion());
        stmt.bindString(4, _tmp);
        if (value.getRemasteredYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRemasteredYear());
        }
        if (value.getUploadedTrackFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUploadedTrackFileName());
        }
        if (value.getOriginalTrackFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalTrackFileName());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasLyrics() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getExplicitType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_2;
          _tmp_2 = __TrackExplicitType_enumToString(value.getExplicitType());
          stmt.bindString(9, _tmp_2);
        }
        if (value.getOriginalRecordYear() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOriginalRecordYear());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIsrc());
        }
        if (value.getTrackOrigin() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_3;
          _tmp_3 = __TrackOrigin_enumToString(value.getTrackOrigin());
          stmt.bindString(12, _tmp_3);
        }
        if (value.getTikTokStartTimeMillis() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTikTokStartTimeMillis());
        }
        final String _tmp_4;
        _tmp_4 = __TrackYoutubeCIDType_enumToString(value.getYoutubeCIDType());
        stmt.bindString(14, _tmp_4);
        if (value.getTrackLanguageName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTrackLanguageName());
        }
        if (value.getTrackLanguageCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTrackLanguageCode());
        }
        if (value.getLyricsLanguageName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLyricsLanguageName());
        }
        if (value.getLyricsLanguageCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyricsLanguageCode());
        }
        if (value.getTrackDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTrackDuration());
        }
        if (value.getLicensor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLicensor());
        }
        stmt.bindLong(21, value.getRelatedArtistId());
        final int _tmp_5;
        _tmp_5 = value.getRemixMyself() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        // The 23rd parameter is the WHERE key, so track_id is set and matched with the same value;
        // if no row has that key, nothing is updated.
        stmt.bindLong(23, value.getTrackPrimaryKey());
      }
    };
    this.__preparedStmtOfDeleteTrackDataDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM track_data_draft WHERE track_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedTracksDataDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Can remove several rows in one call, because all drafts that share the bound artist id
        // match.
        final String _query = "DELETE FROM track_data_draft WHERE related_artist_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertSuspendTrackFileData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders take uploaded name, original name and duration first, then the track_id
        // that selects the row; insertSuspendTrackFileData binds them in this order.
        final String _query = "UPDATE track_data_draft SET uploaded_track_file_name = ?, original_track_file_name = ?, track_duration = ? WHERE track_id = ?";
        return _query;
      }
    };
  }

  // Maps each listed constant to its exact name; a constant missing from the switch reaches the
  // default and throws IllegalArgumentException, and a null argument fails at the switch itself.
  private String __TrackExplicitType_enumToString(TrackExplicitType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case EXPLICIT: return "EXPLICIT";
      case CLEAN: return "CLEAN";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Uses the same name mapping and default throw, for the three track origins.
  private String __TrackOrigin_enumToString(TrackOrigin _value) {
    switch (_value) {
      case ORIGINAL: return "ORIGINAL";
      case COVER: return "COVER";
      case REMIX: return "REMIX";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps twelve versions by name; any version not listed makes every insert or update of such an
  // entity throw.
  private String __TrackVersion_enumToString(TrackVersion _value) {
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

  // Uses the same name mapping and default throw, for the three YouTube CID types.
  private String __TrackYoutubeCIDType_enumToString(TrackYoutubeCIDType _value) {
    switch (_value) {
      case NONE: return "NONE";
      case BLOCK: return "BLOCK";
      case MONETIZE: return "MONETIZE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The list is empty because every enum column is converted by the private methods above rather
  // than by converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Updates the uploaded name, original name and duration of the existing row for trackId; if no
  // row has that id, zero rows change and no error is raised. Passing true to
  // CoroutinesRoom.execute runs the callable as a transaction and resumes the continuation with
  // Unit.
  @Override
  public Object insertSuspendTrackFileData(final long trackId, final String fileName,
      final String originalFileName, final long duration, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the statement whether the update succeeds or throws, so the
        // next caller can acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertSuspendTrackFileData.acquire();
        // Binds follow the placeholders: trackId 42 with duration 180000 binds fileName,
        // originalFileName, 180000 and then 42 as the WHERE key.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, fileName);
        _argIndex = 2;
        _stmt.bindString(_argIndex, originalFileName);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, trackId);
        try {
          // The transaction is nested inside the statement's try, so endTransaction always runs
          // before the statement is released.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Reached only if the update did not throw; otherwise endTransaction rolls the change
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertSuspendTrackFileData.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs a raw query built by the caller and maps only its first row to an InsightPeriod; an empty
  // result returns null, and any extra rows are ignored.
  @Override
  public InsightPeriod runDateRangeRawQuery(SupportSQLiteQuery query) {
    // Throws if called while a suspending transaction is active, because this blocking read could
    // not join it.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal; the
    // finally below always closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex gives -1 for a column the query does not select, and the branches below
      // turn that into 0. For example, currentPeriod 120 and previousPeriod 90 yield
      // InsightPeriod(120, 90), while a query selecting only currentPeriod yields
      // InsightPeriod(120, 0).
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

  // Blocking single insert; a conflicting row is replaced under the adapter's OR REPLACE rule.
  @Override
  public void insert(final TrackDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackDataDraftEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction, so a failure on any of them rolls back the whole list.
  @Override
  public void insert(final List<TrackDataDraftEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackDataDraftEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of insert: CoroutinesRoom runs the work as a transaction and resumes the
  // continuation with Unit once it has committed.
  @Override
  public Object insertSuspend(final TrackDataDraftEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackDataDraftEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending list insert; as in the blocking form, one failing entity rolls back every entity in
  // the list.
  @Override
  public Object insertSuspend(final List<TrackDataDraftEntity> obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackDataDraftEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the SQLite row id of the written row; under OR REPLACE, this is the id of the row that
  // replaced any conflicting one.
  @Override
  public long insertAndReturnValue(final TrackDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTrackDataDraftEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one row id per entity, in the same order as the input list, all committed together.
  @Override
  public List<Long> insertAndReturnValue(final List<TrackDataDraftEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTrackDataDraftEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until subscription, and each subscription repeats the insert. The Maybe emits the
  // row id or signals the thrown error, runs on whatever scheduler the subscriber picks, and skips
  // the suspending-transaction check the blocking methods make.
  @Override
  public Maybe<Long> insertReactive(final TrackDataDraftEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfTrackDataDraftEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A Single form of the list insert: it is deferred until subscription and emits the ids in input
  // order.
  @Override
  public Single<List<Long>> insertReactive(final List<TrackDataDraftEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfTrackDataDraftEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Matches by track_id; the affected-row count from handle is discarded, so updating a row that
  // does not exist is silent.
  @Override
  public void update(final TrackDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTrackDataDraftEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update with the same OR ABORT rollback behaviour, resuming with Unit after commit.
  @Override
  public Object updateSuspend(final TrackDataDraftEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTrackDataDraftEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row matching the entity's track_id; if none matches, the transaction commits with
  // no change.
  @Override
  public void delete(final TrackDataDraftEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrackDataDraftEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
