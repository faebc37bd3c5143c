/*
 * Bundles everything submitReleaseDateTime takes into a reusable no-argument callback: the date
 * and time states, the submit handler, the zone, the artwork error state and the schedule flags
 * and date bounds.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.State
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

class SubmitReleaseDateTimeLambda(
    private val dateState: State<LocalDate?>,
    private val timeState: State<LocalTime?>,
    private val onSubmit: (Any?) -> Unit,
    private val zone: TimeZone,
    private val artworkErrorsState: State<Any?>,
    private val isAsapState: State<Boolean>,
    private val isTimedState: State<Boolean>,
    private val minDateState: State<LocalDate?>,
    private val maxDateState: State<LocalDate?>,
    private val isDateEditableState: State<Boolean>,
) : () -> Unit {
    /**
     * The State holders themselves are passed, not their values, so nothing is read at
     * construction and any reading happens inside submitReleaseDateTime at call time.
     */
    override fun invoke() {
        submitReleaseDateTime(dateState,
                              timeState,
                              onSubmit,
                              zone,
                              artworkErrorsState,
                              isAsapState,
                              isTimedState,
                              minDateState,
                              maxDateState,
                              isDateEditableState)
    }
}
