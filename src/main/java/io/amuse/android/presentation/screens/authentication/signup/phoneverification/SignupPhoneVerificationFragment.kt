/*
 * Runs the phone-verification step of signup: on creation it asks the view model for a 2FA SMS and
 * observes its local events. When navigateNext runs, it picks a route. Plain signups go to artist
 * creation. Invitations are decoded from accountStateData and routed by type, and team invitations
 * wait for a UserRoleFetched event. Routes that stay in signup show the paywall at most once, then
 * navigate after a delay.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.databinding.PhoneVerificationFragmentBinding
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerActivity
import timber.log.Timber
import io.amuse.android.util.extensions.navigateAndHideKeyboard

@AndroidEntryPoint
class SignupPhoneVerificationFragment : Hilt_SignupPhoneVerificationFragment() {

    override val viewModel: SignupPhoneVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.requestSmsFor2FAVerification()
        setupLocalEventsListener()
    }

    override fun navigateNext() {
        analyticsWrapper.tagSignupEvent(dispatchWrapper, "2FA Successful", isInvite = viewModel.isInvitation())
        if (viewModel.isInvitation()) {
            handleInvitation()
        } else {
            checkUpgradeNavigateNext(
                SignupPhoneVerificationFragmentDirections
                    .actionPhoneVerificationFragmentToSignupCreateArtistFragment(
                        viewModel.accountStateData,
                    ),
            )
        }
    }

    /**
     * The paywall activity is started first and navigation is only posted, so the paywall opens
     * over this screen before the fragment moves on.
     */
    private fun checkUpgradeNavigateNext(navDirections: NavDirections) {
        checkUpgrade()
        navigateNextWithDelay(navDirections)
    }

    private fun checkUpgrade() {
        // This upgrade screen only appears once during signup
        val accountStateData = viewModel.accountStateData
        // Example: with upgradeShown false the paywall starts and UPGRADE_SHOWN is saved, so a
        // later pass skips it. The flag is saved even when activity is null.
        if (!accountStateData.upgradeShown) {
            activity?.let { PaywallPagerActivity.startSignupTiersPaywall(it) }
            viewModel.saveState(AccountStateDataField.UPGRADE_SHOWN)
        }
    }

    private fun setupLocalEventsListener() {
        viewModel.signupPhoneVerificationLocalEventHandler.observe(this) {
            handleSignupLocalEvent(it)
        }
    }

    private fun handleSignupLocalEvent(localEvent: SignupPhoneVerificationLocalEvent) {
        when (localEvent) {
            is SignupPhoneVerificationLocalEvent.UserRoleFetched -> checkInvitationNavigateNext(
                localEvent.isSpectator,
            )
        }
    }
    private fun checkInvitationNavigateNext(isSpectator: Boolean) {
        activity?.let {
            // Spectators leave signup: a new NavigationActivity opens with the invitation type and
            // this activity finishes. Others continue to the last step. With no activity attached,
            // neither happens.
            if (isSpectator) {
                NavigationActivity.startWithProUpsell(
                    it,
                    getInvitationData().type,
                )
                it.finish()
            } else {
                checkUpgradeNavigateNext(
                    SignupPhoneVerificationFragmentDirections
                        .actionPhoneVerificationFragmentToLastStepFragment(
                            viewModel.accountStateData,
                        ),
                )
            }
        }
    }

    private fun getInvitationData(): InvitationData {
        // Re-parses the JSON string on every call, so each caller gets its own InvitationData.
        return Gson().fromJson(viewModel.accountStateData.invitationData, InvitationData::class.java)
    }

    private fun navigateNextWithDelay(navDirections: NavDirections) {
        (dataBinding as PhoneVerificationFragmentBinding).root.postDelayed(
            {
                navigateAndHideKeyboard(navDirections)
            },
            250,
        )
    }

    private fun handleInvitation() {
        // ROYALTY is treated as spectator without asking the view model. TEAM waits for
        // checkUserSpectator's answer. Any other type only logs and stays on this screen.
        when (getInvitationData().type) {
            InvitesDeeplinkType.ROYALTY -> {
                checkInvitationNavigateNext(true)
            }
            InvitesDeeplinkType.TEAM -> {
                viewModel.checkUserSpectator()
            }
            else -> {
                Timber.d("Unsupported invitation type")
            }
        }
    }
}
