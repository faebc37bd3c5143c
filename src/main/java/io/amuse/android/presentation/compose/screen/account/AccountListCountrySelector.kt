/*
 * When invoked, reads the current user's country code from the store and writes the matching
 * country name into the shared Compose state. The state is set to null when there is no user or no
 * country.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.extension.getCountryName
import org.reduxkotlin.TypedStore

class AccountListCountrySelector(
    private val result: MutableState<String?>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {
    override fun invoke() {
        result.value = store.state
            .accountState.user?.country?.let { getCountryName(it) }
    }
}
