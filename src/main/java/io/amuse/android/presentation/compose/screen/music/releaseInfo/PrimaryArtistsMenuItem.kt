/*
 * Draws a disabled menu row in a lazy list showing the release's primary artist names. The release
 * is read from the shared state while drawing, and the label switches between plural and singular
 * text by artist count.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3

private class PrimaryArtistsMenuItem(private val releaseState: State<Release?>) :
    LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        // The body runs only when shouldExecute returns true; for value 16 the masked test gives
        // false and the low bit gives 0.
        if (composer.shouldExecute(value and 0x11 != 16, value and 1)) {
            val hasMultipleArtists = releaseState.releaseFromState()?.hasMoreThanOneArtist() == true
            // A null release counts as not having several artists, so it gets the singular label
            // with a null value.
            val titleRes = if (hasMultipleArtists)
                R.string.amuse_app_release_info_menu_primary_artists
            else
                R.string.release_details_primary_artist

            AmuseMenuItemM3(
                amuseMenuParams = AmuseMenuParamsM3(
                    key = stringResource(titleRes),
                    value = releaseState.releaseFromState()?.primaryArtistNames
                ),
                itemEnabled = false
            )
        }
    }
}
