/*
 * Copies the invitation data held in the store's navigation state into a Compose MutableState each
 * time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.model.invite.InvitationData

private class InvitationDataSelector(
    private val result: MutableState<InvitationData?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if the store's state is not an AppState.
        val state = store.state as AppState
        // A null value is written through unchanged.
        result.value = state.navigationState.invitationData
    }
}
