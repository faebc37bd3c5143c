/*
 * On each call, sets a Compose boolean state to true only while the release builder's
 * languagePickerLoadingState equals LoadingState.Loading, and to false for any other value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

internal class ReleaseLoadingStateSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {

    override fun invoke() {
        // The cast assumes the store's state is an AppState and throws otherwise.
        result.value =
            (store.state as AppState).rbState.languagePickerLoadingState == LoadingState.Loading
    }

}
