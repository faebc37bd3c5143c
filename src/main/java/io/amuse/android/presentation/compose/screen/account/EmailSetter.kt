/*
 * Copies the edited user's email into a Compose state, using an empty string when there is no
 * edited user or email.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class EmailSetter(
    private val state: MutableState<String>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        state.value = store.state.accountState.updatedUser?.email ?: ""
    }
}
