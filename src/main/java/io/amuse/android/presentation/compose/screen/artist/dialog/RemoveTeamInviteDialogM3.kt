/*
 * Builds a fixed confirmation dialog for removing a pending team invite, with a static title,
 * subtitle and button labels. Only the two callbacks change between uses.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.amuse.android.R

@Composable
fun RemoveTeamInviteDialogM3(
    onRemoveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Outside taps, back presses and the cancel button all call onDismiss. The remove button calls
    // only onRemoveClick, so the caller must also hide the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.dashboard_user_details_remove_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.dashboard_user_details_remove_dialog_subtitle))
        },
        confirmButton = {
            TextButton(onClick = onRemoveClick) {
                Text(text = stringResource(R.string.dashboard_user_details_remove))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.dashboard_user_details_remove_dialog_cancel))
            }
        },
    )
}
