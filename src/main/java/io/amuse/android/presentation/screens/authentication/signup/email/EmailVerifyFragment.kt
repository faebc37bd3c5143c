/*
 * Handles the email-verification step of signup. A contact-support link opens a web page, and
 * buttons close the screen, ask the view model whether the email is verified, or resend the email.
 * Results come back as events from the view model's event handler, which is observed once per
 * fragment instance from onCreate. A verified result finishes the hosting EmailVerifyActivity
 * through exitOK, an unverified one opens a dialog that offers to resend, and a failed resend
 * shows an error toast.
 */
package io.amuse.android.presentation.screens.authentication.signup.email

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.SignupEmailVerificationFragmentBinding
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.makeLinks
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.toast
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.screens.emailVerify.EmailVerifyActivity

@AndroidEntryPoint
class EmailVerifyFragment :
    BaseViewModelBindingFragment<SignupEmailVerificationFragmentBinding, EmailVerificationViewModel>() {

    override val viewModel: EmailVerificationViewModel by viewModels()
    override val layoutRes = R.layout.signup_email_verification_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() = with(dataBinding) {
        contactSupportTxt.makeLinks(
            Pair(
                getResString(R.string.email_verification_contact_customer_relations_span),
                View.OnClickListener {
                    // The web page opens only while the fragment is attached to an activity;
                    // otherwise the tap does nothing.
                    activity?.let { context ->
                        WebActivity.start(
                            context,
                            getResString(R.string.link_customer_relations)
                        )
                    }
                }
            )
        )
    }

    private fun setupListeners() = with(dataBinding) {
        btnClose.setOnSafeClickListener { activity?.onBackPressed() }
        verifiedEmailBtn.setOnSafeClickListener { viewModel.checkEmailVerified() }
        resendEmailBtn.setOnSafeClickListener { viewModel.resendEmail() }
    }

    private fun setupLocalEventsListener() {
        // The fragment itself is the lifecycle owner, because this runs in onCreate, before any
        // view lifecycle exists.
        viewModel.getEmailVerificationEventHandler().observe(this) {
            handleLocalEvent(it)
        }
    }

    private fun handleLocalEvent(event: EmailVerificationEvent) {
        when (event) {
            is EmailVerificationEvent.ResendSuccess -> handleEmailVerificationResendResult(
                event.success
            )
            is EmailVerificationEvent.EmailVerified -> handleEmailVerifiedResult(event.verified)
        }
    }

    private fun handleEmailVerificationResendResult(success: Boolean) {
        // Only a failed resend gives feedback; a successful one shows nothing.
        if (!success) toast(R.string.core_error_title)
    }

    private fun handleEmailVerifiedResult(verified: Boolean) {
        // If the host is not an EmailVerifyActivity, the cast returns null, so a verified result
        // does nothing.
        if (verified) (activity as? EmailVerifyActivity)?.exitOK()
        else showWarningDialog()
    }

    private fun showWarningDialog() {
        // The dialog message puts viewModel.userEmail into the description's format placeholder.
        // No dialog is shown when the fragment is detached.
        activity?.let { context ->
            val warningMessage = String.format(
                getString(R.string.email_verification_dialog_description),
                viewModel.userEmail
            )
            // The positive button resends the email, and it sends its result back through the same
            // event path.
            AlertDialog.Builder(context, R.style.AlertDialog)
                .setTitle(R.string.email_verification_dialog_title)
                .setMessage(warningMessage)
                .setPositiveButton(R.string.resend_email) { _, _ ->
                    viewModel.resendEmail()
                }
                .setNegativeButton(R.string.artist_add_social_btn_cancel, null)
                .show()
        }
    }

    companion object {

        fun newInstance() = EmailVerifyFragment().apply {
            // The fragment is given an empty arguments Bundle.
            arguments = Bundle().apply {}
        }
    }
}
