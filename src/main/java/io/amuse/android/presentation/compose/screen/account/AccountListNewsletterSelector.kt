/*
 * Turns the current user's newsletter opt-in into a localized yes or no string and writes it into
 * the shared Compose state.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.getResString
import org.reduxkotlin.TypedStore

class AccountListNewsletterSelector(
    private val result: MutableState<String>,
    private val store: TypedStore<AppState, *>
) : () -> Unit {

    override fun invoke() {
        result.value = getResString(
            when (store.state.accountState.user?.newsletter ?: false) {
                true -> R.string.amuse_app_generic_yes
                false -> R.string.amuse_app_generic_no
            }
        )
    }
}
