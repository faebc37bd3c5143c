/*
 * Draws a menu row showing the release's UPC in the primary color, reading the release from the
 * shared state.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3

private class UpcMenuItem(private val releaseState: State<Release?>) :
    LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        if (composer.shouldExecute(value and 0x11 != 16, value and 1)) {
            // The row is enabled only when the UPC contains at least one digit; a null release or
            // UPC turns the check into false through the elvis, and the primary color is used
            // either way.
            AmuseMenuItemM3(
                amuseMenuParams = AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_upc),
                    value = releaseState.releaseFromState()?.upc,
                    valueColor = MaterialTheme.colorScheme.primary,
                ),
                itemEnabled = releaseState.releaseFromState()?.upc?.contains("[0-9]".toRegex()) ?: false
            )
        }
    }
}
