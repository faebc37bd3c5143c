/*
 * Holds a release title and, when executed, passes it with the context, store and dispatch to the
 * title validation thunk, which does all the checking.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateReleaseTitleThunk

import org.reduxkotlin.TypedStore

data class ValidateReleaseTitle(
    val releaseTitle: String
): ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateReleaseTitleThunk(context, store, dispatch, releaseTitle)
    }
}
