/*
 * Copies the release builder language list from the store's state into a Compose state on each
 * call, so composables reading that state recompose with the latest list.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class LyricsLanguageListSelector(
    private val result: MutableState<List<Language>>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if the store's state is not an AppState.
        result.value = (store.state as AppState).rbState.languageList
    }

}
