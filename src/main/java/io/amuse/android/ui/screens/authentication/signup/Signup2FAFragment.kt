/*
 * Signup page that asks for the SMS code sent to the entered phone number. It shares a
 * SignupViewModel with its parent and shows that number in the subtitle. It lets the user request
 * the code again and reacts to the view model's verify result and loading state. Next either moves
 * on at once when the phone is already verified or asks the view model to validate the code, whose
 * outcome comes back through resultPhoneVerify.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentSignup2faBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.showKeyboard
import io.amuse.android.ui.custom.views.phone_view.PhoneViewState
import kotlinx.android.synthetic.main.fragment_signup_2fa.*

class Signup2FAFragment : BaseSignupFragment<FragmentSignup2faBinding>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
        // The view model comes from the parent's store rather than this fragment's, so state such
        // as inputPhoneNumber is shared with other fragments that scope it the same way.
        return ViewModelProviders.of(getParent(this), viewModelFactory).get(SignupViewModel::class.java)
    }

    companion object {
        fun newInstance(): Signup2FAFragment {
            val args = Bundle()
            val fragment = Signup2FAFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        val phoneViewData: PhoneViewState? = viewModel.inputPhoneNumber.get()

        // A missing phone state leaves the number blank in the subtitle instead of failing.
        val formattedNumber = phoneViewData?.formattedNumber ?: ""
        Sydalio.setText(txtSubtitle, String.format(getResString(R.string_legacy.login_two_factor_lbl_subtitle), formattedNumber))

        btnResend.setOnSafeClickListener(10000) {
            viewModel.requestSmsCode()
        }
    }

    private fun setupData() {
        // An empty or invalid code marks the input field, and VERIFY_OK moves on. Any other result
        // is ignored.
        viewModel.resultPhoneVerify.addOnPropertyChanged {
            when (it.get()) {
                SignupViewModel.ResultPhoneVerify.FIELD_CODE_EMPTY -> inputCode.setError(R.string_legacy.core_input_error_field_empty)
                SignupViewModel.ResultPhoneVerify.FIELD_CODE_INVALID -> inputCode.setError(R.string_legacy.core_lbl_error_field_invalid)
                SignupViewModel.ResultPhoneVerify.VERIFY_OK -> {
                    gotoNext()
                }
            }
        }.autoDispose(this)

        // While verification runs, the spinner shows and resend is disabled, so no new code is
        // requested during a check.
        viewModel.isPhoneVerifyLoading().observe(viewLifecycleOwner, { b ->
            progressBar2.visibility = if (b) View.VISIBLE else View.GONE
            btnResend.isEnabled = !b
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The code field exists by now because the view was created before this callback.
        showKeyboard(this, inputCode.inputEdit, 200)
    }

    override fun onNextClicked() {
        // Already verified means the code is not checked again. Otherwise gotoNext runs later,
        // from the VERIFY_OK result handled in setupData.
        if (viewModel.isPhoneVerified()) {
            gotoNext()
        } else {
            viewModel.validateSmsCode()
        }
    }

    private fun gotoNext() {
        // Records the step before onPageComplete hands this page back to the parent.
        getAnalytics(this).trackSignup2FA()
        listener.onPageComplete(this)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_signup_2fa
}
