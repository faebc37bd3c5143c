package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.redux.artist.ArtistAction

internal suspend fun ArtistRepository.updateTeamInviteToResendValidation(invite: TeamInvite?) {
        // A present invite is validated and the result stored. A null invite clears the stored
        // validation model.
        if (invite != null) {
            dispatchWrapper.dispatch(
                ArtistAction.SetTeamInviteToResendValidationModel(
                    validateTeamInvite(invite),
                ),
            )
        } else {
            dispatchWrapper.dispatchOnMain(
                ArtistAction.SetTeamInviteToResendValidationModel(null),
            )
        }
    }
