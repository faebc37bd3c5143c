/*
 * Holds the create-artist form state and performs its two network actions: a Spotify artist search
 * and the artist creation. Form input lives in ObservableField values that the activity watches,
 * while loading flags, results and outcomes are published as LiveData. searchOnSpotify runs
 * whenever the activity sees the name or radio choice change, and createArtist validates first and
 * only calls the repository when validate returns no errors. Each request's observer is passed to
 * addSubscription.
 */
package io.amuse.android.ui.screens.create_artist

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.amuse.android.R
import io.amuse.android.core.repository.ArtistRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ArtistBodyModel
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.core.repository.api.model.SpotifyArtistSearchResults
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateArtistViewModel(
        private val apiService: ApiService,
        private val artistRepository: ArtistRepository
    ) : BaseViewModel() {

    val artistName = ObservableField<String>()
    val spotifyArtist = ObservableField<SpotifyArtistModel>()
    /**
     * Holds the id of the checked radio button, either R.id.radio_yes or R.id.radio_no, or null if
     * none is checked.
     */
    val onSpotify = ObservableField<Int>()

    val isLoadingArtists = MutableLiveData<Boolean>()
    val spotifyArtists = MutableLiveData<List<SpotifyArtistModel>>()
    val noResults = MutableLiveData<Boolean>()
    val validationErrors = ObservableField<List<ValidationError>>()
    val artistCreated = MutableLiveData<ArtistModel>()
    val spotifyArtistAlreadyClaimed = MutableLiveData<Boolean>()
    val isLoadingSubmit = MutableLiveData<Boolean>(false)

    fun searchOnSpotify() {
        // Results are cleared before any checks, so an invalid name or a "no" choice leaves an
        // empty list and hides the no-results text.
        noResults.postValue(false)
        spotifyArtists.postValue(listOf())
        if (isArtistNameValid() && isSpotifyOptionValid()) {
            // Valid options are only yes or no, so this branch runs only for R.id.radio_yes; for
            // example the name "Band" with "no" checked sends no request.
            if (onSpotify.get() != R.id.radio_no) {
                val httpObserver = HttpObserver<SpotifyArtistSearchResults>()
                // The query is captured here so the reply can be compared with the name as it
                // stands when the reply arrives.
                val query = artistName.get()!!
                apiService.searchSpotifyArtist(query)!!.map { it!! }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { isLoadingArtists.postValue(true) }
                    .doOnTerminate { isLoadingArtists.postValue(false) }
                    .doOnNext {
                        // Replies for a name that is no longer current are ignored.
                        if (query == artistName.get()) {
                            // Only a null artist list counts as no results; a non-null empty list
                            // leaves the flag false.
                            noResults.postValue(it.spotifyArtists == null)
                            spotifyArtists.postValue(it.spotifyArtists ?: listOf())
                        }
                    }
                    .subscribe(httpObserver)
                addSubscription(httpObserver)
            }
        }
    }

    fun createArtist() {
        // For example, a blank name with no radio checked gives [EMPTY_ARTIST_NAME,
        // INVALID_SPOTIFY_OPTION] and no request is sent.
        val validationErrorList = validate()
        if (validationErrorList.isNotEmpty()) {
            validationErrors.set(validationErrorList)
        } else {
            val httpObserver = object : HttpObserver<ArtistModel>() {
                override fun onError(e: Throwable) {
                    // Only HTTP 400 is treated as the Spotify artist already being claimed; other
                    // errors go to the base handler.
                    if (e is HttpException && e.code() == 400) {
                        spotifyArtistAlreadyClaimed.postValue(true)
                    } else {
                        super.onError(e)
                    }
                }
            }
            // The three Spotify fields are null when no search result has been picked, so only the
            // name is sent.
            artistRepository.createArtistRemote(ArtistBodyModel(artistName.get(), spotifyArtist.get()?.url, spotifyArtist.get()?.imageUrl, spotifyArtist.get()?.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { artistCreated.postValue(it) }
                .doOnSubscribe { isLoadingSubmit.postValue(true) }
                .doOnTerminate{ isLoadingSubmit.postValue(false) }
                .subscribe(httpObserver)
            addSubscription(httpObserver)
        }
    }

    /**
     * Collects every failing check rather than stopping at the first one; the name error always
     * comes first when present.
     */
    fun validate(): List<ValidationError> {
        val validationErrorList = mutableListOf<ValidationError>()
        if (!isArtistNameValid()) {
            validationErrorList.add(ValidationError.EMPTY_ARTIST_NAME)
        }
        if (!isSpotifyOptionValid()) {
            validationErrorList.add(ValidationError.INVALID_SPOTIFY_OPTION)
        }
        return validationErrorList
    }

    private fun isSpotifyOptionValid(): Boolean {
        // A null value from an unchecked group fails both comparisons.
        return onSpotify.get() == R.id.radio_yes || onSpotify.get() == R.id.radio_no
    }

    private fun isArtistNameValid(): Boolean {
        // Null, empty and whitespace-only names are all invalid.
        return artistName.get().isNullOrBlank()
            .not()
    }

    enum class ValidationError {
        EMPTY_ARTIST_NAME,
        INVALID_SPOTIFY_OPTION
    }
}
