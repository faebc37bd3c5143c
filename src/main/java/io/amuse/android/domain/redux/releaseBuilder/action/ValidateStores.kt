/*
 * Wraps a list of distribution stores as both a ThunkAction and a BaseAction. On execution, it
 * hands the whole list, with the context, store and dispatch, to the store validation thunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action


import android.content.Context
import io.amuse.android.domain.model.distributionStore.DistributionStore

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateStores

import org.reduxkotlin.TypedStore

data class ValidateStores(
    val storeList: List<DistributionStore>
): ThunkAction(), BaseAction {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateStores(context, store, dispatch, storeList)
    }

}
