/*
 * Holds one release as received from the backend, with Gson mapping the "songs", "artist_roles"
 * and "link" keys onto the renamed properties. Helper methods answer status, error and contributor
 * questions from these fields. The companion turns the type and status enums into localized
 * labels, and gives an empty string for null or unlisted values.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import java.util.Date

data class ReleaseModel(
    val id: Long,
    val type: ReleaseType?,
    val status: ReleaseStatus?,
    val name: String,
    val label: String?,
    val releaseDate: Date,
    val originalReleaseDate: Date?,
    val upc: String?,
    val coverArt: CoverArtModel?,
    var errorFlags: ErrorFlagsModel,
    @SerializedName("songs") val tracks: List<TrackModel>,
    val excludedStores: ArrayList<Int>,
    val excludedCountries: ArrayList<String>,
    val genre: GenreModel?,
    @SerializedName("artist_roles") val contributors: List<ReleaseContributorRoleModel>?,
    @SerializedName("link") var shareLink: String?,
) {
    /**
     * Returns the artist name of the first contributor whose role is PRIMARY, or null when
     * contributors is null or none is primary.
     */
    fun getPrimaryArtistName(): String? =
        contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName

    val coverArtThumbnail: String? get() = coverArt?.thumbnail

    fun hasCoverArt(): Boolean = coverArt != null

    val releaseTypeReadable get() = getReleaseTypeReadable(type)

    val releaseStatusReadable get() = getReleaseStatusReadable(status)

    fun hasErrors(): Boolean = errorFlags.hasErrors()

    fun isStatusDelivered(): Boolean = ReleaseStatus.DELIVERED == this.status

    fun isStatusReleased(): Boolean = ReleaseStatus.RELEASED == this.status

    fun isStatusPending(): Boolean = ReleaseStatus.PENDING == this.status

    /**
     * Returns null at once when isrc fails exists(), so a rejected isrc never matches a track;
     * otherwise returns the first track with an equal isrc.
     */
    fun getTrackWithIsrc(isrc: String?): TrackModel? = if (isrc.exists()) tracks.firstOrNull{ it.isrc == isrc} else null

    /**
     * True only when one contributor has both this artist id and the PRIMARY role; a null
     * contributor list gives false.
     */
    fun isPrimaryArtist(artistId: Long): Boolean = contributors?.any { it.artistId == artistId && it.role == ContributorRole.PRIMARY  } ?: false

    companion object {
        fun getReleaseTypeReadable(type: ReleaseType?): String = when(type) {
            ReleaseType.SINGLE -> getResString(R.string.core_lbl_single)
            ReleaseType.EP -> getResString(R.string.core_lbl_ep)
            ReleaseType.ALBUM -> getResString(R.string.core_lbl_album)
            else -> ""
        }

        fun getReleaseStatusReadable(status: ReleaseStatus?): String = when(status) {
            ReleaseStatus.DELIVERED -> getResString(R.string.core_lbl_release_status_delivered)
            ReleaseStatus.NOT_APPROVED -> getResString(R.string.core_lbl_release_status_not_approved)
            // PENDING is shown with the in-review label.
            ReleaseStatus.PENDING -> getResString(R.string.core_lbl_release_status_in_review)
            ReleaseStatus.RELEASED -> getResString(R.string.core_lbl_release_status_live)
            ReleaseStatus.TAKEN_DOWN -> getResString(R.string.core_lbl_release_status_takendown)
            else -> ""
        }
    }
}
