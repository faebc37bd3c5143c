/*
 * Shows the country list for choosing a phone dialing code and returns the chosen account data to
 * the previous screen. Countries are requested once in onCreate. Each new view forwards typed text
 * in the country field to the view model as a search string and observes the view model's picker
 * events. When a country is chosen, the view model's account data is stored under "stateData" in
 * the previous back stack entry's saved state before this screen is popped. Cancel pops without
 * writing anything.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.phone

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
class PhonePickerFragment : BaseViewModelBindingFragment<SignupPickerFragmentBinding, PhonePickerViewModel>() {

    override val viewModel: PhonePickerViewModel by viewModels()
    override val layoutRes: Int = R.layout.signup_picker_fragment

    private fun setupListeners() = with(dataBinding) {
        btnCancel.setOnSafeClickListener { close() }

        inputCountry.addTextChangedListener(object : BaseTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable becomes an empty string, so the search always gets a non-null
                // value.
                val safeEdt: String = editable?.toString() ?: ""
                viewModel.publishSearchChanges(safeEdt)
            }
        })

        viewModel.pickerEventHandler.observe(viewLifecycleOwner) {
            handleEvent(it!!)
        }
    }

    /**
     * Only a country selection acts; every other picker event is ignored on this screen.
     */
    private fun handleEvent(event: PickerEvent) {
        when (event) {
            is PickerEvent.OnCountrySelected -> handleCountrySelected()
            else -> {}
        }
    }

    private fun handleCountrySelected() {
        val controller = findNavController()
        // Hand the updated account data back to the previous screen
        controller.previousBackStackEntry?.savedStateHandle?.set(
            "stateData",
            viewModel.accountStateData
        )
        // The pop comes after the set, so the data is already in the previous entry's saved state
        // when that screen returns.
        controller.popBackStack()
    }

    fun close() {
        // Leaves the previous entry's "stateData" untouched, so the earlier screen keeps its
        // existing account data.
        findNavController().popBackStack()
    }

    private fun loadData() {
        viewModel.loadCountries(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, so a new view does not
        // request the countries again.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners attach per view, because the observer is bound to the view's lifecycle and the
        // input to this view's binding.
        setupListeners()
    }
}
