/*
 * Renders one track row of a release's track list inside a lazy list, looking the track up by
 * position in the supplied list. The row shows the track's name and version as its key text and
 * its readable artist line as supporting text, with a trailing forward arrow in the theme's
 * primary colour. Clicks go to a ReleaseInfoMenuAction built from the shared release state holder,
 * the dispatcher and the tapped track.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoAction
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoState

class ReleaseInfoTrackItem(
    private val items: List<TrackDto>,
    private val releaseState: State<ReleaseInfoState?>,
    private val dispatcher: (Any) -> Unit
) {

    @Composable
    operator fun invoke(lazyListScope: LazyItemScope, index: Int) = with(lazyListScope) {
        val item = items[index]
        val menuParams = AmuseMenuParamsM3(
            key = item.getNameAndVersion(),
            supportingText = item.getPrimaryAndFeaturedReadable(),
            valueIcon = Icons.AutoMirrored.Filled.ArrowForwardIos,
            valueIconTint = MaterialTheme.colorScheme.primary
        )
        AmuseMenuItemM3(
            modifier = Modifier.fillMaxWidth(),
            amuseMenuParams = menuParams,
            onClick = remember(releaseState, dispatcher, item) {
                ReleaseInfoMenuAction(
                    releaseState = releaseState,
                    dispatcher = dispatcher,
                    item = item
                )
            }
        )
    }
}
