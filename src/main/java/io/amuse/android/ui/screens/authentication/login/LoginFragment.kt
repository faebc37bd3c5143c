/*
 * Runs the sign-in screen, offering email and password, Facebook and Google login. setupUI wires
 * the password field's keyboard action and the buttons to the view model's login starters.
 * setupData then maps each result the view model publishes to a field error, dialog, toast or
 * parent callback, and shows a progress dialog while loading is reported. The view model comes
 * from the parent's scope, so the parent and this fragment share its input fields and results.
 * Activity results go to both social login helpers.
 */
package io.amuse.android.ui.screens.authentication.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentLoginBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.ui.screens.authentication.ForgotPasswordActivity
import io.amuse.android.ui.screens.authentication.LoginViewModel
import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseViewModelBindingFragment<FragmentLoginBinding, LoginViewModel>() {

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(): LoginFragment {
            val args = Bundle()
            return LoginFragment().apply {
                arguments = args
            }
        }
    }

    override fun getBindingVariable() = 4

    override fun getLayoutRes() = R.layout.fragment_login

    private var progress: ProgressDialog? = null

    // Scoped to parent rather than this fragment, so the instance outlives this fragment's view
    // and is shared with anything else that asks parent for LoginViewModel.
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): LoginViewModel = ViewModelProviders.of(parent, viewModelFactory).get(LoginViewModel::class.java)

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs before setupData, so the listeners exist before the debug credentials are
        // written into the view model.
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string_legacy.login_sign_in_title)
        inputPassword.inputEdit.run {
            imeOptions = EditorInfo.IME_ACTION_DONE

            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Either a hardware Enter key event or the IME Done action starts the email
                    // login. Returning false leaves the event unconsumed, so default handling
                    // still runs.
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        startEmailLogin()
                    }
                    return false
                }
            })
        }

        btnForgotPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ForgotPasswordActivity.start(activity!!)
            }
        })

        btnSignIn.setOnSafeClickListener { startEmailLogin() }
        btnFacebook.setOnSafeClickListener { startFacebookLogin() }
        btnGoogle.setOnSafeClickListener { startGoogleLogin() }
    }

    private fun setupData() {
        // Each result maps to one reaction. For example, EMAIL_LOGIN_AUTHENTICATION_FAILED marks
        // the email field with the incorrect-credentials error, not the password field. A null
        // message becomes an empty string before formatting. Results not listed, including null,
        // do nothing.
        viewModel.result.addOnPropertyChanged({
            when (it.get()) {
                LoginViewModel.Result.LOGIN_OK -> onLoginComplete()
                LoginViewModel.Result.FIELD_EMPTY_EMAIL -> inputEmail.setError(R.string_legacy.core_input_error_field_empty)
                LoginViewModel.Result.FIELD_EMPTY_PASSWORD -> inputPassword.setError(R.string_legacy.core_input_error_field_empty)
                LoginViewModel.Result.EMAIL_LOGIN_AUTHENTICATION_FAILED -> inputEmail.setError(R.string_legacy.login_sign_in_error_incorrect)
                LoginViewModel.Result.ADDITIONAL_AUTHENTICATION_REQUIRED -> onTwoFactorAuthenticationRequired()
                LoginViewModel.Result.NO_USERS_FOUND -> DialogUtils.showFailedSocialSignInDialog(context!!, R.string_legacy.login_sign_in_google_error_title, R.string_legacy.login_sign_in_google_error_msg)
                LoginViewModel.Result.HTTP_FIELD_ERROR,
                LoginViewModel.Result.HTTP_THROTTLING -> DialogUtils.showApiErrorDialog(activity!!, it.get()?.message ?: "")

                LoginViewModel.Result.EMAIL_LOGIN_EXCEPTION,
                LoginViewModel.Result.GENERIC_ERROR,
                LoginViewModel.Result.SESSION_INVALID -> toast(String.format(getResString(R.string_legacy.core_error_lbl_unknown), it.get()?.message ?: ""))
                else -> {

                }
            }
        }).autoDispose(this)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even if the
        // shared view model lives on.
        viewModel.isLoginLoading().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                showProgress(b)
            }
        })

        setupDebugCredentials()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both helpers receive every result whatever the requestCode, because this fragment does
        // no filtering of its own.
        viewModel.facebookLoginHelper.onActivityResult(requestCode, resultCode, data)
        viewModel.googleLoginHelper.onActivityResult(requestCode, resultCode, data)
    }

    private fun startFacebookLogin() {
        viewModel.facebookLoginHelper.startLogin(this)
    }

    private fun startGoogleLogin() {
        viewModel.googleLoginHelper.startGoogleSignIn(activity!!, this)
    }

    private fun startEmailLogin() {
        viewModel.validateEmailLogin()
    }

    // Prefills the login fields with the credentials stored in string resources
    private fun setupDebugCredentials() {
        // Keeps any email the view model already holds.
        if (viewModel.inputEmail.get().isNullOrEmpty()) viewModel.inputEmail.set(getResString(R.string_legacy.debug_credentials_email))
        // Unlike the email, the password is overwritten on every view creation.
        viewModel.inputPassword.set(getResString(R.string_legacy.debug_credentials_password))
    }

    // Any earlier dialog is dismissed first, so at most the latest one is shown. For example,
    // calls with true, true and then false show the first dialog, replace it with the second, then
    // dismiss that. If the builder returns null, progress keeps the earlier, already dismissed
    // dialog.
    private fun showProgress(show: Boolean) {
        progress?.dismiss()
        if (show) {
            DialogUtils.buildMessageProgressDialog(context!!, R.string_legacy.login_signing_in)?.also {
                it.show()
                progress = it
            }
        }
    }

    private fun onLoginComplete() {
        // If parent does not implement LoginListener, a successful login has no effect here.
        if (parent is LoginListener) {
            (parent as LoginListener).onLoginComplete()
        }
    }

    private fun onTwoFactorAuthenticationRequired() {
        if (parent is LoginListener) {
            (parent as LoginListener).onTwoFactorAuthenticationRequired()
        }
    }

    // Implemented by the parent to learn that login finished or that a second authentication step
    // is needed.
    interface LoginListener {
        fun onLoginComplete()
        fun onTwoFactorAuthenticationRequired()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
