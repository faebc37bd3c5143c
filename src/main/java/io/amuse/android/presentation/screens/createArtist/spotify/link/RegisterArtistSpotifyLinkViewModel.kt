/*
 * Checks a Spotify artist URL typed into a data-bound field, takes the artist id from its end and
 * fetches that artist through an Rx use case. The fetched artist is copied into the account state
 * held in the saved state handle, and a fetched event is then posted for observers. Each bindable
 * property notifies the binding whenever it is assigned. getSpotifyId throws unless
 * validateSpotifyUrl passes, so callers should validate before calling getSpotifyArtistById.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.link

import android.app.Application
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
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.createArtist.spotify.ArtistSpotifyEvent
import io.amuse.android.util.extension.applySingleSchedulers
import io.amuse.android.util.getResString
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class RegisterArtistSpotifyLinkViewModel @Inject constructor(
	application: Application,
	private val getSpotifyUserBySpotifyId: GetSpotifyUserBySpotifyIdUseCase,
	private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

	@get:Bindable
	var spotifyUrl by Delegates.observable("") { _, _, _ ->
		notifyPropertyChanged(BR.spotifyUrl)
	}

	@get:Bindable
	var expanded by Delegates.observable(false) { _, _, _ ->
		notifyPropertyChanged(BR.expanded)
	}

	@get:Bindable
	var errorMessage by Delegates.observable("") { _, _, _ ->
		notifyPropertyChanged(BR.errorMessage)
	}

	/**
	 * Throws when the handle has no "stateData" entry, so this screen must be opened with that
	 * state.
	 */
	var accountStateData = savedStateHandle.get<AccountStateData>("stateData")
		?: error("State data should be populated")
		private set

	private val _eventHandler = MutableLiveData<ArtistSpotifyEvent>()

	fun changeExpandedState() {
		expanded = !expanded
	}

	fun getSpotifyArtistById() {
		getSpotifyUserBySpotifyId.execute(getSpotifyId())
			.compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
			.subscribe(object : BaseSingleObserver<SpotifyArtist>() {
				override fun onSuccess(spotifyArtist: SpotifyArtist) {
					handleResult(spotifyArtist)
				}
			})
	}

	private fun handleResult(artist: SpotifyArtist) {
		saveState(artist)

		// postValue can be called from any thread, and LiveData keeps only the latest event.
		_eventHandler.postValue(ArtistSpotifyEvent.SpotifyArtistFetched(artist))
	}

	val spotifyArtistByIdEventHandler: LiveData<ArtistSpotifyEvent> = _eventHandler

	private fun saveState(artist: SpotifyArtist) {
		accountStateData = accountStateData.copy(
			spotifyArtist = artist
		).also {
			// Writing the copy back to the handle lets the fetched artist be restored along with
			// the rest of the state.
			savedStateHandle["stateData"] = it
		}
	}

	fun getSpotifyId(): String {
		if (!validateSpotifyUrl()) {
			error("Validate link before attempting to get spotify id")
		}
		// Keeps the text after the last "/artist/", so "a/artist/xyz" gives "xyz".
		return spotifyUrl.split("/artist/").last()
	}

	fun validateSpotifyUrl(): Boolean {
		val blankError = when {
			spotifyUrl.isBlank() -> R.string.core_lbl_error_field_empty
			// lookingAt only has to match the start of the text, so extra characters after a valid
			// prefix still pass.
			!SocialNetworkUrlValidator.spotifyRegex.matcher(spotifyUrl).lookingAt() -> R.string.core_lbl_error_field_invalid
			else -> {
				return true
			}
		}

		// errorMessage is only assigned when validation fails.
		errorMessage = getResString(blankError)

		return false
	}
}
