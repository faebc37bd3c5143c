/*
 * Loads an artist's streams overview and publishes it to observers. loadStreams first requests the
 * artist's releases, then fetches the overview on the io scheduler and delivers it on the main
 * thread. The loading flag is set around the request. showData decides whether the result counts
 * as empty.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams

import android.app.Application
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.ReleaseRepository
import io.amuse.android.core.data.repository.StreamsRepository
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class StreamsViewModel @Inject constructor(
    application: Application,
    private val preferenceRepository: PreferenceRepository,
    private val releaseRepository: ReleaseRepository,
    private val streamsRepository: StreamsRepository
) : BaseViewModel(application) {

    // region Properties: -------------------------------------------------------------------------

    // region LiveData: -------------------------------------------------------------------------

    val streamsOverview = MutableLiveData<StreamsOverviewDto>()
    val streamsOverViewEmpty = MutableLiveData<Boolean>()

    // endregion

    // endregion

    // region Public: ------------------------------------------------------------------------------

    fun showData(data: StreamsOverviewDto) {
        // Both "has data" and "empty" are judged only on the track summaries and the daily series.
        val top = data.artistTrackSummaries
        val daily = data.artistDaily

        // Data is published only when both lists are non-empty.
        if (!top.isNullOrEmpty() && !daily.isNullOrEmpty()) {
            streamsOverViewEmpty.value = false
            streamsOverview.value = data
        }

        // The state is empty only when both lists are null or empty. A mixed result, such as 5
        // tracks with no daily entries, matches neither branch, so both LiveData values stay as
        // they were.
        if (top.isNullOrEmpty() && daily.isNullOrEmpty()) {
            streamsOverViewEmpty.value = true
        }
    }

    /**
     * The default artistId is read from preferences at each call, so callers that omit it always
     * get the currently stored artist.
     */
    fun loadStreams(forceUpdate: Boolean = false, artistId: Long = preferenceRepository.getCurrentArtistId()) {
        // The releases result is discarded; the overview request starts only after the releases
        // call emits.
        releaseRepository.getReleases(artistId, true)
            .flatMap { _ ->
                streamsRepository.getStreamsOverview(artistId, forceUpdate)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so loading is cleared either
                // way.
                setLoading(false)
            }
            .doOnNext { streamsOverviewDto ->
                showData(streamsOverviewDto)
            }
            .subscribeWithHttpObserver()
    }

    // endregion
}
