package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

// Forces night mode for the content through a copy of the configuration; the shared
// configuration is never changed, so there is nothing to restore when leaving composition.
@Composable
fun DarkThemeApplier(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    // Writes into a copy of the configuration, keeping the type bits, so the change is visible
    // only in this subtree.
    val darkConfiguration = remember(configuration) {
        Configuration(configuration).apply {
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
        }
    }
    CompositionLocalProvider(LocalConfiguration provides darkConfiguration) {
        content()
    }
}

@Composable
fun NewUpdateArtistRoleScreen(
    pickedRole: ContributorRole?,
    artistRoleList: List<ContributorRole>,
    onRolePick: (ContributorRole) -> Unit,
    onDismiss: () -> Unit,
) {
    // Night mode is applied outside the theme so the theme reads the forced mode when it resolves
    // its colours.
    DarkThemeApplier {
        AmuseM3Theme {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                SingleRolePickerComponent(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
                    roleList = artistRoleList,
                    role = pickedRole,
                    onRolePick = onRolePick
                )
            }
        }
    }
}
