/*
 * Shows the release id in a lazy list as a labelled menu row, with the value drawn in the theme's
 * primary color.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuItemM3
import io.amuse.android.presentation.compose.component.menuItem.AmuseMenuParamsM3

/**
 * The id is a plain Long fixed at construction, not a State. A different id appears only when the
 * caller passes a new instance.
 */
internal class ReleaseInfoIdItem(
    private val id: Long
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        item.apply {
            // toString gives the plain decimal digits with no grouping, so 1234567 shows as
            // 1234567.
            AmuseMenuItemM3(
                amuseMenuParams = AmuseMenuParamsM3(
                    key = stringResource(R.string.amuse_app_release_info_menu_release_id),
                    value = id.toString(),
                    valueColor = MaterialTheme.colorScheme.primary
                )
            )
        }
    }
}
