/*
 * Wraps contributor-name validation as a thunk action. When dispatched, execute forwards the
 * store, the dispatch function and the possibly null name to validateContributorName.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateContributorName
import org.reduxkotlin.TypedStore

data class ValidateContributorName(
    val validationMap: Map<String, Boolean>,
    val name: String?
) : ThunkAction() {
    override suspend fun execute(context: Context, state: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateContributorName(context, state, dispatch, name)
    }
}
