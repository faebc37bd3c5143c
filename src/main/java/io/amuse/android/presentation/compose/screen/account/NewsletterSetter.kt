/*
 * Mirrors the edited user's newsletter flag into a Compose state and treats a missing edited user
 * or flag as false.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class NewsletterSetter(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.accountState.updatedUser?.newsletter ?: false
    }
}
