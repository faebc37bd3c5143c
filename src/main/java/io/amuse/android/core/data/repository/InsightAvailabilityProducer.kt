/*
 * Sends into a producer channel whether an artist has insights, trusting cached settings when they
 * say yes and otherwise following the network-backed insight state stream.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun ProducerScope<Boolean>.sendInsightsAvailability(
    repository: InsightRepository,
    artistId: Long,
) {
    // A missing settings row counts as having no insights.
    val hasInsights = repository.insightSettingsDao.getSettings(artistId)?.hasInsights ?: false
    if (hasInsights.not()) {
        flow {
            collectInsightBaseResponse(repository, artistId)
        }.collectLatest {
            // collectLatest cancels handling of an earlier state once a newer one arrives.
            handleInsightResponse(repository, artistId, this, it)
        }
    } else {
        trySend(hasInsights)
    }
}
