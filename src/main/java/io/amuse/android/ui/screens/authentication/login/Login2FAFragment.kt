/*
 * Runs the two-factor code step of login. It shares the LoginViewModel held by the parent screen,
 * so the code it checks belongs to the login attempt the parent started. The resend and verify
 * buttons call into the view model. The fragment then reacts to three things from it: the result
 * observable, the phone number preview and the loading flag. When the result is LOGIN_OK, it tells
 * the parent through TwoFactorAuthenticationListener, if the parent implements it.
 */
package io.amuse.android.ui.screens.authentication.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentTwoFactorAuthenticationBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.authentication.LoginViewModel
import kotlinx.android.synthetic.main.fragment_two_factor_authentication.*

class Login2FAFragment : BaseViewModelBindingFragment<FragmentTwoFactorAuthenticationBinding, LoginViewModel>() {

    companion object {
        /**
         * The arguments Bundle is empty, so the fragment reads no arguments.
         */
        fun newInstance() = Login2FAFragment().apply {
            arguments = Bundle().apply {}
        }
    }

    // The view model comes from getParent(this), not from this fragment, so it is the instance the
    // hosting screen already holds rather than a fresh one.
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) = ViewModelProviders.of(
            getParent(this), viewModelFactory
    ).get(LoginViewModel::class.java)

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes() = R.layout.fragment_two_factor_authentication

    override fun getBindingVariable() = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        // Resend passes 10 * 1000 to setOnSafeClickListener, while verify relies on its default.
        btnResend.setOnSafeClickListener(10 * 1000) {
            viewModel.resendAuthenticationCode()
        }
        btnVerify.setOnSafeClickListener {
            viewModel.validateCodeAuthentication()
        }
    }

    private fun setupData() {
        // Only the listed results are handled; any other value is ignored. autoDispose ties the
        // listener to this fragment.
        viewModel.result.addOnPropertyChanged {
            when (it.get()) {
                LoginViewModel.Result.LOGIN_OK -> {
                    onTwoFactorAuthenticationComplete()
                }
                LoginViewModel.Result.FIELD_2FA_TOKEN_INVALID,
                LoginViewModel.Result.EMAIL_LOGIN_AUTHENTICATION_FAILED -> {
                    // An invalid token and a failed authentication both show the same error on the
                    // code field.
                    inputCode.error = getResString(R.string.error_password_invalid)
                }
                LoginViewModel.Result.EMAIL_LOGIN_EXCEPTION,
                LoginViewModel.Result.GENERIC_ERROR -> {
                    // A null message becomes an empty string inside the formatted text.
                    toast(String.format(getResString(R.string.error_generic), it.get()?.message ?: ""))
                }
                LoginViewModel.Result.HTTP_FIELD_ERROR,
                LoginViewModel.Result.HTTP_THROTTLING -> {
                    // activity!! throws if the result arrives while the fragment is detached.
                    DialogUtils.showApiErrorDialog(activity!!, it.get()?.message ?: "")
                }
                LoginViewModel.Result.ADDITIONAL_AUTHENTICATION_REQUIRED -> {
                    // The screen already shown is the code step, so only a toast appears.
                    toast(R.string.toast_received_auth2fa)
                }
            }
        }.autoDispose(this)

        viewModel.phoneNumberPreview.observe(viewLifecycleOwner, {
            // A null phone number fills the subtitle placeholder with an empty string.
            Sydalio.setText(txtSubtitle, String.format(getResString(R.string.oauth_subtitle_additional_authentication), it ?: ""))
        })

        viewModel.isLoginLoading().observe(viewLifecycleOwner, {
            // state is true when not loading. The keyboard is hidden and inputs re-enabled only
            // then, and the progress bar shows only while loading.
            val state = !it
            if (state) {
                hideKeyboard(this)
            }
            btnResend.isEnabled = state
            btnVerify.isEnabled = state
            inputCode.isEnabled = state
            progressBar2.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun onTwoFactorAuthenticationComplete() {
        // If the parent does not implement the listener, a successful login here triggers nothing
        // further.
        if (getParent(this) is TwoFactorAuthenticationListener) {
            (getParent(this) as TwoFactorAuthenticationListener).onTwoFactorAuthenticationComplete()
        }
    }

    // This is implemented by the host, for example LoginActivity, which then finishes the login.
    interface TwoFactorAuthenticationListener {
        fun onTwoFactorAuthenticationComplete()
    }
}
