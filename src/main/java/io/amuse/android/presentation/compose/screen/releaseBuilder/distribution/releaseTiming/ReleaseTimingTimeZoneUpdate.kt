/*
 * Wraps a config dispatcher and a time zone list, so one invoke call publishes that list as the
 * available time zones.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import io.amuse.android.domain.redux.config.ConfigAction

import kotlinx.datetime.TimeZone

internal data class ReleaseTimingTimeZoneUpdate(
    private val dispatcher: (ConfigAction) -> Unit,
    private val availableTimeZoneList: List<TimeZone>,
) {
    fun invoke() {
        dispatcher.invoke(ConfigAction.SetAvailableTimeZoneList(availableTimeZoneList))
    }
}
