/*
 * Copies the edit-release release id into an Any?-typed Compose state on every call, reading the
 * store's AppState.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ReleaseIdSelect(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).editRelease.releaseId
    }
}
