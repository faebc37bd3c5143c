/*
 * Copies the release builder's release language from the store's AppState into a Compose state
 * holder on each invocation.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.language

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseLanguageSetter(
    private val result: MutableState<*>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    /**
     * store.state must be an AppState, or this cast throws ClassCastException.
     */
    override fun invoke() {
        (result as MutableState<Any?>).value =
            ((store.state as AppState).rbState.releaseLanguage)
    }
}
