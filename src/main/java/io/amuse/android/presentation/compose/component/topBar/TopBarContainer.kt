package io.amuse.android.presentation.compose.component.topBar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.MixTapeColors

/**
 * The app's top bar: a back arrow that runs onNavigationIconClick, then navigationIcon (usually
 * the screen's headline), and actions at the end when hasRightActionButtons is set. hasSignOut
 * tells whether actions hold the sign-out entry; the bar itself draws it through actions.
 */
@Composable
fun TopBarContainer(
    title: String,
    hasRightActionButtons: Boolean = false,
    hasSignOut: Boolean = false,
    onNavigationIconClick: () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        modifier = Modifier.semantics {
            heading()
            contentDescription = title
        },
        backgroundColor = MixTapeColors.surface4,
        contentColor = MixTapeColors.onSurfaceDefault,
        elevation = 0.dp,
    ) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigationIconClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            navigationIcon()
            Spacer(modifier = Modifier.weight(1f))
        }
        if (hasRightActionButtons || hasSignOut) {
            actions()
        }
    }
}
