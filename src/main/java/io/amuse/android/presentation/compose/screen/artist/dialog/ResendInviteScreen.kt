/*
 * Shows a full-screen dialog for editing and resending a pending team invite, or removing it. The
 * caller owns all invite data: the invite, the validation result and the loading flag come in as
 * parameters. Each text edit is sent back through onTeamInviteUpdate as a copied invite, so a
 * field only shows new text once the caller passes that invite back. The only local state is a
 * flag that opens a confirmation dialog before removal, and both resend and remove hand the
 * current invite to the caller's callbacks.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3
import io.amuse.android.presentation.compose.component.topBar.AmuseFullScreenDialogTopBar
import io.amuse.android.presentation.compose.screen.artist.getTeamRoleTitleAndText
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

/**
 * Takes the role options as a list, but the invite's own teamRole decides which option is
 * selected, and none can be changed here.
 */
@Composable
fun ResendInviteScreen(
    teamInvite: TeamInvite,
    validationModel: ValidationModel?,
    isLoading: Boolean,
    availableRoleTypeList: List<TeamRoleType>,
    onTeamInviteUpdate: (teamInvite: TeamInvite) -> Unit,
    onDismiss: () -> Unit,
    onResendClick: (teamInvite: TeamInvite) -> Unit,
    onRemoveClick: (teamInvite: TeamInvite) -> Unit
){
    // Turns the validation model's error list into the supporting text shown under the email
    // field.
    val validationErrorFormatter = rememberValidationErrorFormatter()
    // Kept with remember, so it survives recomposition but is not saved across configuration
    // changes.
    val showRemoveInviteDialog = remember { mutableStateOf(false) }

    // With usePlatformDefaultWidth off, the dialog can span the full screen width. With
    // decorFitsSystemWindows off, the content handles insets itself, which is what lets imePadding
    // below lift the layout above the keyboard.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
    ) {
        // Without imePadding, the soft keyboard could cover the email field and the send button at
        // the bottom.
        Scaffold(
            modifier = Modifier.imePadding(),
            topBar = {
                AmuseFullScreenDialogTopBar(
                    title = {
                        Text(
                            text = stringResource(id = R.string.artist_invite_lbl_invite_resend),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onDismiss
                        ) {
                            // Closing here calls the same onDismiss as a back press or outside
                            // tap, so the caller sees one kind of dismissal.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Exit"
                            )
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { showRemoveInviteDialog.value = true }
                        ) {
                            // Only raises the confirmation flag; nothing is removed until the user
                            // confirms in the second dialog.
                            Icon(
                                imageVector = Icons.Outlined.PersonOff,
                                contentDescription = "Remove"
                            )
                        }
                    }
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    text = stringResource(id = R.string.artist_invite_dialog_lbl_header),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // A null name shows as an empty field. Every keystroke sends a full copy of the
                // invite with only this field changed, and the field is disabled while a request
                // is loading.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInvite.firstName ?: "",
                    onValueChange = { onTeamInviteUpdate(teamInvite.copy(firstName = it)) },
                    label = { Text(text = stringResource(id = R.string.contract_user_id_info_step_field_first_name)) },
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                )
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInvite.lastName ?: "",
                    onValueChange = { onTeamInviteUpdate(teamInvite.copy(lastName = it)) },
                    label = { Text(text = stringResource(id = R.string.contract_user_id_info_step_field_last_name)) },
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                )
                // The error state is shown only when a validation model exists and reports
                // invalid. A null model shows the field as normal, neither valid nor in error.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInvite.email ?: "",
                    onValueChange = { onTeamInviteUpdate(teamInvite.copy(email = it)) },
                    label = { Text(text = stringResource(id = R.string.registration_lbl_email)) },
                    supportingText = validationErrorFormatter.addSupportingTextOnError(
                        validationModel?.validationErrorList
                    ),
                    isError = validationModel?.isValid == false,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                )
                // Roles are shown read-only: each row is disabled and has an empty click handler.
                // A role for which getTeamRoleTitleAndText returns null is skipped, so three roles
                // with one unmapped give two rows.
                availableRoleTypeList.forEach { teamRoleType ->
                    val roleTitleAndTextResId = getTeamRoleTitleAndText(teamRoleType = teamRoleType)
                    if(roleTitleAndTextResId != null) {
                        AmuseRadioButtonWithTextM3(
                            text = roleTitleAndTextResId.first,
                            description = roleTitleAndTextResId.second,
                            isSelected = teamInvite.teamRole == teamRoleType,
                            enabled = false
                        ) { }
                    }
                }
                // The weighted spacer takes up the leftover height, which pins the send button to
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                // The padding comes before fillMaxWidth, so the button fills the width left after
                // the 16dp side insets.
                val buttonModifier = Modifier
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                // Sending needs a non-null model that reports valid, and no load in progress; a
                // null model keeps the button disabled. The click lambda is keyed on the invite,
                // so after each edit it sends the latest copy, not a stale one.
                AmuseButtonM3(
                    modifier = buttonModifier,
                    enabled = validationModel?.isValid == true && !isLoading,
                    text = stringResource(id = R.string.artist_invite_dialog_btn_send).uppercase(),
                    isLoading = isLoading,
                    onClick = remember(onResendClick, teamInvite) { { onResendClick(teamInvite) } }
                )
            }
        }
    }

    // This second dialog is composed beside the main Dialog, not inside it, so it opens as its own
    // window on top.
    if (showRemoveInviteDialog.value) {
        RemoveTeamInviteDialogM3(
            onDismiss = remember { { showRemoveInviteDialog.value = false } },
            onRemoveClick = remember(teamInvite, onRemoveClick) {
                {
                    // The flag is cleared before the callback runs, so the confirmation closes
                    // even if the caller keeps this screen open.
                    showRemoveInviteDialog.value = false
                    onRemoveClick(teamInvite)
                }
            }
        )
    }
}
