/*
 * Each invoke copies the user profile marked for disconnecting from the store's AppState into a
 * Compose state; any other state type makes the cast throw.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistUserProfileToDisconnectSelector(
    private val result: MutableState<Any?>,
    private val store: TypedStore<*, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = (store.state as AppState).artistState.userProfileToDisconnect
    }
}
