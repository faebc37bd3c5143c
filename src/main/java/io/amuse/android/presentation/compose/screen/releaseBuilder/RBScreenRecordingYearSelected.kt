/*
 * Stores a picked original recording year for one track, then validates it and navigates back,
 * dispatching the three actions in that order. The track index is fixed at construction, so each
 * track needs its own instance.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateRecordingYear

class RBScreenRecordingYearSelected(
    private val dispatcher: (Any) -> Unit,
    private val trackIndex: Int,
) : (Int) -> Unit {
    override fun invoke(year: Int) {
        dispatcher(
            TrackAction.SetOriginalRecordYear(trackIndex = trackIndex, year = year)
        )
        dispatcher(ValidateRecordingYear(year = year, trackIndex = trackIndex))
        dispatcher(RBNavigationAction.Back)
    }
}
