/*
 * Collects the signup details (country and phone number) into SignupDetailsViewModel and moves the
 * flow to phone verification. Picker screens are opened with the view model's accountStateData.
 * Their results come back through the "stateData" live data on this fragment's back stack entry
 * and are fed to setStoredData. The observer and the country fetch start in onCreate. View
 * listeners are attached in onViewCreated, once the binding's views exist.
 */
package io.amuse.android.presentation.screens.authentication.signup.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.SignupDetailsFragmentBinding
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.navigateAndHideKeyboard
import io.amuse.android.util.extensions.setOnSafeClickListener

@AndroidEntryPoint
class SignupDetailsFragment : Hilt_SignupDetailsFragment<SignupDetailsFragmentBinding>() {

    override val viewModel: SignupDetailsViewModel by viewModels()
    override val layoutRes: Int
        get() = R.layout.signup_details_fragment

    /**
     * Runs once per fragment instance, not on each view recreation, so the observer and the fetch
     * are not repeated when the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLocalEventsListener()
        viewModel.fetchCountriesData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.country.setNonFocusClickListener {
            navigateToCountryPicker()
        }
        dataBinding.phone.setFlagClickListener {
            navigateToPhoneCountryPicker()
        }
        // Each phone edit writes its formatted text, its API form and its validity flag into the
        // view model, so the view model always holds the latest input.
        dataBinding.phone.setPhoneChangeListener { formatted, forApi, isValid ->
            viewModel.formattedNumber = formatted
            viewModel.dataPhoneNumber = forApi
            viewModel.isValidPhoneNumber = isValid
        }
        // Navigation happens only when isDataValid() returns true; otherwise the click does
        // nothing here.
        dataBinding.btnNext.setOnSafeClickListener {
            if (viewModel.isDataValid()) {
                navigateToPhoneVerification()
            }
        }
    }


    /**
     * Observed with the fragment as lifecycle owner, so updates stop when the fragment is
     * destroyed; a null state is passed on to setStoredData as is.
     */
    private fun setupLocalEventsListener() {
        // State data handed back by the picker screens through the back stack entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<AccountStateData?>(
            "stateData"
        )?.observe(this) { stateData -> viewModel.setStoredData(stateData) }
    }

    /**
     * Both picker routes pass the current accountStateData so the picker starts from what is
     * already entered.
     */
    private fun navigateToCountryPicker() {
        navigateAndHideKeyboard(
            SignupDetailsFragmentDirections.actionSignupDetailsFragmentToCountryPickerFragmnet(
                viewModel.accountStateData
            )
        )
    }

    private fun navigateToPhoneCountryPicker() {
        navigateAndHideKeyboard(
            SignupDetailsFragmentDirections.actionSignupDetailsFragmentToPhonePickerFragmnet(
                viewModel.accountStateData
            )
        )
    }

    private fun navigateToPhoneVerification() {
        // The analytics map takes a string flag, for example newsLetterEnabled = true gives
        // "email_optin" = "yes".
        val emailOptin = if (viewModel.newsLetterEnabled) "yes" else "no"
        analyticsWrapper.tagSignupEvent(
            "Credentials Added",
            mutableMapOf(
                "email_optin" to emailOptin
            ),
            viewModel.isInvitation()
        )
        hideKeyboard()
        navigateAndHideKeyboard(
            SignupDetailsFragmentDirections.actionSignupDetailsFragmentToPhoneVerificationFragment(
                viewModel.accountStateData
            )
        )
    }
}
