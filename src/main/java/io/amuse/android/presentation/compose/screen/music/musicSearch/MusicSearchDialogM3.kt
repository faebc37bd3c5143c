/*
 * Shows a full-screen dialog with a Material 3 search bar that stays expanded and lists matching
 * releases. It also builds each release's subtitle from its status and dates. The caller owns the
 * query and the results. Typing goes out through onQueryChange, and new releasesList and isLoading
 * values come back in as parameters, so the dialog itself keeps only focus and scroll state.
 * releaseSubtitleFormatter is composable because it reads string resources, so it can only be
 * called during composition, as the card loop does.
 */
package io.amuse.android.presentation.compose.screen.music.musicSearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.onShown
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardM3
import io.amuse.android.presentation.compose.screen.music.musicTab.ShimmerReleasesList
import io.amuse.android.presentation.compose.util.formatToDate
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun MusicSearchDialogM3(
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    releasesList: List<Release>,
    isLoading: Boolean = false,
    onReleaseClick: (Long) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Setting usePlatformDefaultWidth to false lets the content fill the screen width instead of
    // the platform's narrower default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)) {
        val focusManager = LocalFocusManager.current
        // The requester is remembered so that the instance attached through the modifier below
        // survives recomposition.
        val focusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()

        // Drop focus (and the keyboard) whenever the scroll state changes
        LaunchedEffect(scrollState.isScrollInProgress) {
            focusManager.clearFocus()
        }

        // Because active is fixed to true, the bar never collapses by itself. Any deactivation
        // reported through onActiveChange(false) closes the whole dialog instead.
        SearchBar(
            modifier = Modifier.focusRequester(focusRequester).onShown {
                // requestFocus only works once the requester is attached through focusRequester on
                // this modifier, which is why it waits for onShown instead of running during
                // composition.
                coroutineScope.launch {
                    focusRequester.requestFocus()
                }
            },
            query = searchQuery,
            onQueryChange = onQueryChange,
            onSearch = { focusManager.clearFocus() },
            active = true,
            onActiveChange = { if (!it) onDismiss() },
            placeholder = { Text(stringResource(id = R.string.amuse_app_music_tab_search)) },
            leadingIcon = {
                IconButton(onClick = onDismiss) {
                    Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
                }
            },
            trailingIcon = {
                if (searchQuery.isNotEmpty()) {
                    // Clearing sends an empty string to the caller. The icon disappears only once
                    // the caller passes an empty searchQuery back in.
                    IconButton(onClick = { onQueryChange("") }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            }
        ) {
            // While loading, a shimmer placeholder replaces the whole list and the scroll state is
            // not attached to anything. Results appear only after isLoading turns false.
            if (isLoading) {
                ShimmerReleasesList(modifier = Modifier.fillMaxSize())
            } else {
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every release is composed at once inside a scrolling Column, not lazily. An
                    // empty list shows an empty area with no message.
                    releasesList.forEach {
                        // A null thumbnail becomes an empty URL, taken-down releases get
                        // transparent artwork, and a click reports only the release id.
                        ReleaseCardM3(
                            modifier = Modifier.fillMaxWidth(),
                            artworkUrl = it.coverArtThumbnail ?: "",
                            releaseTitle = it.name,
                            releaseType = it.typeReadable(),
                            subtitle = releaseSubtitleFormatter(
                                status = it.status,
                                date = it.releaseDate,
                                instant = it.created,
                                scheduleType = it.scheduleType
                            ),
                            releaseStatus = it.status,
                            transparentArtworkEnabled = it.status == ReleaseStatus.TAKEN_DOWN,
                            onClickLabel = stringResource(R.string.amuse_app_music_tab_release_card_cd),
                            onClick = { onReleaseClick(it.id) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * For example, status RELEASED with a non-ASAP schedule gives the released string, a space, then
 * releaseDate formatted by formatWeekDateTimeZone. With ASAP, the ASAP string takes the place of
 * the date. A null status, or any status not matched below, returns an empty string.
 */
@Composable
fun releaseSubtitleFormatter(status: ReleaseStatus?, date: LocalDate?, instant: Instant?, scheduleType: ScheduleType): String {
    val builder = StringBuilder()
    when (status) {
        ReleaseStatus.PENDING, ReleaseStatus.NOT_APPROVED -> {
            // The creation instant is turned into a date in the device's current time zone, so the
            // same release can show a different day in another zone. A null instant leaves the
            // text ending in a space.
            builder.append(stringResource(R.string.amuse_app_music_tab_in_progress_release_card_submitted)).append(" ")
                .append(instant?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.formatToDate() ?: "")
        }

        ReleaseStatus.DELIVERED,
        ReleaseStatus.RELEASED -> {
            builder.append(stringResource(R.string.amuse_app_music_tab_in_progress_release_card_released))
                .append(" ")
            if (scheduleType != ScheduleType.ASAP) {
                builder.append(date?.formatWeekDateTimeZone() ?: "")
            } else {
                builder.append(stringResource(R.string.amuse_app_music_tab_in_progress_release_card_asap))
            }
        }

        // This branch mirrors the delivered one, but formats the date with formatToDate instead of
        // formatWeekDateTimeZone.
        ReleaseStatus.TAKEN_DOWN -> {
            builder.append(stringResource(R.string.amuse_app_music_tab_in_progress_release_card_released)).append(" ")
            if (scheduleType != ScheduleType.ASAP) {
                builder.append(date?.formatToDate() ?: "")
            } else {
                builder.append(stringResource(R.string.amuse_app_music_tab_in_progress_release_card_asap))
            }
        }

        else -> return ""
    }

    return builder.toString()
}
