/*
 * Copies authState.isLoading from the store into a Compose MutableState each time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInLoadingState(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.authState.isLoading
    }
}
