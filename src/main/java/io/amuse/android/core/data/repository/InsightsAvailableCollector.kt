/*
 * Turns one REST result from the availability check into a boolean sent on a producer channel, and
 * saves a positive result to the settings table first.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.insight.DateRangeType
import kotlinx.coroutines.channels.ProducerScope

private class InsightsAvailableCollector(
    private val repository: InsightRepository,
    private val artistId: Long,
    private val channelFlow: ProducerScope<Boolean>,
) {
    suspend operator fun invoke(response: RestStateHolder<InsightBaseResponseDto>) {
        if (response.state == State.SUCCESS) {
            val availabilityCheckDto = response.holder
            // Availability requires the artistDaily list to exist and hold at least one entry; a
            // null holder, data or list gives false.
            val available = availabilityCheckDto?.data?.artistDaily?.isNotEmpty() == true
            if (available) {
                val settings = repository.insightSettingsDao.getSettings(artistId)
                // If a settings row exists, its store and date-range choices are kept and only
                // isAvailable is set; otherwise a default row with a 28-day range is written.
                val settingsFromBackend =
                    settings?.copy(isAvailable = true)
                        ?: InsightSettingsEntity(
                            artistId = 0L,
                            currentSelectedStore = "",
                            currentSelectedDateRange = DateRangeType.TWENTYEIGHT_DAYS,
                            isAvailable = true,
                        )
                repository.insightSettingsDao.insert(settingsFromBackend)
            }
            // trySend does not suspend, and its result is ignored, so a value the channel cannot
            // take is lost.
            channelFlow.trySend(available)
        } else if (response.state == State.FAILURE) {
            // States other than SUCCESS and FAILURE send nothing.
            channelFlow.trySend(false)
        }
    }
}
