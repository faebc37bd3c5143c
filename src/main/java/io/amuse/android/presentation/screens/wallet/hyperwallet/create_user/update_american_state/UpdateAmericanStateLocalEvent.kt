/*
 * Defines the single event this screen's view model emits: the state was updated, with payee data
 * that decides the next screen.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state

import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.util.rx.BaseRxBusEvent

sealed class UpdateAmericanStateLocalEvent : BaseRxBusEvent() {
    data class AmericanStateUpdated(val payeeData: PayeeData) : UpdateAmericanStateLocalEvent()
}
