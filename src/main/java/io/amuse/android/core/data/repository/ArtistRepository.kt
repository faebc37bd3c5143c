package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.toViewData
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.requestBody.socials.SocialsBody
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.information.InformationAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ArtistRepository {
    suspend fun fetchTeamMembersFromApi(artistId: Long) = run {
        // The fetched members replace everything stored in the DAO, so the cache holds only the
        // last API result.
        apiService.getTeamMembersSuspend(artistId).toEntity().also { teamMembersDao.deleteAllAndInsert(it) }
    }

    /**
     * The exception is not read; this serves as a fallback that returns whatever the last
     * successful fetch stored.
     */
    suspend fun fetchTeamMembersFromDao(exception: Throwable) = teamMembersDao.getTeamMembersSuspend()

    // The first list is not read.
    fun combineArtistHolder(
        ignoredArtists: List<*>,
        artists: List<ArtistEntity>,
        currentArtist: ArtistDto,
        aboutLinksData: AboutLinksData
    ) = ArtistHolder(
        artists = artists,
        currentArtist = currentArtist,
        aboutLinksData = aboutLinksData
    )

    suspend fun showArtistsLoadError(exception: Throwable) {
        Timber.e(exception)
        dispatchWrapper.dispatch(
            InformationAction.ShowInformationDialogWithResourceId(
                title = R.string.core_error_title
            )
        )
    }

    suspend fun updateArtistsFromHolder(artistHolder: ArtistHolder) {
        val artists = artistHolder.artists.map { it.toDomainArtist() }

        // The four actions are dispatched in one block on the main dispatcher, so the current
        // artist, the list and the about links are all set before refresh loading is cleared.
        withContext(Dispatchers.Main) {
            dispatchWrapper.dispatch(ArtistAction.SetArtist(artistHolder.currentArtist.toViewData()))
            dispatchWrapper.dispatch(ArtistAction.SetArtists(artists))
            dispatchWrapper.dispatch(ArtistAction.SetAboutLinksData(artistHolder.aboutLinksData))
            dispatchWrapper.dispatch(ArtistAction.SetRefreshLoading(false))
        }
    }

    suspend fun updateTeamMembers(model: TeamMembers) {
        dispatchWrapper.dispatchOnMain(ArtistAction.SetTeamMembers(model))
    }

    suspend fun updateNewTeamInviteValidation(newTeamInviteToSend: TeamInviteBody?) {
        val emailValidation = when {
            // A missing invite or a null or blank email yields no validation model, so no
            // validation result is shown until an email is entered.
            newTeamInviteToSend == null || newTeamInviteToSend.email.isNullOrBlank() -> null
            else -> validateTeamInviteBody(newTeamInviteToSend)
        }
        dispatchWrapper.dispatchOnMain(ArtistAction.SetNewTeamInviteToSendValidationModel(emailValidation))
    }

    suspend fun updateSocial(artist: Artist, requestBody: SocialsBody) {
        // Nothing is dispatched if this call throws, so the pending social update and its loading
        // flag stay set.
        val artistDto = apiService.updateSocialsSuspend(artist.id, requestBody)
        dispatchWrapper.dispatchOnMain(ArtistAction.SetArtist(artistDto.toViewData()))
        // The pending update is cleared only after the returned artist has replaced the current
        // one.
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdate(null))
        dispatchWrapper.dispatchOnMain(ArtistAction.SetSocialToUpdateLoading(false))
    }
}
