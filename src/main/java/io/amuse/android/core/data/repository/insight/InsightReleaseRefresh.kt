/*
 * Forwards a refresh state through a producer channel.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

private suspend inline fun ProducerScope<State>.sendRefreshState(
    repository: InsightReleaseRepository,
    refreshedAt: Long,
    artistId: Long,
    upc: String,
    state: State,
) {
    // Only SUCCESS stamps the release's daily refresh time for this artist and UPC, and the stamp
    // is written before the state is sent.
    if (state == State.SUCCESS) {
        repository.insightDataFreshnessDao.updateDailyRefreshedAt("release", artistId, refreshedAt, upc)
    }
    send(state)
}
