/*
 * Each invoke() copies the release-builder hasBeenReleased value from the store into the given
 * MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class HasBeenReleasedSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // The store's state must be an AppState, or the cast throws ClassCastException.
        result.value = (store.state as AppState).rbState.hasBeenReleased
    }
}
