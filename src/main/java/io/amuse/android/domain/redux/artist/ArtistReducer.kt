/*
 * Turns each artist action into the next artist state without changing the old one. Setter actions
 * each copy the state with one field replaced, such as list data, loading flags, snackbar text,
 * validation models or the item being edited. Command actions such as sending, removing,
 * connecting or disconnecting return the state unchanged, so this reducer makes no state change
 * for them.
 */
package io.amuse.android.domain.redux.artist

import org.reduxkotlin.Reducer
import org.reduxkotlin.typedReducer

/**
 * typedReducer only hands this lambda actions that are ArtistAction and returns the state as is
 * for any other action. The when has no else branch and gives back the new state, so it compiles
 * only while every ArtistAction case is handled here. For example, SetRefreshLoading(true) yields
 * a copy with refreshLoading true and all other fields kept.
 */
val artistReducer: Reducer<ArtistState> = typedReducer<ArtistState, ArtistAction> { state, action ->
    when (action) {
        is ArtistAction.SetArtists -> state.copy(artists = action.artists)
        is ArtistAction.SetArtist -> state.copy(artist = action.artist)
        is ArtistAction.SetTeamMembers -> state.copy(teamMembers = action.teamMembers)
        is ArtistAction.SetAboutLinksData -> state.copy(aboutLinksData = action.aboutLinksData)

        is ArtistAction.SetRefreshLoading -> state.copy(refreshLoading = action.isLoading)

        is ArtistAction.SetSnackBarMessage -> state.copy(snackbarTextResToShow = action.messageResId)

        is ArtistAction.SetSocialToUpdate -> state.copy(socialToUpdate = action.social)

        is ArtistAction.SetSocialToUpdateLoading -> state.copy(socialToUpdateIsLoading = action.isLoading)

        is ArtistAction.SetSocialToUpdateValidationModel ->
            state.copy(socialToUpdateValidationModel = action.validationModel)

        is ArtistAction.UpdateSocial -> state

        // No "is" is used here because RefreshArtists is matched as a single value, not as a type
        // with fields.
        ArtistAction.RefreshArtists -> state

        is ArtistAction.SetTeamRoleToUpdate -> state.copy(teamRoleToUpdate = action.teamRole)

        is ArtistAction.SetTeamRoleToUpdateLoading -> state.copy(teamRoleToUpdateIsLoading = action.isLoading)

        is ArtistAction.UpdateTeamRole -> state

        is ArtistAction.RemoveTeamMember -> state

        is ArtistAction.ResendTeamInvite -> state

        is ArtistAction.RemoveTeamInvite -> state

        is ArtistAction.SetTeamInviteToResend -> state.copy(teamInviteToResend = action.teamInvite)

        is ArtistAction.SetTeamInviteToResendLoading -> state.copy(teamInviteToResendIsLoading = action.isLoading)

        is ArtistAction.SetTeamInviteToResendValidationModel ->
            state.copy(teamInviteToResendValidationModel = action.validationModel)

        is ArtistAction.InitAudiomackConnect -> state

        is ArtistAction.StartAudiomackConnect -> state

        is ArtistAction.InitSpotifyConnect -> state

        is ArtistAction.StartSpotifyConnect -> state

        is ArtistAction.SetUserProfileToDisconnect -> state.copy(userProfileToDisconnect = action.artistProfileType)

        is ArtistAction.DisconnectSpotifyProfile -> state

        is ArtistAction.DisconnectAudiomackProfile -> state

        is ArtistAction.SetNewTeamInviteToSend -> state.copy(newTeamInviteToSend = action.teamInviteBody)

        is ArtistAction.SendTeamInvite -> state

        is ArtistAction.SendTeamInviteLoading -> state.copy(newTeamInviteIsLoading = action.isLoading)

        is ArtistAction.SetNewTeamInviteToSendValidationModel ->
            state.copy(newTeamInviteToSendValidationModel = action.validationModel)
    }
}
