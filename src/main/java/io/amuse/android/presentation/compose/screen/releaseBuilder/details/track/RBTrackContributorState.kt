/*
 * Serves as a no-argument callback. Each call reads the store's current AppState, finds one
 * non-artist contributor of the track with trackId, and writes it into a Compose MutableState.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details.track

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.getById
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class RBTrackContributorState(
    private val result: MutableState<Contributor?>,
    private val store: TypedStore<*, *>,
    private val trackId: Long,
    private val artistId: Long,
) : () -> Unit {

    override fun invoke() = update()

    private fun update() {
        val state = store.state as AppState
        val firstTrack = state.rbState.trackList.getById(trackId)
        // Only contributors with a role in contributorRoleList are matched by artistId. A missing
        // track, or an id held only under other roles, yields an empty Contributor() instead of
        // null.
        val artist = firstTrack
            ?.contributorList
            ?.filter {
                it.roleList.any { role -> role in ContributorRole.contributorRoleList }
            }
            ?.find { it.id == artistId }
            ?: Contributor()

        result.value = artist
    }
}
