/*
 * Holds the ISRC of the track being viewed and fetches that track's streams overview for the
 * current artist. It exposes the result pair and a loading flag as LiveData. setExtras must supply
 * the ISRC first, because getTrackStreams does nothing while isrc is null. Each getTrackStreams
 * call starts an independent subscription, and earlier ones are not cancelled here.
 */
package io.amuse.android.presentation.screens.navigation.tabs.streams.details

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.core.data.repository.PreferenceRepository
import io.amuse.android.core.data.repository.TrackStreamsRepository
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsOverviewDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class TrackStreamsViewModel @Inject constructor(application: Application,
                            private val preferenceRepository: PreferenceRepository,
                            private val trackStreamsRepository: TrackStreamsRepository) : BaseViewModel(application) {

    private var isrc: String? = null
    /**
     * The first element is null when the repository has no track for the ISRC, and the overview
     * element is non-null.
     */
    val trackStreamsOverview = MutableLiveData<Pair<TrackDto?, TrackStreamsOverviewDto>>()
    val isLoadingTrackStreams = MutableLiveData<Boolean>()

    fun setExtras(extras: Bundle?) {
        // A missing bundle or key leaves isrc unchanged and starts no load.
        if (extras != null) {
            val trackIsrc = extras.getString("track_isrc")
            if (trackIsrc != null) {
                isrc = trackIsrc
                getTrackStreams()
            }
        }
    }

    fun getTrackStreams() {
        // The local copy gives a non-null value for the call, and the method returns silently when
        // no ISRC was set.
        val isrc = isrc ?: return
        trackStreamsRepository.getTrackStreamsOverview(preferenceRepository.getCurrentArtistId(), isrc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // postValue lets the flag be set from whichever thread performs the
                    // subscription.
                    isLoadingTrackStreams.postValue(true)
                }
                .doOnTerminate {
                    // doOnTerminate fires on both completion and error, so the spinner is cleared
                    // after a failed request too.
                    isLoadingTrackStreams.postValue(false)
                }
                .doOnNext {
                    // Each emission replaces the pair, and the activity rebuilds its views from
                    // it.
                    trackStreamsOverview.postValue(it)
                }
                .subscribeWithHttpObserver()
    }
}
