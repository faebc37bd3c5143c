/*
 * Thunk action for checking the writer screen as a whole. Its execute call passes the nullable
 * firstName and lastName, with context, store and dispatch, to validateWritersScreenThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateWritersScreenThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

data class ValidateWriterScreen(
    private val firstName: String?,
    private val lastName: String?,
) : ThunkAction() {

    /**
     * Both names go to the thunk in one call, unlike the separate first-name and last-name
     * actions.
     */
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateWritersScreenThunk(context, store, dispatch, firstName, lastName)
    }
}
