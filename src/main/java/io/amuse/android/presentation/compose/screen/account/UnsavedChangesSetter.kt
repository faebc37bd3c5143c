package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Recomputes the unsaved-changes flag from the account slice on each call.
 */
private class UnsavedChangesSetter(
    private val state: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // True when a loaded user exists and the edited copy differs from it
        state.value = store.state.accountState.let {
            // With no loaded user this stays false even if an edited copy exists, so nothing
            // counts as unsaved.
            it.user != null && it.user != it.updatedUser
        }
    }
}
