/*
 * Each invoke copies the loading flag for the invite resend from the store's AppState into a
 * Compose state; any other state type makes the cast throw.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistTeamInviteToResendIsLoadingSelector(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).artistState.teamInviteToResendIsLoading
    }
}
