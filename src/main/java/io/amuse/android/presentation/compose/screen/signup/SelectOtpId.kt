/*
 * Reads the OTP id straight from the store's otpState on each invoke and stores it, possibly null,
 * in a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class SelectOtpId(
    private val result: MutableState<Long?>,
    private val store: TypedStore<AppState, Any>,
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state.otpState.otpId
    }
}
