/*
 * Maps the latest captcha result held in a Compose State onto signup store actions, reading the
 * holder's value once and acting only when it is non-null.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.util.CaptchaHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.Dispatcher
import io.amuse.android.domain.model.invite.InvitationData

private suspend fun handleCaptchaState(
    captchaListener: State<CaptchaHelper.CaptchaStateHolder?>?,
    dispatcher: Dispatcher,
    signupState: State<SignupState>,
    invitationData: State<InvitationData>,
) {
    val errorMessage = captchaListener?.value?.value
    // A null listener or holder gives null here and falls into the branch that does nothing.
    when (captchaListener?.value?.captchaState) {
        CaptchaHelper.CaptchaState.Success -> {
            // Success passes that value, with the current signup and invitation snapshots, into
            // CreateUser.
            if (errorMessage != null) dispatcher(SignupAction.CreateUser(errorMessage, signupState.value, invitationData.value))
        }
        CaptchaHelper.CaptchaState.Failure -> {
            if (errorMessage != null) {
                // Failure dispatches run on the main dispatcher, turning loading off before the
                // snackbar; the success dispatch stays on the caller's context.
                withContext(Dispatchers.Main) {
                    dispatcher(SignupAction.SetLoading(false))
                    dispatcher(InformationAction.ShowSnackBar(errorMessage))
                }
            }
        }
        else -> {}
    }
}
