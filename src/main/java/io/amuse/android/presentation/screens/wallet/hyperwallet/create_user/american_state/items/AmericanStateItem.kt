/*
 * Pairs a state with a click callback so that a bound row can pass its own state to the listener.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.items

import io.amuse.android.domain.model.american_state.AmericanState

data class AmericanStateItem(
    val state: AmericanState,
    private val onClick: (AmericanState) -> Unit,
) {
    fun stateClicked() {
        onClick.invoke(state)
    }
}
