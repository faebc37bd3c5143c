/*
 * Builds a Contributor from builder state. It reuses the model's id when there is one, and
 * otherwise creates the contributor remotely and builds from the returned DTO. In both cases the
 * picked roles become the role list. When there is no photo URL, the model's Spotify image is used
 * instead.
 */
package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel

internal suspend fun ContributorBuilderRepository.createContributorLocalOrRemoteIfEmpty(
    contributorBuilderModel: ContributorBuilderModel,
    pickedRoles: List<ContributorRole>,
): Contributor? {
    // With a non-null id, no remote call is made and every field is copied from the model.
    return if (contributorBuilderModel.id != null) {
        Contributor(
            id = contributorBuilderModel.id,
            artistName = contributorBuilderModel.name,
            roleList = pickedRoles,
            photoUrl = contributorBuilderModel.photoUrl ?: contributorBuilderModel.spotifyImage,
            appleId = contributorBuilderModel.appleId,
            spotifyId = contributorBuilderModel.spotifyId,
            hasOwner = contributorBuilderModel.hasOwner,
        )
    } else {
        val result: ContributorArtistDto? = createContributorRemote(
            contributorName = contributorBuilderModel.name,
            spotifyId = contributorBuilderModel.spotifyId
        )
        // If createContributorRemote returns null, this function returns null too. In the remote
        // case, the name, ids and hasOwner come from the DTO, not the model.
        result?.let {
            Contributor(
                id = result.id,
                artistName = result.name,
                roleList = pickedRoles,
                photoUrl = result.photoUrl ?: contributorBuilderModel.spotifyImage,
                hasOwner = result.hasOwner,
                appleId = result.appleId,
                spotifyId = result.spotifyId
            )
        }
    }
}
