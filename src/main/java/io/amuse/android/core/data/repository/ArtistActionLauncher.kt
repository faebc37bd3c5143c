/*
 * Routes each recognised artist action to its repository operation, launched as a separate
 * coroutine on the IO dispatcher in the receiver scope. It returns once the job starts, so callers
 * cannot await a result, and actions sent back to back may run concurrently and finish in any
 * order.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchArtistAction(
    repository: ArtistRepository,
    action: Any?,
) {
    // Used as a statement, so an action of any other type, or null, matches no branch and launches
    // nothing.
    when (action) {
        is ArtistAction.RefreshArtists -> launch(Dispatchers.IO) {
            // The refresh takes no data from the action itself.
            repository.runRefreshArtists()
        }

        is ArtistAction.SetSocialToUpdate -> launch(Dispatchers.IO) {
            repository.runUpdateSocialToUpdateValidation(action)
        }

        is ArtistAction.UpdateSocial -> launch(Dispatchers.IO) {
            repository.runUpdateSocial(action)
        }

        is ArtistAction.RemoveTeamMember -> launch(Dispatchers.IO) {
            repository.runRemoveArtistFromTeam(action)
        }

        is ArtistAction.UpdateTeamRole -> launch(Dispatchers.IO) {
            repository.runUpdateArtistRole(action)
        }

        is ArtistAction.ResendTeamInvite -> launch(Dispatchers.IO) {
            repository.runResendTeamInvite(action)
        }

        is ArtistAction.RemoveTeamInvite -> launch(Dispatchers.IO) {
            // This branch and the next two pass one field of the action rather than the whole
            // action.
            repository.removeTeamInvite(action.teamInvite)
        }

        is ArtistAction.SetTeamInviteToResend -> launch(Dispatchers.IO) {
            repository.updateTeamInviteToResendValidation(action.teamInvite)
        }

        is ArtistAction.InitAudiomackConnect -> launch(Dispatchers.IO) {
            repository.initAudiomackConnect(action.artistId)
        }

        is ArtistAction.InitSpotifyConnect -> launch(Dispatchers.IO) {
            repository.runInitSpotifyConnect(action)
        }

        is ArtistAction.DisconnectSpotifyProfile -> launch(Dispatchers.IO) {
            repository.runDisconnectSpotifyProfile(action)
        }

        is ArtistAction.DisconnectAudiomackProfile -> launch(Dispatchers.IO) {
            repository.runDisconnectAudiomackProfile(action)
        }

        is ArtistAction.SendTeamInvite -> launch(Dispatchers.IO) {
            repository.runSendTeamInvite(action)
        }

        is ArtistAction.SetNewTeamInviteToSend -> launch(Dispatchers.IO) {
            // Cancelling the receiver scope also cancels any of these jobs still running.
            repository.runUpdateNewTeamInviteValidation(action)
        }
    }
}
