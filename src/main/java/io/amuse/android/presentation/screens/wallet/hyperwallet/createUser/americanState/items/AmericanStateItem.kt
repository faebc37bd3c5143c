/*
 * Pairs a state with a click callback, so a bound row can report which state was tapped.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items

import io.amuse.android.domain.model.americanState.AmericanState

data class AmericanStateItem(
    val state: AmericanState,
    private val onClick: (state: AmericanState) -> Unit,
) {

    fun stateClicked() = onClick.invoke(state)
}
