/*
 * Shows a Material 3 confirmation dialog for removing a team role, with different wording when the
 * role is the viewer's own, and reports the choice through two callbacks.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.amuse.android.R
import io.amuse.android.domain.model.team.TeamRole

@Composable
internal fun RemoveTeamMemberDialogM3(
    role: TeamRole,
    onConfirmClick: (TeamRole) -> Unit,
    onDismiss: () -> Unit,
) {
    // Removing yourself gets a fixed title, while another member's title has their full name
    // inserted.
    val title = when {
        role.isMyRole -> stringResource(R.string.artist_remove_team_member_lbl_yourself)
        else -> stringResource(R.string.artist_remove_team_member_lbl_title, role.fullName)
    }

    val message = when {
        role.isMyRole -> stringResource(R.string.artist_remove_team_member_lbl_header_yourself)
        else -> stringResource(R.string.artist_remove_team_member_lbl_header)
    }

    AlertDialog(
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = { onConfirmClick(role) }) {
                Text(stringResource(R.string.artist_delete_release_lbl_yes))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.general_lbl_no))
            }
        },
        modifier = Modifier,
        onDismissRequest = onDismiss,
    )
}
