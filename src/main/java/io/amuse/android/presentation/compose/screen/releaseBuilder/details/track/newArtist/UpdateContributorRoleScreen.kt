/*
 * Shows a modal bottom sheet where the user picks contributor roles from a list. The composable
 * keeps no state of its own, so the caller owns both role lists and applies each update passed
 * back through onContributorRoleUpdate.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.theme.AmuseM3Theme
import io.amuse.android.domain.model.track.contributor.ContributorRole

/**
 * The opt-in is required because ModalBottomSheet is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewUpdateContributorRoleScreen(
    pickedRoleList: List<ContributorRole>,
    contributorRoleList: List<ContributorRole>,
    onContributorRoleUpdate: (List<ContributorRole>) -> Unit,
    onDismiss: () -> Unit,

    ) = DarkThemeApplier {
    AmuseM3Theme {
        // Swipe-down and outside taps are reported through onDismiss, and the caller decides
        // whether to stop showing the sheet.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // pickedRoleList is the current selection and contributorRoleList is every role on
            // offer. Changes come back to the caller as a list of roles, not as single toggles.
            MultiRolePickerComponent(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp),
                contributorRoleList = contributorRoleList,
                pickedContributorRoleList = pickedRoleList,
                onContributorRoleUpdate = onContributorRoleUpdate,
            )

        }
    }
}
