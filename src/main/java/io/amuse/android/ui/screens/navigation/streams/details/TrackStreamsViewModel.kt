/*
 * Loads a streams overview for one track, picked by an ISRC read from a bundle, and exposes the
 * result and a loading flag as LiveData. setExtras stores the ISRC and starts the first load, and
 * getTrackStreams can be called again later to reload. The request runs on the io scheduler and is
 * observed on the main thread. Its observer is handed to addSubscription.
 */
package io.amuse.android.ui.screens.navigation.streams.details

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.repository.TrackStreamsRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.TrackStreamsOverviewModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrackStreamsViewModel(
        private val preferenceHelper: PreferenceHelper,
        private val trackStreamsRepository: TrackStreamsRepository
) : BaseViewModel() {

    private var isrc: String? = null

    val trackStreamsOverview = MutableLiveData<Pair<TrackModel?, TrackStreamsOverviewModel>>()
    val isLoadingTrackStreams = MutableLiveData<Boolean>()

    fun setExtras(bundle: Bundle?) {
        bundle?.let {
            // A bundle without "track_isrc" leaves the stored ISRC as it was and starts no load.
            it.getString("track_isrc")?.let { isrcValue ->
                isrc = isrcValue
                getTrackStreams()
            }
        }
    }

    fun getTrackStreams() {
        // Returns without doing anything until setExtras has stored an ISRC, so calling this first
        // is a no-op.
        val isrc = isrc ?: return

        val observer = HttpObserver<Pair<TrackModel?, TrackStreamsOverviewModel>>()
        val single = trackStreamsRepository.getTrackStreamsOverview(preferenceHelper.artistId, isrc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoadingTrackStreams.postValue(true) }
                .doOnTerminate { isLoadingTrackStreams.postValue(false) }
                .doOnNext { trackStreamsOverview.postValue(it) }

        // Subscribing starts the request. doOnSubscribe posts true, and doOnTerminate posts false
        // whether the request succeeds or fails, so the loading flag is always reset.
        single.subscribe(observer)
        addSubscription(observer)
    }
}
