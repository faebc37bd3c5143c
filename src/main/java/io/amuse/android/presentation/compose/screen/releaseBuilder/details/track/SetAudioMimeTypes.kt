/*
 * Copies the configured audio MIME type list from the store's AppState into an array-typed Compose
 * state each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SetAudioMimeTypes(
    private val state: MutableState<Array<String>>,
    private val store: TypedStore<*, *>
) : () -> Unit {
    override fun invoke() {
        // toTypedArray builds a new Array on every call.
        state.value = (store.state as AppState).configState.audioMimeTypeList.toTypedArray()
    }
}
