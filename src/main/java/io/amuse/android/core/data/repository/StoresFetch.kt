/*
 * Fetches an artist's store list through the API with a suspending call.
 */
package io.amuse.android.core.data.repository

internal suspend fun InsightRepository.fetchStores(artistId: Long) =
    apiService.getStoresSuspend(artistId)
