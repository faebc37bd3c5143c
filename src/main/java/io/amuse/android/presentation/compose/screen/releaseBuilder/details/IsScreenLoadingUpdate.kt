/*
 * Turns the release builder screen loading state from the store into a Compose boolean each time
 * it is invoked.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

class IsScreenLoadingUpdate(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        // Only Loading gives true; every other loading state gives false.
        result.value = (store.state as AppState).rbState.screenLoadingSate == LoadingState.Loading
    }
}
