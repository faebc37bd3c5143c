/*
 * Pairs a non-null store entity with an insight period so both travel as one value.
 */
package io.amuse.android.presentation.compose.models

import io.amuse.android.data.cache.entity.insight.InsightStoreEntity
import io.amuse.android.domain.model.insight.InsightPeriod

data class StoreAndPeriod(
    val insightStoreEntity: InsightStoreEntity,
    val period: InsightPeriod
)
