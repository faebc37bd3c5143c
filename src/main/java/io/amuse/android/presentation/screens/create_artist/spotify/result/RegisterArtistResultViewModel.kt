/*
 * Registers the Spotify artist held in the saved state and reports the outcome to the screen as
 * one-shot events. The artist fields are read once from that state when the view model is built.
 * createArtist() runs the use case on the schedulers set by applySingleSchedulers and passes the
 * result to handleResult, which turns it into an ArtistEvent posted to
 * registerArtistResultEventHandler.
 */
package io.amuse.android.presentation.screens.create_artist.spotify.result

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.amuse.android.domain.interactors.signup.CreateArtistUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.create_artist.ArtistEvent
import io.amuse.android.util.extensions.applySingleSchedulers

class RegisterArtistResultViewModel(
    application: Application,
    private val createArtist: CreateArtistUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(application) {

    private val _eventHandler = MutableLiveData<ArtistEvent>()

    /**
     * Construction fails at once if the saved state has no "stateData" entry, so the screen must
     * be opened with it.
     */
    private var accountStateData: AccountStateData = savedStateHandle["stateData"]
        ?: error("State data should be populated")

    val artistName = accountStateData.spotifyArtist.name

    val artistImageUrl = accountStateData.spotifyArtist.imageUrl

    val artistFollowerCount = accountStateData.spotifyArtist.followers

    val registerArtistResultEventHandler get() = _eventHandler as LiveData<ArtistEvent>

    fun createArtist() {
        createArtist.execute(accountStateData)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onNext))
            .subscribe(object : BaseSingleObserver<ApiResult<Long>>() {

                override fun onSuccess(result: ApiResult<Long>) {
                    handleResult(result)
                }
            })
    }

    /**
     * Success posts the returned id. On failure, error code 400 posts the already-claimed event,
     * any other result flagged isError posts the failure with its error, and a result that is
     * neither posts nothing.
     */
    private fun handleResult(result: ApiResult<Long>) {
        if (result.isSuccess) {
            val artistId = result.data!!
            _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistered(artistId))
        } else {
            // A 400 response means the Spotify artist is already claimed
            val isAlreadyClaimed = result.error?.errorCode == 400
            if (isAlreadyClaimed) {
                _eventHandler.postValue(ArtistEvent.SpotifyArtistAlreadyClaimedError)
            } else if (result.isError) {
                val error = result.error!!
                _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistrationFailed(error))
            }
        }
    }
}
