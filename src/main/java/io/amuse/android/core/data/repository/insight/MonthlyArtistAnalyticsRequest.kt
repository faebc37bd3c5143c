/*
 * Fetches one artist's monthly analytics through the repository's insight API service, taking a
 * coroutine scope as the receiver.
 */
package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.CoroutineScope

internal class MonthlyArtistAnalyticsRequest(
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        repository.insightApiService.getAnalyticsMonthlyForArtist(artistId)
    }
}
