/*
 * Holds the artist area's state as one immutable, serializable value: the loaded artists, the
 * selected artist, its team members and about links, plus fields for single pending edits. Most
 * edits pair a target object with its own loading flag, and some also carry a ValidationModel.
 */
package io.amuse.android.domain.redux.artist

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole
import kotlinx.serialization.Serializable

/**
 * Every field has a default of empty, null or false, so ArtistState() has nothing loaded or
 * pending. All properties are vals, so any change means building a new instance, for example with
 * copy().
 */
@Serializable
data class ArtistState(
    val artists: List<Artist> = emptyList(),
    val artist: Artist? = null,
    val teamMembers: TeamMembers? = null,
    val aboutLinksData: AboutLinksData? = null,
    val refreshLoading: Boolean = false,

    val snackbarTextResToShow: Int? = null,
    val userProfileToDisconnect: ArtistProfileType? = null,
    val socialToUpdate: Social? = null,
    val socialToUpdateIsLoading: Boolean = false,
    val socialToUpdateValidationModel: ValidationModel? = null,
    val teamRoleToUpdate: TeamRole? = null,
    val teamRoleToUpdateIsLoading: Boolean = false,
    val teamInviteToResend: TeamInvite? = null,
    val teamInviteToResendIsLoading: Boolean = false,
    val teamInviteToResendValidationModel: ValidationModel? = null,
    val newTeamInviteToSend: TeamInviteBody? = null,
    val newTeamInviteIsLoading: Boolean = false,
    val newTeamInviteToSendValidationModel: ValidationModel? = null,
)
