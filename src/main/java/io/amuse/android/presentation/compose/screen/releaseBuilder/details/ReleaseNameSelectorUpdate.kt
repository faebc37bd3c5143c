/*
 * Callable that copies the release builder's release name from the store into a MutableState each
 * time it runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseNameSelectorUpdate(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // A null release name is copied through as null.
        result.value = store.state.rbState.releaseName
    }
}
