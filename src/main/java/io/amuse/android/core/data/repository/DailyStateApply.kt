/*
 * On SUCCESS, converts each artistDaily entry with the given stores and inserts it through
 * insightDailyDao, then publishes the holder's state to _dailyState.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.daily.toDailyModel
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extensions.processInParallel

internal suspend fun InsightRepository.applyDailyState(
    holder: RestStateHolder<InsightBaseResponseDto>,
    stores: List<InsightStoreEntity>,
) {
    // Other states skip caching, and null data or a null list skips it too.
    if (holder.state == State.SUCCESS) {
        holder.holder?.data?.artistDaily?.processInParallel { daily ->
            insightDailyDao.insert(daily.toDailyModel(stores))
        }
    }
    _dailyState.value = holder.state
}
