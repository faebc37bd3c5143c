/*
 * Thunk action that hands a nullable genre string to validateGenreThunk, together with the
 * context, store and dispatch function it is executed with.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateGenreThunk
import org.reduxkotlin.TypedStore

/**
 * A null genre is forwarded unchanged.
 */
data class ValidateReleaseGenre(private val genre: String?) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateGenreThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            genre = genre
        )
    }
}
