/*
 * Passes each state on to a producer channel. On SUCCESS it first stores refreshedAt as the
 * release-countries refresh time for this artist and UPC.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

internal class CountryReleaseStateCollector(
    private val refreshedAt: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(state: State) {
        if (state == State.SUCCESS) {
            repository.insightDataFreshnessDao
                .updateCountriesRefreshedAt("release", artistId, refreshedAt, upc)
        }
        // Sent after the update, so every state, failures included, reaches the consumer.
        scope.send(state)
    }
}
