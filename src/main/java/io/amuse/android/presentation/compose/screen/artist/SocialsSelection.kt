package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Each call publishes the current artist's socials to the MutableState. If no artist is loaded, or
 * its socials are null, the elvis fallback stores an empty list, so readers never get null here.
 */
class SocialsSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        with(store.state.artistState) {
            result.value = artist?.socials ?: listOf<Social>()
        }
    }
}
