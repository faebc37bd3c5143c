/*
 * A store listener that, on each call, copies the release builder's release time from the store
 * state (cast to AppState) into a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.summary

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseTimeSubscriber(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).rbState.releaseTime
    }
}
