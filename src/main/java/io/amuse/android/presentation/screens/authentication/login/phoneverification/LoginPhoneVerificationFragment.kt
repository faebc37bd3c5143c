/*
 * Ends the login phone-verification step by hiding the keyboard and passing any stored invitation
 * to the host activity's openHome, when that activity implements LoginListener.
 */
package io.amuse.android.presentation.screens.authentication.login.phoneverification

import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.presentation.screens.authentication.login.LoginListener
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.util.extensions.hideKeyboard

@AndroidEntryPoint
class LoginPhoneVerificationFragment: Hilt_LoginPhoneVerificationFragment() {

    override val viewModel: LoginPhoneVerificationViewModel by viewModels()

    override fun navigateNext() {
        hideKeyboard()

        // The invitation is kept in the account state as a JSON string. Gson parses it back into
        // InvitationData only for an invitation flow; otherwise home opens with null.
        val invitationData = if (viewModel.isInvitation()) {
            Gson().fromJson(
                viewModel.accountStateData.invitationData,
                InvitationData::class.java
            )
        } else {
            null
        }

        (activity as? LoginListener)?.openHome(invitationData)
    }
}
