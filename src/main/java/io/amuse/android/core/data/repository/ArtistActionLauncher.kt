package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts one IO coroutine per recognised action and returns at once, so the caller never waits on
 * network or database work. Any other action, including null, matches no branch and is ignored.
 */
internal fun CoroutineScope.launchArtistAction(
    repository: ArtistRepository,
    action: Any?,
) {
    // Each branch runs on its own coroutine, so two actions dispatched together may finish in
    // either order.
    when (action) {
        is ArtistAction.RefreshArtists -> launch(Dispatchers.IO) {
            handleRefreshArtists(repository)
        }

        is ArtistAction.SetSocialToUpdate -> launch(Dispatchers.IO) {
            handleSetSocialToUpdate(repository, action)
        }

        is ArtistAction.UpdateSocial -> launch(Dispatchers.IO) {
            handleUpdateSocial(repository, action)
        }

        is ArtistAction.RemoveTeamMember -> launch(Dispatchers.IO) {
            handleRemoveTeamMember(repository, action)
        }

        is ArtistAction.UpdateTeamRole -> launch(Dispatchers.IO) {
            handleUpdateTeamRole(repository, action)
        }

        is ArtistAction.ResendTeamInvite -> launch(Dispatchers.IO) {
            handleResendTeamInvite(repository, action)
        }

        is ArtistAction.RemoveTeamInvite -> launch(Dispatchers.IO) {
            // These three branches call the repository directly rather than a handler function.
            repository.removeTeamInvite(action.teamInvite)
        }

        is ArtistAction.SetTeamInviteToResend -> launch(Dispatchers.IO) {
            repository.updateTeamInviteToResendValidation(action.teamInvite)
        }

        is ArtistAction.InitAudiomackConnect -> launch(Dispatchers.IO) {
            repository.initAudiomackConnect(action.artistId)
        }

        is ArtistAction.InitSpotifyConnect -> launch(Dispatchers.IO) {
            handleInitSpotifyConnect(repository, action)
        }

        is ArtistAction.DisconnectSpotifyProfile -> launch(Dispatchers.IO) {
            handleDisconnectSpotifyProfile(repository, action)
        }

        is ArtistAction.DisconnectAudiomackProfile -> launch(Dispatchers.IO) {
            handleDisconnectAudiomackProfile(repository, action)
        }

        is ArtistAction.SendTeamInvite -> launch(Dispatchers.IO) {
            handleSendTeamInvite(repository, action)
        }

        is ArtistAction.SetNewTeamInviteToSend -> launch(Dispatchers.IO) {
            handleSetNewTeamInviteToSend(repository, action)
        }
    }
}
