package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * Applies a picked time zone to the world time calculator entry at index, against the release
 * date and time as they are now (the release builder's timing screen does the same with RBAction).
 */
internal fun updateCalculatedTime(
    onChange: (Any?) -> Unit,
    model: WorldTimeCalculatorModel,
    index: Int,
    timeState: State<LocalTime?>,
    dateState: State<LocalDate?>,
    timeZone: TimeZone,
) {
    onChange(
        EditReleaseAction.SetWorldTimeCalculatorTimeZone(
            wtcModel = model.copy(pickedTimeZone = timeZone),
            releaseDate = dateState.value,
            releaseTime = timeState.value,
            index = index,
        )
    )
}
