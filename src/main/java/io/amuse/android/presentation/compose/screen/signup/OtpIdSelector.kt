/*
 * Pushes the store's current OTP id into a Compose MutableState on each invocation.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class OtpIdSelector(
    private val result: MutableState<Long?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // The cast fails with ClassCastException unless the store holds an AppState.
        val state = store.state as AppState
        // Null passes through as null.
        result.value = state.otpState.otpId
    }
}
