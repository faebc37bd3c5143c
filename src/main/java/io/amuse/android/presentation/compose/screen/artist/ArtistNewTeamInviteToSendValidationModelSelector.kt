/*
 * Each invoke copies the validation model of the new team invite from the store's AppState into a
 * Compose state; any other state type makes the cast throw.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistNewTeamInviteToSendValidationModelSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).artistState.newTeamInviteToSendValidationModel
    }
}
