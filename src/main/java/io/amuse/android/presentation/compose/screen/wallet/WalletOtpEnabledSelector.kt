/*
 * Copies accountState.shouldEnableOtp, an account field rather than a wallet field, from the
 * store's current AppState into the Boolean MutableState whenever invoked.
 */
package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletOtpEnabledSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        value = (store.state as AppState).accountState.shouldEnableOtp
    }
}
