/*
 * Runs the login screen. Button clicks start email, Facebook or Google sign-in through the view
 * model, and the results come back as LoginEvent values observed on the view model's
 * accountEventHandler. Each event leads to one reaction: hand off to the host activity on success,
 * go to the two-factor screen with the credentials packed into AccountStateData, show a dialog, or
 * show a toast. The event observer is registered in onCreate, while click listeners are attached
 * in onViewCreated, when the binding exists. Activity results are passed on to both social-login
 * helpers.
 */
package io.amuse.android.presentation.screens.authentication.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.LoginFragmentBinding
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.authentication.ForgotPasswordActivity
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.navigateAndHideKeyboard
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.toast
import io.amuse.android.presentation.base.BaseViewModelBindingFragment

@AndroidEntryPoint
class LoginFragment : BaseViewModelBindingFragment<LoginFragmentBinding, LoginViewModel>() {

    override val layoutRes: Int = R.layout.login_fragment

    override val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so re-creating the view does not register a
        // second observer.
        setupLocalEventListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupLocalEventListener() {
        viewModel.accountEventHandler.observe(this) { event -> handleLocalEvent(event) }
    }

    private fun handleLocalEvent(event: LoginEvent) {
        // Variants matched with "is" carry data (phoneDisplay or message); the others are matched
        // as single values.
        when (event) {
            LoginEvent.LoginSuccess -> tagAnalyticsNavigateNext()
            is LoginEvent.PhoneVerificationRequired -> navigateToPhoneNumberVerification(event)
            LoginEvent.NoUsersFound -> showNoUsersFoundDialog()
            LoginEvent.HttpThrottling -> showThrottlingErrorDialog()
            LoginEvent.WrongCredentials -> toast(R.string.login_sign_in_error_incorrect)
            LoginEvent.GeneralError -> toast(R.string.core_lbl_error_generic_msg)
            LoginEvent.FacebookLoginFailedTokenOrProfileMissing -> toast(R.string.login_error_cannot_authenticate_with_facebook)
            is LoginEvent.FacebookLoginInternalException -> toast(event.message)
            LoginEvent.GoogleLoginFailedTokeOrIdMissing -> toast(R.string.login_error_cannot_authenticate_with_google)
            is LoginEvent.GoogleLoginInternalException -> toast(event.message)
        }
    }

    /**
     * If the host activity does not implement LoginListener, the safe cast yields null and success
     * does nothing.
     */
    private fun tagAnalyticsNavigateNext() {
        (activity as? LoginListener)?.openHome(viewModel.invitationData)
    }

    private fun navigateToPhoneNumberVerification(required: LoginEvent.PhoneVerificationRequired) {
        val phoneDisplay = required.phoneDisplay
        val email = viewModel.email
        val password = viewModel.password
        val invitationData = viewModel.invitationData
        // A null invitation becomes ""; otherwise it is serialized to JSON, and "" is used if
        // toJson returns null.
        val invitationDataJsonString = invitationData?.let {
            Gson().toJson(invitationData, InvitationData::class.java) ?: ""
        } ?: ""
        // Carries the view model's current email and password, the phone display from the event
        // and the invitation JSON to the two-factor screen.
        val stateData = AccountStateData(
            email = email,
            password = password,
            dataPhoneNumber = phoneDisplay,
            invitationData = invitationDataJsonString
        )

        navigateAndHideKeyboard(
            LoginFragmentDirections.actionLoginFragmentToLogin2FAFragment(stateData)
        )
    }

    private fun showNoUsersFoundDialog() {
        activity?.let {
            // The no-users case reuses the Google sign-in error title and message strings.
            DialogUtils.showFailedSocialSignInDialog(
                it,
                R.string.login_sign_in_google_error_title,
                R.string.login_sign_in_google_error_msg
            )
        }
    }

    private fun showThrottlingErrorDialog() {
        activity?.let {
            DialogUtils.showApiErrorDialog(
                it,
                getResString(R.string.api_error_too_many_requests)
            )
        }
    }

    private fun setupListeners() {
        dataBinding.btnForgotPassword.setOnSafeClickListener {
            ForgotPasswordActivity.start(requireActivity())
        }
        dataBinding.btnFacebook.setOnSafeClickListener { viewModel.facebookLoginHelper.startLogin(this) }
        // The Google helper gets both the activity and this fragment, while the Facebook helper
        // gets only the fragment.
        dataBinding.btnGoogle.setOnSafeClickListener { viewModel.googleLoginHelper.startGoogleSignIn(requireActivity(), this) }
        dataBinding.btnSignIn.setOnSafeClickListener { viewModel.startEmailLogin() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to both helpers in turn, Google first, whatever the request
        // code.
        viewModel.googleLoginHelper.handleResult(requestCode, resultCode, data)
        viewModel.facebookLoginHelper.handleResult(requestCode, resultCode, data)
    }
}
