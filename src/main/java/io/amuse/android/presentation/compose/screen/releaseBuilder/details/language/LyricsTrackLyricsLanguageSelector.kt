/*
 * On each call, writes the lyrics language of the track with the given id, taken from the store's
 * release builder track list, into a nullable Compose state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class LyricsTrackLyricsLanguageSelector(
    private val result: MutableState<Language?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
) : () -> Unit {

    override fun invoke() {
        // There is no fallback here: an id that matches no track sets the state to null.
        result.value = (store.state as AppState).rbState.trackList.getById(trackId)?.lyricsLanguage
    }
}
