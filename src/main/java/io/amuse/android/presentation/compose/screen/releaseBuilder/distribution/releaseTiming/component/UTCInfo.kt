/*
 * Shows a dashed, success-colored box with an info header, a toggle that reveals an end-of-month
 * disclaimer, and the given date as formatted by formatToWeekDateUTC with its second
 * space-separated word colored. A single remembered boolean drives both the arrow icon and the
 * disclaimer's visibility, and the date text is rebuilt from the split words on each composition.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography
import io.amuse.android.presentation.compose.component.ExpandedArrowIcon
import io.amuse.android.presentation.compose.util.dashedBorder
import io.amuse.android.presentation.compose.util.formatToWeekDateUTC
import kotlinx.datetime.LocalDate

@Composable
fun UTCInfo(
        modifier: Modifier = Modifier,
        localDate: LocalDate
) {
    // Starts collapsed, and is kept across recompositions but not across the composable leaving
    // composition.
    val descriptionExpanded = remember { mutableStateOf(false) }

    // Splits on single spaces only, so consecutive spaces yield empty entries, which still take an
    // index and get a trailing space.
    val splitDate = localDate.formatToWeekDateUTC().split(" ")

    Column(
        modifier = modifier.dashedBorder(2.dp, 10.dp, MixTapeColors.success),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    tint = MixTapeColors.success,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 4.dp)
            )
            // weight(1f) lets the header take the width left between the icon and the button,
            // ellipsizing past two lines.
            Text(
                    text = stringResource(id = R.string.amuse_app_release_timing_utc_release_date_info_header),
                    modifier = Modifier
                            .padding(vertical = 12.dp)
                            .weight(1f),
                    color = MixTapeColors.onSurfaceDefault,
                    style = amuseTypography().body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
            )
            // Flipping the value recomposes both the arrow and the AnimatedVisibility below.
            IconButton(onClick = { descriptionExpanded.value = !descriptionExpanded.value }) {
                // The arrow shows collapsed exactly when the description is hidden.
                ExpandedArrowIcon(isCollapsed = !descriptionExpanded.value, contentDescription = stringResource(id = R.string.amuse_app_release_timing_utc_release_date_cd))
            }
        }
        AnimatedVisibility(visible = descriptionExpanded.value) {
            Text(text = stringResource(R.string.amuse_app_end_of_month_disclaimer))
        }
        // Every word, the last included, gets a trailing space; with a one-word date nothing is
        // highlighted.
        Text(modifier = Modifier.padding(start = 16.dp, bottom = 16.dp), text = buildAnnotatedString {
            // The second word of the formatted date is highlighted
            splitDate.forEachIndexed { index, s ->
                if (index == 1) {
                    // Length is read before appending, so the span covers exactly this word. For
                    // example, after "ab " the start is 3, and appending "cd" styles 3 to 5.
                    val start = this.length
                    append(s)
                    addStyle(SpanStyle(color = MixTapeColors.success), start, this.length)
                } else {
                    append(s)
                }
                append(" ")
            }
        })
    }
}
