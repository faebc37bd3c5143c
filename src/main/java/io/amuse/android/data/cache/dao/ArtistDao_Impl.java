/*
 * Maps rows of the artists table to ArtistEntity objects and back, and offers blocking, coroutine
 * (suspend and Flow) and RxJava versions of the same reads and writes. Writes go through three
 * statement adapters built once in the constructor (insert-or-replace, delete by id and update by
 * id) and a reusable statement that empties the table. Each write wraps its adapter call in a
 * begin, mark-successful, end transaction, so a failure part way rolls back every row it touched.
 * Reads look up each column by name and rebuild entities field by field. Along the way they turn
 * stored integers back into booleans and Instants, and turn four all-null owner columns into a
 * null owner. The Flow and Rx readers keep their bound query statement alive across re-runs and
 * release it only when the callable is finalized.
 */
package io.amuse.android.data.cache.dao;

import io.reactivex.Maybe;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.amuse.android.data.cache.converter.KotlinInstantConverter;
import io.amuse.android.data.cache.converter.TeamRoleConverter;
import io.amuse.android.data.cache.entity.artist.ArtistEntity;
import io.amuse.android.data.cache.entity.artist.ArtistOwnerEntity;
import io.amuse.android.domain.model.insight.InsightPeriod;
import io.amuse.android.domain.model.team.TeamRoleType;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.Instant;

/**
 * Implements the abstract ArtistDao. All fixed SQL here targets the artists table, whose 24
 * columns appear in the insert and update SQL in the same order as bind indices 1 to 24.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtistDao_Impl extends ArtistDao {
  // The database that every adapter, statement and query here runs against. Every write method
  // opens and ends its transaction on it.
  private final RoomDatabase __db;

  // Binds the INSERT OR REPLACE statement. insert, insertSuspend, insertAndReturnValue and
  // insertReactive all share it, so a change to its column list or bind order affects every insert
  // path at once.
  private final EntityInsertionAdapter<ArtistEntity> __insertionAdapterOfArtistEntity;

  // Deletes one row per entity by matching only its id. The other fields of the passed entity play
  // no part.
  private final EntityDeletionOrUpdateAdapter<ArtistEntity> __deletionAdapterOfArtistEntity;

  // Rewrites every column of the row whose id matches the entity's id, binding that id both as the
  // new value and in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ArtistEntity> __updateAdapterOfArtistEntity;

  // Reusable compiled DELETE with no placeholders that empties the table. Each acquire must be
  // matched by a release, as deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the adapters once per DAO instance, so their SQL text and bind logic are shared by
  // every later call rather than rebuilt per call.
  public ArtistDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL from createQuery with bind, which fills placeholders 1
    // to 24 from one entity. The library calls bind once per entity when a list is inserted.
    this.__insertionAdapterOfArtistEntity = new EntityInsertionAdapter<ArtistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when a new row conflicts with an existing one on a uniqueness
        // constraint, the old row is removed and the new one written instead of the insert
        // failing. The 24 placeholders line up one to one with the bind indices below.
        return "INSERT OR REPLACE INTO `artists` (`id`,`name`,`created`,`spotifyPage`,`spotifyImage`,`twitterName`,`facebookPage`,`instagramName`,`soundcloudPage`,`youtubeChannel`,`appleId`,`spotifyId`,`hasOwner`,`photoUrl`,`role`,`releasesCount`,`hasSpotifyForArtists`,`hasAudiomack`,`audiomackProfileUrl`,`spotifyProfileUrl`,`owner_id`,`owner_first_name`,`owner_last_name`,`owner_profile_photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtistEntity entity) {
        // Columns 1 to 3 are bound without null checks, unlike the optional fields that follow.
        // created is stored as the long that KotlinInstantConverter.fromInstant returns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, KotlinInstantConverter.fromInstant(entity.getCreated()));
        // Each nullable text field follows the same pattern: a null property is written as SQL
        // NULL, and anything else as the string itself. This keeps placeholder n aligned with
        // column n even when values are missing.
        if (entity.getSpotifyPage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpotifyPage());
        }
        if (entity.getSpotifyImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpotifyImage());
        }
        if (entity.getTwitterName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTwitterName());
        }
        if (entity.getFacebookPage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFacebookPage());
        }
        if (entity.getInstagramName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInstagramName());
        }
        if (entity.getSoundcloudPage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSoundcloudPage());
        }
        if (entity.getYoutubeChannel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getYoutubeChannel());
        }
        if (entity.getAppleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppleId());
        }
        if (entity.getSpotifyId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSpotifyId());
        }
        // Booleans are stored as 1 or 0. The readers turn any nonzero stored value back into true.
        final int _tmp = entity.getHasOwner() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPhotoUrl());
        }
        // Role passes two null checks. A null role skips the converter entirely, and if
        // TeamRoleConverter.fromObject returns null, that is also stored as NULL.
        final String _tmp_1;
        if (entity.getRole() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = TeamRoleConverter.fromObject(entity.getRole());
        }
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        // releasesCount is an int widened to long for binding, so every int value fits without
        // loss.
        statement.bindLong(16, entity.getReleasesCount());
        final int _tmp_2 = entity.getHasSpotifyForArtists() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        final int _tmp_3 = entity.getHasAudiomack() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        if (entity.getAudiomackProfileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAudiomackProfileUrl());
        }
        if (entity.getSpotifyProfileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpotifyProfileUrl());
        }
        // The embedded owner spans columns 21 to 24. A null owner writes NULL to all four, which
        // the readers interpret as no owner. A present owner binds each of its own fields
        // separately.
        final ArtistOwnerEntity _tmpOwner = entity.getOwner();
        if (_tmpOwner != null) {
          if (_tmpOwner.getId() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpOwner.getId());
          }
          if (_tmpOwner.getFirstName() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOwner.getFirstName());
          }
          if (_tmpOwner.getLastName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOwner.getLastName());
          }
          if (_tmpOwner.getProfilePhoto() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpOwner.getProfilePhoto());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
      }
    };
    // Deletion and update share the same adapter type. The library calls handle, which binds each
    // entity and runs the statement once per entity.
    this.__deletionAdapterOfArtistEntity = new EntityDeletionOrUpdateAdapter<ArtistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound. A passed entity therefore deletes whatever row has that id, even
        // if its other fields differ from what is stored.
        return "DELETE FROM `artists` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtistEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter: its binder has to cover 25 placeholders, the 24 columns plus the id in the
    // WHERE clause.
    this.__updateAdapterOfArtistEntity = new EntityDeletionOrUpdateAdapter<ArtistEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. Because
        // the WHERE matches on id, an entity whose id has no row updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `artists` SET `id` = ?,`name` = ?,`created` = ?,`spotifyPage` = ?,`spotifyImage` = ?,`twitterName` = ?,`facebookPage` = ?,`instagramName` = ?,`soundcloudPage` = ?,`youtubeChannel` = ?,`appleId` = ?,`spotifyId` = ?,`hasOwner` = ?,`photoUrl` = ?,`role` = ?,`releasesCount` = ?,`hasSpotifyForArtists` = ?,`hasAudiomack` = ?,`audiomackProfileUrl` = ?,`spotifyProfileUrl` = ?,`owner_id` = ?,`owner_first_name` = ?,`owner_last_name` = ?,`owner_profile_photo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArtistEntity entity) {
        // Positions 1 to 24 mirror the insert binder exactly. A column added to one binder must be
        // added to the other, and in the same place in both SQL strings.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, KotlinInstantConverter.fromInstant(entity.getCreated()));
        if (entity.getSpotifyPage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSpotifyPage());
        }
        if (entity.getSpotifyImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpotifyImage());
        }
        if (entity.getTwitterName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTwitterName());
        }
        if (entity.getFacebookPage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFacebookPage());
        }
        if (entity.getInstagramName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getInstagramName());
        }
        if (entity.getSoundcloudPage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSoundcloudPage());
        }
        if (entity.getYoutubeChannel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getYoutubeChannel());
        }
        if (entity.getAppleId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppleId());
        }
        if (entity.getSpotifyId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSpotifyId());
        }
        final int _tmp = entity.getHasOwner() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPhotoUrl());
        }
        final String _tmp_1;
        if (entity.getRole() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = TeamRoleConverter.fromObject(entity.getRole());
        }
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_1);
        }
        statement.bindLong(16, entity.getReleasesCount());
        final int _tmp_2 = entity.getHasSpotifyForArtists() ? 1 : 0;
        statement.bindLong(17, _tmp_2);
        final int _tmp_3 = entity.getHasAudiomack() ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        if (entity.getAudiomackProfileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAudiomackProfileUrl());
        }
        if (entity.getSpotifyProfileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpotifyProfileUrl());
        }
        final ArtistOwnerEntity _tmpOwner = entity.getOwner();
        if (_tmpOwner != null) {
          if (_tmpOwner.getId() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpOwner.getId());
          }
          if (_tmpOwner.getFirstName() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpOwner.getFirstName());
          }
          if (_tmpOwner.getLastName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpOwner.getLastName());
          }
          if (_tmpOwner.getProfilePhoto() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpOwner.getProfilePhoto());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Placeholder 25 is the WHERE id. Because position 1 receives the same id, an update never
        // moves a row to a different id; to change an id you would need a delete and an insert.
        statement.bindLong(25, entity.getId());
      }
    };
    // No arguments are bound, so the same compiled statement can be reused by every deleteAll
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM artists";
        return _query;
      }
    };
  }

  // Returns an empty list because both converters in this class are called through static methods,
  // so no converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Blocking delete of every row in its own transaction. The outer finally returns the statement
  // to its holder even if the transaction throws, so the next deleteAll can acquire it again.
  @Override
  public void deleteAll() {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before the statement is acquired, so a rejected call leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction opens only after the statement is acquired. The nested try blocks then end
      // the transaction before the statement is released, in the reverse order of opening.
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded, since the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the inherited deleteAllAndInsert inside one transaction, so everything it does commits
  // together. If it throws, setTransactionSuccessful is skipped and endTransaction rolls the table
  // back to its earlier state.
  @Override
  public void deleteAllAndInsert(@NonNull final List<ArtistEntity> list) {
    __db.beginTransaction();
    try {
      ArtistDao_Impl.super.deleteAllAndInsert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup that returns the row whose id equals the argument, or null when no row
  // matches. The cursor and the pooled query are released in finally on every path, including
  // exceptions thrown while mapping.
  @Override
  @Nullable
  public ArtistEntity getArtistById(final long id) {
    final String _sql = "SELECT * FROM artists WHERE id = ?";
    // acquire takes a pooled query object sized for one argument. It must go back to the pool
    // through release, which happens after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is found by name, not position, so a different physical column order still
      // maps correctly. If a column is missing, an exception is thrown before any row is read.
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
      final int _cursorIndexOfHasAudiomack = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudiomack");
      final int _cursorIndexOfAudiomackProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackProfileUrl");
      final int _cursorIndexOfSpotifyProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyProfileUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfOwnerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
      final int _cursorIndexOfOwnerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
      final int _cursorIndexOfOwnerProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_photo");
      final ArtistEntity _result;
      // Only the first row is read. With no row the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Instant _tmpCreated;
        final long _tmp;
        // The long stored by the binder goes back through KotlinInstantConverter.toInstant, the
        // reverse of fromInstant on the write side.
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = KotlinInstantConverter.toInstant(_tmp);
        final String _tmpSpotifyPage;
        if (_cursor.isNull(_cursorIndexOfSpotifyPage)) {
          _tmpSpotifyPage = null;
        } else {
          _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
        }
        final String _tmpSpotifyImage;
        if (_cursor.isNull(_cursorIndexOfSpotifyImage)) {
          _tmpSpotifyImage = null;
        } else {
          _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
        }
        final String _tmpTwitterName;
        if (_cursor.isNull(_cursorIndexOfTwitterName)) {
          _tmpTwitterName = null;
        } else {
          _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
        }
        final String _tmpFacebookPage;
        if (_cursor.isNull(_cursorIndexOfFacebookPage)) {
          _tmpFacebookPage = null;
        } else {
          _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
        }
        final String _tmpInstagramName;
        if (_cursor.isNull(_cursorIndexOfInstagramName)) {
          _tmpInstagramName = null;
        } else {
          _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
        }
        final String _tmpSoundcloudPage;
        if (_cursor.isNull(_cursorIndexOfSoundcloudPage)) {
          _tmpSoundcloudPage = null;
        } else {
          _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
        }
        final String _tmpYoutubeChannel;
        if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
          _tmpYoutubeChannel = null;
        } else {
          _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        }
        final String _tmpAppleId;
        if (_cursor.isNull(_cursorIndexOfAppleId)) {
          _tmpAppleId = null;
        } else {
          _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
        }
        final String _tmpSpotifyId;
        if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
          _tmpSpotifyId = null;
        } else {
          _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        }
        // hasOwner comes from its own column and does not depend on whether the owner columns are
        // filled.
        final boolean _tmpHasOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
        // Any nonzero stored value reads as true: a stored 2 gives true, and only 0 gives false.
        _tmpHasOwner = _tmp_1 != 0;
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        // Role mirrors the write side: SQL NULL stays null, and only a non-null string is passed
        // to TeamRoleConverter.fromString.
        final TeamRoleType _tmpRole;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRole);
        }
        if (_tmp_2 == null) {
          _tmpRole = null;
        } else {
          _tmpRole = TeamRoleConverter.fromString(_tmp_2);
        }
        final int _tmpReleasesCount;
        _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
        final boolean _tmpHasSpotifyForArtists;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
        _tmpHasSpotifyForArtists = _tmp_3 != 0;
        final boolean _tmpHasAudiomack;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasAudiomack);
        _tmpHasAudiomack = _tmp_4 != 0;
        final String _tmpAudiomackProfileUrl;
        if (_cursor.isNull(_cursorIndexOfAudiomackProfileUrl)) {
          _tmpAudiomackProfileUrl = null;
        } else {
          _tmpAudiomackProfileUrl = _cursor.getString(_cursorIndexOfAudiomackProfileUrl);
        }
        final String _tmpSpotifyProfileUrl;
        if (_cursor.isNull(_cursorIndexOfSpotifyProfileUrl)) {
          _tmpSpotifyProfileUrl = null;
        } else {
          _tmpSpotifyProfileUrl = _cursor.getString(_cursorIndexOfSpotifyProfileUrl);
        }
        final ArtistOwnerEntity _tmpOwner;
        // The owner is built only when at least one of its four columns is non-null. An owner
        // stored with id 7 and the other fields null reads back as an owner with id 7. An owner
        // whose four fields were all null was written as four NULLs, though, and reads back as a
        // null owner.
        if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerFirstName) && _cursor.isNull(_cursorIndexOfOwnerLastName) && _cursor.isNull(_cursorIndexOfOwnerProfilePhoto))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfOwnerFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfOwnerFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfOwnerLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfOwnerLastName);
          }
          final String _tmpProfilePhoto;
          if (_cursor.isNull(_cursorIndexOfOwnerProfilePhoto)) {
            _tmpProfilePhoto = null;
          } else {
            _tmpProfilePhoto = _cursor.getString(_cursorIndexOfOwnerProfilePhoto);
          }
          // Inside a built owner, each null column stays a null field, so a partly filled owner
          // comes back partly filled.
          _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
        } else {
          _tmpOwner = null;
        }
        // The constructor's argument order differs from the column order: owner comes right after
        // releasesCount, and the two platform flags come after it. Edits here must follow the
        // ArtistEntity constructor, not the SQL.
        _result = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists,_tmpHasAudiomack,_tmpAudiomackProfileUrl,_tmpSpotifyProfileUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that re-runs the same id lookup each time the artists table is reported
  // changed. Each run emits the mapped entity, or null when the id has no row. The argument is
  // bound once, outside the callable, and reused for every re-run.
  @Override
  @NonNull
  public Flow<ArtistEntity> getArtistByIdFlow(final long id) {
    final String _sql = "SELECT * FROM artists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array decides which changes trigger a new query, so only writes to artists
    // cause a re-emission here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"artists"}, new Callable<ArtistEntity>() {
      @Override
      @Nullable
      public ArtistEntity call() throws Exception {
        // No cancellation signal is passed. The cursor is closed after each run, but the statement
        // itself is kept for the next run.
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
          final int _cursorIndexOfHasAudiomack = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudiomack");
          final int _cursorIndexOfAudiomackProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackProfileUrl");
          final int _cursorIndexOfSpotifyProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyProfileUrl");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
          final int _cursorIndexOfOwnerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
          final int _cursorIndexOfOwnerProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_photo");
          final ArtistEntity _result;
          // Same first-row rule as getArtistById: extra matching rows are ignored, and no match
          // yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = KotlinInstantConverter.toInstant(_tmp);
            final String _tmpSpotifyPage;
            if (_cursor.isNull(_cursorIndexOfSpotifyPage)) {
              _tmpSpotifyPage = null;
            } else {
              _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            }
            final String _tmpSpotifyImage;
            if (_cursor.isNull(_cursorIndexOfSpotifyImage)) {
              _tmpSpotifyImage = null;
            } else {
              _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            }
            final String _tmpTwitterName;
            if (_cursor.isNull(_cursorIndexOfTwitterName)) {
              _tmpTwitterName = null;
            } else {
              _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            }
            final String _tmpFacebookPage;
            if (_cursor.isNull(_cursorIndexOfFacebookPage)) {
              _tmpFacebookPage = null;
            } else {
              _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            }
            final String _tmpInstagramName;
            if (_cursor.isNull(_cursorIndexOfInstagramName)) {
              _tmpInstagramName = null;
            } else {
              _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            }
            final String _tmpSoundcloudPage;
            if (_cursor.isNull(_cursorIndexOfSoundcloudPage)) {
              _tmpSoundcloudPage = null;
            } else {
              _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            }
            final String _tmpYoutubeChannel;
            if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
              _tmpYoutubeChannel = null;
            } else {
              _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            }
            final String _tmpAppleId;
            if (_cursor.isNull(_cursorIndexOfAppleId)) {
              _tmpAppleId = null;
            } else {
              _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            }
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final TeamRoleType _tmpRole;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            }
            if (_tmp_2 == null) {
              _tmpRole = null;
            } else {
              _tmpRole = TeamRoleConverter.fromString(_tmp_2);
            }
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final boolean _tmpHasAudiomack;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAudiomack);
            _tmpHasAudiomack = _tmp_4 != 0;
            final String _tmpAudiomackProfileUrl;
            if (_cursor.isNull(_cursorIndexOfAudiomackProfileUrl)) {
              _tmpAudiomackProfileUrl = null;
            } else {
              _tmpAudiomackProfileUrl = _cursor.getString(_cursorIndexOfAudiomackProfileUrl);
            }
            final String _tmpSpotifyProfileUrl;
            if (_cursor.isNull(_cursorIndexOfSpotifyProfileUrl)) {
              _tmpSpotifyProfileUrl = null;
            } else {
              _tmpSpotifyProfileUrl = _cursor.getString(_cursorIndexOfSpotifyProfileUrl);
            }
            final ArtistOwnerEntity _tmpOwner;
            // Same owner rule as the blocking reader: if all four owner columns are NULL, the
            // owner is null.
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerFirstName) && _cursor.isNull(_cursorIndexOfOwnerLastName) && _cursor.isNull(_cursorIndexOfOwnerProfilePhoto))) {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfOwnerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfOwnerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfOwnerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfOwnerLastName);
              }
              final String _tmpProfilePhoto;
              if (_cursor.isNull(_cursorIndexOfOwnerProfilePhoto)) {
                _tmpProfilePhoto = null;
              } else {
                _tmpProfilePhoto = _cursor.getString(_cursorIndexOfOwnerProfilePhoto);
              }
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            } else {
              _tmpOwner = null;
            }
            _result = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists,_tmpHasAudiomack,_tmpAudiomackProfileUrl,_tmpSpotifyProfileUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only when this callable is finalized, because every re-run of
      // the Flow reuses it. Releasing it inside call would leave later emissions with a returned
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of the full-table read. Each change to artists re-runs SELECT * and emits a new
  // list, which is empty when the table has no rows.
  @Override
  @NonNull
  public Flow<List<ArtistEntity>> getArtistsFlow() {
    final String _sql = "SELECT * FROM artists";
    // Zero arguments: the statement needs no binding and serves every emission unchanged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"artists"}, new Callable<List<ArtistEntity>>() {
      @Override
      @NonNull
      public List<ArtistEntity> call() throws Exception {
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
          final int _cursorIndexOfHasAudiomack = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudiomack");
          final int _cursorIndexOfAudiomackProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackProfileUrl");
          final int _cursorIndexOfSpotifyProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyProfileUrl");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
          final int _cursorIndexOfOwnerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
          final int _cursorIndexOfOwnerProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_photo");
          // The list is sized to the cursor's row count up front, so adding rows never grows the
          // backing array.
          final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, and an
          // empty table never enters the loop.
          while (_cursor.moveToNext()) {
            final ArtistEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = KotlinInstantConverter.toInstant(_tmp);
            final String _tmpSpotifyPage;
            if (_cursor.isNull(_cursorIndexOfSpotifyPage)) {
              _tmpSpotifyPage = null;
            } else {
              _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            }
            final String _tmpSpotifyImage;
            if (_cursor.isNull(_cursorIndexOfSpotifyImage)) {
              _tmpSpotifyImage = null;
            } else {
              _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            }
            final String _tmpTwitterName;
            if (_cursor.isNull(_cursorIndexOfTwitterName)) {
              _tmpTwitterName = null;
            } else {
              _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            }
            final String _tmpFacebookPage;
            if (_cursor.isNull(_cursorIndexOfFacebookPage)) {
              _tmpFacebookPage = null;
            } else {
              _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            }
            final String _tmpInstagramName;
            if (_cursor.isNull(_cursorIndexOfInstagramName)) {
              _tmpInstagramName = null;
            } else {
              _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            }
            final String _tmpSoundcloudPage;
            if (_cursor.isNull(_cursorIndexOfSoundcloudPage)) {
              _tmpSoundcloudPage = null;
            } else {
              _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            }
            final String _tmpYoutubeChannel;
            if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
              _tmpYoutubeChannel = null;
            } else {
              _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            }
            final String _tmpAppleId;
            if (_cursor.isNull(_cursorIndexOfAppleId)) {
              _tmpAppleId = null;
            } else {
              _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            }
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final TeamRoleType _tmpRole;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            }
            if (_tmp_2 == null) {
              _tmpRole = null;
            } else {
              _tmpRole = TeamRoleConverter.fromString(_tmp_2);
            }
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final boolean _tmpHasAudiomack;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAudiomack);
            _tmpHasAudiomack = _tmp_4 != 0;
            final String _tmpAudiomackProfileUrl;
            if (_cursor.isNull(_cursorIndexOfAudiomackProfileUrl)) {
              _tmpAudiomackProfileUrl = null;
            } else {
              _tmpAudiomackProfileUrl = _cursor.getString(_cursorIndexOfAudiomackProfileUrl);
            }
            final String _tmpSpotifyProfileUrl;
            if (_cursor.isNull(_cursorIndexOfSpotifyProfileUrl)) {
              _tmpSpotifyProfileUrl = null;
            } else {
              _tmpSpotifyProfileUrl = _cursor.getString(_cursorIndexOfSpotifyProfileUrl);
            }
            final ArtistOwnerEntity _tmpOwner;
            // Owner detection runs per row, so within one list some artists can have an owner and
            // others not.
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerFirstName) && _cursor.isNull(_cursorIndexOfOwnerLastName) && _cursor.isNull(_cursorIndexOfOwnerProfilePhoto))) {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfOwnerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfOwnerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfOwnerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfOwnerLastName);
              }
              final String _tmpProfilePhoto;
              if (_cursor.isNull(_cursorIndexOfOwnerProfilePhoto)) {
                _tmpProfilePhoto = null;
              } else {
                _tmpProfilePhoto = _cursor.getString(_cursorIndexOfOwnerProfilePhoto);
              }
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            } else {
              _tmpOwner = null;
            }
            // This is the same field-by-field mapping as the single-row readers. A new entity
            // field has to be added to every reader in this class as well as to both binders.
            _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists,_tmpHasAudiomack,_tmpAudiomackProfileUrl,_tmpSpotifyProfileUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the single-id Flow, the statement outlives individual runs and is returned to the
      // pool only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot read of all rows. Without ORDER BY, SQLite guarantees no particular order,
  // so callers must not rely on one.
  @Override
  @NonNull
  public List<ArtistEntity> getArtistsNonObservable() {
    final String _sql = "SELECT * FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read guard: this throws if called from inside a suspending transaction, before the
    // query runs.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfHasAudiomack = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudiomack");
      final int _cursorIndexOfAudiomackProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackProfileUrl");
      final int _cursorIndexOfSpotifyProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyProfileUrl");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfOwnerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
      final int _cursorIndexOfOwnerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
      final int _cursorIndexOfOwnerProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_photo");
      // Presized list; on an empty table this yields an empty list, never null.
      final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ArtistEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Instant _tmpCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = KotlinInstantConverter.toInstant(_tmp);
        final String _tmpSpotifyPage;
        if (_cursor.isNull(_cursorIndexOfSpotifyPage)) {
          _tmpSpotifyPage = null;
        } else {
          _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
        }
        final String _tmpSpotifyImage;
        if (_cursor.isNull(_cursorIndexOfSpotifyImage)) {
          _tmpSpotifyImage = null;
        } else {
          _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
        }
        final String _tmpTwitterName;
        if (_cursor.isNull(_cursorIndexOfTwitterName)) {
          _tmpTwitterName = null;
        } else {
          _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
        }
        final String _tmpFacebookPage;
        if (_cursor.isNull(_cursorIndexOfFacebookPage)) {
          _tmpFacebookPage = null;
        } else {
          _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
        }
        final String _tmpInstagramName;
        if (_cursor.isNull(_cursorIndexOfInstagramName)) {
          _tmpInstagramName = null;
        } else {
          _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
        }
        final String _tmpSoundcloudPage;
        if (_cursor.isNull(_cursorIndexOfSoundcloudPage)) {
          _tmpSoundcloudPage = null;
        } else {
          _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
        }
        final String _tmpYoutubeChannel;
        if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
          _tmpYoutubeChannel = null;
        } else {
          _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
        }
        final String _tmpAppleId;
        if (_cursor.isNull(_cursorIndexOfAppleId)) {
          _tmpAppleId = null;
        } else {
          _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
        }
        final String _tmpSpotifyId;
        if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
          _tmpSpotifyId = null;
        } else {
          _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
        }
        final boolean _tmpHasOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
        _tmpHasOwner = _tmp_1 != 0;
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        final TeamRoleType _tmpRole;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRole);
        }
        if (_tmp_2 == null) {
          _tmpRole = null;
        } else {
          _tmpRole = TeamRoleConverter.fromString(_tmp_2);
        }
        final int _tmpReleasesCount;
        _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
        final boolean _tmpHasSpotifyForArtists;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
        _tmpHasSpotifyForArtists = _tmp_3 != 0;
        final boolean _tmpHasAudiomack;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasAudiomack);
        _tmpHasAudiomack = _tmp_4 != 0;
        final String _tmpAudiomackProfileUrl;
        if (_cursor.isNull(_cursorIndexOfAudiomackProfileUrl)) {
          _tmpAudiomackProfileUrl = null;
        } else {
          _tmpAudiomackProfileUrl = _cursor.getString(_cursorIndexOfAudiomackProfileUrl);
        }
        final String _tmpSpotifyProfileUrl;
        if (_cursor.isNull(_cursorIndexOfSpotifyProfileUrl)) {
          _tmpSpotifyProfileUrl = null;
        } else {
          _tmpSpotifyProfileUrl = _cursor.getString(_cursorIndexOfSpotifyProfileUrl);
        }
        final ArtistOwnerEntity _tmpOwner;
        // An owner with only a first name filled, say, still passes this check and is built with
        // null id, last name and photo.
        if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerFirstName) && _cursor.isNull(_cursorIndexOfOwnerLastName) && _cursor.isNull(_cursorIndexOfOwnerProfilePhoto))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfOwnerFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfOwnerFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfOwnerLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfOwnerLastName);
          }
          final String _tmpProfilePhoto;
          if (_cursor.isNull(_cursorIndexOfOwnerProfilePhoto)) {
            _tmpProfilePhoto = null;
          } else {
            _tmpProfilePhoto = _cursor.getString(_cursorIndexOfOwnerProfilePhoto);
          }
          _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
        } else {
          _tmpOwner = null;
        }
        _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists,_tmpHasAudiomack,_tmpAudiomackProfileUrl,_tmpSpotifyProfileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released here, since this query never runs
      // again.
      _statement.release();
    }
  }

  // Suspending one-shot read of all rows. CoroutinesRoom.execute runs the callable for the
  // coroutine, and the cancellation signal lets a running query stop when the coroutine is
  // cancelled.
  @Override
  @Nullable
  public Object getArtistsSuspend(
      @NonNull final Continuation<? super List<ArtistEntity>> continuation) {
    final String _sql = "SELECT * FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed both to execute and to the query, which links coroutine cancellation to
    // the open cursor.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtistEntity>>() {
      @Override
      @NonNull
      public List<ArtistEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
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
          final int _cursorIndexOfHasAudiomack = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudiomack");
          final int _cursorIndexOfAudiomackProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audiomackProfileUrl");
          final int _cursorIndexOfSpotifyProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyProfileUrl");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_first_name");
          final int _cursorIndexOfOwnerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_last_name");
          final int _cursorIndexOfOwnerProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_profile_photo");
          final List<ArtistEntity> _result = new ArrayList<ArtistEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtistEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = KotlinInstantConverter.toInstant(_tmp);
            final String _tmpSpotifyPage;
            if (_cursor.isNull(_cursorIndexOfSpotifyPage)) {
              _tmpSpotifyPage = null;
            } else {
              _tmpSpotifyPage = _cursor.getString(_cursorIndexOfSpotifyPage);
            }
            final String _tmpSpotifyImage;
            if (_cursor.isNull(_cursorIndexOfSpotifyImage)) {
              _tmpSpotifyImage = null;
            } else {
              _tmpSpotifyImage = _cursor.getString(_cursorIndexOfSpotifyImage);
            }
            final String _tmpTwitterName;
            if (_cursor.isNull(_cursorIndexOfTwitterName)) {
              _tmpTwitterName = null;
            } else {
              _tmpTwitterName = _cursor.getString(_cursorIndexOfTwitterName);
            }
            final String _tmpFacebookPage;
            if (_cursor.isNull(_cursorIndexOfFacebookPage)) {
              _tmpFacebookPage = null;
            } else {
              _tmpFacebookPage = _cursor.getString(_cursorIndexOfFacebookPage);
            }
            final String _tmpInstagramName;
            if (_cursor.isNull(_cursorIndexOfInstagramName)) {
              _tmpInstagramName = null;
            } else {
              _tmpInstagramName = _cursor.getString(_cursorIndexOfInstagramName);
            }
            final String _tmpSoundcloudPage;
            if (_cursor.isNull(_cursorIndexOfSoundcloudPage)) {
              _tmpSoundcloudPage = null;
            } else {
              _tmpSoundcloudPage = _cursor.getString(_cursorIndexOfSoundcloudPage);
            }
            final String _tmpYoutubeChannel;
            if (_cursor.isNull(_cursorIndexOfYoutubeChannel)) {
              _tmpYoutubeChannel = null;
            } else {
              _tmpYoutubeChannel = _cursor.getString(_cursorIndexOfYoutubeChannel);
            }
            final String _tmpAppleId;
            if (_cursor.isNull(_cursorIndexOfAppleId)) {
              _tmpAppleId = null;
            } else {
              _tmpAppleId = _cursor.getString(_cursorIndexOfAppleId);
            }
            final String _tmpSpotifyId;
            if (_cursor.isNull(_cursorIndexOfSpotifyId)) {
              _tmpSpotifyId = null;
            } else {
              _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
            }
            final boolean _tmpHasOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwner);
            _tmpHasOwner = _tmp_1 != 0;
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final TeamRoleType _tmpRole;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRole);
            }
            if (_tmp_2 == null) {
              _tmpRole = null;
            } else {
              _tmpRole = TeamRoleConverter.fromString(_tmp_2);
            }
            final int _tmpReleasesCount;
            _tmpReleasesCount = _cursor.getInt(_cursorIndexOfReleasesCount);
            final boolean _tmpHasSpotifyForArtists;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasSpotifyForArtists);
            _tmpHasSpotifyForArtists = _tmp_3 != 0;
            final boolean _tmpHasAudiomack;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAudiomack);
            _tmpHasAudiomack = _tmp_4 != 0;
            final String _tmpAudiomackProfileUrl;
            if (_cursor.isNull(_cursorIndexOfAudiomackProfileUrl)) {
              _tmpAudiomackProfileUrl = null;
            } else {
              _tmpAudiomackProfileUrl = _cursor.getString(_cursorIndexOfAudiomackProfileUrl);
            }
            final String _tmpSpotifyProfileUrl;
            if (_cursor.isNull(_cursorIndexOfSpotifyProfileUrl)) {
              _tmpSpotifyProfileUrl = null;
            } else {
              _tmpSpotifyProfileUrl = _cursor.getString(_cursorIndexOfSpotifyProfileUrl);
            }
            final ArtistOwnerEntity _tmpOwner;
            if (!(_cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfOwnerFirstName) && _cursor.isNull(_cursorIndexOfOwnerLastName) && _cursor.isNull(_cursorIndexOfOwnerProfilePhoto))) {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfOwnerFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfOwnerFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfOwnerLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfOwnerLastName);
              }
              final String _tmpProfilePhoto;
              if (_cursor.isNull(_cursorIndexOfOwnerProfilePhoto)) {
                _tmpProfilePhoto = null;
              } else {
                _tmpProfilePhoto = _cursor.getString(_cursorIndexOfOwnerProfilePhoto);
              }
              _tmpOwner = new ArtistOwnerEntity(_tmpId_1,_tmpFirstName,_tmpLastName,_tmpProfilePhoto);
            } else {
              _tmpOwner = null;
            }
            _item = new ArtistEntity(_tmpId,_tmpName,_tmpCreated,_tmpSpotifyPage,_tmpSpotifyImage,_tmpTwitterName,_tmpFacebookPage,_tmpInstagramName,_tmpSoundcloudPage,_tmpYoutubeChannel,_tmpAppleId,_tmpSpotifyId,_tmpHasOwner,_tmpPhotoUrl,_tmpRole,_tmpReleasesCount,_tmpOwner,_tmpHasSpotifyForArtists,_tmpHasAudiomack,_tmpAudiomackProfileUrl,_tmpSpotifyProfileUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so unlike the Flow readers it releases the statement as
          // soon as the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Single that counts the rows when subscribed. The query runs inside the callable, so
  // each subscription sees the current count.
  @Override
  @NonNull
  public Single<Integer> getCount() {
    final String _sql = "SELECT Count(*) FROM artists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row. The null branches and the exception
          // below matter only if the query is changed to one that can return nothing or NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing value is reported as
            // EmptyResultSetException, with the SQL text in the message to help trace it.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for repeated subscriptions and released only when the callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts every entity in one transaction. Because the statement is INSERT OR REPLACE, a
  // conflicting entity replaces the stored row; any other failure rolls back the whole list. An
  // empty list commits a transaction that writes nothing.
  @Override
  public void insert(@NonNull final List<ArtistEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtistEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending bulk insert. The true flag marks the work as transactional for execute, and the
  // callable still opens its own transaction around the adapter call.
  @Override
  @Nullable
  public Object insertSuspend(@NonNull final List<ArtistEntity> list,
      @NonNull final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfArtistEntity.insert(list);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin unit value that the suspending caller receives as its
          // result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs a query built by the caller and reads only its first row into an InsightPeriod. Values
  // are matched by the column names currentPeriod and previousPeriod, and null is returned when
  // the query yields no rows.
  @Override
  @Nullable
  public InsightPeriod runDateRangeRawQuery(@NonNull final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when a column is absent, and the branches
      // below turn that into 0. A query that selects only currentPeriod with value 120 therefore
      // yields InsightPeriod(120, 0).
      final int _cursorIndexOfCurrentPeriod = CursorUtil.getColumnIndex(_cursor, "currentPeriod");
      final int _cursorIndexOfPreviousPeriod = CursorUtil.getColumnIndex(_cursor, "previousPeriod");
      final InsightPeriod _result;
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

  // Blocking single-row insert-or-replace, run in its own transaction.
  @Override
  public void insert(final ArtistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtistEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending single-row insert that uses the same transaction pattern as the list version.
  @Override
  public Object insertSuspend(final ArtistEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfArtistEntity.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the id reported by insertAndReturnId for the written row. The whole call runs in one
  // transaction, so the returned id belongs to a committed row.
  @Override
  public long insertAndReturnValue(final ArtistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfArtistEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per entity in the same order as the input list. All ids come from one
  // transaction, so either every row is written or none is.
  @Override
  public List<Long> insertAndReturnValue(final List<ArtistEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfArtistEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the single insert in a Maybe that does nothing until subscribed. Each subscription
  // performs a fresh insert in its own transaction and emits the returned id.
  @Override
  public Maybe<Long> insertReactive(final ArtistEntity obj) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfArtistEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // List form of insertReactive that emits the ids in a Single. As with the Maybe, subscribing
  // again repeats the whole insert.
  @Override
  public Single<List<Long>> insertReactive(final List<ArtistEntity> obj) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfArtistEntity.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking update of the row that matches obj's id. A missing row leaves the table unchanged,
  // and the count returned by handle is discarded.
  @Override
  public void update(final ArtistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfArtistEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of update, with the same transaction-wrapped handle call and no reported
  // count.
  @Override
  public Object updateSuspend(final ArtistEntity obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfArtistEntity.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking delete by id in its own transaction. Deleting an id that is not stored changes
  // nothing and raises no error.
  @Override
  public void delete(final ArtistEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArtistEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
