/*
 * When invoked, copies the current user's last name from the store into the shared Compose state,
 * or null when there is no user.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountListLastNameSelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state
            .accountState.user?.lastName
    }
}
