/*
 * Each invoke() asks the subscription state whether the PRE_SAVE upsell feature is present and
 * writes that answer into the given MutableState. Unlike its sibling selectors, it reads
 * subscriptionState rather than the release-builder state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import org.reduxkotlin.TypedStore

class PreSaveFeatureSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).subscriptionState.hasFeature(ItemUpsell.PRE_SAVE)
    }
}
