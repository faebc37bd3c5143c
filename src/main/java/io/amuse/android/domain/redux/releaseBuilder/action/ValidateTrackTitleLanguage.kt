/*
 * Wraps a track's language choice, the track count and the track id in a thunk action. Its execute
 * call forwards them, with the context, store and dispatch, to validateTrackTitleLanguageThunk.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackTitleLanguageThunk
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * trackLanguage may be null and is passed on unchanged, so any null handling lies in the thunk.
 */
data class ValidateTrackTitleLanguage(
    private val trackLanguage: String?,
    private val trackSize: Int,
    private val trackId: Long,
) : ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackTitleLanguageThunk(
            context,
            store,
            dispatch,
            trackLanguage,
            trackSize,
            trackId,
        )
    }
}
