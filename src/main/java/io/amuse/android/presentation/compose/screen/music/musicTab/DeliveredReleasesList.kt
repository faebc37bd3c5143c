/*
 * Renders releases in one scrolling lazy column: an optional header first, then either the empty
 * placeholder or, when releases exist, a spacer, a big card for the first release and compact
 * cards for the rest. The order of releaseList decides which release gets the big card, since no
 * sorting happens here. Every card reports its release id through onReleaseClick.
 */
package io.amuse.android.presentation.compose.screen.music.musicTab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardBigM3
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardM3
import io.amuse.android.presentation.compose.util.formatWeekDateTimeZone

@Composable
internal fun DeliveredReleasesList(
    modifier: Modifier = Modifier,
    releaseList: List<Release>,
    headerContent: (@Composable () -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    onReleaseClick: (releaseId: Long) -> Unit
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The header is added whether or not the list is empty, so it always stays at the top.
        if (headerContent != null) {
            item { headerContent() }
        }
        // The empty placeholder is only shown when there are no releases
        val emptyItem = if (releaseList.isEmpty()) emptyContent else null
        // With an empty list and no emptyContent, the column holds at most the header.
        if (emptyItem != null) {
            item { emptyItem() }
        }
        if (releaseList.isNotEmpty()) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The latest release is highlighted with the big card
            item {
                // This item is only added when the list is non-empty, so this is the first
                // release; the null fallbacks only satisfy the nullable type.
                releaseList.firstOrNull().let {
                    ReleaseCardBigM3(
                        modifier = Modifier.fillMaxWidth(),
                        artworkUrl = it?.coverArt?.file.orEmpty(),
                        releaseTitle = it?.name.orEmpty(),
                        releaseType = it?.typeReadable().orEmpty(),
                        isAsap = it?.scheduleType == ScheduleType.ASAP,
                        hasReleaseDate = it?.releaseDate != null,
                        releaseStatus = it?.status ?: ReleaseStatus.UNKNOWN,
                        onClickLabel = stringResource(R.string.amuse_app_music_tab_release_card_cd),
                    ) {
                        // The click reads the first element of releaseList again, so it reports
                        // the same id the big card shows.
                        releaseList.firstOrNull()?.let { onReleaseClick(it.id) }
                    }
                }
            }
        }
        // drop(1) skips the release already shown in the big card, and yields nothing for an empty
        // or one-item list; keys are ids, which must not repeat in a lazy list.
        items(releaseList.drop(1), key = { it.id }) {
            ReleaseCardM3(
                modifier = Modifier.fillMaxWidth(),
                artworkUrl = it.coverArtThumbnail.orEmpty(),
                releaseTitle = it.name,
                releaseType = it.typeReadable(),
                subtitle = "${stringResource(R.string.amuse_app_music_tab_in_progress_release_card_released)} " +
                    if (it.scheduleType == ScheduleType.ASAP) {
                        // The subtitle is the released label, a space, then either this ASAP text
                        // or the formatted release date.
                        stringResource(R.string.amuse_app_music_tab_in_progress_release_card_asap)
                    } else {
                        // With no release date this yields an empty string, so only the label is
                        // shown.
                        it.releaseDate?.let { date -> date.formatWeekDateTimeZone() }.orEmpty()
                    },
                releaseStatus = it.status,
                onClickLabel = stringResource(R.string.amuse_app_music_tab_release_card_cd),
            ) { onReleaseClick(it.id) }
        }
    }
}
