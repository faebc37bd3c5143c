/*
 * Declares an abstract DAO for release store statistics with two `Flow` queries: a list for an
 * artist and store name, and a single entity for an artist.
 */
package io.amuse.android.data.cache.dao.insight;

import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity;
import io.amuse.android.data.cache.dao.BaseDao;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public abstract class InsightReleaseStoreStatsDao extends BaseDao<ReleaseStoreStatsEntity> {
  public InsightReleaseStoreStatsDao() {
  }

  public abstract Flow<List<ReleaseStoreStatsEntity>> getReleasesDistinctByUpcFlow(
      long artistId, String storeName);

  public abstract Flow<ReleaseStoreStatsEntity> getLatestReleaseForArtistId(long artistId);
}
