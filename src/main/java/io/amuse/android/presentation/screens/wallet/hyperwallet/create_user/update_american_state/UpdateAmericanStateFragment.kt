/*
 * Lets the user choose a US state, submit it and then move on. The picker dialog reports its
 * choice through the global RxEventBus as AmericanStateSelected, which is passed to the view
 * model. The continue button sends the update only when the view model's data check passes, and
 * the AmericanStateUpdated event that follows decides the next screen. Both event listeners are
 * set up in onCreate, before the view exists, while the click listeners need the binding and are
 * set in onViewCreated.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.amuse.android.R
import io.amuse.android.presentation.screens.wallet.WalletEventGlobal
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.AmericanStateDialog
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.showDialog
import io.amuse.android.util.extensions.showSnack
import com.priralio.rxeventbus.RxEventBus

class UpdateAmericanStateFragment : Hilt_UpdateAmericanStateFragment() {

    override val layoutRes: Int get() = R.layout.hyperwallet_update_american_state_fragment

    override val viewModel by viewModels<UpdateAmericanStateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLocalEventsListener()
        setupGlobalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() = with(dataBinding) {
        americanState.setNonFocusClickListener {
            showAmericanStatePickerDialog()
        }

        btnContinue.setOnSafeClickListener {
            if (viewModel.isDataValid()) viewModel.updateState()
        }
    }

    private fun setupLocalEventsListener() {
        // The fragment itself is the lifecycle owner here, not its view, which matches setting
        // this up in onCreate.
        viewModel.walletEventHandler.observe(this) {
            handleLocalEvent(it)
        }
    }

    private fun handleLocalEvent(event: UpdateAmericanStateLocalEvent) {
        when (event) {
            is UpdateAmericanStateLocalEvent.AmericanStateUpdated -> nextStep(event)
        }
    }

    private fun setupGlobalEventsListener() {
        RxEventBus.addSubscriber(this, HyperwalletGlobalEvent::class.java) {
            handleGlobalEvent(it)
        }
    }

    private fun handleGlobalEvent(event: HyperwalletGlobalEvent) {
        when (event) {
            is HyperwalletGlobalEvent.AmericanStateSelected -> viewModel.setState(event.state)
        }
    }

    private fun nextStep(updated: UpdateAmericanStateLocalEvent.AmericanStateUpdated) {
        // When the payee data forces a new transfer method, the wallet screen is told to start
        // account setup and the back stack is popped to walletFragment, which stays on the stack.
        // Otherwise a confirmation snack is shown and the app navigates to the wallet.
        if (updated.payeeData.forceNewTransferMethod) {
            RxEventBus.notifySubscribers(
                WalletEventGlobal.OnSetupAccountClicked(
                    payeeData = updated.payeeData
                )
            )
            findNavController().popBackStack(R.id.walletFragment, false)
        } else {
            // The snack is skipped if the fragment has no view at this point.
            view?.showSnack(R.string.american_state_msg_updates)
            findNavController().navigate(UpdateAmericanStateFragmentDirections.toWalletFragment())
        }
    }

    private fun showAmericanStatePickerDialog() {
        val americanState = viewModel.americanState
        // Passes the name of the state already set, or null if the view model has none yet.
        AmericanStateDialog.newInstance(americanState?.name).showDialog(childFragmentManager)
    }
}
