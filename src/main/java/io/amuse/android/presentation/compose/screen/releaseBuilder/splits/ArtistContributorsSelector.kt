/*
 * Store listener that, on each call, reads the track at index from the release-builder state and
 * publishes only its contributors that have at least one artist role.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class ArtistContributorsSelector(
    private val result: MutableState<List<Contributor>>,
    private val store: TypedStore<*, *>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the store state is not AppState, and trackList[index] throws when
        // index is out of range, for example index 3 with three tracks.
        result.value = (store.state as AppState)
            .rbState.trackList[index].contributorList
            .filter { contributor ->
                contributor.roleList.any { role -> ContributorRole.artistRoleList.any { role == it } }
            }
    }
}
