/*
 * Holds the editable state of a release being built: its metadata, excluded countries and stores,
 * date bounds and an ordered track list. Each track edit (add, remove, swap, update) goes through
 * a method that then calls invalidateTrackNames. This keeps a single-track release's track name
 * tied to the release name. When any track lacks a cover license, a fixed disabled list is added
 * to the excluded countries.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model

import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.misc.extensions.swap
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.presentation.screens.releaseBuilder.release.RBRLanguageModel
import io.amuse.android.util.extension.exists
import timber.log.Timber
import java.util.Date

data class RBReleaseModel(
    var releaseName: String? = null,
    var labelName: String? = null,
    var coverArtThumb: String? = null,
    var coverArtFilename: String? = null,
    var scheduleType: ScheduleType = ScheduleType.STATIC,

    var releaseDate: Date? = null,
    val unselectedCountries: MutableSet<String> = LinkedHashSet(),
    val unselectedStoreIds: MutableSet<Int> = LinkedHashSet(),
    var releaseTitleLanguage: RBRLanguageModel? = null,
    var originalReleaseDate: Date? = null,
    var genre: Genre? = null,
    val tracks: MutableList<RBTrackModel> = mutableListOf(),
    var originalReleaseDateQuestion: Boolean? = null,
    val disabledStoreIds: MutableList<Int> = mutableListOf(),
    var minReleaseDate: Date,
    var maxReleaseDate: Date,
    var minOriginalReleaseDate: Date,
    var maxOriginalReleaseDate: Date,

    var includePreSaveLink: Boolean = false
) {

    fun isReleaseSingle(): Boolean {
        return tracks.size == 1
    }

    val trackCount: Int
        get() = tracks.size

    fun getUnselectedAndDisabledCountries(): List<String> {
        return if (isDistributionLicenseMissing()) {
            // Example: unselected {A, B} plus a disabled list [B, C] gives [A, B, C], because
            // distinct drops the repeat and keeps first-seen order.
            unselectedCountries.plus(UtilsRB.DISABLED_COUNTRIES).distinct()
        } else {
            unselectedCountries.toList()
        }
    }

    fun getDisabledCountries(): List<String> {
        return if (isDistributionLicenseMissing()) UtilsRB.DISABLED_COUNTRIES else emptyList()
    }

    /**
     * Only a track with more than one split counts, so one split per track returns false.
     */
    fun hasSplits(): Boolean {
        tracks.forEach {
            if (it.splits.size > 1)
                return true
        }
        return false
    }

    fun swapTracks(index1: Int, index2: Int) {
        tracks.swap(index1, index2)
        invalidateTrackNames()
    }

    fun removeTrack(index: Int) {
        // An out-of-range index is logged and ignored, which leaves the list and the track names
        // unchanged.
        try {
            tracks.removeAt(index)
            invalidateTrackNames()
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    fun addTrack(item: RBTrackModel) {
        tracks.add(item)
        invalidateTrackNames()
    }

    fun updateTrack(index: Int, item: RBTrackModel) {
        // Unlike removeTrack, a bad index here throws to the caller.
        tracks[index] = item
        invalidateTrackNames()
    }

    // The only track of a single takes the release name
    fun invalidateTrackNames() {
        val isSingle = isReleaseSingle()
        // A release name that fails exists becomes null, and that null then clears the single
        // track's name.
        val releaseName = if (!exists(this.releaseName)) {
            null
        } else {
            this.releaseName
        }
        tracks.forEachIndexed { index, track ->
            when {
                // With more than one track nothing is rewritten, so names set earlier stay as they
                // were.
                index == 0 && isSingle -> track.trackName = releaseName
            }
        }
    }

    /**
     * Returns true at the first track reporting a missing cover license, and an empty track list
     * gives false.
     */
    fun isDistributionLicenseMissing(): Boolean {
        tracks.forEach {
            if (it.isCoverLicenseMissing()) {
                return true
            }
        }
        return false
    }

}
