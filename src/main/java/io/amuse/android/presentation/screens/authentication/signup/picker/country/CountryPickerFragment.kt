/*
 * Backs the country step of sign-up. In onCreate it starts loading countries and listens for
 * picker events. Each edit of the search field goes to the view model. When the view model reports
 * a selection, the fragment puts the view model's account state on the previous back-stack entry
 * under "stateData" and pops back. The calling screen then reads the choice from its own saved
 * state. Cancel pops without writing anything.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.country

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.SignupPickerFragmentBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.helpers.base.BaseTextWatcher
import io.amuse.android.presentation.screens.authentication.signup.picker.PickerEvent
import io.amuse.android.util.extension.setOnSafeClickListener

@AndroidEntryPoint
class CountryPickerFragment : BaseViewModelBindingFragment<SignupPickerFragmentBinding, CountryPickerViewModel>() {

    override val viewModel: CountryPickerViewModel by viewModels()

    override val layoutRes: Int = R.layout.signup_picker_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner here, not the view, so this runs once per fragment instance
        // even if the view is rebuilt.
        setupLocalEventsListener()
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun handleCountrySelected() {
        findNavController().apply {
            // Hand the updated account state back to the previous screen
            previousBackStackEntry?.savedStateHandle?.set("stateData", viewModel.accountStateData)
            // The state is written before popping because after the pop, previousBackStackEntry
            // would no longer be the calling screen.
            popBackStack()
        }
    }

    private fun handleEvent(event: PickerEvent) {
        when (event) {
            is PickerEvent.OnCountrySelected -> handleCountrySelected()
            else -> {}
        }
    }

    private fun loadData() {
        viewModel.loadCountries(false)
    }

    private fun setupListeners() {
        dataBinding.btnCancel.setOnSafeClickListener {
            close()
        }
        dataBinding.inputCountry.addTextChangedListener(object : BaseTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query, so the view model always gets a string.
                viewModel.publishSearchChanges(s?.toString().orEmpty())
            }
        })
    }

    private fun setupLocalEventsListener() {
        viewModel.pickerEventHandler.observe(this) { event -> handleEvent(event!!) }
    }

    fun close() = findNavController().popBackStack()
}
