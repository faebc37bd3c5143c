/*
 * Backs the result screen that registers a Spotify artist. The AccountStateData saved under
 * "stateData" supplies the displayed name, image URL and follower count. createArtist sends the
 * same data to the use case, and handleResult turns the ApiResult into at most one ArtistEvent,
 * which the screen observes through registerArtistResultEventHandler.
 */
package io.amuse.android.presentation.screens.createArtist.spotify.result

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.createArtist.ArtistEvent
import io.amuse.android.util.extension.applySingleSchedulers
import javax.inject.Inject

@HiltViewModel
class RegisterArtistResultViewModel @Inject constructor(application: Application,
                                    private val createArtist: CreateArtistUseCase,
                                    savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Results are written with postValue, so they may arrive from any thread; the screen sees this
     * only as read-only LiveData.
     */
    private val eventHandler = MutableLiveData<ArtistEvent>()

    private var accountStateData: AccountStateData

    /**
     * This block must stay above the artist properties because Kotlin runs initializers in
     * declaration order, and those reads need accountStateData set first. A missing entry fails
     * construction.
     */
    init {
        accountStateData = savedStateHandle.get<AccountStateData>("stateData")
            ?: throw IllegalStateException("State data should be populated")
    }

    val artistName: String = accountStateData.spotifyArtist.name
    val artistImageUrl: String = accountStateData.spotifyArtist.imageUrl
    val artistFollowerCount: String = accountStateData.spotifyArtist.followers

    private fun handleResult(result: ApiResult<*>) {
        when {
            result.isSuccess() -> {
                // The payload is taken as the new artist id, so a numeric value such as 42 becomes
                // 42L.
                val artistId = (result.data!! as Number).toLong()
                eventHandler.postValue(
                    ArtistEvent.SpotifyArtistRegistered(
                        artistId
                    )
                )
            }
            // 400 means the Spotify artist has already been claimed
            result.error?.errorCode == 400 -> eventHandler.postValue(
                ArtistEvent.SpotifyArtistAlreadyClaimedError
            )
            // This is checked after the 400 case, so an already-claimed artist never reaches this
            // generic failure. A result that is neither success nor error posts nothing.
            result.isError() ->eventHandler.postValue(
                ArtistEvent.SpotifyArtistRegistrationFailed(result.error!!)
            )
            else -> { }
        }
    }

    fun createArtist() {
        createArtist.execute(accountStateData)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onNext))
            .subscribe(object : BaseSingleObserver<ApiResult<*>>() {
                override fun onSuccess(result: ApiResult<*>) {
                    handleResult(result)
                }
            })
    }

    val registerArtistResultEventHandler: LiveData<ArtistEvent> get() = eventHandler
}
