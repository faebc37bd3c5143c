/*
 * Passes the LoadRelatedArtists action's artistId to setRelatedArtistsFromRemote, and suspends
 * until it returns.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction

internal suspend fun ContributorBuilderRepository.loadRelatedArtistsEffect(
    action: ContributorBuilderAction.LoadRelatedArtists,
) {
    setRelatedArtistsFromRemote(action.artistId)
}
