/*
 * Wraps one call to the insight API's monthly analytics endpoint for an artist and release UPC. It
 * returns the result as Any?, so callers must cast it.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.network.insight.InsightApiService

internal class MonthlyAnalyticsFetch(
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend fun fetch(): Any? {
        return repository.insightApiService
            .getAnalyticsMonthlyForArtistAndRelease(
                artistId,
                upc
            )
    }
}
