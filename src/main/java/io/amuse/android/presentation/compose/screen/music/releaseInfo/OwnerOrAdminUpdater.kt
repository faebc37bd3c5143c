/*
 * Each call sets a Compose boolean to whether the store's current artist holds the OWNER or ADMIN
 * team role.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class OwnerOrAdminUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {
    override fun invoke() {
        updateResult()
    }

    private fun updateResult() {
        // A missing artist yields a null role, which matches neither constant, so the result
        // becomes false; any other role also gives false.
        result.value = store.state.artistState.artist?.role == TeamRoleType.OWNER ||
            store.state.artistState.artist?.role == TeamRoleType.ADMIN
    }
}
