/*
 * Reports a failed user creation as a snackbar. Which message it shows depends on whether
 * invitation data was supplied.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.CoroutineScope

internal class CreateUserInvalidInvite(
    private val invitationData: InvitationData?,
    private val repository: UserAndAccountRepository,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Falls back to the generic failure message when there is no invitation
        return invitationData?.let {
            // The invitation's contents are never read; only whether it is null decides which
            // message is shown.
            repository.dispatchWrapper.dispatch(
                InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_signup_create_user_failed_invite_not_valid),
            )
        } ?: repository.dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(R.string.amuse_app_signup_create_user_failed),
        )
    }
}
