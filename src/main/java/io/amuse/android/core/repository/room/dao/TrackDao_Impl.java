/*
 * Stores TrackEntity rows in the `tracks` table and reads them back for one RoomDatabase. The
 * insertion adapter flattens an entity into 28 placeholders: scalar fields first, then four
 * `genre_` columns for the embedded genre and twelve `error_` columns for the embedded error
 * flags. getByIsrc runs on the caller's thread and rebuilds one entity column by column, turning
 * an all-NULL embedded group back into a null object. getRBTrackInfo joins tracks with releases
 * inside an RxJava Single, so the query runs only on subscription. The converter fields serve both
 * the write and read paths, so reading depends on fromString accepting whatever fromEnum or
 * fromArrayList wrote.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.api.model.ReleaseStatus;
import io.amuse.android.core.repository.api.model.TrackContributorModel;
import io.amuse.android.core.repository.api.model.TrackErrorFlagsModel;
import io.amuse.android.core.repository.api.model.TrackExplicitType;
import io.amuse.android.core.repository.api.model.TrackOrigin;
import io.amuse.android.core.repository.api.model.TrackYoutubeCIDType;
import io.amuse.android.core.repository.room.converter.GenreEntityListConverter;
import io.amuse.android.core.repository.room.converter.ReleaseStatusConverter;
import io.amuse.android.core.repository.room.converter.TrackContributorRoleListConverter;
import io.amuse.android.core.repository.room.converter.TrackExplicitTypeConverter;
import io.amuse.android.core.repository.room.converter.TrackOriginTypeConverter;
import io.amuse.android.core.repository.room.converter.TrackYoutubeCIDTypeConverter;
import io.amuse.android.core.repository.room.entity.GenreEntity;
import io.amuse.android.core.repository.room.entity.TrackEntity;
import io.amuse.android.core.repository.ui.RBTrackInfoModel;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TrackDao. Every query and statement goes through the single database passed to the
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class TrackDao_Impl implements TrackDao {
  /**
   * Handed both to the insertion adapter and to each DBUtil.query call, so all reads and writes
   * share the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text together with the binding of one TrackEntity to its numbered
   * placeholders. Those indexes must stay in step with the column list in createQuery.
   */
  private final EntityInsertionAdapter<TrackEntity> __insertionAdapterOfTrackEntity;

  /**
   * Each converter is created once per DAO and shared by bind and by the cursor readers, so a
   * stored string always comes from the same instance that later parses it.
   */
  private final TrackExplicitTypeConverter __trackExplicitTypeConverter = new TrackExplicitTypeConverter();

  private final TrackOriginTypeConverter __trackOriginTypeConverter = new TrackOriginTypeConverter();

  private final TrackYoutubeCIDTypeConverter __trackYoutubeCIDTypeConverter = new TrackYoutubeCIDTypeConverter();

  private final TrackContributorRoleListConverter __trackContributorRoleListConverter = new TrackContributorRoleListConverter();

  private final GenreEntityListConverter __genreEntityListConverter = new GenreEntityListConverter();

  /**
   * Used only when reading `releases.status` in getRBTrackInfo, never when writing tracks.
   */
  private final ReleaseStatusConverter __releaseStatusConverter = new ReleaseStatusConverter();

  /**
   * The adapter is built as an anonymous subclass so that bind can reach the converter fields of
   * this instance.
   */
  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackEntity = new EntityInsertionAdapter<TrackEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a primary-key or
        // unique constraint and then insert the new one, so saving a track again overwrites it
        // instead of failing. The 28 columns map in order to placeholders 1 to 28 in bind.
        return "INSERT OR REPLACE INTO `tracks` (`id`,`explicit`,`version`,`origin`,`sequence`,`name`,`recordingYear`,`isrc`,`youtubeContentId`,`filename`,`contributors`,`releaseId`,`genre_id`,`genre_name`,`genre_parentId`,`genre_subgenres`,`error_isRightsSamplings`,`error_isRightsRemix`,`error_isRightsNoRights`,`error_isAudioBadQuality`,`error_isExplicitLyrics`,`error_isGenreNotApproved`,`error_isAudioTooShort`,`error_isWrongIsrc`,`error_isMisleadingArtistName`,`error_isAudioSilentEndBeginning`,`error_isAudioCutShort`,`error_isAudioContinuousMix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackEntity value) {
        // id and releaseId are bound with no null check. Every other nullable field gets an
        // explicit NULL branch.
        stmt.bindLong(1, value.getId());
        // The enum is reduced to a string first. A null result from the converter becomes SQL NULL
        // rather than the text "null".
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
        // sequence is a boxed Integer stored through bindLong. The null check is needed because
        // unboxing null would throw.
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
        // The whole contributor list is stored as one string in column 11. fromString in getByIsrc
        // has to parse that exact form back.
        final String _tmp_3 = __trackContributorRoleListConverter.fromArrayList(value.getContributors());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getReleaseId());
        // The embedded genre is spread over columns 13 to 16. A null genre writes four NULLs,
        // which getByIsrc reads back as a null genre, so the two sides round-trip.
        final GenreEntity _tmpGenre = value.getGenre();
        if (_tmpGenre != null) {
          // Whenever a genre is present, its id is always bound as a number. As a result the
          // all-NULL check in getByIsrc can only fire for a track stored with no genre.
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
          // Subgenres are nested GenreEntity objects. They are stored as one converted string, not
          // as separate rows.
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
        // Each of the twelve flags is stored as 1 or 0. For example, isWrongIsrc() true writes 1
        // to column 24 and false writes 0. A null flags object writes twelve NULLs instead of
        // zeros.
        final TrackErrorFlagsModel _tmpErrorFlags = value.getErrorFlags();
        if (_tmpErrorFlags != null) {
          final int _tmp_5;
          _tmp_5 = _tmpErrorFlags.isRightsSamplings() ? 1 : 0;
          stmt.bindLong(17, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpErrorFlags.isRightsRemix() ? 1 : 0;
          stmt.bindLong(18, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpErrorFlags.isRightsNoRights() ? 1 : 0;
          stmt.bindLong(19, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpErrorFlags.isAudioBadQuality() ? 1 : 0;
          stmt.bindLong(20, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpErrorFlags.isExplicitLyrics() ? 1 : 0;
          stmt.bindLong(21, _tmp_9);
          final int _tmp_10;
          _tmp_10 = _tmpErrorFlags.isGenreNotApproved() ? 1 : 0;
          stmt.bindLong(22, _tmp_10);
          final int _tmp_11;
          _tmp_11 = _tmpErrorFlags.isAudioTooShort() ? 1 : 0;
          stmt.bindLong(23, _tmp_11);
          final int _tmp_12;
          _tmp_12 = _tmpErrorFlags.isWrongIsrc() ? 1 : 0;
          stmt.bindLong(24, _tmp_12);
          final int _tmp_13;
          _tmp_13 = _tmpErrorFlags.isMisleadingArtistName() ? 1 : 0;
          stmt.bindLong(25, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpErrorFlags.isAudioSilentEndBeginning() ? 1 : 0;
          stmt.bindLong(26, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpErrorFlags.isAudioCutShort() ? 1 : 0;
          stmt.bindLong(27, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpErrorFlags.isAudioContinuousMix() ? 1 : 0;
          stmt.bindLong(28, _tmp_16);
        } else {
          // Writing NULL rather than 0 here keeps "no flags object" apart from "all flags false"
          // when the row is read back.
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
  }

  /**
   * Blocking lookup that returns the first row whose isrc matches, or null when none does. A null
   * argument binds NULL, and `isrc=NULL` is never true in SQL, so getByIsrc(null) always returns
   * null.
   */
  @Override
  public TrackEntity getByIsrc(final String isrc) {
    final String _sql = "SELECT * FROM tracks WHERE isrc=? LIMIT 1";
    // Takes a pooled query with one argument slot. The finally block must release it, whatever the
    // outcome, so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isrc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isrc);
    }
    // Room throws here if this blocking call is made inside a coroutine-based transaction, where
    // it could deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means the query cannot be
    // cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the SELECT * column order does not matter. A
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecordingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingYear");
      final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
      final int _cursorIndexOfYoutubeContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeContentId");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfContributors = CursorUtil.getColumnIndexOrThrow(_cursor, "contributors");
      final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
      // The embedded genre columns carry the `genre_` prefix, which keeps genre_id and genre_name
      // apart from the track's own id and name.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_name");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_parentId");
      final int _cursorIndexOfSubgenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_subgenres");
      final int _cursorIndexOfIsRightsSamplings = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isRightsSamplings");
      final int _cursorIndexOfIsRightsRemix = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isRightsRemix");
      final int _cursorIndexOfIsRightsNoRights = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isRightsNoRights");
      final int _cursorIndexOfIsAudioBadQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isAudioBadQuality");
      final int _cursorIndexOfIsExplicitLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isExplicitLyrics");
      final int _cursorIndexOfIsGenreNotApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isGenreNotApproved");
      final int _cursorIndexOfIsAudioTooShort = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isAudioTooShort");
      final int _cursorIndexOfIsWrongIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isWrongIsrc");
      final int _cursorIndexOfIsMisleadingArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isMisleadingArtistName");
      final int _cursorIndexOfIsAudioSilentEndBeginning = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isAudioSilentEndBeginning");
      final int _cursorIndexOfIsAudioCutShort = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isAudioCutShort");
      final int _cursorIndexOfIsAudioContinuousMix = CursorUtil.getColumnIndexOrThrow(_cursor, "error_isAudioContinuousMix");
      final TrackEntity _result;
      // On an empty result moveToFirst is false and the method returns null instead of throwing.
      // LIMIT 1 means at most one row is read.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final TrackExplicitType _tmpExplicit;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExplicit);
        _tmpExplicit = __trackExplicitTypeConverter.fromString(_tmp);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final TrackOrigin _tmpOrigin;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
        _tmpOrigin = __trackOriginTypeConverter.fromString(_tmp_1);
        final Integer _tmpSequence;
        // getInt cannot signal NULL, so the null check comes first to preserve a missing sequence
        // as a null Integer.
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpRecordingYear;
        if (_cursor.isNull(_cursorIndexOfRecordingYear)) {
          _tmpRecordingYear = null;
        } else {
          _tmpRecordingYear = _cursor.getInt(_cursorIndexOfRecordingYear);
        }
        final String _tmpIsrc;
        _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
        final TrackYoutubeCIDType _tmpYoutubeContentId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfYoutubeContentId);
        _tmpYoutubeContentId = __trackYoutubeCIDTypeConverter.fromString(_tmp_2);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final List<TrackContributorModel> _tmpContributors;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContributors);
        _tmpContributors = __trackContributorRoleListConverter.fromString(_tmp_3);
        final long _tmpReleaseId;
        _tmpReleaseId = _cursor.getLong(_cursorIndexOfReleaseId);
        final GenreEntity _tmpGenre;
        // A genre object is rebuilt unless all four `genre_` columns are NULL. For example, a row
        // with genre_id 5, name "Pop" and NULL parent gives GenreEntity(5, "Pop", null, parsed
        // subgenres).
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfSubgenres))) {
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final Long _tmpParentId;
          // parentId is a nullable Long. It gets the same null check as sequence, so a top-level
          // genre keeps a null parent instead of 0.
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          }
          final List<GenreEntity> _tmpSubgenres;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSubgenres);
          _tmpSubgenres = __genreEntityListConverter.fromString(_tmp_4);
          _tmpGenre = new GenreEntity(_tmpId_1,_tmpName_1,_tmpParentId,_tmpSubgenres);
        } else {
          _tmpGenre = null;
        }
        final TrackErrorFlagsModel _tmpErrorFlags;
        // Flags are rebuilt unless all twelve `error_` columns are NULL. A row with all twelve set
        // to 0 still gives a non-null flags object with every flag false, matching what bind
        // writes for such an object.
        if (! (_cursor.isNull(_cursorIndexOfIsRightsSamplings) && _cursor.isNull(_cursorIndexOfIsRightsRemix) && _cursor.isNull(_cursorIndexOfIsRightsNoRights) && _cursor.isNull(_cursorIndexOfIsAudioBadQuality) && _cursor.isNull(_cursorIndexOfIsExplicitLyrics) && _cursor.isNull(_cursorIndexOfIsGenreNotApproved) && _cursor.isNull(_cursorIndexOfIsAudioTooShort) && _cursor.isNull(_cursorIndexOfIsWrongIsrc) && _cursor.isNull(_cursorIndexOfIsMisleadingArtistName) && _cursor.isNull(_cursorIndexOfIsAudioSilentEndBeginning) && _cursor.isNull(_cursorIndexOfIsAudioCutShort) && _cursor.isNull(_cursorIndexOfIsAudioContinuousMix))) {
          final boolean _tmpIsRightsSamplings;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsRightsSamplings);
          // Any nonzero integer counts as true, so a stored 1 gives true and a stored 0 gives
          // false.
          _tmpIsRightsSamplings = _tmp_5 != 0;
          final boolean _tmpIsRightsRemix;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsRightsRemix);
          _tmpIsRightsRemix = _tmp_6 != 0;
          final boolean _tmpIsRightsNoRights;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsRightsNoRights);
          _tmpIsRightsNoRights = _tmp_7 != 0;
          final boolean _tmpIsAudioBadQuality;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsAudioBadQuality);
          _tmpIsAudioBadQuality = _tmp_8 != 0;
          final boolean _tmpIsExplicitLyrics;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsExplicitLyrics);
          _tmpIsExplicitLyrics = _tmp_9 != 0;
          final boolean _tmpIsGenreNotApproved;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsGenreNotApproved);
          _tmpIsGenreNotApproved = _tmp_10 != 0;
          final boolean _tmpIsAudioTooShort;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsAudioTooShort);
          _tmpIsAudioTooShort = _tmp_11 != 0;
          final boolean _tmpIsWrongIsrc;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsWrongIsrc);
          _tmpIsWrongIsrc = _tmp_12 != 0;
          final boolean _tmpIsMisleadingArtistName;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsMisleadingArtistName);
          _tmpIsMisleadingArtistName = _tmp_13 != 0;
          final boolean _tmpIsAudioSilentEndBeginning;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsAudioSilentEndBeginning);
          _tmpIsAudioSilentEndBeginning = _tmp_14 != 0;
          final boolean _tmpIsAudioCutShort;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsAudioCutShort);
          _tmpIsAudioCutShort = _tmp_15 != 0;
          final boolean _tmpIsAudioContinuousMix;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsAudioContinuousMix);
          _tmpIsAudioContinuousMix = _tmp_16 != 0;
          _tmpErrorFlags = new TrackErrorFlagsModel(_tmpIsRightsSamplings,_tmpIsRightsRemix,_tmpIsRightsNoRights,_tmpIsAudioBadQuality,_tmpIsExplicitLyrics,_tmpIsGenreNotApproved,_tmpIsAudioTooShort,_tmpIsWrongIsrc,_tmpIsMisleadingArtistName,_tmpIsAudioSilentEndBeginning,_tmpIsAudioCutShort,_tmpIsAudioContinuousMix);
        } else {
          _tmpErrorFlags = null;
        }
        // The constructor order differs from the column order: genre, youtubeContentId and
        // errorFlags come between the scalar fields. Keep this order in step with TrackEntity's
        // constructor when adding fields.
        _result = new TrackEntity(_tmpId,_tmpExplicit,_tmpVersion,_tmpOrigin,_tmpSequence,_tmpName,_tmpRecordingYear,_tmpIsrc,_tmpGenre,_tmpYoutubeContentId,_tmpErrorFlags,_tmpFilename,_tmpContributors,_tmpReleaseId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns id, name, version, isrc and explicit type for tracks whose release is in one of three
   * statuses, paired with that status. The Single re-runs the query on each subscription.
   */
  @Override
  public Single<List<RBTrackInfoModel>> getRBTrackInfo() {
    // The join is written as a comma join with a WHERE condition. The status filter compares the
    // raw stored text, so it only matches rows whose status was written in exactly these strings.
    final String _sql = "SELECT tracks.id, tracks.name, tracks.version, tracks.isrc, tracks.explicit, releases.status from tracks, releases WHERE tracks.releaseId=releases.id and releases.status in ('pending_approval', 'delivered', 'released')";
    // Zero argument slots, because the status values are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs only on subscription, on whichever scheduler the subscriber chooses. The
    // list it returns is never null, so no matching rows emit an empty list.
    return RxRoom.createSingle(new Callable<List<RBTrackInfoModel>>() {
      @Override
      @SuppressWarnings("unchecked")
      public List<RBTrackInfoModel> call() throws Exception {
        // This path has no transaction assertion, unlike getByIsrc, because it runs inside the
        // Single's callable rather than directly on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
          final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
          // Only tracks columns are named id and name in the SELECT, so these names resolve to the
          // track's own columns, and "status" comes from releases.
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is pre-sized to the row count. Rows are added in cursor order, and the SQL
          // has no ORDER BY.
          final List<RBTrackInfoModel> _result = new ArrayList<RBTrackInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RBTrackInfoModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            final String _tmpIsrc;
            _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
            final TrackExplicitType _tmpExplicit;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExplicit);
            // The same converter that writes track rows parses explicit here, so both paths share
            // its string form.
            _tmpExplicit = __trackExplicitTypeConverter.fromString(_tmp);
            final ReleaseStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __releaseStatusConverter.fromString(_tmp_1);
            _item = new RBTrackInfoModel(_tmpId,_tmpName,_tmpVersion,_tmpIsrc,_tmpExplicit,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays acquired so that later
          // subscriptions can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
