/*
 * Loads the streams overview for the artist that PreferenceRepository reports as current and
 * exposes it as LiveData. Loading starts only once, in init, so an activity recreated after
 * rotation gets the stored value instead of a new fetch. No method reloads it.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.StreamsRepository
import io.amuse.android.data.network.model.streams_overview.StreamsOverviewDto
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopTracksViewModel @Inject constructor(application: Application,
                         private val preferenceRepository: PreferenceRepository,
                         private val streamsRepository: StreamsRepository) : BaseViewModel(application) {

    val streamsOverview = MutableLiveData<StreamsOverviewDto>()

    init {
        loadStreamsOverview()
    }

    private fun loadStreamsOverview() {
        // Network work runs on the io scheduler, and results are delivered on the main thread.
        streamsRepository.getStreamsOverview(preferenceRepository.getCurrentArtistId(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Every emitted overview replaces the previous one, so the list always shows
                    // the latest emission.
                    streamsOverview.postValue(it)
                }
                .subscribeWithHttpObserver()
    }
}
