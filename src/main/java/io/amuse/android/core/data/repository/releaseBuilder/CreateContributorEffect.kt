/*
 * Passes the CreateContributor action's contributor, role list, artist list and track id to
 * createContributorAndSetToReleaseBuilder, and suspends until that call returns.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction

internal suspend fun ContributorBuilderRepository.createContributorEffect(
    action: ContributorBuilderAction.CreateContributor,
) {
    createContributorAndSetToReleaseBuilder(
        contributorArtist = action.contributor,
        roleList = action.roleList,
        artistList = action.artistList,
        trackId = action.trackId
    )
}
