/*
 * Holds a release title and, when executed, forwards it with the context, store and dispatch to
 * the title-language thunk; the action itself checks and dispatches nothing.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTitleLanguageThunk

import org.reduxkotlin.TypedStore

data class ValidateReleaseTitleLanguage(
    val releaseTitle: String
): ThunkAction() {
    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTitleLanguageThunk(context, store, dispatch, releaseTitle)
    }

}
