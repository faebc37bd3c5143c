package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Mirrors the wallet flag isSetupAccountEnabled into a Compose state on each call.
 */
class SetupAccountEnabledSelector(
    val result: MutableState<Boolean>,
    val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.getState().walletState.isSetupAccountEnabled()
    }
}
