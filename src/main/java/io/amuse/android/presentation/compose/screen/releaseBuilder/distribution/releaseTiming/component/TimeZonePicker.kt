/*
 * Shows a full-screen dialog for choosing a time zone from a caller-supplied list, with a search
 * field that filters the entries and highlights the matching text. TimeZonePicker builds a sorted,
 * deduplicated list of zone and label pairs once. It then derives a filtered, ranked view from the
 * search text and draws each entry with TimeZoneComponent. A tap reports the zone's index in the
 * original timeZoneList, not its position on screen. The current selection is marked by comparing
 * zone ids with pickedTimeZone.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.textField.AmuseSearchTextField
import io.amuse.android.presentation.compose.util.formatToPrettyUTC
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenBy

/**
 * One clickable row with a divider under it; selected rows get a darker surface than the dialog's
 * surfaceContainerHigh background.
 */
@Composable
fun TimeZoneComponent(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    Column(
        modifier =
            modifier
                .clickable(onClick = onClick)
                .then(
                    if (selected) {
                        Modifier.background(MaterialTheme.colorScheme.surfaceContainerHighest)
                    } else {
                        Modifier
                    },
                ),
    ) {
        Text(
            text,
            modifier =
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            style = MaterialTheme.typography.bodyLarge,
        )
        HorizontalDivider(Modifier.fillMaxWidth())
    }
}

@Composable
fun TimeZonePicker(
    pickedTimeZone: TimeZone?,
    timeZoneList: List<TimeZone>,
    onDismiss: () -> Unit,
    onTimeZonePick: (Int) -> Unit,
) {
    // Search text typed by the user; it starts empty, and every label contains the empty string,
    // so the full list shows until the user types.
    var filter by remember { mutableStateOf("") }
    val lazyListState = rememberLazyListState()
    // Remembered without keys, so it is built once per picker instance. Zones are ordered by their
    // UTC offset in seconds at this moment (for example -18000 before 3600), so daylight saving
    // can change the order. distinctBy keeps the first zone for each id, which the lazy list keys
    // depend on.
    val timeZonesFormatted by
        remember {
            mutableStateOf(
                timeZoneList
                    .sortedBy { it.offsetAt(Clock.System.now()).totalSeconds }
                    .map { Pair(it, it.formatToPrettyUTC()) }
                    .distinctBy { it.first.id },
            )
        }

    // Recomputed whenever filter changes. Matching ignores case, but ranking is case-sensitive:
    // labels that start with the filter come first, because false sorts before true. Remaining
    // ties go by where the filter first appears. For example, with "ab", a label starting with
    // "ab" ranks above one with "ab" at index 5. The sort is stable, so equal entries keep their
    // offset order.
    val filteredTimeZones by
        remember {
            derivedStateOf {
                timeZonesFormatted
                    .filter { it.second.contains(filter, ignoreCase = true) }
                    .sortedWith(
                        compareBy<Pair<TimeZone, String>> { !it.second.startsWith(filter) }
                            .thenBy { it.second.indexOf(filter) },
                    )
            }
        }
    // Turning off the platform default width lets the Column below fill the whole screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) {
        Column(
            modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .fillMaxSize(),
        ) {
            Row {
                AmuseSearchTextField(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    value = filter,
                    placeholder = stringResource(id = R.string.amuse_app_search),
                ) { filter = it }
                // Closes the picker through the same onDismiss used for back presses and taps
                // outside.
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = "Close time zone picker",
                    )
                }
            }

            LazyColumn(
                state = lazyListState,
            ) {
                // Key -1 is an Int, while the rows use String ids, so they can never collide. This
                // divider sits above the first row, since each row draws its own divider below.
                item(key = -1) {
                    HorizontalDivider(
                        thickness = 1.dp,
                    )
                }
                // Lazy list keys must be unique, which the earlier distinctBy on id ensures.
                items(
                    filteredTimeZones,
                    key = { data ->
                        data.first.id
                    },
                ) { formattedTimeZoneToTimeZone ->
                    val textAnnotatedString =
                        with(AnnotatedString.Builder()) {
                            append(formattedTimeZoneToTimeZone.second)
                            // Colors the first case-insensitive match. If the filter is found at
                            // index 4 with length 3, characters 4 to 7 are colored; an empty
                            // filter gives an empty span at 0.
                            addStyle(
                                SpanStyle(MaterialTheme.colorScheme.primary),
                                formattedTimeZoneToTimeZone.second.indexOf(
                                    filter,
                                    ignoreCase = true,
                                ),
                                filter.length + formattedTimeZoneToTimeZone.second.indexOf(
                                    filter,
                                    ignoreCase = true,
                                ),
                            )
                            toAnnotatedString()
                        }
                    // The reported index is the first matching position in timeZoneList, not in
                    // the filtered or sorted list.
                    TimeZoneComponent(
                        text = textAnnotatedString,
                        selected = formattedTimeZoneToTimeZone.first.id == pickedTimeZone?.id,
                        onClick = { onTimeZonePick(timeZoneList.indexOf(formattedTimeZoneToTimeZone.first)) },
                    )
                }
            }
        }
    }
}
