/*
 * Shows the signup entry screen and sends the user to registration or login, carrying along any
 * invitation passed to the hosting activity. At creation, the "invitation_data" extra is handed to
 * the view model, which parses and stores it. The two buttons later read that state to pick the
 * navigation target and its arguments.
 */
package io.amuse.android.presentation.screens.authentication.signup.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.SignupIntroFragmentBinding
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.authentication.login.LoginActivity
import io.amuse.android.util.extensions.setOnSafeClickListener

@AndroidEntryPoint
class SignupIntroFragment : BaseFragment<SignupIntroFragmentBinding, SignupIntroViewModel>() {

    private val signupIntroViewModel: SignupIntroViewModel by viewModels()
    override fun getLayoutRes(): Int {
        return R.layout.signup_intro_fragment
    }

    override fun getViewModel() = signupIntroViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view is built, so the view model's invitation flag and
        // message are already set when binding reads them.
        checkInvitesData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun checkInvitesData() {
        // If the activity, intent, extras or key is missing, the view model is left untouched and
        // the screen acts as a plain signup.
        activity?.intent?.extras?.getString("invitation_data")?.let { data ->
            viewModel.setInvitationData(data)
        }
    }

    private fun setupListeners() {
        dataBinding.btnRegister.setOnSafeClickListener {
            navigateToRegistration()
        }
        dataBinding.btnLogin.setOnSafeClickListener {
            navigateToLogin()
        }
    }

    private fun navigateToRegistration() {
        analyticsWrapper.tagSignupEvent(
            "Signup Start",
            isInvitation = viewModel.isInvitation
        )
        val action =
            SignupIntroFragmentDirections.actionIntroFragmentToSignupOptionsFragment(stateData = viewModel.savedStateHandle.get<AccountStateData>("stateData"))
        findNavController()
            .navigate(action)
    }

    private fun navigateToLogin() {
        activity?.let { activity ->
            if (viewModel.isInvitation) {
                // The non-null assertion holds because isInvitation becomes true only after
                // invitationData has been parsed to a non-null value.
                LoginActivity.startWithInvitation(activity, viewModel.getInvitationData()!!)
            } else {
                LoginActivity.start(activity)
            }
        }
    }
}
