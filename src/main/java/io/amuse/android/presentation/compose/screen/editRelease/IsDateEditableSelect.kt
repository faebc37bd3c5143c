/*
 * Copies the edit-release isDateEditable flag from the store's AppState into a Boolean Compose
 * state each time it runs.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class IsDateEditableSelect(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).editRelease.isDateEditable
    }
}
