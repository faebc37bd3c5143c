/*
 * Shows a full-screen dialog form for inviting a team member by first name, last name, email and
 * role. The composable holds no form state of its own: every field reads from teamInviteBody, and
 * every edit sends a modified copy of it to onTeamInviteUpdate, so the caller must pass the
 * updated body back in before the change appears. The caller also supplies validationModel, which
 * drives the email error text and, with the chosen role, whether the send button is enabled. While
 * isLoading is true, every input is disabled and the button shows its loading state.
 */
package io.amuse.android.presentation.compose.screen.artist.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.compose.component.button.AmuseButtonM3
import io.amuse.android.presentation.compose.component.selectors.m3.AmuseRadioButtonWithTextM3
import io.amuse.android.presentation.compose.component.topBar.AmuseFullScreenDialogTopBar
import io.amuse.android.presentation.compose.screen.artist.getTeamRoleTitleAndText
import io.amuse.android.presentation.compose.validation.rememberValidationErrorFormatter

/**
 * Dismissal goes through onDismiss, both from the close icon and from the dialog's own dismiss
 * request. Sending goes through onSendInviteClick with the body exactly as currently shown.
 */
@Composable
internal fun AddTeamMemberScreen(
    teamInviteBody: TeamInviteBody,
    validationModel: ValidationModel?,
    isLoading: Boolean,
    availableRoleTypeList: List<TeamRoleType>,
    onTeamInviteUpdate: (TeamInviteBody) -> Unit,
    onSendInviteClick: (TeamInviteBody) -> Unit,
    onDismiss: () -> Unit,
) {
    // The formatter is used only to turn the email validation errors into supporting text.
    val validationErrorFormatter = rememberValidationErrorFormatter()

    // With usePlatformDefaultWidth off, the dialog can span the full screen width. With
    // decorFitsSystemWindows off, window insets reach the content, so the imePadding on the
    // Scaffold can lift the form above the keyboard.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Scaffold(
            topBar = {
                AmuseFullScreenDialogTopBar(
                    title = {
                        Text(
                            text = stringResource(R.string.amuse_app_add_team_member_title),
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onDismiss,
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_close_x),
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            modifier = Modifier.imePadding(),
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The remember is keyed on teamInviteBody, so a new lambda is built for each new
                // body and the copy always starts from the latest values. For example, with
                // firstName "Ann" already set, typing a last name copies a body that still holds
                // "Ann". Without that key, a stale body would overwrite fields edited since. A
                // null firstName is shown as an empty field.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInviteBody.firstName ?: "",
                    onValueChange = remember(onTeamInviteUpdate, teamInviteBody) {
                        { firstName: String ->
                            onTeamInviteUpdate(teamInviteBody.copy(firstName = firstName))
                        }
                    },
                    enabled = !isLoading,
                    label = {
                        Text(stringResource(R.string.amuse_app_add_team_member_input_first_name_label))
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                )
                // This field uses the same keyed-remember pattern as the first-name field,
                // changing only lastName in the copy.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInviteBody.lastName ?: "",
                    onValueChange = remember(onTeamInviteUpdate, teamInviteBody) {
                        { lastName: String ->
                            onTeamInviteUpdate(teamInviteBody.copy(lastName = lastName))
                        }
                    },
                    enabled = !isLoading,
                    label = {
                        Text(stringResource(R.string.amuse_app_add_team_member_input_last_name_label))
                    },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                )
                // Email is the only field that shows validation. isError is true only when a model
                // is present and isValid is false, so a null validationModel shows no error.
                // ImeAction.Done marks this as the last text input.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 8.dp),
                    value = teamInviteBody.email ?: "",
                    onValueChange = remember(onTeamInviteUpdate, teamInviteBody) {
                        { email: String ->
                            onTeamInviteUpdate(teamInviteBody.copy(email = email))
                        }
                    },
                    enabled = !isLoading,
                    label = { Text(stringResource(R.string.amuse_app_add_team_member_input_email_label)) },
                    supportingText = validationErrorFormatter.addSupportingTextOnError(validationModel?.validationErrorList),
                    isError = validationModel?.isValid == false,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                )

                // One radio option is shown for each role, in the order of availableRoleTypeList.
                availableRoleTypeList.forEach { role ->
                    val titleAndText = getTeamRoleTitleAndText(role)
                    // A role for which getTeamRoleTitleAndText returns null is left out, so it
                    // can't be selected from this screen.
                    if (titleAndText != null) {
                        // The option is selected when the role equals teamInviteBody.teamRole, and
                        // a null teamRole leaves every option unselected. The click lambda is also
                        // keyed on role, so each option in the loop keeps its own lambda that
                        // writes that role into a copy of the body.
                        AmuseRadioButtonWithTextM3(
                            text = titleAndText.first,
                            description = titleAndText.second,
                            isSelected = role == teamInviteBody.teamRole,
                            enabled = !isLoading,
                            onClick = remember(onTeamInviteUpdate, teamInviteBody, role) {
                                { onTeamInviteUpdate(teamInviteBody.copy(teamRole = role)) }
                            },
                        )
                    }
                }

                // A fixed hint is shown below the role options.
                Text(
                    text = stringResource(R.string.amuse_app_add_team_member_owner_hint_message),
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Spacer(modifier = Modifier.weight(1f))

                // The button is enabled only when a validation model is present and valid, a role
                // is chosen, and no request is loading. For example, a valid email with teamRole
                // still null leaves it disabled. The first and last names play no part in this
                // check.
                AmuseButtonM3(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.amuse_app_add_team_member_btn_label),
                    isLoading = isLoading,
                    enabled = validationModel?.isValid == true && teamInviteBody.teamRole != null && !isLoading,
                    onClick = remember(onSendInviteClick, teamInviteBody) {
                        { onSendInviteClick(teamInviteBody) }
                    },
                )
            }
        }
    }
}
