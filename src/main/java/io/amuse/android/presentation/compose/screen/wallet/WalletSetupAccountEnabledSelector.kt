package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class WalletSetupAccountEnabledSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() = updateResult()

    fun updateResult() = result.run {
        // Copies the setup-account-enabled flag into Compose state; the AppState cast is
        // unchecked.
        value = (store.state as AppState).walletState.isSetupAccountEnabled()
    }
}
