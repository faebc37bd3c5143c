/*
 * Shows taken-down releases as a scrolling column of release cards, with an optional header slot,
 * an optional empty-state slot and a description line. Rows go in a fixed order: header, then
 * either the empty state or the description, then one card per release. Tapping a card passes that
 * release's id back to the caller.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardM3
import io.amuse.android.presentation.compose.util.formatToDate

@Composable
fun TakenDownReleasesList(
    modifier: Modifier = Modifier,
    releaseList: List<Release>,
    header: (@Composable () -> Unit)? = null,
    emptyState: (@Composable () -> Unit)? = null,
    onReleaseClick: (id: Long) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // The header is added whether or not releaseList is empty, so it stays visible above the
        // empty state.
        header?.let {
            item {
                header()
            }
        }
        // The empty state is only shown when there are no releases
        emptyState?.takeIf { releaseList.isEmpty() }?.let {
            item {
                emptyState()
            }
        }
        // The description and the empty state never appear together. With two releases, for
        // example, the rows are header, description, card, card.
        if (releaseList.isNotEmpty()) {
            item {
                Text(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                    text = stringResource(id = R.string.amuse_app_music_tab_taken_down_release_description),
                )
            }
        }
        // Each row is keyed by release id, and LazyColumn needs those keys to be unique within the
        // list. Keying by id keeps each card's item state attached to its release when the list
        // changes order.
        items(
            releaseList.size,
            key = { releaseList[it].id },
            contentType = { null },
        ) { i ->
            val release = releaseList[i]
            // An ASAP release shows the ASAP label instead of a date. A non-ASAP release with a
            // null releaseDate shows the label with no date after it.
            ReleaseCardM3(
                modifier = Modifier.fillMaxWidth(),
                artworkUrl = release.coverArtThumbnail ?: "",
                releaseTitle = release.name,
                releaseType = release.typeReadable(),
                subtitle = stringResource(R.string.amuse_app_music_tab_in_progress_release_card_released) + " " +
                        if (release.scheduleType == ScheduleType.ASAP) stringResource(R.string.amuse_app_music_tab_in_progress_release_card_asap) else release.releaseDate?.formatToDate().orEmpty(),
                releaseStatus = release.status,
                transparentArtworkEnabled = true,
                onClickLabel = stringResource(R.string.amuse_app_music_tab_release_card_cd),
                onClick = {
                    onReleaseClick(release.id)
                },
            )
        }
    }
}
