/*
 * Screen that collects a birth date and an American state, validates the input through the view
 * model and asks it to create a Hyperwallet user. Two event streams drive it: RxEventBus delivers
 * global events such as the state picked in AmericanStateDialog, and the view model's
 * walletEventHandler delivers the creation result. That result decides whether to tag analytics
 * and navigate forward, go back to the wallet, or show an error. Both subscriptions and the date
 * picker listener are set up in onCreate, so they exist before any event or restored dialog can
 * fire.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.ApiError
import io.amuse.android.databinding.HyperwalletCreateUserFragmentBinding
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.base.BaseFragment
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletLocalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.AmericanStateDialog
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extension.showDialog
import com.priralio.rxeventbus.RxEventBus
import javax.inject.Inject

@AndroidEntryPoint
class HyperwalletCreateUserFragment : Hilt_HyperwalletCreateUserFragment<HyperwalletCreateUserFragmentBinding, HyperwalletCreateUserViewModel>() {

    override val viewModel: HyperwalletCreateUserViewModel by viewModels()

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupGlobalEventsListener()
        setupLocalEventsListener()

        // Dialogs in childFragmentManager survive recreation, so any picker found here is
        // reattached. The unchecked cast holds because showBirthDatePicker builds its picker with
        // datePicker(), whose selection is a Long.
        childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().forEach {
            @Suppress("UNCHECKED_CAST")
            attachBirthDateListener(it as MaterialDatePicker<Long>)
        }
    }

    override val layoutRes: Int get() = R.layout.hyperwallet_create_user_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupGlobalEventsListener() {
        // The subscription is registered under this fragment and filtered to
        // HyperwalletGlobalEvent types.
        RxEventBus.addSubscriber(this, HyperwalletGlobalEvent::class.java) { event ->
            handleGlobalEvent(event)
        }
    }

    private fun setupLocalEventsListener() {
        // The fragment itself is the lifecycle owner, not viewLifecycleOwner, so results keep
        // arriving while the view is destroyed and the fragment is not.
        viewModel.walletEventHandler.observe(this) { event ->
            handleLocalEvent(event)
        }
    }

    private fun setupListeners() {
        dataBinding.birthDate.setNonFocusClickListener { showBirthDatePicker() }
        dataBinding.americanState.setNonFocusClickListener { showAmericanStatePickerDialog() }
        dataBinding.btnContinue.setOnSafeClickListener {
            checkDataCreateUser()
        }
    }

    private fun handleGlobalEvent(event: HyperwalletGlobalEvent) {
        // Only AmericanStateSelected is handled; any other global event type is ignored here.
        when (event) {
            is HyperwalletGlobalEvent.AmericanStateSelected -> viewModel.invalidateAmericanState(event.state)
        }
    }

    private fun handleLocalEvent(event: HyperwalletLocalEvent) {
        when (event) {
            is HyperwalletLocalEvent.OnHyperwalletUserCreated -> createPayeeSuccessful()
            is HyperwalletLocalEvent.OnHyperwalletUserCreatedButLocked -> createPayeeSuccessfulButLocked()
            is HyperwalletLocalEvent.OnHyperwalletCreatePayeeFailed -> createPayeeFailed(event.error)
        }
    }

    private fun checkDataCreateUser() {
        // An invalid form issues no request and produces no local event, so none of the outcome
        // handlers below run.
        if (viewModel.isDataValid()) {
            viewModel.createHyperWalletUser()
        }
    }

    private fun createPayeeSuccessful() {
        // Success and failure tag the same event name and differ only in the "successful"
        // property, sent as the string "true" or "false".
        analyticsWrapper.tagAnalyticsEvent(
            dispatchWrapper = dispatchWrapper,
            event = "HW Account Submit",
            mapOfProperties = mapOf("successful" to true.toString())
        )

        dispatchWrapper.dispatch(
            NavigationAction.Navigate(
                path = "wallet_hyperwallet_information"
            )
        )
    }

    /**
     * The locked outcome tags no analytics and goes back to the "wallet" route instead of forward
     * to the information screen.
     */
    private fun createPayeeSuccessfulButLocked() {
        dispatchWrapper.dispatch(
            NavigationAction.BackTo(
                path = "wallet"
            )
        )
    }

    private fun createPayeeFailed(e: ApiError) {
        analyticsWrapper.tagAnalyticsEvent(
            dispatchWrapper = dispatchWrapper,
            event = "HW Account Submit",
            mapOfProperties = mapOf("successful" to false.toString())
        )
        // The error is shown only after the failed submit has been tagged.
        handleGenericError(e)
    }

    private fun showBirthDatePicker() {
        MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.AppDatePickerDialogTheme)
            .setSelection(viewModel.birthDate?.time)
            .build()
            .let {
                it.showDialog(childFragmentManager)
                // The listener is attached after showing; the dialog only appears once the
                // fragment transaction runs, so the first confirmation is still caught. A picker
                // recreated after rotation gets it again in onCreate.
                attachBirthDateListener(it)
            }
    }

    private fun attachBirthDateListener(datePicker: MaterialDatePicker<Long>) {
        // The selection is epoch milliseconds and is passed to the view model unchanged.
        datePicker.addOnPositiveButtonClickListener { selection ->
            viewModel.setBirthDate(selection)
        }
    }

    private fun showAmericanStatePickerDialog() {
        // The current state's name goes to the dialog, and no result is read back here. The view
        // model's state changes only through the AmericanStateSelected event handled in
        // handleGlobalEvent.
        AmericanStateDialog.newInstance(viewModel.americanState?.name)
            .also { it.showDialog(childFragmentManager) }
    }
}
