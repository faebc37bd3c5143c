/*
 * Declares the Room DAO for the release_splits table, whose one query emits the splits of one song
 * in one release, highest rate first, as an RxJava Single.
 */
package io.amuse.android.data.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.amuse.android.data.cache.entity.releaseSplit.ReleaseSplitEntity;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public abstract class ReleaseSplitsDao	extends BaseDao<ReleaseSplitEntity>
{
	@NotNull
	@Query("SELECT * FROM release_splits WHERE releaseId=:releaseId AND songId=:songId ORDER BY rate DESC")
	abstract public Single<List<ReleaseSplitEntity>> getReleaseSplits(long releaseId, long songId);
};
