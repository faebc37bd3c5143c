/*
 * First step of e-mail verification. It shows the user's address in a locked, disabled input next
 * to a button that asks the shared view model to send a verification mail. It moves to
 * EmailVerifyCompleteFragment when the button is tapped after viewModel.result is already true, or
 * when the observer in setupData sees result become true. autoDispose ties that observer to this
 * fragment. The keyboard is hidden on every pause, so it does not linger over the next screen.
 */
package io.amuse.android.ui.screens.email_verify

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentEmailVerify2Binding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.views.InputTextUpdated

class EmailVerifyFragment :
    BaseViewModelBindingFragment<FragmentEmailVerify2Binding, EmailVerifyViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutRes(): Int = R.layout.fragment_email_verify_2

    /**
     * Activity scope gives this step and the completion step one shared view model instance.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): EmailVerifyViewModel =
        ViewModelProviders.of(activity!!, viewModelFactory).get(EmailVerifyViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun setupUI() {
        setToolbarTitle(this, R.string.email_verification_prompt)

        requireView().findViewById<Button>(R.id.btnSendVerificationEmail).setOnSafeClickListener {
            // A true result means the mail was already sent, so the tap only advances. Otherwise a
            // request is sent only when isLoading is exactly false, so taps during a send, or
            // while isLoading is null, are ignored.
            when (viewModel.result.get()) {
                true -> goNext()
                else -> if (viewModel.isLoading.get() == false) viewModel.sendVerification()
            }
        }

        // Locking and disabling the field keeps the user from editing the address being verified.
        requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setLocked(true)
        requireView().findViewById<InputTextUpdated>(R.id.inputEmail).isEnabled = false
    }

    private fun setupData() {
        viewModel.result
            .addOnPropertyChanged {
                // Only true advances; a false or null result leaves the user on this screen.
                if (it.get() == true) goNext()
            }.autoDispose(this)
    }

    private fun goNext() {
        (activity as? EmailVerifyActivity)?.replaceFragment(EmailVerifyCompleteFragment.newInstance(), true, true)
    }

    companion object {
        fun newInstance(): EmailVerifyFragment {
            return EmailVerifyFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
