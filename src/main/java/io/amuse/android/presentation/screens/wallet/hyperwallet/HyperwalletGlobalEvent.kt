package io.amuse.android.presentation.screens.wallet.hyperwallet

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.util.rx.BaseRxBusEvent

/**
 * Hyperwallet events sent on the app-wide Rx bus.
 */
sealed class HyperwalletGlobalEvent : BaseRxBusEvent() {
    data class AmericanStateSelected(val state: AmericanState) : HyperwalletGlobalEvent()
}
