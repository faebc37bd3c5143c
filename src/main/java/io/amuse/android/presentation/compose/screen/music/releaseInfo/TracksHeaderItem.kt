/*
 * Draws the tracks section header as a small full-width label: the track count, a space, then the
 * singular or plural word. It reads the release from the shared state while drawing.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import io.amuse.android.R
import io.amuse.android.domain.model.release.Release

private class TracksHeaderItem(private val releaseState: State<Release?>) :
    LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        if (composer.shouldExecute(value and 0x11 != 16, value and 1)) {
            Text(
                buildString {
                    val tracks = releaseState.releaseFromState()?.tracks
                    // With no release or null tracks nothing is appended, so the header draws an
                    // empty string with its padding.
                    tracks?.let {
                        // Three tracks give 3, a space and the plural text; exactly one track
                        // takes the singular text.
                        append(it.size)
                        append(" ")
                        // stringResource is a composable call, so it can only run here because
                        // buildString and let are inline.
                        append(
                            stringResource(
                                id = if (it.size == 1)
                                    R.string.amuse_app_release_info_tracks_header_single
                                else
                                    R.string.amuse_app_release_info_tracks_header_multiple
                            )
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp
                    ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
