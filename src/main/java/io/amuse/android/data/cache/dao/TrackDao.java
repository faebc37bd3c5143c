/*
 * Declares the track cache's two suspend lookups, each returning at most one TrackEntity matched
 * by id or by isrc, on top of the inherited BaseDao operations.
 */
package io.amuse.android.data.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.amuse.android.data.cache.entity.track.TrackEntity;

import kotlin.coroutines.Continuation;

@Dao
public abstract class TrackDao extends BaseDao<TrackEntity> {

  @Query("SELECT * FROM tracks WHERE id=:trackId LIMIT 1")
  public abstract Object getByIdSuspend(long trackId, Continuation<? super TrackEntity> continuation);

  @Query("SELECT * FROM tracks WHERE isrc=:isrc LIMIT 1")
  public abstract Object getByIsrc(String isrc, Continuation<? super TrackEntity> continuation);
}
