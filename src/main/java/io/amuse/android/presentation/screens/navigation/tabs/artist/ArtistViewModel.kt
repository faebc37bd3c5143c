/*
 * Backs the artist tab. It rebuilds a single artist profile list item from an artist, the about
 * links, the Spotify and Audiomack connect statuses and three sets of profiles, and hands that
 * item to the adapter. Clicks inside the item are routed back here and published as
 * ArtistEventLocal values on a LiveData that the screen observes. Actions that change data read
 * the selected artist from the redux store. They then dispatch an ArtistAction through the artist
 * repository's dispatch wrapper, or call a use case and dispatch what it returns. With no selected
 * artist they do nothing.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.data.cache.entity.artist.convertDto
import io.amuse.android.data.cache.entity.artist.toViewData
import io.amuse.android.data.network.model.artist.ArtistDto
import io.amuse.android.data.network.requestBody.socials.SocialsBody
import io.amuse.android.domain.interactors.artist.DisconnectAudiomackUseCase
import io.amuse.android.domain.interactors.artist.DisconnectSpotifyUseCase
import io.amuse.android.domain.interactors.artist.GetAboutLinksUseCase
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectStatusUseCase
import io.amuse.android.domain.interactors.artist.GetAudiomackConnectUrlUseCase
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectStatusUseCase
import io.amuse.android.domain.interactors.artist.GetSpotifyConnectUrlUseCase
import io.amuse.android.domain.interactors.artist.UpdateSocialUseCase
import io.amuse.android.domain.interactors.team.GetTeamMembersUseCase
import io.amuse.android.domain.interactors.team.RemoveFromTeamUseCase
import io.amuse.android.domain.interactors.team.ResendTeamInvitationUseCase
import io.amuse.android.domain.interactors.team.TeamRoleUpdateUseCase
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistProfile
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistAdapter
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.AudiomackConnectStatus
import io.amuse.android.util.extension.applySingleSchedulers

import org.reduxkotlin.TypedStore

class ArtistViewModel(
    application: Application,
    private val preferenceRepository: PreferenceRepository,
    private val userAndAccountRepository: UserAndAccountRepository,
    private val artistRepository: ArtistRepository,
    private val getSpotifyConnectStatusUseCase: GetSpotifyConnectStatusUseCase,
    private val getSpotifyConnectUrlUseCase: GetSpotifyConnectUrlUseCase,
    private val getAudiomackConnectStatusUseCase: GetAudiomackConnectStatusUseCase,
    private val getAudiomackConnectUrlUseCase: GetAudiomackConnectUrlUseCase,
    private val disconnectAudiomackUseCase: DisconnectAudiomackUseCase,
    private val disconnectSpotifyUseCase: DisconnectSpotifyUseCase,
    private val getAboutLinksUseCase: GetAboutLinksUseCase,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val teamRoleUpdateUseCase: TeamRoleUpdateUseCase,
    private val removeFromTeamUseCase: RemoveFromTeamUseCase,
    private val resendTeamInvitationUseCase: ResendTeamInvitationUseCase,
    private val updateSocialUseCase: UpdateSocialUseCase,
    private val store: TypedStore<*, *>,
) : BaseViewModel(application) {

    /**
     * Holds the profile item; only updateArtistProfileListItem writes to it here, through
     * updateItem.
     */
    var adapter = ArtistAdapter()
        private set

    /**
     * Holds a plain nullable ArtistDto, not a LiveData, despite its name.
     */
    var currentArtistLiveData: ArtistDto? = null
        private set

    var currentAboutLinksData: AboutLinksData? = null
        private set

    private val tier = userAndAccountRepository.getUserTierLiveData()

    /**
     * Unlike the two sets below, this one has a public setter, so callers may replace the LiveData
     * itself and not only its value.
     */
    var expandedArtistProfiles: MutableLiveData<Set<ArtistProfile>> = MutableLiveData(mutableSetOf())
    var connectionLoadingArtistProfiles: MutableLiveData<Set<ArtistProfile>> = MutableLiveData(mutableSetOf())
        private set
    var disconnectionLoadingArtistProfiles: MutableLiveData<Set<ArtistProfile>> = MutableLiveData(mutableSetOf())
        private set
    private var shouldShowInvitationSentToast: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Each click handler overwrites this value, so only the latest event is kept. An observer that
     * attaches later, for example after a configuration change, is handed that last event again.
     */
    private val _artistEventHandler = MutableLiveData<ArtistEventLocal>()
    val artistEventHandler: LiveData<ArtistEventLocal> = _artistEventHandler

    /**
     * These handlers are passed as function references into ArtistProfileListItem, so they run
     * when the adapter's item reports a click.
     */
    private fun onArtistProfileAboutClicked(artistProfile: ArtistProfile) {
        _artistEventHandler.value = ArtistEventLocal.OnArtistProfileAboutClicked(artistProfile)
    }

    private fun onArtistProfileConnectClicked(artistProfile: ArtistProfile) {
        _artistEventHandler.value = ArtistEventLocal.OnArtistProfileConnectClicked(artistProfile)
    }

    private fun onArtistProfileDisconnectClicked(artistProfile: ArtistProfile) {
        _artistEventHandler.value = ArtistEventLocal.OnArtistProfileDisconnectClicked(artistProfile)
    }

    private fun onArtistProfileInfoClicked(artistProfile: ArtistProfile) {
        _artistEventHandler.value = ArtistEventLocal.OnArtistProfileInfoClicked(artistProfile)
    }

    private fun onArtistProfileSeeProfileClicked(artistProfile: ArtistProfile) {
        _artistEventHandler.value = ArtistEventLocal.OnArtistProfileSeeProfileClicked(artistProfile)
    }

    /**
     * Runs the use case on every call, and updateArtistProfileListItem calls it on every rebuild,
     * so the item always shows the status read at that moment.
     */
    fun getAudiomackConnectStatus(): AudiomackConnectStatus = getAudiomackConnectStatusUseCase.execute()

    fun getSpotifyConnectStatus(): SpotifyConnectStatus = getSpotifyConnectStatusUseCase.execute()

    /**
     * The parameters shadow the properties of the same names. The method uses only its arguments
     * and never reads or writes the view model's own fields.
     */
    fun updateArtistProfileListItem(
        currentArtistLiveData: ArtistDto?,
        currentAboutLinksData: AboutLinksData?,
        expandedArtistProfiles: Set<ArtistProfile>,
        connectionLoadingArtistProfiles: Set<ArtistProfile>,
        disconnectionLoadingArtistProfiles: Set<ArtistProfile>
    ) {
        // With a null artist nothing is sent, and the adapter keeps whatever item it already
        // shows.
        currentArtistLiveData?.let { artistDto ->
            val artistProfiles = ArtistProfileListItem(
                artist = artistDto,
                onArtistProfileInfoClicked = this::onArtistProfileInfoClicked,
                onArtistProfileConnectClicked = this::onArtistProfileConnectClicked,
                onArtistProfileAboutClicked = this::onArtistProfileAboutClicked,
                onArtistProfileSeeProfileClicked = this::onArtistProfileSeeProfileClicked,
                onArtistProfileDisconnectClicked = this::onArtistProfileDisconnectClicked,
                expandedProfileItems = expandedArtistProfiles.map { it.titleRes }.toSet(),
                connectionLoadingArtistProfiles = connectionLoadingArtistProfiles.map { it.titleRes }.toSet(),
                disconnectionLoadingArtistProfiles = disconnectionLoadingArtistProfiles.map { it.titleRes }.toSet(),
                audiomackConnectStatus = getAudiomackConnectStatus(),
                spotifyConnectStatus = getSpotifyConnectStatus(),
                aboutLinksData = currentAboutLinksData,
            )
            // The payload marks the update as a toggle of the existing item
            adapter.updateItem(
                artistProfiles,
                Bundle().apply { putBoolean("ARTIST_PROFILE_ITEM_TOGGLED_ITEM", true) },
            )
        }
    }

    /**
     * The artist the store has selected; the dialogs below act on it, and do nothing without one.
     */
    private fun currentArtist(): Artist? = (store.state as? AppState)?.artistState?.artist

    /**
     * Resends the (edited) invite for the selected artist, as the Compose resend screen does.
     */
    fun resendInvitation(teamInvite: TeamInvite) {
        // When the store has no artist or its state is not an AppState, nothing is dispatched and
        // no error is raised.
        currentArtist()?.let { artist ->
            artistRepository.dispatchWrapper.dispatch(ArtistAction.ResendTeamInvite(teamInvite, artist.id))
        }
    }

    /**
     * Saves one social link (named by its title resource) of the selected artist, the others kept
     * as they are, and stores the artist the server returns.
     */
    fun updateSocialAccount(titleRes: Int, url: String) {
        // An early return here also means the use case is never called without an artist id.
        val artist = currentArtist() ?: return
        // The request body is built from the current artist converted back to a DTO, with titleRes
        // and url naming the one link that changes. The body therefore carries the artist's other
        // links as they stand.
        updateSocialUseCase.execute(artist.id, SocialsBody.createFromArtist(titleRes, url, artist.convertDto()))
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ArtistDto>() {
                // Only success is overridden; failures are left to BaseSingleObserver and to the
                // onError given to the schedulers.
                override fun onSuccess(result: ArtistDto) {
                    // The server's artist replaces the stored one, so the store reflects the saved
                    // link rather than the local edit.
                    artistRepository.dispatchWrapper.dispatch(ArtistAction.SetArtist(result.toViewData()))
                }
            })
    }

    /**
     * Disconnects the selected artist's Spotify or Audiomack profile; other profiles have no
     * disconnect.
     */
    fun disconnectArtistProfile(artistProfile: ArtistProfile) {
        val artist = currentArtist() ?: return
        // This when has no else branch, so a profile that is neither Spotify nor Audiomack is
        // ignored silently.
        when {
            // Spotify is checked first, so a profile reporting both types would dispatch only the
            // Spotify disconnect.
            artistProfile.isTypeSpotify ->
                artistRepository.dispatchWrapper.dispatch(ArtistAction.DisconnectSpotifyProfile(artist.id))
            artistProfile.isTypeAudiomack ->
                artistRepository.dispatchWrapper.dispatch(ArtistAction.DisconnectAudiomackProfile(artist.id))
        }
    }

    companion object
}
