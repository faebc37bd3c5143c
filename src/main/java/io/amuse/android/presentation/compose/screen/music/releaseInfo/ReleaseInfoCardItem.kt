/*
 * Draws the release summary card as one item of a lazy list. The release and its load status come
 * from Compose State objects the caller supplies. Both values are read inside the composable, so a
 * change to either State recomposes the card.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.screen.music.component.releaseCard.ReleaseCardBigM3
import io.amuse.android.util.LoadingState

internal class ReleaseInfoCardItem(
    private val releaseState: State<Release?>,
    private val loadingState: State<LoadingState>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            val release = releaseState.value
            // A null release still draws a card: the artwork, title and type fall back to empty
            // strings, the status falls back to UNKNOWN, and isAsap and hasReleaseDate become
            // false. The card shows as loading for every LoadingState other than Success, failures
            // included.
            ReleaseCardBigM3(
                modifier = Modifier.fillMaxWidth(),
                artworkUrl = release?.coverArt?.file.orEmpty(),
                releaseTitle = release?.name.orEmpty(),
                releaseType = release?.typeReadable().orEmpty(),
                isAsap = release?.scheduleType == ScheduleType.ASAP,
                hasReleaseDate = release?.releaseDate != null,
                releaseStatus = release?.status ?: ReleaseStatus.UNKNOWN,
                loading = loadingState.value != LoadingState.Success,
                onClickLabel = null
            )
        }
    }
}
