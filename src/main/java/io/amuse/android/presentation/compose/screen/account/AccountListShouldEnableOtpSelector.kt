/*
 * When invoked, copies the account state's shouldEnableOtp flag from the store into the shared
 * Boolean Compose state.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountListShouldEnableOtpSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {

    override fun invoke() {
        result.value =
            store.state.accountState.shouldEnableOtp
    }
}
