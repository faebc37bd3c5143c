/*
 * Draws the pre-save link menu row from the release in the shared state and, when clicked,
 * dispatches NavigationAction.OpenWebActivity with the release's share link. The row's text comes
 * from the pre-save link, while its color, enabled flag and click come from the share link.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3

private class ShareLinkMenuItem(
    private val releaseState: State<Release?>,
    private val dispatcher: AmuseDispatcher,
) : LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        if (composer.shouldExecute(value and 0x11 != 16, value and 1)) {
            // This snapshot sets the text, color and enabled flag; the click handler reads the
            // state again, so it opens whatever share link exists at click time and does nothing
            // if there is none.
            val release = releaseState.releaseFromState()
            // For example, a release with a pre-save link and no share link shows the open-link
            // text in a disabled row with no value color.
            AmuseMenuItemM3(
                amuseMenuParams = AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_pre_save_link),
                    value =
                    if (release?.preSaveLink != null)
                        stringResource(R.string.amuse_app_release_info_menu_pre_save_link_open_link)
                    else
                        stringResource(R.string.amuse_app_release_info_menu_pre_save_link_waiting),
                    valueColor =
                        if (release?.shareLink != null)
                            MaterialTheme.colorScheme.primary
                        else
                            null,
                ),
                itemEnabled = release?.shareLink != null,
                onClick = {
                    releaseState.releaseFromState()?.shareLink?.let { link ->
                        dispatcher(NavigationAction.OpenWebActivity(link))
                    }
                }
            )
        }
    }
}
