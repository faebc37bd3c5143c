/*
 * Declares reads of insight settings keyed by artistId and extends BaseDao for
 * InsightSettingsEntity. They are one blocking lookup returning the entity and three Flows,
 * yielding the entity, a DateRangeType and a String.
 */
package io.amuse.android.data.cache.dao.insight;

import io.amuse.android.data.cache.dao.BaseDao;
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity;

import io.amuse.android.presentation.compose.insight.DateRangeType;
import kotlinx.coroutines.flow.Flow;

public abstract class InsightSettingsDao extends BaseDao<InsightSettingsEntity> {

    public abstract InsightSettingsEntity getSettings(long artistId);

    public abstract Flow<InsightSettingsEntity> getSettingsFlow(long artistId);

    public abstract Flow<DateRangeType> currentDateRange(long artistId);

    public abstract Flow<String> currentStore(long artistId);
}
