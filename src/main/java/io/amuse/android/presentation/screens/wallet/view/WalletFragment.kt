/*
 * Runs the wallet screen and reacts to two event streams: app-wide events from the Rx event bus
 * and screen-local events from the view model. Both listeners are set up in onCreate, before any
 * view exists. Submitting a transfer method tags one analytics event either way. Success then
 * forces a data reload, and failure passes the API error to generic error handling.
 */
package io.amuse.android.presentation.screens.wallet.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.ApiError
import io.amuse.android.databinding.WalletFragmentBinding
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.wallet.WalletEventGlobal
import io.amuse.android.presentation.screens.wallet.WalletLocalEvent
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.rx.BaseRxBusEvent
import com.priralio.rxeventbus.RxEventBus
import javax.inject.Inject

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment<WalletFragmentBinding, WalletViewModel>() {

	@Inject
	lateinit var dispatchWrapper: DispatchWrapper

	override val layoutRes: Int get() = R.layout.wallet_fragment

	override val viewModel: WalletViewModel by viewModels()


	/**
	 * The subscriptions belong to the fragment instance, not its view, so view re-creation does
	 * not register them again.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupGlobalEventsListener()
		setupLocalEventsListener()
	}

	private fun handleGlobalEvent(event: BaseRxBusEvent) {
		// The bus subscriber receives every BaseRxBusEvent, so any other event type falls through
		// this when and is ignored.
		when (event) {
			is WalletEventGlobal.TransferMethodAdded -> addTransferMethodSuccessful()
			is WalletEventGlobal.TransferMethodError -> addTransferMethodFailed(event.error)
			is WalletEventGlobal.OnGoToSettingsClick -> goToSettings()
		}
	}

	private fun handleLocalEvent(event: WalletLocalEvent) {
		when (event) {
			is WalletLocalEvent.OnCustomerRelationsClicked -> {
				WebActivity.start(getParent(), event.link)
			}
		}
	}

	private fun addTransferMethodSuccessful() {
		// Success and failure share this event name and differ only in the "successful" value, so
		// both outcomes count under one analytics event.
		analyticsWrapper.tagAnalyticsEvent(
			dispatchWrapper, "HW TransferMethod Submit",
			mapOf("successful" to "true")
		)
		viewModel.loadDataSaved(force = true)
	}

	private fun addTransferMethodFailed(error: ApiError) {
		analyticsWrapper.tagAnalyticsEvent(
			dispatchWrapper, "HW TransferMethod Submit",
			mapOf("successful" to "false")
		)
		handleGenericError(error)
	}

	private fun goToSettings() {
		SingleActivity.start(requireContext(), "account")
	}

	private fun setupGlobalEventsListener() {
		RxEventBus.addSubscriber(this, BaseRxBusEvent::class.java) { event ->
			handleGlobalEvent(event)
		}
	}

	private fun setupLocalEventsListener() {
		viewModel.walletEventHandler.observe(this) { event ->
			handleLocalEvent(event)
		}
	}

}
