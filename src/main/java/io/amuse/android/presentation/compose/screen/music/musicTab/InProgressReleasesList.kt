/*
 * Renders the in-progress releases as one scrolling column, reporting clicks by release id through
 * onReleaseClick. An optional header always comes first. An empty list shows only the optional
 * empty-state slot. A non-empty list shows a title row with a search button, the first release as
 * a large card, and every later release as a smaller card with its submission date.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardBigM3
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardM3
import io.amuse.android.presentation.compose.util.formatToDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Items are added in a fixed order (header, empty state, title row, big card, remaining cards), so
 * the list's visual order follows the order of the blocks below.
 */
@Composable
fun InProgressReleasesList(
    modifier: Modifier = Modifier,
    releaseList: List<Release>,
    header: @Composable (() -> Unit)? = null,
    emptyContent: @Composable (() -> Unit)? = null,
    onSearchClick: () -> Unit = {},
    onReleaseClick: (releaseId: Long) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        // The header is emitted whether or not the list is empty, so it stays visible above both
        // the empty state and the releases.
        header?.let {
            item {
                it()
            }
        }

        // When the list is empty and no emptyContent is given, only the header (if any) is shown.
        if (releaseList.isEmpty() && emptyContent != null) {
            item {
                emptyContent()
            }
        }

        // The title row and the big card are shown only when there is at least one release, so
        // they never appear in the empty state.
        if (releaseList.isNotEmpty()) {
            item {
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width left after the icon button, which
                    // pushes the search button to the row's end.
                    Text(
                        text = stringResource(R.string.amuse_app_music_tab_filter_in_progress),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                        color =
                            MaterialTheme.colorScheme.contentColorFor(
                                MaterialTheme.colorScheme.surfaceContainer,
                            ),
                        style = MaterialTheme.typography.headlineSmall,
                    )

                    IconButton(
                        onClick = onSearchClick,
                        content = {
                            Icon(
                                imageVector = Icons.Rounded.Search,
                                contentDescription = null,
                            )
                        },
                    )
                }
            }

            item {
                // This block runs only for a non-empty list, so release is the first element here
                // and the empty-string and UNKNOWN fallbacks only satisfy the nullable types.
                val release = releaseList.firstOrNull()
                ReleaseCardBigM3(
                    modifier = Modifier.fillMaxWidth(),
                    artworkUrl = release?.coverArt?.file ?: "",
                    releaseTitle = release?.name ?: "",
                    releaseType = release?.typeReadable() ?: "",
                    isAsap = release?.scheduleType == ScheduleType.ASAP,
                    hasReleaseDate = release?.releaseDate != null,
                    releaseStatus = release?.status ?: ReleaseStatus.UNKNOWN,
                    onClickLabel =
                        stringResource(
                            R.string.amuse_app_music_tab_release_card_cd,
                        ),
                ) {
                    // The first release is looked up again when the click happens rather than
                    // captured here, and its id is reported.
                    releaseList.firstOrNull()?.let {
                        onReleaseClick(it.id)
                    }
                }
            }
        }

        // drop(1) skips the release already shown as the big card. For a list of three, the first
        // goes to the big card and the second and third get small cards. Keys are release ids, so
        // ids must be unique among these items or the LazyColumn rejects them.
        items(
            releaseList.drop(1),
            key = {
                it.id
            },
        ) { item ->
            val submitted =
                "${stringResource(R.string.amuse_app_music_tab_in_progress_release_card_submitted)} " +
                    "${
                        item
                            .created
                            ?.toLocalDateTime(TimeZone.currentSystemDefault())
                            ?.date
                            ?.formatToDate()
                            ?: ""
                    }"
            // The subtitle is the localized submitted label, a space, and the creation date in the
            // device's time zone. When created is null, the subtitle is the label followed by a
            // trailing space.
            ReleaseCardM3(
                modifier = Modifier.fillMaxWidth(),
                artworkUrl = item.coverArtThumbnail ?: "",
                releaseTitle = item.name,
                releaseType = item.typeReadable(),
                subtitle = submitted,
                releaseStatus = item.status ?: ReleaseStatus.UNKNOWN,
                onClickLabel =
                    stringResource(
                        R.string.amuse_app_music_tab_release_card_cd,
                    ),
            ) {
                // Each small card reports its own release id, matching what the big card reports
                // for the first release.
                onReleaseClick(item.id)
            }
        }
    }
}
