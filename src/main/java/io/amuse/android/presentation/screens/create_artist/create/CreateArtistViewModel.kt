/*
 * ViewModel behind creating an artist, either by picking a Spotify profile from search results or
 * by typing a plain name, chosen by isArtistOnSpotify. Typed text enters through
 * handleNameTextChange. In Spotify mode it feeds a debounced search stream whose results rebuild
 * the adapter items and the list and empty-state flags; otherwise it becomes artistName. Names and
 * selections are folded into accountStateData, which is written to SavedStateHandle under
 * "stateData" and sent by createArtist, whose outcome is posted as an ArtistEvent. validateData
 * checks the current mode's input but is not called by createArtist itself.
 */
package io.amuse.android.presentation.screens.create_artist.create

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.R
import io.amuse.android.domain.interactors.signup.CreateArtistUseCase
import io.amuse.android.domain.interactors.signup.GetSpotifyArtistsUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.account.AccountStateDataField
import io.amuse.android.domain.model.spotify_artist.SpotifyArtist
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem
import io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistsAdapter
import io.amuse.android.presentation.screens.create_artist.ArtistEvent
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class CreateArtistViewModel(
    application: Application,
    private val getSpotifyArtist: GetSpotifyArtistsUseCase,
    private val createArtist: CreateArtistUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    val registerArtistResultEventHandler: LiveData<ArtistEvent>
        get() = _eventHandler
    private var selectedSpotifyArtist: SpotifyArtist? = null

    private val _eventHandler: MutableLiveData<ArtistEvent> = MutableLiveData()

    val adapter = SpotifyArtistsAdapter()

    private val searchPublisher: PublishSubject<String> = PublishSubject.create()

    // The numbers passed to notifyPropertyChanged are the generated data-binding property ids
    @get:Bindable
    var artistName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(9)
        // Every name change stores the typed name with an empty Spotify artist, so typing replaces
        // any earlier selection in the saved state.
        saveState(AccountStateDataField.SELECTED_SPOTIFY_ARTIST_NAME)
    }

    @get:Bindable
    var errorMessage: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(31)
    }

    @get:Bindable
    var listVisible: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(52)
    }

    @get:Bindable
    var isArtistOnSpotify: Boolean by Delegates.observable(false) { _, _, newValue ->
        notifyPropertyChanged(10)
        // Switching mode shows or hides the list and re-runs the current name through the new
        // mode, so turning Spotify on starts a search for the name already typed.
        listVisible = newValue
        handleNameTextChange(artistName)
    }

    @get:Bindable
    var emptyStateVisible: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(29)
    }

    @get:Bindable
    var query: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(72)
    }

    @get:Bindable
    var searchInProgress: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(76)
    }
    private var spotifyArtistsList = ArrayList<SpotifyArtist>()

    /**
     * Restores state saved by saveState after the process is recreated, otherwise it starts from
     * an empty AccountStateData.
     */
    var accountStateData: AccountStateData = savedStateHandle.get<AccountStateData>("stateData") ?: AccountStateData()
        private set

    init {
        listenToSearch()
    }

    private fun isSpotifyArtistValid(): Boolean {
        return if (selectedSpotifyArtist == null) {
            // In Spotify mode a typed name alone is not enough; an artist must have been picked
            // from the results.
            errorMessage = R.string.spotify_artist_selection_no_artist_selected_error.getResString()
            false
        } else {
            true
        }
    }

    private fun isArtistNameValid(): Boolean {
        return when {
            artistName.isBlank() -> {
                errorMessage = R.string.sign_up_error_empty_field.getResString()
                false
            }
            // Only a name wrapped at both ends is rejected, for example "(Band)" fails while
            // "(Band" passes.
            artistName.startsWith("(") && artistName.endsWith(")") -> {
                errorMessage = R.string.artist_name_wrong_prefix_or_suffix.getResString()
                false
            }
            AmuseTextUtils.containsAnySmileys(artistName) -> {
                errorMessage = R.string.artist_name_wrong_prefix_or_suffix.getResString()
                false
            }
            else -> {
                // Clears any earlier error once the name passes every check.
                errorMessage = ""
                true
            }
        }
    }

    private fun listenToSearch() {
        // The 500 ms debounce plus distinctUntilChanged means one search per pause in typing, and
        // none if the text settles back to the last searched value. switchMap drops results of an
        // older query once a newer one arrives. retry resubscribes after an error so later typing
        // still searches.
        searchPublisher
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { searchInProgress = isArtistOnSpotify }
            .switchMap { getSpotifyArtist.execute(it) }
            .compose(applySchedulers(onNext = {
                searchInProgress = false
            }))
            .retry()
            .subscribe(object : BaseObserver<List<SpotifyArtist>>() {
                override fun onNext(spotifyArtists: List<SpotifyArtist>) {
                    // Results replace the previous list rather than appending to it.
                    spotifyArtistsList.clearAddAll(spotifyArtists)
                    refreshSpotifyArtistsList()
                }
            })
    }

    private fun refreshSpotifyArtistsList() {
        val artistItems = spotifyArtistsList.map {
            // Each item receives the current selection, which is why the list is rebuilt after a
            // selection is made.
            SpotifyArtistProfileItem(it, selectedSpotifyArtist, this::onArtistSelected)
        }

        updateUiState(artistItems)
    }

    private fun updateUiState(list: List<SpotifyArtistProfileItem>) {
        adapter.updateItems(list)
        updateListVisibility(list.isNotEmpty())
        updateEmptyStateVisibility(list.isEmpty())
    }

    private fun updateListVisibility(listNotEmpty: Boolean) {
        // For example, a non-empty result list stays hidden while a search is still marked in
        // progress.
        listVisible = isArtistOnSpotify && !searchInProgress && listNotEmpty
    }

    private fun updateEmptyStateVisibility(listEmpty: Boolean) {
        // A blank query never shows the empty state, even with no results.
        emptyStateVisible = isArtistOnSpotify && !searchInProgress && listEmpty && !query.isBlank()
    }

    fun validateData(): Boolean {
        return if (isArtistOnSpotify) isSpotifyArtistValid() else isArtistNameValid()
    }

    fun handleNameTextChange(query: String) {
        this.query = query

        // Both branches yield Unit. The also block runs after either branch, so the selection is
        // checked against the new query in both modes.
        return if (isArtistOnSpotify) {
            searchPublisher.onNext(query)
        } else {
            artistName = query
        }.also { clearSpotifyArtist() }
    }

    private fun clearSpotifyArtist() {
        // A selection survives only while the query still equals the selected artist's name
        // exactly; any other text drops it.
        if (query != selectedSpotifyArtist?.name) {
            selectedSpotifyArtist = null
        }
    }

    fun onArtistSelected(artist: SpotifyArtist) {
        selectedSpotifyArtist = artist
        artistName = artist.name
        refreshSpotifyArtistsList()
        // This save must come after artistName is set, because that setter saves the name with an
        // empty artist and this later save overwrites it with the selected one.
        saveState(AccountStateDataField.SELECTED_SPOTIFY_ARTIST)
    }

    fun createArtist() {
        // Sends whatever was last saved into accountStateData, not the live field values.
        createArtist.execute(accountStateData)
            .compose(
                applySingleSchedulers(
                    onSubscribe,
                    onSuccess,
                    onNext
                )
            )
            .subscribe(object : BaseSingleObserver<ApiResult<Long>>() {
                override fun onSuccess(result: ApiResult<Long>) {
                    handleResult(result)
                }
            })

    }

    private fun handleResult(result: ApiResult<Long>) {
        if (result.isSuccess) {
            // A success result is expected to carry the new id in data; a null there throws.
            _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistered(result.data!!))
        } else if (result.error?.errorCode == 400) {
            _eventHandler.postValue(ArtistEvent.SpotifyArtistAlreadyClaimedError)
        } else if (result.isError) {
            _eventHandler.postValue(ArtistEvent.SpotifyArtistRegistrationFailed(result.error!!))
        }
    }

    fun saveState(stateField: AccountStateDataField) {
        accountStateData = when (stateField) {
            // With no artist selected, let yields null and the elvis below keeps the existing
            // state unchanged.
            AccountStateDataField.SELECTED_SPOTIFY_ARTIST -> selectedSpotifyArtist?.let {
                accountStateData.copy(
                    selectedSpotifyArtistName = "",
                    selectedSpotifyArtist = it
                )
            }
            AccountStateDataField.SELECTED_SPOTIFY_ARTIST_NAME -> accountStateData.copy(
                selectedSpotifyArtistName = artistName,
                selectedSpotifyArtist = SpotifyArtist.emptySpotifyArtist()
            )
            else -> {
                accountStateData
            }
        } ?: accountStateData

        // The state is written back after every call, including the unchanged else and null cases.
        savedStateHandle["stateData"] = accountStateData
    }
}
