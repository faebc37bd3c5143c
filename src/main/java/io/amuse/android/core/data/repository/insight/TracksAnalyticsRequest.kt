/*
 * Wraps one call that fetches track analytics for an artist as a suspend function taking a
 * coroutine scope, which it ignores.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.CoroutineScope

class TracksAnalyticsRequest(
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.insightApiService.getAnalyticsTracksForArtist(artistId)
    }
}
