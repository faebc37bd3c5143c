/*
 * Wraps the given time-zone list in a SetAvailableTimeZoneList config action and hands it to the
 * supplied dispatcher.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import io.amuse.android.domain.redux.config.ConfigAction

import kotlinx.datetime.TimeZone

internal fun dispatchAvailableTimeZones(
    dispatcher: (ConfigAction) -> Unit,
    availableTimeZoneList: List<TimeZone>
) {
    dispatcher(ConfigAction.SetAvailableTimeZoneList(availableTimeZoneList))
}
