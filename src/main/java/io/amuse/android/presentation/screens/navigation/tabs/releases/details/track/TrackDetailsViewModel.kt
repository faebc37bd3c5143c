/*
 * Loads a track and its splits and turns them into list items in the adapter the activity assigns.
 * setupExtras reads the ids, and loadData fetches the track and adds a details item plus, when
 * present, a contributors item. Only after that stream completes are the splits fetched and
 * inserted.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.track

import android.app.Application
import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.domain.interactors.track.GetTrackByIdUseCase
import io.amuse.android.domain.interactors.track.GetTrackSplitsUseCase
import io.amuse.android.domain.model.track.contributor.Contributor
import io.amuse.android.domain.model.releaseSplit.TrackSplits
import io.amuse.android.domain.model.track.Track
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackDetailsAdapter
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.TrackDetailsItem
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorsListItem
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitsListItem
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.subscribeWithHttpObserver
import javax.inject.Inject

@HiltViewModel
class TrackDetailsViewModel @Inject constructor(
    application: Application,
    private val getTrackByIdUseCase: GetTrackByIdUseCase,
    private val getTrackSplitsUseCase: GetTrackSplitsUseCase
) : BaseViewModel(application) {

    /**
     * Set by TrackDetailsActivity before setupExtras; while it is null, every add is skipped.
     */
    var adapter: TrackDetailsAdapter? = null

    fun setupExtras(extras: Bundle?) {

        // Null extras load nothing; a missing id arrives as -1.
        extras?.let {
            loadData(
                it.getLong("releaseId", -1L),
                it.getLong("track_id", -1L)
            )
        }
    }

    private fun loadData(releaseId: Long, trackId: Long) {

        getTrackByIdUseCase.execute(trackId).compose(
            applySchedulers(doOnNext = {
                addDetailsItem(it)
            })
        ).doOnComplete {
            // Runs only on completion, so a failed track load never requests splits.
            getTrackSplits(releaseId, trackId)
        }.subscribeWithHttpObserver()

    }

    private fun getTrackSplits(releaseId: Long, trackId: Long) {

        getTrackSplitsUseCase.execute(true, releaseId, trackId).compose(
            applySchedulers(doOnNext = {
                addSplitsListItem(it)
            })
        ).subscribeWithHttpObserver()

    }

    private fun addSplitsListItem(trackSplits: TrackSplits) {

        // Position 1 puts the splits right after the details item: with contributors, the list
        // goes from [details, contributors] to [details, splits, contributors].
        adapter?.addItem(1, TrackSplitsListItem(trackSplits, adapter?.callback))

    }

    private fun addDetailsItem(track: Track) {

        adapter?.addItem(TrackDetailsItem(track))

        // A null contributor list adds no contributors item.
        track.contributors?.let { addContributorsListItem(it) }
    }

    private fun addContributorsListItem(contributors: List<Contributor>) {

        adapter?.addItem(TrackContributorsListItem(contributors, adapter?.callback))

    }
}
