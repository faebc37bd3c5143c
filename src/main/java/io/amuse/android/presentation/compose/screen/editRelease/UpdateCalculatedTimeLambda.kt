/*
 * Adapts updateCalculatedTime to a (TimeZone) -> Unit callback, with the change handler, model,
 * index and the time and date State holders fixed at construction.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

class UpdateCalculatedTimeLambda(
    private val onChange: (Any?) -> Unit,
    private val model: WorldTimeCalculatorModel,
    private val index: Int,
    private val timeState: State<LocalTime?>,
    private val dateState: State<LocalDate?>,
) : (TimeZone) -> Unit {
    /**
     * The time zone is the only per-call input, and it goes last in the argument list.
     */
    override fun invoke(timeZone: TimeZone) {
        updateCalculatedTime(onChange,
                             model,
                             index,
                             timeState,
                             dateState,
                             timeZone)
    }
}
