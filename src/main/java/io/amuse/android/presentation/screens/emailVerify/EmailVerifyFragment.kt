/*
 * Runs the email verification screen: the email field is shown locked and disabled, and one button
 * either sends a verification email or moves on. The view model is shared with the hosting
 * activity, so its result and loading flags outlive this fragment. A listener on result swaps in
 * the completion fragment once sending succeeds. The click handler checks the same flag, so a tap
 * after success also moves on. Navigation only happens when the host is an EmailVerifyActivity.
 */
package io.amuse.android.presentation.screens.emailVerify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentEmailVerify2Binding
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.autoDispose
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
class EmailVerifyFragment :
    Hilt_EmailVerifyFragment<FragmentEmailVerify2Binding, EmailVerifyViewModel>() {

    companion object {
        /**
         * The arguments bundle is empty, and nothing in this fragment reads arguments.
         */
        fun newInstance() = EmailVerifyFragment().apply {
            arguments = Bundle()
        }
    }

    override val layoutRes: Int
        get() = R.layout.fragment_email_verify_2

    /**
     * Scoped to the hosting activity, so every fragment in that activity sees the same result and
     * isLoading values.
     */
    override val viewModel: EmailVerifyViewModel by activityViewModels()

    override fun onPause() {
        super.onPause()

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    /**
     * The safe cast makes this a no-op when the fragment is hosted by any other activity.
     */
    private fun goNext() {
        (activity as? EmailVerifyActivity)?.replaceFragment(
            EmailVerifyCompleteFragment.newInstance(),
            addToBackStack = true,
            clearBackStack = true,
        )
    }

    private fun setupData() {
        // The listener fires on every change of result, but only a change to true navigates;
        // autoDispose is given this fragment as the owner of the registration.
        viewModel.result.addOnPropertyChanged {
            if (it.get() == true) {
                goNext()
            }
        }.autoDispose(this)
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_lbl_verify_email_title)

        dataBinding.btnSendVerificationEmail.setOnSafeClickListener {
            // A success that is already recorded goes straight on; otherwise a send starts only
            // when isLoading is exactly false, so taps during a running request start nothing new.
            if (viewModel.result.get() == true) {
                goNext()
            } else if (viewModel.isLoading.get() == false) {
                viewModel.sendVerification()
            }
        }

        // The email is for display only: the field is both locked and disabled.
        dataBinding.inputEmail.setLocked(true, false)
        dataBinding.inputEmail.isEnabled = false
    }
}
