/*
 * Wraps a nullable cover-art file name in a thunk action. When the action is executed, it hands
 * that name to validateCoverArtThunk together with the context, store and dispatch function it
 * receives.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateCoverArtThunk
import org.reduxkotlin.TypedStore

data class ValidateCoverArt(private val coverArtFileName: String?) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateCoverArtThunk(
            context = context,
            store = store,
            dispatch = dispatch,
            coverArtFileName = coverArtFileName
        )
    }
}
