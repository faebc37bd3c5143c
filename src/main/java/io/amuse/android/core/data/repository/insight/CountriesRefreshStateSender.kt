package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

/**
 * Per-update state emitter used by [CountriesRefreshValueHandler]. For
 * `SUCCESS` it stamps the freshness timestamp before forwarding.
 */
internal class CountriesRefreshStateSender(
    private val refreshedAt: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(state: State) {
        // Only SUCCESS stamps the freshness time, so a failed or in-progress refresh leaves the
        // stored countries timestamp unchanged.
        if (state == State.SUCCESS) {
            repository.insightDataFreshnessDao.updateCountriesRefreshedAt(
                "overview",
                artistId,
                refreshedAt,
            )
        }
        // The state is sent after the stamp is written, so a collector seeing SUCCESS can rely on
        // the stored time.
        scope.send(state)
    }
}
