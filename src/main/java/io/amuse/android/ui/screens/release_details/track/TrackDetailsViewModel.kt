/*
 * Loads one track of a release and exposes its details as binding fields, plus LiveData lists of
 * contributors and splits. setupExtras starts the work. It stores the ids and calls loadData,
 * which fetches the release off the main thread and fills the fields from the matching track. When
 * that stream ends, getReleaseSplits fetches the splits, keeps this track's splits and sets the
 * visibility flags. Both subscriptions go through addSubscription.
 */
package io.amuse.android.ui.screens.release_details.track

import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.amuse.android.core.repository.ReleaseRepository
import io.amuse.android.core.repository.ReleaseSplitsRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ReleaseSplitModel
import io.amuse.android.core.repository.api.model.TrackContributorModel
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class TrackDetailsViewModel(
    private val releaseRepository: ReleaseRepository,
    private val releaseSplitsRepository: ReleaseSplitsRepository
) : BaseViewModel() {

    /**
     * -1 means no id has been read yet. setupExtras also stores -1 when a key is absent.
     */
    private var releaseId = -1L
    private var trackId = -1L

    val fieldTitle = ObservableField<String>()

    val fieldSubtitle = ObservableField<String>()

    val fieldFilename = ObservableField<String>()

    val fieldOriginalRemixCover = ObservableField<String>()

    val fieldRecordingYear = ObservableField<String>()

    val fieldIsrc = ObservableField<String>()

    val fieldGenre = ObservableField<String>()

    val contributorsVisibility = ObservableField<Boolean>(false)

    val contributors = MutableLiveData<List<TrackContributorModel>>()

    val splitsUnavailable = ObservableField<Boolean>(false)

    val splitsVisibility = ObservableField<Boolean>(false)

    val splits = MutableLiveData<List<ReleaseSplitModel>>()

    fun setupExtras(extras: Bundle?) {
        // With null extras the ids stay at -1 and nothing is loaded.
        extras?.let {
            releaseId = extras.getLong("releaseId", -1L)
            trackId = extras.getLong("track_id", -1L)

            loadData()
        }
    }

    private fun loadData() {
        // The empty error handler swallows release errors, so the fields stay empty. doOnTerminate
        // still requests the splits after either completion or error.
        val subscription = releaseRepository.getReleaseByIdObservable(releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate() {
                getReleaseSplits()
            }
            .doOnNext { release ->
                val track = release.tracks.firstOrNull { it.id == trackId }
                setupFieldObservables(track)
            }
            .subscribe({ }, { })

        addSubscription(subscription)
    }

    private fun getReleaseSplits() {
        val observer = object : HttpObserver<List<ReleaseSplitModel>>() {
            override fun onSuccess(response: List<ReleaseSplitModel>) {
                // The count is taken after filtering, so a release whose splits all belong to
                // other tracks hides the section.
                splitsVisibility.set(response.isNotEmpty())
                splits.postValue(response)
            }

            override fun onFailure(status: Int, body: ResponseBody?) {
                // Only a 403 status marks the splits as unavailable. Any other failure sets the
                // flag back to false.
                splitsUnavailable.set(status == 403)
            }
        }

        // Keep only the splits that belong to this track
        releaseSplitsRepository.getReleaseSplits(false, releaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapIterable { it }
            .filter { !(it.songId == null || it.songId != trackId) }
            .toList()
            .toObservable()
            .subscribe(observer)

        addSubscription(observer)
    }

    private fun setupFieldObservables(track: TrackModel?) {
        track ?: return

        fieldTitle.set(track.getNameAndVersion())
        fieldSubtitle.set(track.getPrimaryAndFeaturedReadable())
        fieldFilename.set(track.filename)
        fieldOriginalRemixCover.set(track.origin.toReadable())
        fieldRecordingYear.set(track.recordingYear?.toInt()?.toString())
        fieldIsrc.set(track.isrc)
        fieldGenre.set(track.genre?.name)
        // This flag is only ever raised, never cleared. The list is posted even when null, and the
        // activity's observer ignores null.
        if (track.contributors != null) {
            contributorsVisibility.set(true)
        }
        contributors.postValue(track.contributors)
    }
}
