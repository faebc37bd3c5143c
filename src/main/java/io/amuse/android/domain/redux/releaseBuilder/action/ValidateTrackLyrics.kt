/*
 * Carries a track id, whether the track has lyrics and a nullable lyrics language, and on
 * execution hands these unchanged to the lyrics validation thunk with the context, store and
 * dispatch.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateTrackLyricsThunk

import org.reduxkotlin.TypedStore

data class ValidateTrackLyrics(
    val hasLyrics: Boolean,
    val lyricsLanguage: String?,
    val trackId: Long,
): ThunkAction() {

    override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
        validateTrackLyricsThunk(context, store, dispatch, hasLyrics, lyricsLanguage, trackId)
    }
}
