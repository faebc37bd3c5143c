/*
 * Callable that copies the name of the release builder's chosen language into a MutableState each
 * time it runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseLanguageNameSelectorUpdate(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // When no release language is chosen, the state gets an empty string.
        result.value = store.state.rbState.releaseLanguage?.name ?: ""
    }
}
