/*
 * Shows a full-width dialog for changing one team member's role: a radio list of role types, a
 * hint, a confirm button and a delete action in the top bar that opens a nested removal
 * confirmation. The screen keeps no selected role of its own. Tapping a radio passes a modified
 * copy to onRoleUpdate, and the selection only moves once the caller passes that copy back in as
 * teamRole. Confirm reports the current teamRole. While isLoading is true, the radios and the
 * confirm button are disabled, but close and delete stay active. The only local state is whether
 * the removal dialog is open.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.amuse.android.R
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3
import io.amuse.android.presentation.compose.component.topBar.AmuseFullScreenDialogTopBar
import io.amuse.android.presentation.compose.screen.artist.getTeamRoleTitleAndText

@Composable
fun UpdateTeamRoleScreen(
    teamRole: TeamRole,
    availableRoleTypeList: List<TeamRoleType>,
    isLoading: Boolean,
    onConfirmClick: (TeamRole) -> Unit,
    onRoleUpdate: (TeamRole) -> Unit,
    onRemoveClick: (TeamRole) -> Unit,
    onDismiss: () -> Unit,
) {
    // Kept with remember, so it survives recomposition but not a configuration change, after which
    // the removal dialog starts closed again.
    var removeDialogShown by remember {
        mutableStateOf(false)
    }

    // Turning off the platform default width lets the content span the whole window instead of the
    // usual narrow dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Scaffold(
            topBar = {
                AmuseFullScreenDialogTopBar(
                    title = {
                        Text(
                            text = stringResource(id = R.string.amuse_app_change_user_roles_title),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelLarge
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onDismiss,
                        ) {
                            Icon(
                                Icons.Outlined.Close,
                                stringResource(R.string.core_hint_close_icon)
                            )
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { removeDialogShown = true },
                        ) {
                            Icon(Icons.Outlined.Delete, null)
                        }
                    },
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            content = { paddingValues ->

                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When getTeamRoleTitleAndText returns null for a type, return@forEach skips
                    // just that entry, so unlabelled types get no row while the rest still render.
                    availableRoleTypeList.forEach { roleType ->
                        val (title, text) = getTeamRoleTitleAndText(roleType)
                            ?: return@forEach
                        // At most one row is checked, the one equal to teamRole.type; if that type
                        // is missing from availableRoleTypeList, no row is checked.
                        AmuseRadioButtonWithTextM3(
                            text = title,
                            description = text,
                            isSelected = teamRole.type == roleType,
                            enabled = !isLoading,
                            onClick = { onRoleUpdate(teamRole.copy(type = roleType)) },
                        )
                    }
                    Text(
                        text = stringResource(id = R.string.amuse_app_add_team_member_owner_hint_message),
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The weighted spacer takes whatever height is left in the scaffold's content
                    // area, pushing the confirm button to the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    AmuseButtonM3(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        enabled = !isLoading,
                        text = stringResource(id = R.string.core_lbl_confirm),
                        isLoading = isLoading,
                    ) {
                        // Sends teamRole exactly as last passed in, so a pending radio tap the
                        // caller has not reflected back is not included.
                        onConfirmClick(teamRole)
                    }
                }
            },
        )
    }

    // This removal dialog is composed beside the main dialog, not inside it, so the main dialog
    // stays open under it. Confirming hides it first and then forwards the role it received to
    // onRemoveClick. Dismissing only hides it.
    if (removeDialogShown) {
        RemoveTeamMemberDialogM3(
            role = teamRole,
            onConfirmClick = {
                removeDialogShown = false
                onRemoveClick(it)
            },
            onDismiss = { removeDialogShown = false },
        )
    }
}
