/*
 * Presents the signup choices (email, Facebook and Google) and hands each one to the view model,
 * then reacts to the events the view model emits. On creation it subscribes to the view model's
 * event stream and asks for the SMS-receive permission. Once the view exists, it wires up the
 * legal links and the buttons. Social sign-in results come back through onActivityResult and are
 * passed to both login helpers. The email route and both social routes all lead to
 * verifyEmailUnique, whose success event opens the details screen with the view model's
 * accountStateData.
 */
package io.amuse.android.presentation.screens.authentication.signup.options

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.SignupOptionsFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.WebViewActivity
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.makeLinks
import io.amuse.android.util.extensions.navigateAndHideKeyboard
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.toast

@AndroidEntryPoint
class SignupOptionsFragment : BaseViewModelBindingFragment<SignupOptionsFragmentBinding, SignupOptionsViewModel>() {

    override val viewModel: SignupOptionsViewModel by viewModels()

    override val layoutRes: Int = R.layout.signup_options_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer uses the fragment itself as lifecycle owner and is registered in onCreate,
        // so it is set up once per fragment instance rather than each time the view is rebuilt.
        setupLocalEventsListener()

        requestSmsPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result goes to both helpers without filtering, so the Google and Facebook
        // flows share this single entry point.
        viewModel.googleLoginHelper.handleResult(requestCode, resultCode, data)
        viewModel.facebookLoginHelper.handleResult(requestCode, resultCode, data)
    }

    private fun setupUI() {
    // Each pair links a substring of the terms text to a click handler that opens the matching
    // legal page in WebViewActivity.
    dataBinding.termsConditionsPrivacy.makeLinks(
        getResString(R.string.signup_terms_privacy_description_span_1) to View.OnClickListener {
            requireActivity().apply {
                WebViewActivity.start(
                    this,
                    getResString(R.string.link_legal_terms_of_use)
                )
            }
        },
        getResString(R.string.signup_terms_privacy_description_span_2) to View.OnClickListener {
            requireActivity().apply {
                WebViewActivity.start(
                    this,
                    getResString(R.string.link_legal_privacy_policy)
                )
            }
        }
    )
}

    private fun setupListeners() {
        dataBinding.btnSignUp.setOnSafeClickListener {
            // Nothing happens when isDataValid returns false. When it returns true, social-media
            // data is cleared before verifyEmailUnique runs.
            if (viewModel.isDataValid()) {
                viewModel.clearSocialMediaData()
                viewModel.verifyEmailUnique()
            }
        }
        dataBinding.btnFacebook.setOnSafeClickListener {
            signUpWithFacebook()
        }
        dataBinding.btnGoogle.setOnSafeClickListener {
            signUpWithGoogle()
        }
    }

    private fun setupLocalEventsListener() {
        viewModel.signupOptionsEventHandler.observe(this) { event ->
            handleLocalEvent(event)
        }
    }

    private fun signUpWithFacebook() {
        viewModel.facebookLoginHelper.startLogin(this)
    }

    private fun signUpWithGoogle() {
        viewModel.googleLoginHelper.startGoogleSignIn(requireActivity(), this)
    }

    private fun handleLocalEvent(event: SignupOptionsEvent) {
        // Social signup reaches the details screen in two steps: SocialsSignupComplete triggers
        // verifyEmailUnique, whose EmailValidationSuccess event then navigates. EmailAlreadyExists
        // shows an alert with an empty title.
        when (event) {
            is SignupOptionsEvent.EmailValidationSuccess -> navigateToSignupDetails()
            is SignupOptionsEvent.EmailValidationFailed -> toast(R.string.core_lbl_error_generic_msg)
            is SignupOptionsEvent.OnSignupWithFacebookFailed -> toast(R.string.login_error_cannot_authenticate_with_facebook)
            is SignupOptionsEvent.OnSignupWithGoogleFailed -> toast(R.string.login_error_cannot_authenticate_with_google)
            is SignupOptionsEvent.SocialsSignupComplete -> viewModel.verifyEmailUnique()
            is SignupOptionsEvent.EmailAlreadyExists -> DialogUtils.showAlertDialog(
                context,
                "",
                getResString(R.string.email_exists_login_instead)
            )
        }
    }

    private fun navigateToSignupDetails() {
        // The analytics tag reads the signup method from accountStateData just before the same
        // object is passed as the navigation argument.
        analyticsWrapper.tagSignupEvent(
            "Method Chosen",
            mutableMapOf<String, Any?>(
                "method_used" to viewModel.accountStateData.getSignupMethod()
            ),
            viewModel.isInvitation()
        )
        val action = SignupOptionsFragmentDirections.actionSignupOptionsFragmentToSignupDetailsFragment(
            viewModel.accountStateData
        )
        navigateAndHideKeyboard(action)
    }

    private fun requestSmsPermissions() {
        // The request is skipped while the fragment has no activity. It is made only when
        // RECEIVE_SMS is not yet granted, so it repeats on every creation until the user grants
        // it.
        activity?.also {
            val permission = ContextCompat.checkSelfPermission(it, Manifest.permission.RECEIVE_SMS)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.RECEIVE_SMS), 100)
            }
        }
    }
}
