/*
 * Declares the DAO for track split entities: BaseDao's generic operations plus a suspending lookup
 * that takes two ids and yields a list.
 */
package io.amuse.android.data.cache.dao;

import java.util.List;
import io.amuse.android.data.cache.entity.trackSplit.TrackSplitEntity;
import kotlin.coroutines.Continuation;

public abstract class TrackSplitsDao extends BaseDao<TrackSplitEntity> {
    public abstract Object getReleaseSplitsSuspend(long releaseUUID, long trackId, Continuation<? super List<TrackSplitEntity>> continuation);
}
