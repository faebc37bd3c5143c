package io.amuse.android.data.cache.dao;

import androidx.room.Dao;

import io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity;

/**
 * Store of the stores picked for a release draft; declares nothing beyond BaseDao.
 */
@Dao
public abstract class MusicStoreDraftDao extends BaseDao<DistributionStoreDraftEntity> {
}
