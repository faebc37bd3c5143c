/*
 * Mirrors the current genre's name from the store into a Compose string state each time it is
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class GenreNameUpdate(
    private val result: MutableState<String>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        // With no genre set, the state gets an empty string, since the holder does not accept
        // null.
        val name = (store.state as AppState).rbState.genre?.name ?: ""
        result.value = name
    }
}
