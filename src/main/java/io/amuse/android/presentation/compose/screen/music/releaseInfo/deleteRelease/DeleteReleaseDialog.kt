/*
 * Shows a confirmation dialog before a release is deleted, with a title, a message and an
 * information icon. onOk runs only from the confirm button. onDismiss runs from the dismiss button
 * and also from any outside dismiss request, such as a back press or a tap beside the dialog.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo.deleteRelease

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import io.amuse.android.R

@Composable
fun DeleteReleaseDialog(onOk: () -> Unit, onDismiss: () -> Unit) {
    // The icon has no content description, so accessibility services treat it as decorative. The
    // dialog keeps no state of its own, and the caller decides whether it stays on screen.
    AlertDialog(
        modifier = Modifier,
        icon = {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null
            )
        },
        title = {
            Text(text = stringResource(R.string.amuse_app_delete_release_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.amuse_app_delete_release_dialog_message))
        },
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onOk) {
                // Confirming only calls onOk. The dialog does not close itself, so the caller must
                // stop showing it.
                Text(text = stringResource(R.string.amuse_app_delete_release_dialog_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.amuse_app_delete_release_dialog_dismiss))
            }
        }
    )
}
