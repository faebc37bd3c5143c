/*
 * Declares an abstract DAO for playlist insight entities whose one query returns a `Flow` of lists
 * for an artist, narrowed by isrc, upc, uuid and a filter category.
 */
package io.amuse.android.data.cache.dao.insight;

import io.amuse.android.data.cache.entity.insight.InsightPlaylistEntity;
import io.amuse.android.data.cache.dao.BaseDao;
import io.amuse.android.presentation.compose.insight.model.InsightFilterCategoryType;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

public abstract class InsightPlaylistDao extends BaseDao<InsightPlaylistEntity> {
  public InsightPlaylistDao() {
  }

  public abstract Flow<List<InsightPlaylistEntity>> getPlaylistForArtist(long artistId,
      String isrcFilter, String upcFilter, String uuidFilter, InsightFilterCategoryType categoryType);
}
