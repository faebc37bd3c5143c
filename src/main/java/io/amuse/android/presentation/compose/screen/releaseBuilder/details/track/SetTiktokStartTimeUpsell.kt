/*
 * A callback that stores into a Boolean Compose state whether the subscription state in the
 * store's AppState reports the TIKTOK_START_TIME feature.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell

import org.reduxkotlin.TypedStore

class SetTiktokStartTimeUpsell(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    /**
     * The value is recomputed from the live store on each invocation.
     */
    override fun invoke() {
        state.value = (store.state as AppState)
            .subscriptionState
            .hasFeature(ItemUpsell.TIKTOK_START_TIME)
    }
}
