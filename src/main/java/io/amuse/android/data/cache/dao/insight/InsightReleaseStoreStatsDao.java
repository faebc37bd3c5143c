package io.amuse.android.data.cache.dao.insight;

import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity;
import io.amuse.android.data.cache.dao.BaseDao;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for per-store release statistics, read as flows keyed by artist.
 */
public abstract class InsightReleaseStoreStatsDao extends BaseDao<ReleaseStoreStatsEntity> {
  public InsightReleaseStoreStatsDao() {
  }

  public abstract Flow getReleasesDistinctByUpcFlow(
      long artistId, String storeName);

  public abstract Flow getLatestReleaseForArtistId(long artistId);
}
