/*
 * Defines the closed set of messages for artist-related state and requests: artist lists, team
 * invites and roles, social and about links, and linking or unlinking Spotify and Audiomack
 * profiles. Because the class is sealed, every subtype is declared here, so a when over
 * ArtistAction can cover all cases without an else branch. Most subtypes are data classes, so two
 * actions with equal fields compare equal. Several edits come as a trio: the item being edited, a
 * loading flag and a validation model.
 */
package io.amuse.android.domain.redux.artist

import androidx.annotation.StringRes
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole

sealed class ArtistAction : BaseAction, PrintableAction {
    data class SetArtists(val artists: List<Artist>) : ArtistAction()
    /**
     * Nullable, so an action with no message resource id can be dispatched.
     */
    data class SetSnackBarMessage(@StringRes val messageResId: Int?) : ArtistAction()
    data class SetArtist(val artist: Artist) : ArtistAction()
    /**
     * Like the other nullable holders below, null can be sent in place of an invite.
     */
    data class SetTeamInviteToResend(val teamInvite: TeamInvite?) : ArtistAction()
    data class SetTeamRoleToUpdate(val teamRole: TeamRole?) : ArtistAction()
    data class SetSocialToUpdate(val social: Social?) : ArtistAction()
    data class SetAboutLinksData(val aboutLinksData: AboutLinksData?) : ArtistAction()
    data class SetTeamInviteToResendLoading(val isLoading: Boolean) : ArtistAction()
    /**
     * Pairs with SetTeamInviteToResendLoading; the model is nullable, so null can be set.
     */
    data class SetTeamInviteToResendValidationModel(val validationModel: ValidationModel?) :
        ArtistAction()

    data class SetSocialToUpdateLoading(val isLoading: Boolean) : ArtistAction()
    data class SetSocialToUpdateValidationModel(val validationModel: ValidationModel?) :
        ArtistAction()

    data class SendTeamInviteLoading(val isLoading: Boolean) : ArtistAction()
    data class SetNewTeamInviteToSendValidationModel(val validationModel: ValidationModel?) :
        ArtistAction()

    data class SetTeamRoleToUpdateLoading(val isLoading: Boolean) : ArtistAction()
    data class SetTeamMembers(val teamMembers: TeamMembers) : ArtistAction()
    /**
     * The target artist comes from artistId in the action itself, as in ResendTeamInvite.
     */
    data class SendTeamInvite(
        val teamInviteBody: TeamInviteBody,
        val artistId: Long
    ) : ArtistAction()

    data class ResendTeamInvite(
        val teamInvite: TeamInvite,
        val artistId: Long
    ) : ArtistAction()

    data class RemoveTeamInvite(val teamInvite: TeamInvite) : ArtistAction()
    data class RemoveTeamMember(val teamRole: TeamRole) : ArtistAction()
    data class SetRefreshLoading(val isLoading: Boolean) : ArtistAction()
    /**
     * One shared instance with no fields; toString returns only the bare name.
     */
    data object RefreshArtists : ArtistAction() {
        override fun toString() = "RefreshArtists"
    }

    data class SetNewTeamInviteToSend(val teamInviteBody: TeamInviteBody?) : ArtistAction()
    data class UpdateTeamRole(val teamRole: TeamRole) : ArtistAction()
    data class DisconnectSpotifyProfile(val artistId: Long) : ArtistAction()
    data class DisconnectAudiomackProfile(val artistId: Long) : ArtistAction()
    /**
     * The Start actions carry a URL string, while the Init actions below carry only an artistId.
     */
    data class StartAudiomackConnect(val audiomackUrlToConnect: String) : ArtistAction()
    data class StartSpotifyConnect(val spotifyUrlToConnect: String) : ArtistAction()
    data class InitSpotifyConnect(val artistId: Long) : ArtistAction()
    data class InitAudiomackConnect(val artistId: Long) : ArtistAction()
    data class SetUserProfileToDisconnect(val artistProfileType: ArtistProfileType?) : ArtistAction()
    /**
     * Carries the social together with the artist it belongs to.
     */
    data class UpdateSocial(
        val social: Social,
        val artist: Artist
    ) : ArtistAction()
}
