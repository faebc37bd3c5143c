/*
 * Takes a Spotify artist link typed into a data-bound form, checks it, pulls out the artist id and
 * fetches that artist. It then stores the artist in the sign-up state and emits an event. Each
 * bindable property calls notifyPropertyChanged on every assignment, so the layout refreshes
 * whenever the view model writes it. The sign-up state is read once from the SavedStateHandle at
 * construction and is written back under the same key after a fetch succeeds.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.link

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.SocialNetworkUrlValidator
import io.amuse.android.domain.interactors.signup.GetSpotifyUserBySpotifyIdUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.spotify_artist.SpotifyArtist
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.create_artist.spotify.ArtistSpotifyEvent
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class RegisterArtistSpotifyLinkViewModel @Inject constructor(
    application: Application,
    private val getSpotifyUserBySpotifyId: GetSpotifyUserBySpotifyIdUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(application) {

    private val _eventHandler = MutableLiveData<ArtistSpotifyEvent>()

    @get:Bindable
    var spotifyUrl: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.spotifyUrl) }

    @get:Bindable
    var expanded: Boolean by Delegates.observable(false) { _, _, _ -> notifyPropertyChanged(BR.expanded) }

    @get:Bindable
    var errorMessage: String by Delegates.observable("") { _, _, _ -> notifyPropertyChanged(BR.errorMessage) }

    var accountStateData: AccountStateData
        private set

    init {
        // Throws IllegalStateException when nothing is stored under "stateData", so the screen
        // must be opened with that state already in its saved state.
        accountStateData =
            savedStateHandle.get<AccountStateData>("stateData") ?: error("State data should be populated")
    }

    val spotifyArtistByIdEventHandler: LiveData<ArtistSpotifyEvent>
        get() = _eventHandler

    fun changeExpandedState() {
        expanded = !expanded
    }

    @VisibleForTesting
    fun validateSpotifyUrl(): Boolean {
        // A whitespace-only link counts as empty here and gets the empty-field message rather than
        // the invalid one.
        if (spotifyUrl.isBlank()) {
            errorMessage = getResString(R.string.core_lbl_error_field_empty)
            return false
        } else if (!SocialNetworkUrlValidator.spotifyRegex.matcher(spotifyUrl).lookingAt()) {
            errorMessage = getResString(R.string.core_lbl_error_field_invalid)
            return false
        }

        return true
    }

    fun getSpotifyArtistById() {
        // getSpotifyId throws before any request is made if the link fails validation, so only a
        // valid link reaches the use case.
        getSpotifyUserBySpotifyId.execute(getSpotifyId())
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<SpotifyArtist>() {
                override fun onSuccess(spotifyArtist: SpotifyArtist) {
                    handleResult(spotifyArtist)
                }
            })
    }

    @VisibleForTesting
    private fun handleResult(artist: SpotifyArtist) {
        // The state is saved before the event is posted, so observers reacting to it see the
        // updated accountStateData.
        saveState(artist)
        _eventHandler.postValue(ArtistSpotifyEvent.SpotifyArtistFetched(artist))
    }

    // The id is whatever follows the "/artist/" segment of the link.
    @VisibleForTesting
    fun getSpotifyId(): String {
        check(validateSpotifyUrl()) { "Validate link before attempting to get spotify id" }
        // With no "/artist/" segment, split returns a single element, so the whole link is
        // returned as the id.
        return spotifyUrl.split("/artist/").last()
    }

    private fun saveState(artist: SpotifyArtist) {
        // The copy is written back under the same "stateData" key read in init, so a recreated
        // view model restores the chosen artist.
        accountStateData = accountStateData.copy(spotifyArtist = artist).apply {
            savedStateHandle.set("stateData", this)
        }
    }
}
