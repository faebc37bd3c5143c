/*
 * Shows a world time calculator: a time zone input on top and, under it, the date and time from
 * the model, placed with ConstraintLayout. Typed text goes out through onValueChange and a picked
 * zone through onTimeZoneSelectionChange. The composable keeps no state of its own, so the date
 * and time change only when the caller passes a new wtcModel. When localDateTime is null, a muted
 * placeholder stands in for the date and the time is left blank.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import io.amuse.android.R
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import io.amuse.android.presentation.compose.util.to24Format

import kotlinx.datetime.TimeZone

@Composable
fun WorldTimeCalculatorComponent(
    modifier: Modifier = Modifier,
    wtcModel: WorldTimeCalculatorModel,
    timeZoneList: List<TimeZone>,
    onValueChange: (String) -> Unit,
    onTimeZoneSelectionChange: (TimeZone) -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        val (input, calcDate, calcTime) = createRefs()
        // The input reports a nullable zone on selection, and null selections are dropped, so the
        // caller's callback only ever receives a non-null TimeZone.
        TimeZoneInput(
            modifier = Modifier.constrainAs(ref = input) {
                start.linkTo(anchor = parent.start)
                top.linkTo(anchor = parent.top)
                // Fill-to-constraints makes the input span the full width between the parent's
                // start and end.
                width = Dimension.fillToConstraints
                end.linkTo(anchor = parent.end)
            },
            value = wtcModel.timeZoneValue,
            onValueChange = onValueChange,
            timeZoneList = timeZoneList,
            onTimeZoneSelectionChange = { it?.let(onTimeZoneSelectionChange) },
            label = {
                Text(stringResource(R.string.amuse_app_rb_wtc_input_hint_txt))
            },
            placeholder = {
                Text(stringResource(R.string.amuse_app_rb_wtc_placeholder_txt))
            }
        )

        Text(
            modifier = Modifier
                .constrainAs(ref = calcDate) {
                    start.linkTo(anchor = parent.start)
                    // Ending at the time text's start gives the date the remaining width, so the
                    // date does not overlap the time.
                    end.linkTo(anchor = calcTime.start)
                    top.linkTo(anchor = input.bottom, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
                .then(
                    if (wtcModel.pickedTimeZone == null) Modifier.alpha(1f) else Modifier
                ),
            text = buildAnnotatedString {
                // Only the date part is formatted here, because the time part goes in the separate
                // right-hand text.
                wtcModel.localDateTime?.let {
                    append(it.date.formatWeekDateTimeZone())
                } ?: run {
                    // The placeholder uses the surfaceVariant colour to set it apart from a real
                    // date.
                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.colorScheme.surfaceVariant,
                        ),
                    ) {
                        append(stringResource(R.string.amuse_app_rb_wtc_placeholder_msg))
                    }
                }
            },
        )

        Text(
            modifier = Modifier
                .constrainAs(ref = calcTime) {
                    end.linkTo(anchor = parent.end)
                    top.linkTo(anchor = input.bottom)
                    // Tying top and bottom to the date text puts the time on the same row as the
                    // date.
                    top.linkTo(anchor = calcDate.top)
                    bottom.linkTo(anchor = calcDate.bottom)
                }
                .then(
                    if (wtcModel.pickedTimeZone == null) Modifier.alpha(1f) else Modifier
                ),
            text = wtcModel.localDateTime?.let {
                // With no local date-time, an empty string leaves the time blank while the date
                // shows the placeholder.
                it.time.to24Format()
            } ?: "",
        )
    }
}
