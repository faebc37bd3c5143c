/*
 * Builds an insight cache entity from a StoreDto, taking internalName from slug, substituting
 * empty strings for missing slug or logos and black for a missing color.
 */
package io.amuse.android.data.network.model.store

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity

fun StoreDto.toInsightStore() = InsightStoreEntity(
    id = id,
    internalName = slug ?: "",
    displayName = name,
    color = hexColor ?: "#000000",
    iconUrl = logo ?: "",
    iconUrlColored = logoColor ?: ""
)
