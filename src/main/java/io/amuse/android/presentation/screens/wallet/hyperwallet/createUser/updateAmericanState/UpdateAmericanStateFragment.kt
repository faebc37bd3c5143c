/*
 * Screen for changing the user's American state during wallet setup. A state picked in the picker
 * dialog arrives over the global event bus and is passed to the view model. Continue asks the view
 * model to save, but only when its data is valid. The view model's local event then picks the
 * exit: dispatch a setup action and return to the wallet, or show a confirmation snackbar and
 * return.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.HyperwalletUpdateAmericanStateFragmentBinding
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.AmericanStateDialog
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extension.showDialog
import io.amuse.android.util.extensions.showSnack
import com.priralio.rxeventbus.RxEventBus
import javax.inject.Inject
import org.reduxkotlin.TypedStore

@AndroidEntryPoint
class UpdateAmericanStateFragment :
    Hilt_UpdateAmericanStateFragment<HyperwalletUpdateAmericanStateFragmentBinding, UpdateAmericanStateViewModel>() {

    override val viewModel: UpdateAmericanStateViewModel by viewModels()

    override val layoutRes: Int
        get() = R.layout.hyperwallet_update_american_state_fragment

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    @Inject
    lateinit var store: TypedStore<AppState, Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event listeners are registered in onCreate, so they are set up once per fragment
        // instance and not again each time the view is recreated.
        setupLocalEventsListener()
        setupGlobalEventsListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners need dataBinding, so they are set up only once the view exists.
        setupListeners()
    }

    private fun setupGlobalEventsListener() {
        // The subscription is keyed on this fragment and filtered to HyperwalletGlobalEvent.
        RxEventBus
            .addSubscriber(this, HyperwalletGlobalEvent::class.java) { event ->
                handleGlobalEvent(event)
            }
    }

    private fun handleGlobalEvent(event: HyperwalletGlobalEvent) {
        // Only a state selection is acted on; every other wallet event is ignored here.
        when (event) {
            is HyperwalletGlobalEvent.AmericanStateSelected -> viewModel.setState(event.state)
            else -> {}
        }
    }

    private fun setupLocalEventsListener() {
        // The fragment itself is the lifecycle owner here, not its view.
        viewModel.walletEventHandler.observe(this) {
            handleLocalEvent(it)
        }
    }

    private fun handleLocalEvent(event: UpdateAmericanStateLocalEvent) {
        when (event) {
            is UpdateAmericanStateLocalEvent.AmericanStateUpdated -> nextStep(event)
        }
    }

    private fun setupListeners() {
        with(dataBinding) {
            americanState.setNonFocusClickListener {
                showAmericanStatePickerDialog()
            }
            btnContinue.setOnSafeClickListener {
                // When the data is invalid, the tap does nothing.
                if (viewModel.isDataValid()) {
                    viewModel.updateState()
                }
            }
        }
    }

    private fun showAmericanStatePickerDialog() {
        // Passes the current state's name, or null when no state is set yet.
        AmericanStateDialog
            .newInstance(state = viewModel.americanState?.name)
            .showDialog(childFragmentManager)
    }

    private fun nextStep(updated: UpdateAmericanStateLocalEvent.AmericanStateUpdated) {
        // In this branch the transfer method has to be set up again, so the setup action goes out
        // before navigating. hasPayeeButMissingTrm is therefore always true here.
        if (updated.payeeData.forceNewTransferMethod) {
            with(dispatchWrapper) {
                dispatch(
                    WalletAction.OnSetupAccountClicked(
                        hasPayeeButMissingTrm = updated.payeeData.forceNewTransferMethod,
                        userCountryHasHyperwallet = this@UpdateAmericanStateFragment.store.state.walletState.userCountryHasHyperwallet,
                    ),
                )
                dispatch(NavigationAction.BackTo("wallet"))
            }
        } else {
            // When the view is gone, the snackbar is skipped but navigation still happens.
            view?.showSnack(R.string.american_state_msg_updates)
            dispatchWrapper.dispatch(NavigationAction.BackTo("wallet"))
        }
    }
}
