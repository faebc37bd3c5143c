/*
 * Shows a date picker panel: a header with the current date and a toggle button, and below it
 * either a day calendar or a month/year picker. The toggle state, the captured calendar height and
 * a one-time flag live in remembered state. The first height measured for the calendar is turned
 * into dp and used as the fixed height of the month/year picker, so the lower panel keeps its size
 * when switching. Both views get the same selected date, bounds and callback, so a choice in
 * either is passed straight back to the caller.
 */
package io.amuse.android.presentation.compose.component.datePicker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import java.util.Calendar
import java.util.Date

@Composable
fun AmuseDatePicker(
    selectedDate: Date?,
    minDate: Date?,
    maxDate: Date?,
    onDateSelected: (Date) -> Unit,
) {
    // Holds the current time and is created again on every recomposition; it is only read when
    // both selectedDate and minDate are null.
    val calendar = Calendar.getInstance()
    // Starts on the day calendar, so the calendar is laid out, and its height captured, before the
    // month/year picker can be opened.
    var pickerState by remember {
        mutableStateOf<DatePickerState>(
            DatePickerState.Calendar,
        )
    }
    // Height in pixels, which stays 0 until the calendar reports its first size.
    var yearMonthPickerHeight by remember { mutableStateOf(0) }
    // Makes sure only the first reported size is stored; later size changes of the calendar are
    // ignored.
    var isCalculated by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Keyed on the pixel height, so the conversion is built again when it changes; for example,
    // 840 px at a density of 2.625 gives 320 dp.
    val yearMonthPickerHeightDp by remember(yearMonthPickerHeight) {
        derivedStateOf {
            with(density) { yearMonthPickerHeight.toDp() }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(MixTapeColors.surface7)
                .padding(start = 24.dp, end = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.amuse_app_rb_date_picker_generic_header).uppercase(),
                style = amuseTypography().caption,
            )

            Spacer(modifier = Modifier.height(32.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Shows the selected date, then minDate when nothing is selected yet, and today's
                // date only when both are null.
                Text(
                    text = UtilsRB.datePickerFormatter.format(
                        selectedDate
                            ?: minDate
                            ?: calendar.time
                    ),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = R.color.almost_white),
                    style = appTypography().h4,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each tap flips between the two states, so a second tap returns to the view that
                // was shown first.
                IconButton(
                    onClick = {
                        pickerState = if (pickerState is DatePickerState.Calendar) {
                            DatePickerState.YearAndMonth
                        } else {
                            DatePickerState.Calendar
                        }
                    },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_caret_down),
                        contentDescription = null,
                    )
                }
            }
        }

        // The lambda parameter shadows the outer pickerState, so each animated child draws from
        // the state it was created for, not from the latest toggle.
        AnimatedContent(
            targetState = pickerState,
            label = "picker_state",
        ) { pickerState ->
            when (pickerState) {
                DatePickerState.Calendar -> {
                    AmuseCalendar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MixTapeColors.surface6)
                            // The first measured calendar height is reused for the month/year picker
                            .onSizeChanged { intSize ->
                                if (!isCalculated) {
                                    // Runs inside a layout callback, so this write triggers a
                                    // recomposition that updates yearMonthPickerHeightDp.
                                    yearMonthPickerHeight = intSize.height
                                    // Once this is set, sizes reported when the calendar enters
                                    // again after a toggle cannot replace the stored height.
                                    isCalculated = true
                                }
                            },
                        selectedDate = selectedDate,
                        minDate = minDate,
                        maxDate = maxDate,
                        onDateSelected = onDateSelected,
                    )
                }

                DatePickerState.YearAndMonth -> {
                    // Uses the captured calendar height as its fixed height; it stays 0 dp if the
                    // calendar was never measured.
                    AmuseMonthYearCalendar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(yearMonthPickerHeightDp)
                            .background(MixTapeColors.surface6),
                        selectedDate = selectedDate,
                        minDate = minDate,
                        maxDate = maxDate,
                        onDateSelected = onDateSelected,
                    )
                }
            }
        }
    }
}
