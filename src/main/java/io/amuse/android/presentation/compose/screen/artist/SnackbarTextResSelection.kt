package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Each call copies the artist state's snackbarTextResToShow into the MutableState, overwriting
 * whatever it held, so the shown value always matches the store's current snapshot.
 */
class SnackbarTextResSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.artistState.snackbarTextResToShow
    }
}
