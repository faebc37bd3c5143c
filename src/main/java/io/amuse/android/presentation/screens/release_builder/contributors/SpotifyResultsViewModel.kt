/*
 * Searches Spotify artists by a name taken from the fragment arguments, publishes the results and
 * loading flags, and on save looks up the chosen artist by Spotify id before handing it to the
 * shared contributor view model. sharedViewModel must be assigned before save or saveNone runs.
 * Both requests subscribe on the IO scheduler, deliver on the main thread and pass their observer
 * to addRxSubscription.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.repository.ArtistRepository
import io.amuse.android.core.data.repository.SpotifyArtistRepository
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.contributor_artist.ContributorArtistDto
import io.amuse.android.data.network.model.spotify_artist.SpotifyArtistDto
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
     * Accessing this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: RBContributorViewModel

    val isSubmitValid: MutableLiveData<Boolean> = MutableLiveData(false)

    var query: String? = null
        private set

    /**
     * Only a non-null value posts true; setting null leaves isSubmitValid unchanged.
     */
    var selectedArtist: SpotifyArtistDto? = null
        set(value) {
            field = value
            value?.let { isSubmitValid.postValue(true) }
        }

    val artists = MutableLiveData<List<SpotifyArtistDto>>()
    val isLoading = ObservableField(false)
    val isLoadingSubmit = MutableLiveData(false)
    val saveTaskComplete = MutableLiveData(false)

    fun loadArguments(arguments: Bundle) {
        arguments.getString("artist_name")?.let {
            loadDataIfNeeded(it)
        }.also { isSubmitValid.value.toString() }
    }

    private fun loadDataIfNeeded(query: String) {
        // artists stays null until a search emits, so once results exist, calling loadArguments
        // again does not repeat the query.
        if(artists.value == null) {
            this.query = query
            search(query)
        }
    }

    private fun search(query: String) {
        val obs = HttpObserver<List<SpotifyArtistDto>>()

        // isLoading goes true on subscribe and false on either completion or error.
        repository.fromApi(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doOnTerminate { isLoading.set(false) }
                .doOnNext { artists.postValue(it) }
                .subscribe(obs)

        addRxSubscription(obs)
    }

    private fun notifyCompleted() {
        saveTaskComplete.postValue(true)
    }

    fun save() {
        // save throws when no artist is selected or its id is null.
        selectedArtist?.id?.let { id ->
            val observer = object : HttpObserver<ContributorArtistDto>() {
                override fun onSuccess(response: ContributorArtistDto) {
                    sharedViewModel.setSpotifyProfile(response, selectedArtist!!)
                    notifyCompleted()
                }

                override fun onFailure(code: Int, body: ResponseBody?) {
                    // Only a 404 is handled here; it passes just the selected Spotify artist,
                    // without a contributor record, and still completes.
                    when(code) {
                        404 -> {
                            sharedViewModel.setSpotifyProfile(selectedArtist!!)
                            notifyCompleted()
                        }
                    }
                }
            }

            artistRepository.getArtistBySpotifyId(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isLoadingSubmit.postValue(true) }
                    .doOnTerminate { isLoadingSubmit.postValue(false) }
                    .subscribe(observer)

            addRxSubscription(observer)
        } ?: run {
            throw IllegalArgumentException("Invalid spotify artist id")
        }
    }

    /**
     * Drops the artist data from the shared view model and signals completion without any network
     * call.
     */
    fun saveNone() {
        sharedViewModel.removeArtistData()
        notifyCompleted()
    }
}
