/*
 * Copies one track's lyrics language from the store's release-builder track list into a Compose
 * state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class LyricsLanguageStateUpdater(
    private val state: MutableState<Language?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {
    override fun invoke() {
        val trackList = (store.state as AppState).rbState.trackList
        // An absent track and a track with no lyrics language both store null.
        state.value = trackList.getById(trackId)?.lyricsLanguage
    }
}
