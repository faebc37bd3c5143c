/*
 * Collects the details needed to create a Hyperwallet user: phone changes are copied into the view
 * model, and the birth date and American state are chosen through dialogs. Continue asks the view
 * model to validate and submit the data. The state dialog answers through RxEventBus as a
 * HyperwalletGlobalEvent, while the date picker reports straight back through a positive-button
 * listener. The submission result returns as a HyperwalletLocalEvent through walletEventHandler,
 * which navigates to the info screen or the wallet screen, or passes the error to the generic
 * error handler. Both event listeners are set in onCreate, so they exist before any view is built.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.ApiError
import io.amuse.android.databinding.HyperwalletCreateUserFragmentBinding
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletLocalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.AmericanStateDialog
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.showDialog
import com.priralio.rxeventbus.RxEventBus

@AndroidEntryPoint
class HyperwalletCreateUserFragment :
    Hilt_HyperwalletCreateUserFragment<HyperwalletCreateUserFragmentBinding, HyperwalletCreateUserViewModel>() {

    override val layoutRes: Int get() = R.layout.hyperwallet_create_user_fragment

    override val viewModel: HyperwalletCreateUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupGlobalEventsListener()
        setupLocalEventsListener()

        // Only showBirthDatePicker builds a MaterialDatePicker here, and it always uses
        // datePicker(), so the unchecked cast to Long holds for any picker found among the child
        // fragments.
        childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().forEach {
            @Suppress("UNCHECKED_CAST")
            attachBirthDateListener(it as MaterialDatePicker<Long>)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The listener only stores the three values; whether they are acceptable is decided later
        // by isDataValid when Continue is pressed.
        dataBinding.phone.setPhoneChangeListener { formattedPhoneNumber, dataPhoneNumber, valid ->
            viewModel.formattedNumber = formattedPhoneNumber
            viewModel.dataPhoneNumber = dataPhoneNumber
            viewModel.validPhoneNumber = valid
        }

        dataBinding.birthDate.setNonFocusClickListener { showBirthDatePicker() }
        dataBinding.americanState.setNonFocusClickListener { showAmericanStatePickerDialog() }

        dataBinding.btnContinue.setOnSafeClickListener {
            checkDataCreateUser()
        }
    }

    private fun checkDataCreateUser() {
        // Nothing is sent unless isDataValid returns true; the outcome arrives later as a local
        // event, not as a return value.
        if (viewModel.isDataValid()) viewModel.createHyperWalletUser()
    }

    private fun setupGlobalEventsListener() {
        // The fragment is passed as the subscriber owner, and AmericanStateSelected is the only
        // case handled.
        RxEventBus.addSubscriber(this, HyperwalletGlobalEvent::class.java, ::handleGlobalEvent)
    }

    private fun handleGlobalEvent(globalEvent: HyperwalletGlobalEvent) {
        when (globalEvent) {
            is HyperwalletGlobalEvent.AmericanStateSelected -> viewModel.invalidateAmericanState(
                globalEvent.state
            )
        }
    }

    private fun setupLocalEventsListener() {
        // Observed with the fragment itself as owner in onCreate, so it is registered once per
        // fragment instance rather than once per view.
        viewModel.walletEventHandler.observe(this, ::handleLocalEvent)
    }

    private fun handleLocalEvent(e: HyperwalletLocalEvent) {
        when (e) {
            is HyperwalletLocalEvent.OnHyperwalletUserCreated -> createPayeeSuccessful()
            is HyperwalletLocalEvent.OnHyperwalletUserCreatedButLocked -> createPayeeSuccessfulButLocked()
            is HyperwalletLocalEvent.OnHyperwalletCreatePayeeFailed -> createPayeeFailed(e.error)
        }
    }

    private fun createPayeeSuccessful() {
        // Success and failure share the event name and differ only in the "successful" value.
        analyticsWrapper.tagAnalyticsEvent("HW Account Submit", mapOf("successful" to "true"))
        findNavController().navigate(
            HyperwalletCreateUserFragmentDirections.toHyperwalletInfoFragment()
        )
    }

    private fun createPayeeFailed(e: ApiError) {
        analyticsWrapper.tagAnalyticsEvent("HW Account Submit", mapOf("successful" to "false"))
        handleGenericError(e)
    }

    /**
     * A locked user is sent to the wallet screen instead of the info screen, and no analytics
     * event is tagged.
     */
    private fun createPayeeSuccessfulButLocked() {
        findNavController().navigate(
            HyperwalletCreateUserFragmentDirections.toWalletFragment()
        )
    }

    private fun showAmericanStatePickerDialog() {
        // The current state's name, or null when none is set, is passed to the dialog; the choice
        // comes back through the event bus, not a callback.
        AmericanStateDialog.newInstance(
            viewModel.americanState?.name
        ).showDialog(childFragmentManager)
    }

    private fun showBirthDatePicker() {
        // The stored birth date's time becomes the initial selection, or null when no date is set
        // yet.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.AppDatePickerDialogTheme)
            .setSelection(viewModel.birthDate?.time)
            .build()

        showDialog(
            datePicker,
            childFragmentManager
        )

        // The listener is added after showing, on the same instance; a picker recreated after
        // rotation gets it again in onCreate.
        attachBirthDateListener(datePicker)
    }

    private fun attachBirthDateListener(datePicker: MaterialDatePicker<Long>) {
        // The selected value is passed to setBirthDate unchanged.
        datePicker.addOnPositiveButtonClickListener { selectedDateInMillis ->
            viewModel.setBirthDate(selectedDateInMillis)
        }
    }
}
