/*
 * Callable that copies accountState.shouldEnableOtp, not wallet state, into a Compose MutableState
 * on each invoke.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class OtpEnabledSelector(val result: MutableState<Boolean>, val store: TypedStore<AppState, *>) : () -> Unit {
    override fun invoke() {
        result.value = store.getState().accountState.shouldEnableOtp
    }
}
