/*
 * Thunk action that validates the release screen from an RBState captured in the action.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateReleaseScreenThunk
import org.reduxkotlin.TypedStore

/**
 * The RBState is fixed when the action is built and is passed as releaseState. The store is passed
 * as well, so the thunk receives both the captured state and the store.
 */
data class ValidateReleaseScreen(private val rbState: RBState) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {

        validateReleaseScreenThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            releaseState = rbState
        )
    }
}
