/*
 * Builds a Material 2 top bar for screens that offer both going back and closing. The title is
 * held to one line, ends in an ellipsis when too long and uses the app's h6 style. Colours come
 * from MixTapeColors, and elevation is zero, so the bar has no shadow. Callers give only the
 * title, the two click handlers and an optional modifier.
 */
package io.amuse.android.presentation.compose.component.topBar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseTypography

/**
 * Top bar with a back arrow that runs onBackClick and a close icon that runs onCloseClick.
 */
@Composable
fun AmuseTopBar(
    title: String,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The navigationIcon slot puts the back arrow at the start of the bar, and the actions slot
    // puts the close icon at the end.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = amuseTypography().h6,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The AutoMirrored arrow flips to point the other way in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onCloseClick) {
                // Filled.Close has no mirrored variant, since a cross looks the same either way.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        backgroundColor = MixTapeColors.surface4,
        contentColor = MixTapeColors.onSurfaceDefault,
        elevation = androidx.compose.ui.unit.Dp(0f),
    )
}
