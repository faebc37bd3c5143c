/*
 * Renders a full-width heading row for a lazy list, showing the release info menu header string in
 * the theme's small label style and subdued onSurfaceVariant color.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R

/**
 * Takes a LazyItemScope so it fits a lazy list item slot, though the scope itself goes unused. The
 * 40dp top padding against only 4dp below keeps the heading closer to what follows than to what
 * precedes it.
 */
internal val ReleaseInfoMenuHeaderContent = @Composable { _: LazyItemScope ->
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 40.dp, bottom = 4.dp),
        text = stringResource(id = R.string.amuse_app_release_info_menu_header),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
}
