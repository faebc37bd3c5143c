/*
 * Shows a form for adding a person and hands the saved person back to the hosting activity.
 * newInstance stores optional lists of excluded emails and phones in the arguments, and setupData
 * passes them to AddPersonViewModel. When Done is tapped, the phone number and its validity are
 * copied from the phone input view into the view model before save() runs. Validation errors the
 * view model publishes are shown on the matching input field. A non-null result person makes the
 * parent activity exit with that person.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentAddPersonBinding
import io.amuse.android.domain.model.person.Person
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.autoDispose
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
class RBPersonAddFragment :
    Hilt_RBPersonAddFragment<FragmentAddPersonBinding, AddPersonViewModel>() {

    override val layoutRes = R.layout.fragment_add_person
    override val viewModel: AddPersonViewModel by viewModels()

    /**
     * Setup order matters: setupData observes with viewLifecycleOwner, which is only available
     * from onViewCreated onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 170 is the request code of the country code selection dialog
            if (requestCode == 170) {
                // The extra may be missing, in which case the null value is passed to setCountry
                // as is.
                val selectedCountryCode = data.getStringExtra("phone_code")
                dataBinding.inputPhoneView.setCountry(selectedCountryCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment and the Done
        // action does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        // The enabled state is read only while the menu is being built, so later changes take
        // effect only when the menu is recreated.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            hideKeyboard()
            // The phone view keeps its own state outside the view model, so its number and
            // validity are copied just before save(), which then validates using these values.
            viewModel.inputPhone.set(dataBinding.inputPhoneView.getNumber())
            viewModel.isPhoneNumberValid.set(dataBinding.inputPhoneView.state.isValid)
            viewModel.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A when block takes only its first matching branch, so at most one message is shown per pass.
     * For example, [EMPTY_EMAIL, EMPTY_PHONE, EMAIL_INVALID] shows only the combined
     * email-or-phone message on the email field.
     */
    private fun onValidationErrors(validationErrors: List<AddPersonViewModel.Error>?) {
        dataBinding.apply {
            when {
                (validationErrors?.contains(AddPersonViewModel.Error.EMPTY_NAME) == true) -> {
                    inputName.setError(R.string.core_input_error_field_empty)
                }
                // Both email and phone are missing
                ((validationErrors?.contains(AddPersonViewModel.Error.EMPTY_EMAIL) == true &&
                    (validationErrors.contains(AddPersonViewModel.Error.EMPTY_PHONE)))) -> {
                    inputEmail.setError(R.string.add_person_error_input_email_or_phone_empty)
                }
                (validationErrors?.contains(AddPersonViewModel.Error.EMAIL_INVALID) == true) -> {
                    inputEmail.setError(R.string.core_input_error_invalid_email)
                }
                (validationErrors?.contains(AddPersonViewModel.Error.EMAIL_EXISTS) == true) -> {
                    inputEmail.setError(R.string.add_person_error_input_email_exists)
                }
                (validationErrors?.contains(AddPersonViewModel.Error.PHONE_EXISTS) == true) -> {
                    dataBinding.inputPhoneView.setError(R.string.add_person_error_input_phone_exists)
                }
                (validationErrors?.contains(AddPersonViewModel.Error.PHONE_INVALID) == true) -> {
                    dataBinding.inputPhoneView.setError(R.string.invites_sign_up_error_invalid_phone)
                }
            }
        }
    }

    private fun setupData() {
        // The callback runs on every change of the observable error list, and its registration is
        // passed to autoDispose together with this fragment.
        viewModel.validationErrors.addOnPropertyChanged {
            onValidationErrors(it.get())
        }.autoDispose(this)

        viewModel.result.observe(
            viewLifecycleOwner,
            {
                // The cast uses as rather than as?, so it throws ClassCastException if the parent
                // is not an RBContributorActivity.
                it?.let { person ->
                    (getParent() as RBContributorActivity).exit(person)
                }
            }
        )

        // A missing key, or a value that is not an ArrayList, yields null through as?, which skips
        // the setter and leaves the view model's lists as they were.
        arguments?.let { arguments ->
            (
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    // This branch uses the type-checked getSerializable overload, and the else
                    // branch falls back to the deprecated untyped call.
                    arguments.getSerializable("excluded_emails", java.util.ArrayList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("excluded_emails")
                } as? ArrayList<String>
                )?.let {
                viewModel.setExcludedEmails(
                    it
                )
            }
            (
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("excluded_phones", java.util.ArrayList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable("excluded_phones")
                } as? ArrayList<String>
                )?.let {
                viewModel.setExcludedPhones(
                    it
                )
            }
        }
    }

    private fun setupListeners() {
        dataBinding.inputPhoneView.setupCountrySelectDialog(childFragmentManager)
    }

    private fun setupUI() {
        setToolbarTitle(R.string.add_person_lbl_title)
    }

    companion object {
        /**
         * A null list is simply not stored, so setupData finds no value under that key. An
         * arguments Bundle is always attached, even when both lists are null.
         */
        fun newInstance(excludedEmails: ArrayList<String>?, excludedPhones: ArrayList<String>?) =
            RBPersonAddFragment().apply {
                arguments = Bundle().apply {
                    excludedEmails?.let {
                        putSerializable("excluded_emails", excludedEmails)
                    }
                    excludedPhones?.let {
                        putSerializable("excluded_phones", excludedPhones)
                    }
                }
            }
    }
}
