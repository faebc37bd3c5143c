/*
 * Declares the actions an artist screen reports to its handler. These cover opening, connecting,
 * disconnecting and describing an artist profile, following a social link, and managing team
 * members. Each method receives the item that was clicked, except onAddTeamMemberClicked, which
 * takes no argument.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import io.amuse.android.domain.model.artist.ArtistProfile
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamRole

interface ArtistCallback {
    fun onArtistProfileSeeProfileClicked(artistProfile: ArtistProfile)
    fun onArtistProfileConnectClicked(artistProfile: ArtistProfile)
    fun onArtistProfileDisconnectClicked(artistProfile: ArtistProfile)
    fun onArtistProfileInfoClicked(artistProfile: ArtistProfile)
    fun onArtistProfileAboutClicked(artistProfile: ArtistProfile)

    fun onSocialClicked(social: Social)
    fun onAddTeamMemberClicked()
    fun onUpdateTeamRoleClicked(teamRole: TeamRole)
    fun onResendTeamInvitationClicked(teamInvite: TeamInvite)
    fun onRemoveFromTeamClicked(teamRole: TeamRole)
}
