/*
 * Holds the Spotify artist search for one contributor. It searches once per view-model lifetime,
 * tracks the chosen artist, and on save looks that artist up by Spotify id before handing the
 * outcome to the shared RBContributorViewModel. Its loading flags and LiveData values feed the
 * fragment's dialog, list and menu state, and saveTaskComplete turning true tells the fragment to
 * close. sharedViewModel must be assigned before save or saveNone is called.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.SpotifyArtistRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class SpotifyResultsViewModel(
    private val repository: SpotifyArtistRepository,
    private val artistRepository: ArtistRepository,
) : BaseViewModel() {

    var query: String? = null
        private set
    lateinit var sharedViewModel: RBContributorViewModel

    var selectedArtist: SpotifyArtistModel? = null
        set(value) {
            // Only a non-null value changes validity; setting null leaves isSubmitValid as it was.
            field = value
            if (value != null) {
                isSubmitValid.postValue(true)
            }
        }

    val isSubmitValid = MutableLiveData<Boolean>(false)
    val artists = MutableLiveData<List<SpotifyArtistModel>>()
    val isLoading = ObservableField<Boolean>(false)
    val isLoadingSubmit = MutableLiveData<Boolean>(false)
    val saveTaskComplete = MutableLiveData<Boolean>(false)

    fun loadArguments(arguments: Bundle) {
        arguments.getString("artist_name")?.also {
            loadDataIfNeeded(it)
        }
        isSubmitValid.value.toString()
    }

    private fun loadDataIfNeeded(query: String) {
        // artists stays null until a search emits. A repeat call after a successful search reuses
        // the list, while a failed search leaves artists null, so the next call searches again.
        if (artists.value == null) {
            this.query = query
            search(query)
        }
    }

    private fun search(query: String) {

        val observer = HttpObserver<List<SpotifyArtistModel>>()

        repository
            .fromApi(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading.set(true)
            }
            .doOnTerminate {
                isLoading.set(false)
            }
            .doOnNext {
                artists.postValue(it)
            }
            .subscribe(observer)

        addSubscription(observer)
    }

    private fun notifyCompleted() {
        saveTaskComplete.postValue(true)
    }

    fun save() {
        // Throws IllegalArgumentException when no artist is selected or its id is null.
        val spotifyId = selectedArtist?.id ?: throw IllegalArgumentException("Invalid spotify artist id")

        val observer = object : HttpObserver<ContributorArtistModel>() {
            override fun onSuccess(response: ContributorArtistModel) {
                sharedViewModel.setSpotifyProfile(response, selectedArtist!!)
                notifyCompleted()
            }
            override fun onFailure(code: Int, body: ResponseBody?) {
                // A 404 still completes with only the Spotify artist. Any other failure code posts
                // nothing, so the screen stays open.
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
            .doOnSubscribe {
                // These values drive the progress dialog the fragment shows while the lookup runs.
                isLoadingSubmit.postValue(true)
            }
            .doOnTerminate {
                isLoadingSubmit.postValue(false)
            }
            .subscribe(observer)

        addSubscription(observer)
    }

    fun saveNone() {
        // No network call is needed here, so completion is posted straight away.
        sharedViewModel.removeArtistData()
        notifyCompleted()
    }
}
