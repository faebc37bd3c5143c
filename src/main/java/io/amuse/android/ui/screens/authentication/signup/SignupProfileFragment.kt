/*
 * Runs the profile step of signup. Tapping next hides the keyboard and asks the shared
 * SignupViewModel to validate, and the fragment reacts to the resultProfile value it publishes. On
 * success it records analytics, requests an SMS code if the phone is unverified, and reports the
 * page complete. On a failure it scrolls to the offending field and flags it. The country comes
 * from a picker dialog or is prefilled from the phone input's default ISO code.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentSignupProfileBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getParent
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.scrollToView
import io.amuse.android.ui.custom.dialogs.PhoneCodePickerDialog
import kotlinx.android.synthetic.main.fragment_signup_profile.*
import java.util.Locale

class SignupProfileFragment : BaseSignupFragment<FragmentSignupProfileBinding>() {

  override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
    // Scoping the view model to getParent() gives every signup page under that parent the same
    // SignupViewModel, so values entered here stay available to the other pages.
    return ViewModelProviders.of(getParent(), viewModelFactory).get(SignupViewModel::class.java)
  }

  override fun getLayoutRes(): Int {
    return R.layout.fragment_signup_profile
  }

  override fun inject(appComponent: AppComponent) {
    appComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI()
    setupData()
  }

  private fun setupUI() {
    inputCountry.setNonFocusClickListener {
      val countrySelectFragment = PhoneCodePickerDialog.newInstance(false)
      countrySelectFragment.listener = object : PhoneCodePickerDialog.PhoneCodeSelectListener {
        override fun onCountrySelected(isoCode: String, name: String, countryCode: Int) {
          // Only the name and ISO code are stored; the dialog's numeric countryCode is ignored
          // here.
          viewModel.setCountry(name, isoCode)
        }
      }
      countrySelectFragment.show(childFragmentManager, PhoneCodePickerDialog::class.java.name)
    }

    inputPhoneNumber.setupCountrySelectDialog(childFragmentManager)
  }

  private fun setupData() {
    setCountryFromPhone()

    // Clears the checkbox error whenever ageConfirm changes, so the flag from CHECKBOX_AGE_INVALID
    // goes away once the user toggles it.
    viewModel.ageConfirm.addOnPropertyChanged {
      checkBoxAge.error = null
    }.autoDispose(this)

    viewModel.resultProfile.addOnPropertyChanged {
      // Each validation outcome maps to one field: the view scrolls to it and, for most outcomes,
      // shows the empty-field error.
      when (it.get()) {
        SignupViewModel.ResultProfile.PROFILE_OK -> gotoNext()
        SignupViewModel.ResultProfile.FIELD_FIRST_NAME_EMPTY -> {
          scrollView.scrollToView(inputFirstName, true)
          inputFirstName.setError(R.string_legacy.core_input_error_field_empty)
        }
        SignupViewModel.ResultProfile.FIELD_LAST_NAME_EMPTY -> {
          scrollView.scrollToView(inputLastName, true)
          inputLastName.setError(R.string_legacy.core_input_error_field_empty)
        }
        SignupViewModel.ResultProfile.FIELD_COUNTRY_EMPTY -> {
          scrollView.scrollToView(inputCountry, true)
          inputCountry.setError(R.string_legacy.core_input_error_field_empty)
        }
        SignupViewModel.ResultProfile.FIELD_NUMBER_EMPTY -> {
          scrollView.scrollToView(inputPhoneNumber, true)
          inputPhoneNumber.setError(R.string_legacy.core_input_error_field_empty)
        }
        SignupViewModel.ResultProfile.FIELD_NUMBER_INVALID -> {
          scrollView.scrollToView(inputPhoneNumber, true)
        }
        SignupViewModel.ResultProfile.CHECKBOX_AGE_INVALID -> {
          scrollView.scrollToView(checkBoxAge, true)
          checkBoxAge.error = ""
        }
      }
    }.autoDispose(this)
  }

  // Pre-fills the country from the phone's default ISO code when none is set yet.
  private fun setCountryFromPhone() {
    val countryIso = inputPhoneNumber.calculateDefaultIsoCode()
    val loc = Locale("", countryIso)
    // Never overwrites a country already in the view model. If the ISO code is empty, or Locale
    // cannot resolve it to a country name, nothing is prefilled.
    if (viewModel.inputCountry.get().isNullOrEmpty() && countryIso.isNotEmpty() && loc.displayCountry.isNotEmpty()) {
      viewModel.setCountry(loc.displayName, countryIso)
    }
  }

  override fun onNextClicked() {
    hideKeyboard()
    viewModel.validateProfile()
  }

  private fun gotoNext() {
    getAnalytics().trackSignupAddPersonal()
    // The SMS code is requested only while the phone is unverified. The page is reported complete
    // either way.
    if (!viewModel.isPhoneVerified()) {
      viewModel.requestSmsCode()
    }
    listener.onPageComplete(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * The arguments bundle is attached empty.
     */
    fun newInstance(): SignupProfileFragment {
      val fragment = SignupProfileFragment()
      val args = Bundle()
      fragment.arguments = args
      return fragment
    }
  }
}
