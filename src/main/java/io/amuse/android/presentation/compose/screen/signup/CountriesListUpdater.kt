/*
 * Each call copies the store's configState.countriesList into a Compose MutableState so
 * composables reading it see the new list.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class CountriesListUpdater(
    private val result: MutableState<Any?>, private val store: TypedStore<AppState, Any>,
) : () -> Unit {
    /**
     * The list is read from the store at call time, so each call publishes the latest value.
     */
    override operator fun invoke() {
        val state = store.state
        result.value = state.configState.countriesList
    }

}
