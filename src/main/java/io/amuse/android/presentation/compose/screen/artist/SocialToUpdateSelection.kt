package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Each call reads socialToUpdate from the store's current artist state and assigns it to the
 * MutableState, discarding the previous value.
 */
class SocialToUpdateSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.artistState.socialToUpdate
    }
}
