/*
 * Shows a scrollable, read-only view of one track's details. All data comes from the redux
 * AppState's trackInfoState through selectState subscriptions, so the screen takes no arguments.
 * One Column lays out, top to bottom, a title block, metadata rows, a contributors section and,
 * only when splits exist, a splits section. Each split shows its rate as a rounded percentage and
 * a ring. Only the track-loading flag changes what is drawn: it puts the metadata rows into their
 * loading state and swaps the contributor list for a single shimmer placeholder.
 */
package io.amuse.android.presentation.compose.screen.music.track

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.track.Track
import io.amuse.android.domain.model.trackSplit.TrackSplit
import io.amuse.android.domain.model.trackSplit.TrackSplitStatus
import io.amuse.android.domain.redux.AppState
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.progress.AmuseCircularProgressBarM3
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3
import org.reduxkotlin.compose.selectState
import kotlin.math.roundToInt

/**
 * Renders whatever trackInfoState currently holds. Reading each selected State's value during
 * composition makes the matching part of the screen recompose when that slice of the store
 * changes.
 */
@Composable
@Suppress("CompositionLocalAllowlist")
fun TrackInfoScreen() {
    // Each selector maps the whole AppState to one field of trackInfoState. Track is nullable, so
    // every use below goes through a safe call.
    val trackState =
        selectState<AppState, Track?> { trackInfoState.track }
    val splitListState =
        selectState<AppState, List<TrackSplit>> { trackInfoState.splitList }
    val isTrackLoadingState =
        selectState<AppState, Boolean> { trackInfoState.trackDataLoading }
    val splitsDataLoadingState =
        selectState<AppState, Boolean> { trackInfoState.splitsDataLoading }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed 16 dp gap above the title block.
            Spacer(
                modifier = Modifier.size(16.dp),
            )
            // The title appears only when both the track and its nameAndVersion are non-null.
            // There is no placeholder for it, so nothing is shown here while the track is null.
            trackState.value?.nameAndVersion?.let { nameAndVersion ->
                Text(
                    text = nameAndVersion,
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp,
                        ),
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            // The artists line uses the current content colour at 60% alpha, so it reads as
            // secondary to the title above.
            trackState.value?.primaryAndFeaturedReadable?.let { primaryAndFeaturedReadable ->
                Text(
                    text = primaryAndFeaturedReadable,
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp,
                        ),
                    color = LocalContentColor.current.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            val fileNameLabel = stringResource(R.string.amuse_app_track_info_menu_file_name)
            // Unlike the title, this row is always emitted, even when the track is null, with a
            // null value. How a null value and isLoading are drawn is left to AmuseMenuItemM3.
            AmuseMenuItemM3(
                amuseMenuParams =
                    AmuseMenuParamsM3(
                        key = fileNameLabel,
                        value = trackState.value?.filename,
                    ),
                isLoading = isTrackLoadingState.value,
                showDivider = false,
            )
            // origin is converted with getResString, and a null origin passes null through as the
            // value.
            val originLabel = stringResource(R.string.amuse_app_track_info_menu_original_remix_cover)
            AmuseMenuItemM3(
                amuseMenuParams =
                    AmuseMenuParamsM3(
                        key = originLabel,
                        value = trackState.value?.origin?.getResString(),
                    ),
                isLoading = isTrackLoadingState.value,
                showDivider = false,
            )
            // recordingYear is turned into text only when present, e.g. 2019 becomes "2019". A
            // missing year stays null rather than becoming the string "null".
            val yearLabel = stringResource(R.string.amuse_app_track_info_menu_recording_year)
            AmuseMenuItemM3(
                amuseMenuParams =
                    AmuseMenuParamsM3(
                        key = yearLabel,
                        value = trackState.value?.recordingYear?.toString(),
                    ),
                isLoading = isTrackLoadingState.value,
                showDivider = false,
            )
            // The ISRC row is dropped entirely when the code is null or blank, e.g. "" or "  ". It
            // is the only metadata row that keeps the default divider setting and colours its
            // value with MixTapeColors.primary.
            trackState.value?.isrc?.takeIf { it.isNotBlank() }?.let { isrc ->
                val isrcLabel = stringResource(R.string.amuse_app_track_info_menu_ISRC)
                AmuseMenuItemM3(
                    amuseMenuParams =
                        AmuseMenuParamsM3(
                            key = isrcLabel,
                            value = trackState.value?.isrc,
                            valueColor = MixTapeColors.primary,
                        ),
                    isLoading = isTrackLoadingState.value,
                )
            }
            // The genre row shows the genre's name, or null when the track or genre is missing.
            val genreLabel = stringResource(R.string.amuse_app_track_info_menu_genre)
            AmuseMenuItemM3(
                amuseMenuParams =
                    AmuseMenuParamsM3(
                        key = genreLabel,
                        value = trackState.value?.genre?.name,
                    ),
                isLoading = isTrackLoadingState.value,
                showDivider = false,
            )
            // This header is drawn in every state, so while loading it sits above the shimmer
            // placeholder.
            Text(
                text = stringResource(R.string.amuse_app_track_info_contributors_header),
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                style = MaterialTheme.typography.headlineSmall,
            )
            // While the track is loading, one shimmer item with an empty name replaces the list.
            // Once loading ends, nothing appears under the header if the track is null or has no
            // contributors.
            if (isTrackLoadingState.value.not()) {
                trackState.value?.contributors?.forEach { contributor ->
                    ContributorItemM3(
                        name = contributor.artistName,
                        description = contributor.roles.joinToString(", ") { role -> role?.toReadable().orEmpty() },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        color = MaterialTheme.colorScheme.surfaceContainer,
                    )
                }
            } else {
                // Placeholder-only item: the empty name and shimmerM3(true) draw a loading block
                // the same width and padding as a real contributor row.
                ContributorItemM3(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            .shimmerM3(true),
                    name = "",
                )
            }
            // The splits section depends only on the list being non-empty, not on any loading
            // flag. A loaded track with no splits therefore shows no splits header at all.
            if (splitListState.value.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.amuse_app_track_info_splits_header),
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                    style = MaterialTheme.typography.headlineSmall,
                )
                splitListState.value.forEach { trackSplitItem ->
                    val trackSplitStatus =
                        when (trackSplitItem.status) {
                            // Only PENDING, ACTIVE and CONFIRMED have labels. Any other status
                            // leaves the description as an empty string.
                            TrackSplitStatus.PENDING -> stringResource(R.string.release_track_details_splits_lbl_pending)
                            TrackSplitStatus.ACTIVE -> stringResource(R.string.release_track_details_splits_lbl_active)
                            TrackSplitStatus.CONFIRMED -> stringResource(R.string.release_track_details_splits_lbl_confirmed)
                            else -> ""
                        }
                    // Each split reuses the contributor row and passes a trailing content slot
                    // that holds the percentage and the ring.
                    ContributorItemM3(
                        name = trackSplitItem.fullName,
                        description = trackSplitStatus,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        color = MaterialTheme.colorScheme.surfaceContainer,
                        content = {
                            Row(
                                modifier = Modifier.padding(end = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // rate is treated as a fraction of 1 and rounded to a whole
                                // percent. For example, 0.333 becomes 33.3, which roundToInt turns
                                // into "33%".
                                Text(
                                    text = "${(trackSplitItem.rate * 100).roundToInt()}%",
                                    modifier =
                                        Modifier.padding(
                                            end = 8.dp,
                                        ),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                // The ring is given the same fraction unrounded, so 0.333 draws
                                // about a third of a full circle while the text shows 33%.
                                AmuseCircularProgressBarM3(
                                    modifier =
                                        Modifier.size(
                                            24.dp,
                                        ),
                                    progress = trackSplitItem.rate.toFloat(),
                                )
                            }
                        },
                    )
                }
            }
            // Adds 100 dp of empty space after the last section at the end of the scrollable
            // column.
            Spacer(
                modifier = Modifier.height(100.dp),
            )
        }
    }
}
