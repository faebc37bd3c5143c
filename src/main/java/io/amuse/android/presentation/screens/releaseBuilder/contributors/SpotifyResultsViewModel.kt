/*
 * Searches Spotify artists for a name passed in the screen's arguments, exposes the results and
 * loading flags, and saves the user's pick into the shared contributor view model. Choosing an
 * artist through selectedArtist enables submit. save() then looks up a contributor by that
 * artist's Spotify id and hands the result to sharedViewModel before raising saveTaskComplete.
 * sharedViewModel is lateinit and must be assigned before save() or saveNone() runs.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.SpotifyArtistRepository
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.presentation.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class SpotifyResultsViewModel(
    application: Application,
    private val repository: SpotifyArtistRepository,
    private val artistRepository: ArtistRepository
) : BaseViewModel(application) {

    /**
     * A non-null value turns submit on, but setting null leaves isSubmitValid unchanged, so it
     * never switches back to false.
     */
    var selectedArtist: SpotifyArtistDto? = null
        set(value) {
            field = value
            value?.let {
                isSubmitValid.postValue(true)
            }
        }

    lateinit var sharedViewModel: RBContributorViewModel
    val isSubmitValid = MutableLiveData(false)
    val artists = MutableLiveData<List<SpotifyArtistDto>>()
    val isLoading = ObservableField(false)
    val isLoadingSubmit = MutableLiveData(false)
    val saveTaskComplete = MutableLiveData(false)
    var query: String? = null
        private set

    private fun loadDataIfNeeded(query: String) {
        // Searches only while no list has been delivered, so repeated loadArguments calls (for
        // example after recreation) reuse results, even an empty list; a failed search leaves the
        // value null, so the next call retries.
        if ((artists.value == null))
            search(query)
    }

    private fun notifyCompleted() {
        saveTaskComplete.postValue(true)
    }

    private fun search(query: String) {
        // The query is stored before the request starts, so it is readable even when the request
        // fails.
        this.query = query
        val observer = object : HttpObserver<List<SpotifyArtistDto>>() {}

        repository.fromApi(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .doOnNext { artists.postValue(it) }
            .subscribe(observer)

        addRxSubscription(observer)
    }

    fun loadArguments(arguments: Bundle) {
        // Without an "artist_name" argument, no search runs and artists stays null.
        arguments.getString("artist_name")?.apply {
            loadDataIfNeeded(this)
        }
        isSubmitValid.value.toString()
    }

    fun save() {
        // save() needs a selected artist with a non-null id; otherwise it throws instead of
        // starting a request.
        val spotifyId = selectedArtist?.id
        if (spotifyId != null) {
            val observer = object : HttpObserver<ContributorArtistDto>() {
                // A contributor already exists for this Spotify id, so both that contributor and
                // the Spotify artist are passed on.
                override fun onSuccess(response: ContributorArtistDto) {
                    sharedViewModel.setSpotifyProfile(
                        response,
                        selectedArtist!!
                    )
                    notifyCompleted()
                }

                override fun onFailure(code: Int, body: ResponseBody?) {
                    // A 404 means no contributor exists yet, so only the Spotify artist is stored;
                    // any other error code leaves saveTaskComplete false.
                    if (code == 404) {
                        sharedViewModel.setSpotifyProfile(selectedArtist!!)
                        notifyCompleted()
                    }
                }
            }

            artistRepository
                .getArtistBySpotifyId(spotifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoadingSubmit.postValue(true) }
                .doOnTerminate { isLoadingSubmit.postValue(false) }
                .subscribe(observer)

            addRxSubscription(observer)

        } else {
            throw IllegalArgumentException("Invalid spotify artist id")
        }
    }

    /**
     * Clears the artist choice and signals completion at once, without a network call.
     */
    fun saveNone() {
        sharedViewModel.removeArtistData()
        notifyCompleted()
    }
}
