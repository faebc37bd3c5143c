/*
 * A reusable () -> Unit that writes into a Boolean Compose state whether the current subscription
 * state reports the Monetize_on_Content_ID feature.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell

import org.reduxkotlin.TypedStore

class SetMonetizeOnContentIdUpsell(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    /**
     * Reads store.state afresh on each call, so nothing is cached between invocations.
     */
    override fun invoke() {
        state.value = (store.state as AppState)
            .subscriptionState
            .hasFeature(ItemUpsell.Monetize_on_Content_ID)
    }
}
