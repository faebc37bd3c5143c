/*
 * Holds the editable state of a release being built: its text fields, date bounds, excluded
 * countries and stores, and the ordered track list. The add, swap and update methods, and
 * removeTrack when the position is valid, finish by calling invalidateTrackNames so that track
 * names stay in step with the release name. The country helpers add UtilsRB.DISABLED_COUNTRIES
 * whenever any track reports a missing cover license.
 */
package io.amuse.android.ui.screens.release_builder.release

import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.misc.exists
import io.amuse.android.misc.extensions.swap
import io.amuse.android.ui.screens.release_builder.UtilsRB
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import java.util.Date

data class RBReleaseModel(
    var releaseName: String? = null,
    var labelName: String? = null,
    private var coverArtThumb: String? = null,
    var coverArtFilename: String? = null,
    var releaseDate: Date,
    val unselectedCountries: MutableSet<String> = mutableSetOf(),
    val unselectedStoreIds: MutableSet<Int> = mutableSetOf(),
    var releaseTitleLanguage: RBRLanguageModel? = null,
    var originalReleaseDate: Date? = null,
    var genre: GenreModel? = null,
    val tracks: MutableList<RBTrackModel> = mutableListOf(),
    var originalReleaseDateQuestion: Boolean? = null,
    val disabledStoreIds: List<Int> = mutableListOf(),
    var minReleaseDate: Date,
    var maxReleaseDate: Date,
    val minOriginalReleaseDate: Date,
    val maxOriginalReleaseDate: Date,
    var isFastLaneEnabled: Boolean = false,
) {

    /**
     * True only for exactly one track, so an empty track list does not count as a single.
     */
    val isReleaseSingle: Boolean get() = tracks.size == 1

    fun hasSplits(): Boolean {
        // True only when some track has more than one split; a track with a single split does not
        // count.
        return tracks.firstOrNull { it.splits.size > 1 } != null
    }

    fun addTrack(item: RBTrackModel) {
        tracks.add(item)
        invalidateTrackNames()
    }

    fun removeTrack(position: Int) {
        // An out-of-range position throws before invalidateTrackNames runs, so the list and the
        // names stay unchanged.
        try {
            tracks.removeAt(position)
            invalidateTrackNames()
        } catch (e: IndexOutOfBoundsException) {
            // ignore
        }
    }

    fun swapTracks(first: Int, second: Int) {
        tracks.swap(first, second)
        invalidateTrackNames()
    }

    fun updateTrack(position: Int, item: RBTrackModel) {
        tracks[position] = item
        invalidateTrackNames()
    }

    // A single track takes the release name; with several tracks, names copied from the release are cleared.
    fun invalidateTrackNames() {
        val isSingle = tracks.size == 1
        // When exists rejects the release name, it is treated as null, so a lone track gets null
        // instead of that text.
        val releaseName = if (exists(releaseName)) releaseName else null
        tracks.forEachIndexed { index, track ->

            if (index == 0 && isSingle) {
                track.trackName = releaseName
            }

            // For example, with two tracks and the release named "Blue", a track still named
            // "Blue" from when it was single becomes null, while a track named "Red" is kept.
            if (!isSingle && track.trackName == releaseName) {
                track.trackName = null
            }
        }
    }

    fun isDistributionLicenseMissing(): Boolean {
        return tracks.any { it.isCoverLicenseMissing }
    }

    fun getUnselectedAndDisabledCountries(): List<String> {
        // distinct drops countries that the user unselected and that are also disabled, so each
        // one appears once.
        return if (isDistributionLicenseMissing()) {
            (unselectedCountries + UtilsRB.DISABLED_COUNTRIES).distinct()
        } else {
            unselectedCountries.toList()
        }
    }

    fun getDisabledCountries(): List<String> {
        return if (isDistributionLicenseMissing()) {
            UtilsRB.DISABLED_COUNTRIES
        } else {
            emptyList()
        }
    }
}
