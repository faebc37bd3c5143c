/*
 * Callable that copies the release builder's chosen Language object from the store into a
 * MutableState each time it runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseLanguageSelectorUpdate(
    private val result: MutableState<Language?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // The whole Language is copied, and null when unset, unlike the name-only variant, which
        // writes an empty string.
        result.value = store.state.rbState.releaseLanguage
    }
}
