/*
 * Declares the track-draft DAO: BaseDao's generic operations over TrackDataDraftEntity, plus one
 * suspending call that takes a track id, two file names and a duration.
 */
package io.amuse.android.data.cache.dao;

import io.amuse.android.data.cache.entity.releaseDraft.TrackDataDraftEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class TrackDataDraftDao extends BaseDao<TrackDataDraftEntity> {

    public abstract Object insertSuspendTrackFileData(long trackId, String fileName, String originalFileName, long duration, Continuation<? super Unit> continuation);
}
