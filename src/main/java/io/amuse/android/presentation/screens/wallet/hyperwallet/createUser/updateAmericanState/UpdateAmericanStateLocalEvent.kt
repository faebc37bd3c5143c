/*
 * Event the view model sends to the fragment after the state is saved. It carries the payee data
 * the fragment uses to choose its next step.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState

import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class UpdateAmericanStateLocalEvent : BaseRxBusEvent() {

    data class AmericanStateUpdated(val payeeData: PayeeData) : UpdateAmericanStateLocalEvent()
}
