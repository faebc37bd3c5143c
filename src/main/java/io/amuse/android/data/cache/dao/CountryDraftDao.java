package io.amuse.android.data.cache.dao;

import androidx.room.Dao;

import io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity;

/**
 * Store of the countries picked for a release draft; declares nothing beyond BaseDao.
 */
@Dao
public abstract class CountryDraftDao extends BaseDao<CountryDraftEntity> {
}
