/*
 * Wraps the Material 3 TopAppBar for full-screen dialogs. It presets a CancelIconButton navigation
 * icon, the AmuseDialogTopBarDefaults dialog colors and the standard expanded height and window
 * insets.
 */
package io.amuse.android.presentation.compose.component.topBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun AmuseFullScreenDialogTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = { CancelIconButton() },
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = AmuseDialogTopBarDefaults.dialogTopBarColor(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // Every argument is passed through unchanged, so a caller can override any default. With a
    // null scrollBehavior the bar does not collapse or change color on scroll.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        expandedHeight = expandedHeight,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}
