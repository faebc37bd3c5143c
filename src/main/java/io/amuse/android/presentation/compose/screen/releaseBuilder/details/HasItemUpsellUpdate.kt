/*
 * Writes into a Compose boolean state whether the subscription state has the Set_up_your_own_label
 * upsell feature. It reads the store again on each invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import org.reduxkotlin.TypedStore

class HasItemUpsellUpdate(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        // This reads the subscription slice of the app state, not the release builder slice the
        // other updates use.
        result.value = (store.state as AppState).subscriptionState.hasFeature(
            ItemUpsell.Set_up_your_own_label
        )
    }
}
