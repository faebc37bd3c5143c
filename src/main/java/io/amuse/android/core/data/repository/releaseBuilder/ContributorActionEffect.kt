/*
 * Routes each contributor-builder action to its effect. Most effects are launched as separate
 * coroutines on the repository's scope, so this function returns without waiting for them.
 * SetSpotifySearchField is handled directly by setting spotifySearchRefresh to true. Any other
 * action is ignored.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ContributorBuilderRepository.contributorActionEffect(action: ContributorBuilderAction) {
    // Each launched effect runs in its own coroutine, so effects from two actions sent in a row
    // may finish in either order.
    when (action) {
        is ContributorBuilderAction.CreateContributor -> scope.launch { createContributorEffect(action) }
        is ContributorBuilderAction.SetContributorSearchValue -> scope.launch {
            setContributorSearchValueEffect(
                action
            )
        }

        is ContributorBuilderAction.ValidateContributorName -> scope.launch {
            validateContributorNameEffect(
                action
            )
        }

        is ContributorBuilderAction.ValidateArtistRoles -> scope.launch {
            validateArtistRolesEffect(
                action
            )
        }

        is ContributorBuilderAction.SetSpotifySearchField -> spotifySearchRefresh.update { true }
        is ContributorBuilderAction.LoadRelatedArtists -> scope.launch { loadRelatedArtistsEffect(action) }
        else -> {}
    }
}
