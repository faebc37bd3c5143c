/*
 * Top app bar colors for dialog screens, taken from the current Material 3 color scheme so they
 * follow the theme.
 */
package io.amuse.android.presentation.compose.component.topBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable

object AmuseDialogTopBarDefaults {
    /**
     * The arguments are positional: container, container when scrolled, navigation icon, title,
     * then action icon. So only the action icons use primary.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun dialogTopBarColor(): TopAppBarColors =
        TopAppBarColors(
            MaterialTheme.colorScheme.surfaceContainer,
            MaterialTheme.colorScheme.surfaceContainerHigh,
            MaterialTheme.colorScheme.onSurface,
            MaterialTheme.colorScheme.onSurface,
            MaterialTheme.colorScheme.primary,
        )
}
