package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.presentation.compose.theme.AmuseM3Theme

// Forces night mode on the shared configuration and restores the original mode when leaving composition.
@Composable
fun DarkThemeApplier(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    // Captured once, before the night-mode write below, so the original mode survives
    // recompositions.
    val currentUiMode: Int = remember { configuration.uiMode }
    // Keyed on Unit so the restore runs only when leaving composition, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            configuration.uiMode = currentUiMode
        }
    }
    // Writes into the shared configuration object itself, so the change is visible beyond this
    // subtree until disposal restores it.
    configuration.uiMode = Configuration.UI_MODE_NIGHT_YES
    CompositionLocalProvider(LocalConfiguration provides configuration) {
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
