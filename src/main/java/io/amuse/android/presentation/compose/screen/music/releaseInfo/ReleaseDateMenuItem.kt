/*
 * Draws a disabled menu row describing when the release comes out, reading the release from the
 * shared state. The release's schedule type picks the label and value: a display date, fixed ASAP
 * text, or a dash when nothing is known.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3

private class ReleaseDateMenuItem(private val releaseState: State<Release?>) :
    LazyItemScope.(Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        if (composer.shouldExecute(value and 0x11 != 16, value and 1)) {
            val release = releaseState.releaseFromState()

            // A null release and a release with a null schedule type both reach the null branch,
            // so the row still draws with a dash.
            val params = when (release?.scheduleType) {
                // The state is read again for the date; a null release or a missing display string
                // shows a dash.
                ScheduleType.STATIC -> AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_release_date),
                    value = releaseState.releaseFromState()?.releaseDateDisplayString
                        ?: "-"
                )

                // ASAP releases show fixed text in place of a date, under the generic release
                // label.
                ScheduleType.ASAP -> AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_release),
                    value = stringResource(id = R.string.amuse_app_release_info_menu_release_asap)
                )

                null -> AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_release),
                    value = "-"
                )
            }
            AmuseMenuItemM3(amuseMenuParams = params, itemEnabled = false)
        }
    }
}
