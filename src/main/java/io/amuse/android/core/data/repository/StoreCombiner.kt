/*
 * Builds the insight store entities to cache by matching fetched store DTOs against the DSP slugs
 * listed in an artist's daily stream data.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.data.network.model.store.StoreDto
import io.amuse.android.data.network.model.store.toInsightStore
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder

// Keeps the stores whose slug matches a DSP of the daily streams, in stream order.
internal fun combineStores(
    dailyHolder: RestStateHolder<InsightBaseResponseDto>,
    storesHolder: RestStateHolder<List<StoreDto>>,
): List<InsightStoreEntity> {
    // A null holder, data or daily list yields no slugs, so the result is empty.
    val filtersSlugs = dailyHolder.holder?.data?.artistDaily
        ?.flatMap { it.streams.map { stream -> stream.dsp } }
        ?: emptyList()

    // Stores are gathered per slug, so a DSP appearing on two days adds its stores twice.
    return mutableListOf<StoreDto>().apply {
        filtersSlugs.forEach { filterSlug ->
            addAll(storesHolder.holder?.filter { it.slug == filterSlug }.orEmpty())
        }
    }.map { it.toInsightStore() }
}
