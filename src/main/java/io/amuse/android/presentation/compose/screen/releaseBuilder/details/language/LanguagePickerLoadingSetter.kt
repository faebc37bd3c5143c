/*
 * Sets a Compose Boolean state to whether the release builder's language picker loading state
 * currently equals LoadingState.Loading.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

class LanguagePickerLoadingSetter(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // Any other loading state value yields false.
        result.value = (store.state as AppState).rbState.languagePickerLoadingState ==
                LoadingState.Loading
    }
}
