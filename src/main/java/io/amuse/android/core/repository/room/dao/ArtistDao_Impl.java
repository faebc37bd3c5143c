/*
 * Persists and reads artist records in a local SQLite table through the Room library, mapping each
 * ArtistEntity to one flat row whose last four columns hold its optional nested owner. Writes go
 * through prepared statement adapters built once in the constructor and reused for every call, and
 * each write runs inside a database transaction. Reads come in three shapes: blocking calls that
 * query immediately, Maybe sources that query only when subscribed, and an Observable that
 * re-queries whenever the artists table changes. Every read path repeats the same row-to-entity
 * mapping, so a column added to one must be added to all of them and to both binders.
 */
package io.amuse.android.core.repository.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.core.repository.api.model.TeamRole;
import io.amuse.android.core.repository.room.converter.DateConverter;
import io.amuse.android.core.repository.room.converter.TeamRoleConverter;
import io.amuse.android.core.repository.room.entity.ArtistEntity;
import io.amuse.android.core.repository.room.entity.ArtistOwnerEntity;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ArtistDao over a single RoomDatabase; the write adapters, the delete-all statement
 * and the two converters are fields shared by all methods, so one instance should serve the whole
 * database rather than being created per call.
 */
@SuppressWarnings("unchecked")
public final class ArtistDao_Impl implements ArtistDao {
  /**
   * Database handle used for transactions, queries and statement compilation; every adapter below
   * is built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; used by insert for each list element.
   */
  private final EntityInsertionAdapter<ArtistEntity> __insertionAdapterOfArtistEntity;

  /**
   * Turns Date values into nullable Long column values and back; both binders and every read path
   * share this one instance.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Turns TeamRole values into nullable text for the role column and back.
   */
  private final TeamRoleConverter __teamRoleConverter = new TeamRoleConverter();

  /**
   * Deletes one row matched only by the entity's id; no other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter<ArtistEntity> __deletionAdapterOfArtistEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ArtistEntity> __updateAdapterOfArtistEntity;

  /**
   * Reusable compiled statement that empties the table; it must be acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every statement adapter up front, so no SQL is compiled here; each adapter compiles its
   * query lazily against the given database when first used.
   */
  public ArtistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binder for INSERT OR REPLACE: a row that conflicts with an existing one on a unique or
    // primary key constraint is replaced instead of making the insert fail.
    this.__insertionAdapterOfArtistEntity = new EntityInsertionAdapter<ArtistEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column list order exactly, and bind below fills them by
        // that 1-based position, so reordering a column here means renumbering every bind call.
        return "INSERT OR REPLACE INTO `artists` (`id`,`name`,`created`,`spotifyPage`,`spotifyImage`,`twitterName`,`facebookPage`,`instagramName`,`soundcloudPage`,`youtubeChannel`,`appleId`,`spotifyId`,`hasOwner`,`photoUrl`,`role`,`releasesCount`,`hasSpotifyForArtists`,`owner_id`,`owner_firstName`,`owner_lastName`,`owner_profilePhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtistEntity value) {
        // The id is a primitive long, so it is bound directly without a null check.
        stmt.bindLong(1, value.getId());
        // Each nullable text field follows the same rule: a null getter result is stored as SQL
        // NULL, anything else as text.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        // The Date goes through the converter first and the converter's Long result decides
        // between NULL and an integer, so a null created date is stored as NULL.
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSpotifyPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpotifyPage());
        }
        if (value.getSpotifyImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpotifyImage());
        }
        if (value.getTwitterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTwitterName());
        }
        if (value.getFacebookPage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFacebookPage());
        }
        if (value.getInstagramName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstagramName());
        }
        if (value.getSoundcloudPage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundcloudPage());
        }
        if (value.getYoutubeChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYoutubeChannel());
        }
        if (value.getAppleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppleId());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpotifyId());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers treat any
        // non-zero value as true.
        _tmp_1 = value.getHasOwner() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhotoUrl());
        }
        final String _tmp_2;
        // The role is stored as whatever text the converter returns for the enum, and a null
        // result from the converter becomes SQL NULL.
        _tmp_2 = __teamRoleConverter.fromEnum(value.getRole());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // The int release count is widened to long for binding; no null case exists because the
        // getter returns a primitive.
        stmt.bindLong(16, value.getReleasesCount());
        final int _tmp_3;
        _tmp_3 = value.getHasSpotifyForArtists() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // The embedded owner occupies parameters 18 to 21; when present its id is always bound as
        // a number, so a stored owner never has all four owner columns NULL and reads back as
        // non-null.
        final ArtistOwnerEntity _tmpOwner = value.getOwner();
        if (_tmpOwner != null) {
          stmt.bindLong(18, _tmpOwner.getId());
          if (_tmpOwner.getFirstName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOwner.getFirstName());
          }
          if (_tmpOwner.getLastName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOwner.getLastName());
          }
          if (_tmpOwner.getProfilePhoto() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOwner.getProfilePhoto());
          }
        } else {
          // A missing owner writes NULL into all four owner columns, which is exactly the
          // condition the read paths use to rebuild the owner as null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Binder for deleting a single entity; only parameter 1 is filled, with the entity's id.
    this.__deletionAdapterOfArtistEntity = new EntityDeletionOrUpdateAdapter<ArtistEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `artists` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtistEntity value) {
        // Deletion matches on id alone, so an entity whose other fields differ from the stored row
        // still removes that row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Binder for UPDATE OR ABORT: a constraint violation aborts the statement and leaves the row
    // unchanged.
    this.__updateAdapterOfArtistEntity = new EntityDeletionOrUpdateAdapter<ArtistEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 22 placeholders: 21 SET values in the insert column order, plus the WHERE id
        // as the last one.
        return "UPDATE OR ABORT `artists` SET `id` = ?,`name` = ?,`created` = ?,`spotifyPage` = ?,`spotifyImage` = ?,`twitterName` = ?,`facebookPage` = ?,`instagramName` = ?,`soundcloudPage` = ?,`youtubeChannel` = ?,`appleId` = ?,`spotifyId` = ?,`hasOwner` = ?,`photoUrl` = ?,`role` = ?,`releasesCount` = ?,`hasSpotifyForArtists` = ?,`owner_id` = ?,`owner_firstName` = ?,`owner_lastName` = ?,`owner_profilePhoto` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtistEntity value) {
        // Parameters 1 to 21 are bound exactly as in the insertion binder, including the NULL
        // rules for text, date, role and owner.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSpotifyPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpotifyPage());
        }
        if (value.getSpotifyImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpotifyImage());
        }
        if (value.getTwitterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTwitterName());
        }
        if (value.getFacebookPage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFacebookPage());
        }
        if (value.getInstagramName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstagramName());
        }
        if (value.getSoundcloudPage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSoundcloudPage());
        }
        if (value.getYoutubeChannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getYoutubeChannel());
        }
        if (value.getAppleId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppleId());
        }
        if (value.getSpotifyId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpotifyId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasOwner() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhotoUrl());
        }
        final String _tmp_2;
        _tmp_2 = __teamRoleConverter.fromEnum(value.getRole());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        stmt.bindLong(16, value.getReleasesCount());
        final int _tmp_3;
        _tmp_3 = value.getHasSpotifyForArtists() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        // Same owner rule as on insert: either four owner values or four NULLs, keeping the
        // read-side null check consistent.
        final ArtistOwnerEntity _tmpOwner = value.getOwner();
        if (_tmpOwner != null) {
          stmt.bindLong(18, _tmpOwner.getId());
          if (_tmpOwner.getFirstName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpOwner.getFirstName());
          }
          if (_tmpOwner.getLastName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOwner.getLastName());
          }
          if (_tmpOwner.getProfilePhoto() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOwner.getProfilePhoto());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The WHERE clause reuses the entity's own id, and SET writes that same id into parameter
        // 1, so this update never changes a row's id; an entity with no matching row updates
        // nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    // Shared statement for deleteAll; the SQL has no parameters, so nothing is bound before
    // execution.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM artists";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ArtistEntity> artists) {
    // Throws if called from inside a suspending-function transaction, where this blocking call
    // could deadlock or run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // Begin before inserting: if binding or executing any element throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // Executes the INSERT OR REPLACE once per element; an empty list writes nothing but still
      // opens and closes the transaction.
      __insertionAdapterOfArtistEntity.insert(artists);
      // Marks the work for commit; it only takes effect once endTransaction runs in the finally
      // block.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, committing only if the transaction was marked
      // successful and otherwise rolling back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire before beginning the transaction; the matching release sits in the finally block so
    // the shared statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Executes the parameterless DELETE; the returned count of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before releasing the statement, so the statement is handed back only
      // after the delete has committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public boolean hasArtist(final long artistId) {
    final String _sql = "SELECT id FROM artists WHERE id =?";
    // Takes a pooled query object sized for one bound argument; it is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument index 1 matches the single ? in the SQL.
    _statement.bindLong(_argIndex, artistId);
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on the calling thread, so this must not be called where blocking
    // is forbidden.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No matching row leaves the cursor empty, moveToFirst returns false, and the result is
      // false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // The selected value is the id itself, read as an int and compared with zero; for example
        // a match on id 42 reads 42 and yields true.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool whether the read succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<ArtistEntity>> getArtists() {
    final String _sql = "SELECT * FROM artists";
    // Zero arguments are bound because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable invokes call() on each subscription; since call() never returns null
    // here, the Maybe always emits a list, empty when the table has no rows, and never completes
    // without a value.
    return Maybe.fromCallable(new Callable<List<ArtistEntity>>() {
      @Override
      public List<ArtistEntity> call() throws Exception {
        // The query runs inside call(), on whatever thread the subscriber uses, and reuses the
        // single statement acquired above for every subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a column missing from the
          // result makes getColumnIndexOrThrow throw, which fails the Maybe.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfSpotifyPage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPage");
          final int _cursorIndexOfSpotifyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyImage");
          final int _cursorIndexOfTwitterName = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterName");
          final int _cursorIndexOfFacebookPage = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPage");
          final int _cursorIndexOfInstagramName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramName");
          final int _cursorIndexOfSoundcloudPage = CursorUtil.getColumnIndexOrThrow(_cursor, "soundcloudPage");
          final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
          final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfHasOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwner");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfReleasesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesCount");
          final int _cursorIndexOfHasSpotifyForArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpotifyForArtists");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_lastName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profilePhoto");
          // The list is presized to the cursor's row count so adding rows does not force it to
          // grow.
          final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
          // Starts before the first row, so moveToNext visits every row in turn, and an empty
          // cursor exits immediately.
          while(_cursor.moveToNext()) {
            final ArtistEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpCreated;
            final Long _tmp;
            // The created column is checked for NULL first so that a missing date reaches the
            // converter as null rather than as a numeric value.
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            // The converter turns the possibly null timestamp into the Date passed to the entity.
            _tmpCreated = __dateConverter.fromTimestamp(_tmp);
            final String _tmpSpotifyPage;
            _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            final String _tmpSpotifyImage;
            _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            final String _tmpTwitterName;
            _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            final String _tmpFacebookPage;
            _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            final String _tmpInstagramName;
            _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            final String _tmpSoundcloudPage;
            _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            final String _tmpYoutubeChannel;
            _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            final String _tmpAppleId;
            _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            final String _tmpSpotifyId;
            _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            // Reverses the 1/0 encoding used on write: 1 gives true, 0 gives false.
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final TeamRole _tmpRole;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            // Reads the role as text and lets the converter rebuild the enum, mirroring fromEnum
            // on the write side.
            _tmpRole = __teamRoleConverter.fromString(_tmp_2);
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final ArtistOwnerEntity _tmpOwner;
            // The owner is rebuilt unless all four owner columns are NULL; if even one holds a
            // value, for example only owner_firstName, an ArtistOwnerEntity is built from whatever
            // the four columns contain.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfProfilePhoto))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpProfilePhoto;
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            }  else  {
              _tmpOwner = null;
            }
            // Argument order differs from column order: the owner is passed before
            // hasSpotifyForArtists, so the constructor call and the column list must be changed
            // together.
            _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists);
            _result.add(_item);
          }
          // The whole list is returned at once and becomes the Maybe's single emission.
          return _result;
        } finally {
          // The cursor is closed here, but the statement stays open because a later subscription
          // may run call() again.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, since it
      // must outlive every call() that could reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ArtistEntity>> getArtistsObservable() {
    final String _sql = "SELECT * FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the table named here and re-runs call() after each change to it; a write that
    // only touches other tables does not cause an emission.
    return RxRoom.createObservable(__db, false, new String[]{"artists"}, new Callable<List<ArtistEntity>>() {
      @Override
      public List<ArtistEntity> call() throws Exception {
        // Each re-run queries again with the same statement, so each emission is a newly built
        // list rather than an update to the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfSpotifyPage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPage");
          final int _cursorIndexOfSpotifyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyImage");
          final int _cursorIndexOfTwitterName = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterName");
          final int _cursorIndexOfFacebookPage = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPage");
          final int _cursorIndexOfInstagramName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramName");
          final int _cursorIndexOfSoundcloudPage = CursorUtil.getColumnIndexOrThrow(_cursor, "soundcloudPage");
          final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
          final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfHasOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwner");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfReleasesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesCount");
          final int _cursorIndexOfHasSpotifyForArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpotifyForArtists");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_lastName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profilePhoto");
          // The mapping below matches getArtists column for column; both must be kept in step with
          // the two binders.
          final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArtistEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp);
            final String _tmpSpotifyPage;
            _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            final String _tmpSpotifyImage;
            _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            final String _tmpTwitterName;
            _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            final String _tmpFacebookPage;
            _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            final String _tmpInstagramName;
            _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            final String _tmpSoundcloudPage;
            _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            final String _tmpYoutubeChannel;
            _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            final String _tmpAppleId;
            _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            final String _tmpSpotifyId;
            _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final TeamRole _tmpRole;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            _tmpRole = __teamRoleConverter.fromString(_tmp_2);
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final ArtistOwnerEntity _tmpOwner;
            // Same rule as the other readers: the owner is null only when all four owner columns
            // are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfProfilePhoto))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpProfilePhoto;
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            }  else  {
              _tmpOwner = null;
            }
            // The owner comes before hasSpotifyForArtists here as well, matching the entity
            // constructor rather than the table layout.
            _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the callable, because the observable may re-run call() for
      // as long as it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ArtistEntity> getArtistsNonObservable() {
    final String _sql = "SELECT * FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the Maybe and Observable readers, this call checks for a suspending transaction
    // because it blocks the caller.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately; the statement can be released in the finally block because
    // nothing reuses it after this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfSpotifyPage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPage");
      final int _cursorIndexOfSpotifyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyImage");
      final int _cursorIndexOfTwitterName = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterName");
      final int _cursorIndexOfFacebookPage = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPage");
      final int _cursorIndexOfInstagramName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramName");
      final int _cursorIndexOfSoundcloudPage = CursorUtil.getColumnIndexOrThrow(_cursor, "soundcloudPage");
      final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
      final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
      final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
      final int _cursorIndexOfHasOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwner");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfReleasesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesCount");
      final int _cursorIndexOfHasSpotifyForArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpotifyForArtists");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_lastName");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profilePhoto");
      // An empty table gives an empty list, never null.
      final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArtistEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpCreated;
        final Long _tmp;
        // A NULL created column becomes a null Date instead of a Date built from a numeric
        // default.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreated);
        }
        _tmpCreated = __dateConverter.fromTimestamp(_tmp);
        final String _tmpSpotifyPage;
        _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
        final String _tmpSpotifyImage;
        _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
        final String _tmpTwitterName;
        _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
        final String _tmpFacebookPage;
        _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
        final String _tmpInstagramName;
        _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
        final String _tmpSoundcloudPage;
        _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
        final String _tmpYoutubeChannel;
        _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        final String _tmpAppleId;
        _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
        final String _tmpSpotifyId;
        _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        final boolean _tmpHasOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
        _tmpHasOwner = _tmp_1 != 0;
        final String _tmpPhotoUrl;
        _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        final TeamRole _tmpRole;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRole);
        _tmpRole = __teamRoleConverter.fromString(_tmp_2);
        final int _tmpReleasesCount;
        _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
        final boolean _tmpHasSpotifyForArtists;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
        _tmpHasSpotifyForArtists = _tmp_3 != 0;
        final ArtistOwnerEntity _tmpOwner;
        // An owner is built whenever any one of its four columns is non-NULL, and left null
        // otherwise.
        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfProfilePhoto))) {
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpProfilePhoto;
          _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
          _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
        }  else  {
          _tmpOwner = null;
        }
        // Constructor arguments put the owner before hasSpotifyForArtists.
        _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled statement, both released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<ArtistEntity> getArtistById(final long artistId) {
    final String _sql = "SELECT * FROM artists WHERE id = ?";
    // One argument slot, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Maybe is created, not at subscription time, so every
    // subscription looks up the same id.
    _statement.bindLong(_argIndex, artistId);
    // A null result from call() makes Maybe.fromCallable complete empty instead of emitting, which
    // is how a missing artist is reported.
    return Maybe.fromCallable(new Callable<ArtistEntity>() {
      @Override
      public ArtistEntity call() throws Exception {
        // The query runs per subscription, on the subscriber's thread, with the already bound id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfSpotifyPage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyPage");
          final int _cursorIndexOfSpotifyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyImage");
          final int _cursorIndexOfTwitterName = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterName");
          final int _cursorIndexOfFacebookPage = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPage");
          final int _cursorIndexOfInstagramName = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramName");
          final int _cursorIndexOfSoundcloudPage = CursorUtil.getColumnIndexOrThrow(_cursor, "soundcloudPage");
          final int _cursorIndexOfYoutubeChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeChannel");
          final int _cursorIndexOfAppleId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleId");
          final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
          final int _cursorIndexOfHasOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwner");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfReleasesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "releasesCount");
          final int _cursorIndexOfHasSpotifyForArtists = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpotifyForArtists");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_lastName");
          final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profilePhoto");
          final ArtistEntity _result;
          // Only the first row is mapped; if more than one row has the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            _tmpCreated = __dateConverter.fromTimestamp(_tmp);
            final String _tmpSpotifyPage;
            _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            final String _tmpSpotifyImage;
            _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            final String _tmpTwitterName;
            _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            final String _tmpFacebookPage;
            _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            final String _tmpInstagramName;
            _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            final String _tmpSoundcloudPage;
            _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            final String _tmpYoutubeChannel;
            _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            final String _tmpAppleId;
            _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            final String _tmpSpotifyId;
            _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            final TeamRole _tmpRole;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            _tmpRole = __teamRoleConverter.fromString(_tmp_2);
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final ArtistOwnerEntity _tmpOwner;
            // The owner stays null only if all four owner columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfProfilePhoto))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpProfilePhoto;
              _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            }  else  {
              _tmpOwner = null;
            }
            // Builds the single result with the owner passed before hasSpotifyForArtists.
            _result = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists);
          } else {
            // No matching row gives null, turned into an empty completion by the Maybe.
            _result = null;
          }
          // Returns the mapped entity or null; the cursor is closed in the finally block either
          // way.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage collected, as with the other
      // deferred readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT Count(*) FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always returns exactly one row, so the value read from column 0
      // is the row count, 0 for an empty table.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback to 0 should the cursor come back with no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to the pool even if reading the count
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
