/*
 * Lays out the release-time section of the release builder's distribution screen as the body of a
 * column. It shows a time picker bounded by minimum and maximum times, a read-only field for the
 * current time zone, an animated UTC note, a list of world time calculator rows and an optional
 * add-location button. The composable holds no state of its own: every value is read from a State
 * during composition, so store updates recompose it, and every user choice becomes an RBAction
 * passed to the dispatcher. Each calculator row re-dispatches its time zone action whenever the
 * release date or time changes, which keeps its converted time in step.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.presentation.compose.component.button.AmuseTextButton
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component.ReleaseTimePicker
import io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component.WorldTimeCalculatorComponent
import io.amuse.android.presentation.compose.util.toLongAbbreviation

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * Declared on ColumnScope so that Modifier.align on the add-location button can centre it
 * horizontally within the parent column.
 */
@Composable
@Suppress("FunctionName", "LongMethod")
private fun ColumnScope.ReleaseTimingColumnContent(
    dispatcher: Dispatcher,
    releaseTimeState: State<LocalTime?>,
    minTimeState: State<LocalTime?>,
    maxTimeState: State<LocalTime?>,
    releaseDateValidationState: State<ValidationModel?>,
    currentTimezoneState: MutableState<TimeZone>,
    releaseDateState: State<LocalDate?>,
    releaseDateAtUtcState: State<LocalDateTime?>,
    worldTimeCalculatorModelListState: State<List<WorldTimeCalculatorModel>>,
    timeZoneListState: State<List<TimeZone>>,
    isAddLocationActiveState: State<Boolean>,
) {
    // The error state is shown only when a validation model exists and reports invalid; a null
    // validation result means no error is shown.
    ReleaseTimePicker(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        releaseTime = releaseTimeState.value,
        minTime = minTimeState.value,
        maxTime = maxTimeState.value,
        onTimeSelected = { dispatcher(RBAction.SetReleaseTime(it)) },
        isError = releaseDateValidationState.value?.isValid == false,
    )
    // Disabled and given a no-op change handler, so the field only displays the zone abbreviation;
    // the mutable timezone state is read here but never written.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 20.dp),
        value = currentTimezoneState.value.toLongAbbreviation(),
        onValueChange = {},
        enabled = false,
        label = {},
    )
    // Shown only when both date and time are set and the local release date differs from the date
    // part of the UTC release moment. For example, a time just after midnight in a zone ahead of
    // UTC falls on the previous UTC day, so the note appears. A null UTC value with a set local
    // date also counts as a difference.
    AnimatedVisibility(
        visible = releaseDateState.value != null && releaseTimeState.value != null && releaseDateState.value != releaseDateAtUtcState.value?.date,
    ) {
        ReleaseTimingAtUtcContent(releaseDateAtUtcState = releaseDateAtUtcState)
    }
    Text(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 24.dp),
        text = stringResource(R.string.amuse_app_rb_release_timing_wtc_header),
        style = MaterialTheme.typography.titleMedium,
    )
    Text(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 24.dp),
        text = stringResource(R.string.amuse_app_rb_release_timing_wtc_subheader),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    // animateContentSize smooths the height change when rows are added or removed.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        worldTimeCalculatorModelListState.value.forEachIndexed { index, model ->
            LaunchedEffect(releaseDateState.value, releaseTimeState.value) {
                // The row index goes with each action so the reducer can tell which list entry to
                // replace.
                dispatcher.invoke(
                    RBAction.SetWorldTimeCalculatorTimeZone(
                        worldTimeCalculatorModel = model,
                        releaseDate = releaseDateState.value,
                        releaseTime = releaseTimeState.value,
                        index = index,
                    ),
                )
            }
            WorldTimeCalculatorComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
                worldTimeCalculatorModel = model,
                timeZoneList = timeZoneListState.value,
                onPickTimeValue = {
                    dispatcher.invoke(
                        RBAction.SetWorldTimeCalculatorModel(model.copy(it, null, null), index),
                    )
                },
                onPickTimeZone = {
                    dispatcher.invoke(
                        RBAction.SetWorldTimeCalculatorTimeZone(
                            worldTimeCalculatorModel = model.copy(timeZone = it),
                            releaseDate = releaseDateState.value,
                            releaseTime = releaseTimeState.value,
                            index = index,
                        ),
                    )
                },
            )
        }
    }
    // The add button is rendered only while the flag is true; otherwise nothing takes its place.
    if (isAddLocationActiveState.value) {
        AmuseTextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
            text = stringResource(R.string.amuse_app_rb_release_timing_add_location_btn_lbl),
            onClick = { dispatcher.invoke(RBAction.AddWorldTimeCalculatorModel) },
        )
    }
}
