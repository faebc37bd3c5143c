/*
 * View model for creating an artist, either from a typed name or from an artist picked out of
 * Spotify search results. Text enters through handleNameTextChange. In Spotify mode it goes into a
 * debounced search stream that fills the adapter, and a tap in the list records the selected
 * artist. Otherwise the text becomes artistName directly. Changes are folded into accountStateData
 * and written to the SavedStateHandle under "stateData", which init reads back. createArtist does
 * not call validateData; it sends accountStateData and turns the result into events.
 */
package io.amuse.android.presentation.screens.createArtist.create

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase
import io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.utils.containsAnySmileys
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem
import io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistsAdapter
import io.amuse.android.presentation.screens.createArtist.ArtistEvent
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.applySingleSchedulers
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class CreateArtistViewModel(
    application: Application,
    private val getSpotifyArtist: GetSpotifyArtistsUseCase,
    private val createArtist: CreateArtistUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Written with postValue, so results can be delivered from the Rx callback thread.
     */
    private val _eventHandler: MutableLiveData<ArtistEvent> = MutableLiveData()
    val registerArtistResultEventHandler: LiveData<ArtistEvent>
        get() = _eventHandler

    /**
     * Set only by onArtistSelected and reset by clearSpotifyArtist once the query no longer
     * matches its name.
     */
    private var selectedSpotifyArtist: SpotifyArtist? = null

    val adapter = SpotifyArtistsAdapter()

    /**
     * Receives queries only while isArtistOnSpotify is true; listenToSearch consumes it.
     */
    private val searchPublisher = PublishSubject.create<String>()

    @get:Bindable
    var artistName by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.artistName)
        // Every name change saves the name together with the empty Spotify artist, so any saved
        // selection is dropped from the state.
        saveState(AccountStateDataField.SELECTED_SPOTIFY_ARTIST_NAME)
    }

    @get:Bindable
    var errorMessage by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.errorMessage)
    }

    @get:Bindable
    var listVisible by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.listVisible)
    }

    @get:Bindable
    var isArtistOnSpotify by Delegates.observable(false) { _, _, newValue ->
        notifyPropertyChanged(BR.artistOnSpotify)
        // Switching mode sets list visibility, then sends the current text back through
        // handleNameTextChange so it goes to the search or becomes the plain name.
        listVisible = newValue
        handleNameTextChange(artistName)
    }

    @get:Bindable
    var emptyStateVisible by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.emptyStateVisible)
    }

    @get:Bindable
    var query by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.query)
    }

    @get:Bindable
    var searchInProgress by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.searchInProgress)
    }

    /**
     * Keeps the latest results so a selection can rebuild the items without searching again.
     */
    private var spotifyArtistsList = ArrayList<SpotifyArtist>()

    var accountStateData: AccountStateData
        private set

    init {
        listenToSearch()
        // Restores state after the process is recreated and falls back to a new AccountStateData
        // when none was saved.
        accountStateData = savedStateHandle.get<AccountStateData>("stateData") ?: AccountStateData()
    }

    private fun clearSpotifyArtist() {
        // The comparison is case sensitive. Example: selected "Abba" and query "abba" clears the
        // selection.
        if (!query.equals(selectedSpotifyArtist?.name, false)) selectedSpotifyArtist = null
    }

    private fun handleResult(result: ApiResult<*>) {
        when {
            result.isSuccess() -> {
                // The success data is treated as a number and passed on as a Long.
                _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistered((result.data as Number).toLong()))
            }
            // Checked before the generic error case, so a 400 is reported as an already claimed
            // artist rather than a failure.
            result.error?.errorCode == HttpURLConnection.HTTP_BAD_REQUEST -> {
                _eventHandler.postValue(ArtistEvent.SpotifyArtistAlreadyClaimedError)
            }
            result.isError() -> {
                _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistrationFailed(result.error!!))
            }
        }
    }

    private fun isArtistNameValid(): Boolean {
        return when {
            artistName.isBlank() -> {
                errorMessage = getResString(R.string.sign_up_error_empty_field)
                false
            }
            // && binds tighter than ||, so "(Band)" is rejected but "(Band" passes, and any name
            // with smileys is rejected.
            artistName.startsWith("(") && artistName.endsWith(")") || artistName.containsAnySmileys() -> {
                errorMessage = getResString(R.string.artist_name_wrong_prefix_or_suffix)
                false
            }
            else -> {
                errorMessage = ""
                true
            }
        }
    }

    /**
     * Only checks that a Spotify artist was picked.
     */
    private fun isSpotifyArtistValid(): Boolean {
        return when {
            selectedSpotifyArtist == null -> {
                errorMessage = getResString(R.string.spotify_artist_selection_no_artist_selected_error)
                false
            }
            else -> {
                true
            }
        }
    }

    private fun listenToSearch() {
        // The debounce waits for a 500 ms pause in typing, and distinctUntilChanged drops repeated
        // queries. switchMap discards results for superseded queries. retry resubscribes after an
        // error so later searches still run.
        searchPublisher
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { searchInProgress = isArtistOnSpotify }
            .switchMap { query ->
                getSpotifyArtist.execute(query)
            }
            .compose(
                applySchedulers(doOnNext = { searchInProgress = false })
            )
            .retry()
            .subscribe(object : BaseObserver<List<SpotifyArtist>>() {
                override fun onNext(spotifyArtists: List<SpotifyArtist>) {
                    // Replaces the previous results in place.
                    spotifyArtistsList.clearAddAll(spotifyArtists)
                    refreshSpotifyArtistsList()
                }
            })
    }

    private fun refreshSpotifyArtistsList() {
        // Each item gets the current selection to compare against and onArtistSelected as its tap
        // callback.
        spotifyArtistsList
            .map { item ->
                SpotifyArtistProfileItem(
                    spotifyArtist = item,
                    artist = selectedSpotifyArtist,
                    artistSelected = ::onArtistSelected
                )
            }
            .let(::updateUiState)
    }

    private fun updateEmptyStateVisibility(spotifyArtistsListEmpty: Boolean) {
        // Example: Spotify mode, search finished, no results and query "xyz" shows the empty
        // state. A blank query keeps it hidden.
        emptyStateVisible = isArtistOnSpotify && !searchInProgress && spotifyArtistsListEmpty && query.isNotBlank()
    }

    private fun updateListVisibility(shouldBeVisible: Boolean) {
        // The list stays hidden while a search runs or outside Spotify mode.
        listVisible = isArtistOnSpotify && !searchInProgress && shouldBeVisible
    }

    private fun updateUiState(items: List<SpotifyArtistProfileItem>) {
        adapter.updateItems(items)
        updateListVisibility(items.isNotEmpty())
        updateEmptyStateVisibility(items.isEmpty())
    }

    fun createArtist() {
        // Sends the accumulated saved state, not the bindable fields.
        val createArtistData = accountStateData
        createArtist.execute(createArtistData)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onNext))
            .subscribe(object : BaseSingleObserver<ApiResult<*>>() {
                override fun onSuccess(result: ApiResult<*>) {
                    handleResult(result)
                }
            })
    }

    fun handleNameTextChange(query: String) {
        // The query is stored before clearSpotifyArtist runs, so it compares against the new text.
        this.query = query
        if (isArtistOnSpotify) {
            searchPublisher.onNext(query)
        } else {
            artistName = query
        }
        clearSpotifyArtist()
    }

    fun onArtistSelected(artist: SpotifyArtist) {
        selectedSpotifyArtist = artist
        // Setting the name first saves it with an empty artist, and the save below then replaces
        // that with the selected artist and a blank name.
        artistName = artist.name
        refreshSpotifyArtistsList()
        saveState(AccountStateDataField.SELECTED_SPOTIFY_ARTIST)
    }

    fun saveState(stateField: AccountStateDataField) {
        // The else branch leaves the state as it is but still writes it to the handle.
        accountStateData = when (stateField) {
            AccountStateDataField.SELECTED_SPOTIFY_ARTIST -> {
                // With no selection the state is kept unchanged.
                selectedSpotifyArtist?.let { spotifyArtist ->
                    accountStateData.copy(artistName = "", spotifyArtist = spotifyArtist)
                } ?: accountStateData
            }
            AccountStateDataField.SELECTED_SPOTIFY_ARTIST_NAME -> {
                accountStateData.copy(
                    artistName = artistName,
                    spotifyArtist = SpotifyArtist.emptySpotifyArtist()
                )
            }
            else -> accountStateData
        }
        savedStateHandle.set("stateData", accountStateData)
    }

    /**
     * The mode picks the check, and both checks set errorMessage when they fail.
     */
    fun validateData(): Boolean {
        return if (isArtistOnSpotify) {
            isSpotifyArtistValid()
        } else {
            isArtistNameValid()
        }
    }

}
