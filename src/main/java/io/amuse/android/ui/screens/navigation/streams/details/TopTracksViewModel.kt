/*
 * Loads the streams overview for the artist id stored in preferences, once, when the view model is
 * created, and exposes it as LiveData. The request runs on the IO scheduler. Each result is
 * switched to the main thread and posted to streamsOverview before httpObserver receives it.
 */
package io.amuse.android.ui.screens.navigation.streams.details

import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.repository.StreamsRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.StreamsOverviewModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TopTracksViewModel(
        private val preferenceHelper: PreferenceHelper,
        private val streamsRepository: StreamsRepository
) : BaseViewModel() {

    val streamsOverview = MutableLiveData<StreamsOverviewModel?>()

    init {
        loadStreamsOverview()
    }

    private fun loadStreamsOverview() {
        val httpObserver = HttpObserver<StreamsOverviewModel>()

       streamsRepository.getStreamsOverview(
                 preferenceHelper.getArtistId(),
                 false
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { streamsOverview.postValue(it) }
                .subscribe(httpObserver)

        // Hands the observer to BaseViewModel's subscription tracking.
        addSubscription(httpObserver)
    }
}
