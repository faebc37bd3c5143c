/*
 * Publishes the whole release builder state from the store into an Any? Compose state holder on
 * each invocation, so readers must cast it back before use.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class RbStateUpdate(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        result.value = (store.state as AppState).rbState
    }
}
