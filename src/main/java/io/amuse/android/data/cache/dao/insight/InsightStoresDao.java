/*
 * Declares the Room queries on insight_store that sit on top of the shared BaseDao operations: a
 * Flow of all stores ordered by id, and a blocking lookup by internalName.
 */
package io.amuse.android.data.cache.dao.insight;

import androidx.room.Dao;
import androidx.room.Query;

import io.amuse.android.data.cache.dao.BaseDao;
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public abstract class InsightStoresDao extends BaseDao<InsightStoreEntity> {

    @Query("SELECT * FROM insight_store ORDER BY id")
    public abstract Flow<List<InsightStoreEntity>> getAllStores();

    /**
     * Returns a single entity, or null when no row has the name.
     */
    @Query("SELECT * FROM insight_store WHERE internalName = :name")
    public abstract InsightStoreEntity getStoreFromInternalName(String name);
}
