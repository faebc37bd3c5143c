/*
 * Defines the closed set of contributor-builder actions, each an RBAction that is also a
 * BaseAction and PrintableAction and carries only data, with no behaviour of its own. Because the
 * class is sealed, a when over ContributorBuilderAction can be exhaustive. The actions cover
 * resetting the screen, search input, profile and role selection, validation updates, creating a
 * contributor, role checks and loading related artists.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import io.amuse.android.util.LoadingState

sealed class ContributorBuilderAction : RBAction(), BaseAction, PrintableAction {

    /**
     * An object, not a data class, because the reset has no payload, so every dispatch uses the
     * same single instance.
     */
    object ResetContributorBuilderScreen : ContributorBuilderAction()

    data class SetContributorSearchValue(val searchField: String) : ContributorBuilderAction()

    data class SetSpotifyProfile(val spotifyArtist: SpotifyArtist) : ContributorBuilderAction()

    /**
     * The profile is nullable, so this action may be dispatched with no profile at all.
     */
    data class SetContributorProfile(val contributorArtist: ContributorBuilderModel?) :
        ContributorBuilderAction()

    data class SetSpotifySearchField(val searchQuery: String) : ContributorBuilderAction()

    data class SetContributorRoleList(val artistRoleList: List<ContributorRole>) :
        ContributorBuilderAction()

    /**
     * Restates BaseAction, which the sealed parent already implements, so it adds nothing to this
     * type.
     */
    data class SetRelatedContributorList(val relatedArtistList: List<ContributorBuilderModel>) :
        ContributorBuilderAction(), BaseAction

    data class SetContributorScreenLoadingState(val loadingState: LoadingState) :
        ContributorBuilderAction()

    data class SetContributorRole(val artistRole: ContributorRole) :
        ContributorBuilderAction()

    data class UpdateContributorValidation(
        val component: ContributorBuilderValidation,
        val validationModel: ValidationModel?,
    ) : ContributorBuilderAction()

    /**
     * Unlike UpdateContributorValidation, which sets the result for one component, this carries a
     * whole map keyed by component, and any value in it may be null.
     */
    data class UpdateContributorValidationMap(
        val validationMap: Map<ContributorBuilderValidation, ValidationModel?>,
    ) : ContributorBuilderAction()

    data class ValidateContributorName(val name: String?) : ContributorBuilderAction()

    /**
     * spotifyId and spotifyImageUrl are nullable, so a contributor may be created without Spotify
     * data.
     */
    data class CreateContributor(
        val trackId: Long,
        val contributor: ContributorBuilderModel,
        val roleList: List<ContributorRole>,
        val artistList: List<Contributor>,
        val spotifyId: String?,
        val spotifyImageUrl: String?,
    ) : ContributorBuilderAction()

    data class ValidateArtistRoles(
        val artistList: List<Contributor>,
        val roleList: List<ContributorRole>,
    ) : ContributorBuilderAction()

    /**
     * Has the same payload shape as ValidateArtistRoles, so only the action type tells the two
     * apart.
     */
    data class ValidateContributorRoles(
        val artistList: List<Contributor>,
        val roleList: List<ContributorRole>,
    ) : ContributorBuilderAction()

    data class FetchRelatedArtists(val artistId: Long) : ContributorBuilderAction()

    /**
     * Carries only an artistId, exactly like FetchRelatedArtists, so a handler matching one of
     * these types does not match the other.
     */
    data class LoadRelatedArtists(
        val artistId: Long,
    ) : ContributorBuilderAction()
}
