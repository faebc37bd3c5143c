/*
 * Each invocation reads the store's current state and assigns the release builder's distribution
 * store list to the MutableState, replacing whatever list it held before.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class DistributionStoreListSelection(
    private val result: MutableState<List<DistributionStore>>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.distributionStoreList
    }
}
