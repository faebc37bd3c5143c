/*
 * Holds the editable state of a release being built: its metadata, date bounds, country and store
 * exclusions, and an ordered, mutable track list. Every track change made through addTrack,
 * removeTrack, swapTracks or updateTrack ends by calling invalidateTrackNames, so a one-track
 * release keeps its track name tied to releaseName. Assigning releaseName directly does not
 * re-sync that name until invalidateTrackNames is called. The country lists depend on whether any
 * track reports a missing cover license. equals and hashCode cover every constructor property,
 * including the mutable collections, so the hash changes whenever a track or set is modified.
 */
package io.amuse.android.presentation.screens.release_builder.release

import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.utils.swap
import io.amuse.android.presentation.screens.release_builder.UtilsRB
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.exists
import java.util.Date

class RBReleaseModel(
    var releaseName: String? = null,
    var labelName: String? = null,
    private var coverArtThumb: String? = null,
    var coverArtFilename: String? = null,
    var releaseDate: Date,
    val unselectedCountries: MutableSet<String> = mutableSetOf(),
    val unselectedStoreIds: MutableSet<Int> = mutableSetOf(),
    var releaseTitleLanguage: RBRLanguageModel? = null,
    var originalReleaseDate: Date? = null,
    var genre: Genre? = null,
    val tracks: MutableList<RBTrackModel> = mutableListOf(),
    var originalReleaseDateQuestion: Boolean? = null,
    val disabledStoreIds: List<Int> = mutableListOf(),
    var minReleaseDate: Date,
    var maxReleaseDate: Date,
    val minOriginalReleaseDate: Date,
    val maxOriginalReleaseDate: Date,
    var isFastLaneEnabled: Boolean = false,
    var includePreSaveLink: Boolean = false,
) {

    /**
     * Exactly one track counts as a single; an empty release is not a single.
     */
    fun isReleaseSingle(): Boolean {
        return tracks.size == 1
    }

    fun hasSplits(): Boolean {
        // Only a track with more than one split entry counts, so a track with a single split is
        // treated as having no splits.
        return tracks.any { track -> track.getSplits().size > 1 }
    }

    fun addTrack(item: RBTrackModel) {
        tracks.add(item)
        invalidateTrackNames()
    }

    fun removeTrack(position: Int) {
        // An out-of-range position is swallowed: the list stays unchanged and track names are not
        // re-synced.
        try {
            tracks.removeAt(position)
            invalidateTrackNames()
        } catch (ignored: IndexOutOfBoundsException) {}
    }

    fun swapTracks(firstIndex: Int, secondIndex: Int) {
        // Swapping cannot change the track count, but names are re-synced here the same way as
        // after any other mutation.
        tracks.swap(firstIndex, secondIndex)
        invalidateTrackNames()
    }

    fun updateTrack(index: Int, item: RBTrackModel) {
        // An out-of-range index throws IndexOutOfBoundsException here, unlike removeTrack. When
        // this is the only track, the name the new item carries is overwritten by the sync below.
        tracks[index] = item
        invalidateTrackNames()
    }

    /// For a single track release, the track name is set to the release name (or null if the release has no name)
    fun invalidateTrackNames() {
        // Example: with tracks [A] and releaseName "Summer", A is named "Summer". With two or more
        // tracks the loop renames nothing, so names set earlier stay as they were.
        val isSingle = tracks.size == 1
        // A releaseName that fails exists() clears the single track's name to null rather than
        // copying the value.
        val newTitle = if (releaseName.exists()) releaseName else null
        tracks.forEachIndexed { index, track ->
            if (index == 0 && isSingle) {
                track.setTrackName(newTitle)
            }
        }
    }

    fun isDistributionLicenseMissing(): Boolean {
        return tracks.any { track ->
            track.isCoverLicenseMissing()
        }
    }

    fun getUnselectedAndDisabledCountries(): List<String> {
        // The union with distinct drops duplicates. For example, unselected {X} plus disabled [X,
        // Y] gives [X, Y].
        return if (isDistributionLicenseMissing()) {
            (unselectedCountries + UtilsRB.DISABLED_COUNTRIES).distinct()
        } else {
            // Without a missing license, only the user's own exclusions are returned, copied into
            // a list.
            unselectedCountries.toList()
        }
    }

    /**
     * This uses the same license condition as above, so it matches the extra countries added in
     * getUnselectedAndDisabledCountries.
     */
    fun getDisabledCountries(): List<String> = if (isDistributionLicenseMissing()) UtilsRB.DISABLED_COUNTRIES else emptyList()

    override fun toString(): String =
        "RBReleaseModel(releaseName=$releaseName, labelName=$labelName, coverArtThumb=$coverArtThumb, coverArtFilename=$coverArtFilename, releaseDate=$releaseDate, unselectedCountries=$unselectedCountries, unselectedStoreIds=$unselectedStoreIds, releaseTitleLanguage=$releaseTitleLanguage, originalReleaseDate=$originalReleaseDate, genre=$genre, tracks=$tracks, originalReleaseDateQuestion=$originalReleaseDateQuestion, disabledStoreIds=$disabledStoreIds, minReleaseDate=$minReleaseDate, maxReleaseDate=$maxReleaseDate, minOriginalReleaseDate=$minOriginalReleaseDate, maxOriginalReleaseDate=$maxOriginalReleaseDate, isFastLaneEnabled=$isFastLaneEnabled, includePreSaveLink=$includePreSaveLink)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check rather than a class comparison, so a subclass instance can compare equal to
        // this one.
        if (other !is RBReleaseModel) return false

        if (releaseName != other.releaseName) return false
        if (labelName != other.labelName) return false
        if (coverArtThumb != other.coverArtThumb) return false
        if (coverArtFilename != other.coverArtFilename) return false
        if (releaseDate != other.releaseDate) return false
        if (unselectedCountries != other.unselectedCountries) return false
        if (unselectedStoreIds != other.unselectedStoreIds) return false
        if (releaseTitleLanguage != other.releaseTitleLanguage) return false
        if (originalReleaseDate != other.originalReleaseDate) return false
        if (genre != other.genre) return false
        if (tracks != other.tracks) return false
        if (originalReleaseDateQuestion != other.originalReleaseDateQuestion) return false
        if (disabledStoreIds != other.disabledStoreIds) return false
        if (minReleaseDate != other.minReleaseDate) return false
        if (maxReleaseDate != other.maxReleaseDate) return false
        if (minOriginalReleaseDate != other.minOriginalReleaseDate) return false
        if (maxOriginalReleaseDate != other.maxOriginalReleaseDate) return false
        if (isFastLaneEnabled != other.isFastLaneEnabled) return false
        if (includePreSaveLink != other.includePreSaveLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property is folded in with multiplier 31, in the same order and over the same set
        // of properties as equals. Null contributes 0, and booleans contribute 1 or 0.
        var result = releaseName?.hashCode() ?: 0
        result = 31 * result + (labelName?.hashCode() ?: 0)
        result = 31 * result + (coverArtThumb?.hashCode() ?: 0)
        result = 31 * result + (coverArtFilename?.hashCode() ?: 0)
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + unselectedCountries.hashCode()
        result = 31 * result + unselectedStoreIds.hashCode()
        result = 31 * result + (releaseTitleLanguage?.hashCode() ?: 0)
        result = 31 * result + (originalReleaseDate?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + tracks.hashCode()
        result = 31 * result + (originalReleaseDateQuestion?.hashCode() ?: 0)
        result = 31 * result + disabledStoreIds.hashCode()
        result = 31 * result + minReleaseDate.hashCode()
        result = 31 * result + maxReleaseDate.hashCode()
        result = 31 * result + minOriginalReleaseDate.hashCode()
        result = 31 * result + maxOriginalReleaseDate.hashCode()
        result = 31 * result + (if (isFastLaneEnabled) 1 else 0)
        result = 31 * result + (if (includePreSaveLink) 1 else 0)
        return result
    }
}
