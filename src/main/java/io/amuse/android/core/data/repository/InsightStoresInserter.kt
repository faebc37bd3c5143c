/*
 * Writes a batch of store entities into the insight store table through the repository's DAO.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

internal fun InsightOverviewRepository.insertInsightStores(stores: List<InsightStoreEntity>) {
    insightStoresDao.insert(stores)
}
