/*
 * Groups actions under DebugAction: three data classes carry a mock-tier flag, a tier or a list of
 * actions, and three ThunkAction objects forward context, store and dispatch to a thunk function.
 */
package io.amuse.android.domain.redux.debug.action

import android.content.Context
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.debug.thunk.resetRBStateThunk
import io.amuse.android.domain.redux.debug.thunk.loadMockRBStateThunk
import io.amuse.android.domain.redux.debug.thunk.updateActionListThunk
import org.reduxkotlin.TypedStore

interface DebugAction : BaseAction, PrintableAction {
    data class UseMockTier(val isActive: Boolean) : DebugAction
    data class SetMockTier(val tier: Tier) : DebugAction
    /**
     * The star projection accepts a list of any element type, so readers get elements only as
     * Any?.
     */
    data class SetLastActions(val actionList: List<*>) : DebugAction
    /**
     * This object and ResetState extend only ThunkAction, unlike LoadLastActions, so they are not
     * DebugAction instances despite being nested here.
     */
    object PopulateMockRBState : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            loadMockRBStateThunk(context, store, dispatch)
        }
    }
    object ResetState : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            resetRBStateThunk(context, store, dispatch)
        }
    }
    object LoadLastActions : ThunkAction(), DebugAction {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            updateActionListThunk(context, store, dispatch)
        }
    }
}
