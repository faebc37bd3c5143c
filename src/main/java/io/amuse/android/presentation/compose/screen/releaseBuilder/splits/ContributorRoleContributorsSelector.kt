package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

/**
 * Store listener that, on each call, publishes the contributors of the track at index who hold at
 * least one role from ContributorRole.contributorRoleList.
 */
class ContributorRoleContributorsSelector(
    private val result: MutableState<List<Contributor>>,
    private val store: TypedStore<*, *>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // This throws if the state is not AppState or if index is past the end of trackList.
        result.value = (store.state as AppState)
            .rbState.trackList[index].contributorList
            .filter { contributor ->
                contributor.roleList.any { role -> ContributorRole.contributorRoleList.any { role == it } }
            }
    }
}
