/*
 * On each invoke, reads invitation data from the store's navigation state, not the signup state,
 * and writes it to a Compose MutableState; the value is null when none is present.
 */
package io.amuse.android.presentation.compose.screen.signup

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.model.invite.InvitationData

internal class SelectInvitationData(
    private val result: MutableState<InvitationData?>,
    private val store: TypedStore<AppState, Any>
) : (() -> Unit) {
    override fun invoke() {
        result.value = store.state.navigationState.invitationData
    }
}
