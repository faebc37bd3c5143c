/*
 * The SMS-code step of account editing. The user can resend the code or verify it, and the
 * subtitle shows the phone number. It shares its AccountViewModel with the AccountEditFragment in
 * the same fragment manager, so the phone number and the outcomes come from that editor's state.
 * onViewCreated sets up the buttons first and then subscribes to the result and validation-error
 * observables, which are disposed together with this fragment.
 */
package io.amuse.android.ui.screens.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.AccountEdit2faFragmentBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.views.InputTextUpdated

class AccountEdit2FAFragment : BaseViewModelBindingFragment<AccountEdit2faFragmentBinding, AccountViewModel>() {

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getLayoutRes(): Int = R.layout.account_edit_2fa_fragment

    override fun getBindingVariable(): Int = 4

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): AccountViewModel =
        ViewModelProviders.of(getViewModelScope(), viewModelFactory).get(AccountViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.btnResend).setOnSafeClickListener(10000) {
            viewModel.resendSmsCode()
        }
        // The keyboard is hidden before the view model checks the code.
        requireView().findViewById<Button>(R.id.btnVerify).setOnSafeClickListener {
            hideKeyboard()
            viewModel.validateSmsCode()
        }

        requireView().findViewById<TextView>(R.id.txtSubtitle).apply {
            // The phone number is read only once, so later changes in the view model do not reach
            // the subtitle. A null number is formatted as an empty string.
            Sydalio.setText(this, java.lang.String.format(getResString(R.string.screen_2fa_action_description), viewModel.phoneNumber.get() ?: ""))
        }
    }

    private fun setupData() {
        // Only three results are handled here. UPDATE_OK is tracked in analytics, the
        // additional-authentication case shows a toast, and an invalid code sets an error on the
        // code field. Every other result is ignored.
        addOnPropertyChanged(viewModel.result) {
            it.get()?.let { result ->
                when (result) {
                    AccountViewModel.Result.UPDATE_OK -> {
                        getAnalytics().trackAccount2Fa()
                    }
                    AccountViewModel.Result.ADDITIONAL_AUTHENTICATION_REQUIRED -> toast(R.string.errormessage_2fa_additional_verification_failed)
                    AccountViewModel.Result.INVALID_SMS_CODE -> requireView().findViewById<InputTextUpdated>(R.id.inputCode).setError(getResString(R.string.errormessage_2fa_invalid_sms_code))
                    else -> { }
                }
            }
        }.autoDispose(this)

        // An INVALID_SMS_CODE in the error set shows the same message on the code field as the
        // matching result case above.
        addOnPropertyChanged(viewModel.validationErrors) {
            it.get()?.let { validationErrors ->
                if (validationErrors.contains(AccountViewModel.ValidationError.INVALID_SMS_CODE)) {
                    requireView().findViewById<InputTextUpdated>(R.id.inputCode).setError(getResString(R.string.errormessage_2fa_invalid_sms_code))
                }
            }
        }.autoDispose(this)
    }

    // The view model is shared with the AccountEditFragment in the same fragment manager
    private fun getViewModelScope(): Fragment {
        // first throws when no AccountEditFragment is present, and a null fragment manager fails
        // the !! check. So this fragment must be shown while the editor is still attached, which
        // is why show2FA adds it instead of replacing the editor.
        return fragmentManager?.fragments?.first { it is AccountEditFragment }!!
    }

    companion object {
        /**
         * Takes no parameters, so arguments is an empty bundle.
         */
        fun newInstance() = AccountEdit2FAFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}
