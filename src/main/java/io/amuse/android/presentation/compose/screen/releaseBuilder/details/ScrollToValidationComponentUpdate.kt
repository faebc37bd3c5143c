/*
 * Copies the release builder's scroll-to-validation-component value from the store into an Any?
 * Compose state holder each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ScrollToValidationComponentUpdate(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        result.value = (store.state as AppState).rbState.actionScrollToValidationComponent
    }
}
