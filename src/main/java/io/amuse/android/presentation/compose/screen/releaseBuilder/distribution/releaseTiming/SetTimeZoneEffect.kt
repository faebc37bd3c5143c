/*
 * Dispatches one release-builder action that sets the time zone of the world time calculator entry
 * at index.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

internal class SetTimeZoneEffect(
    private val dispatcher: (Any) -> Unit,
    private val wtcModel: WorldTimeCalculatorModel,
    private val index: Int,
    private val releaseDate: State<LocalDate?>,
    private val releaseTime: State<LocalTime?>,
) {
    fun run() {
        // The release date and time are read from State when run is called, not at construction,
        // so the action gets the current values, either of which may be null.
        dispatcher(RBAction.SetWorldTimeCalculatorTimeZone(wtcModel, releaseDate.value, releaseTime.value, index))
    }
}
