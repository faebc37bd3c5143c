package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Each call copies availableTeamRoles from the store's current config state into the MutableState,
 * replacing the previous value.
 */
class TeamRolesSelection(
    private val result: MutableState<Any?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {

    override fun invoke() {
        result.value = store.state.configState.availableTeamRoles
    }
}
