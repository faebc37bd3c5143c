/*
 * Publishes the artist screen's picked role list from the Redux store into a MutableState whenever
 * invoke runs.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track.newArtist

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

private class SelectPickedRoleList(
    private val result: MutableState<List<RoleType>?>,
    private val store: TypedStore<*, *>
) : () -> Unit {

    override fun invoke() {
        // A null list is stored as null, not empty.
        result.value = (store.state as AppState).rbState.artistScreenState.pickedRoleList
    }

}
