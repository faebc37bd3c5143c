/*
 * Forwards each state to the producer scope. On SUCCESS it first records refreshedAt as the
 * monthly refresh time of the "overview" row for artistId.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.channels.ProducerScope

internal class MonthlyRefreshStateHandler(
    private val refreshedAt: Long,
    private val scope: ProducerScope<State>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long
) {
    suspend operator fun invoke(state: State) {
        if (state == State.SUCCESS) {
            repository.insightDataFreshnessDao.updateMonthlyRefreshedAt(
                "overview",
                artistId,
                refreshedAt,
            )
        }
        // The send comes after the DAO call, so SUCCESS reaches the channel only after that update
        // has returned.
        scope.send(state)
    }
}
