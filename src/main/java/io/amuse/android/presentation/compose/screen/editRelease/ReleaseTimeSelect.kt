/*
 * Copies the release time from the store's edit-release state into a LocalTime? Compose state on
 * every call, replacing whatever it held.
 */
package io.amuse.android.presentation.compose.screen.editRelease

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import kotlinx.datetime.LocalTime
import org.reduxkotlin.TypedStore

class ReleaseTimeSelect(
    private val result: MutableState<LocalTime?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).editRelease.releaseTime
    }
}
