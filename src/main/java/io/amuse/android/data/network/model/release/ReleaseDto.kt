package io.amuse.android.data.network.model.release

import com.google.gson.annotations.SerializedName
import io.amuse.android.R
import io.amuse.android.data.cache.entity.release.ReleaseEntityMapper
import io.amuse.android.data.cache.entity.release.ReleaseEntityMerged
import io.amuse.android.data.cache.entity.track.TrackEntityMapper
import io.amuse.android.data.cache.entity.genre.toViewData
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ReleaseType
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.getResQuantityString
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import java.time.ZoneOffset
import java.util.Date

/**
 * A release as the API returns it. The JSON keys "songs", "artist_roles" and "link" map to tracks,
 * contributors and shareLink.
 */
data class ReleaseDto(
    val id: Long,
    val type: ReleaseType?,
    val created: Instant?,
    val status: ReleaseStatus?,
    val name: String,
    val label: String?,
    val releaseDate: LocalDate?,
    val releaseTimestamp: Long?,
    val originalReleaseDate: LocalDate?,
    val upc: String?,
    val coverArt: ReleaseCoverArtDto?,
    var errorFlags: ReleaseErrorFlagsDto,
    @SerializedName("songs") val tracks: List<TrackDto>,
    val excludedStores: ArrayList<Int>,
    val excludedCountries: ArrayList<String>,
    val scheduleType: ScheduleType,
    val genre: GenreDto?,
    @SerializedName("artist_roles") val contributors: List<ReleaseContributorRoleDto>?,
    @SerializedName("link") var shareLink: String?,
    var preSaveLink: String?,
    var includePreSaveLink: Boolean,
) {
    /**
     * Takes the first PRIMARY contributor and returns null if there is none.
     */
    fun getPrimaryArtistName(): String? =
        contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName

    val coverArtThumbnail: String? get() = coverArt?.thumbnail

    /**
     * Comma separated names of the PRIMARY contributors, as the release details binding shows
     * them; empty when there is none.
     */
    fun getPrimaryArtistNames(): String = toDomain().getPrimaryArtistNames()

    /**
     * Whether the release details show the pre-save link: the same rule as the domain Release.
     */
    fun hasPreSaveLink(): Boolean = toDomain().hasPreSaveLink()

    /**
     * The release details subtitle: the track count with the readable release type.
     */
    fun getQuantityString(): String =
        getResQuantityString(R.plurals.trackCountWithReleaseType, tracks.size, tracks.size, releaseTypeReadable)

    fun hasCoverArt(): Boolean = coverArt != null

    val releaseTypeReadable: String
        get() = when (type) {
            ReleaseType.SINGLE -> getResString(R.string.core_lbl_single)
            ReleaseType.EP -> getResString(R.string.core_lbl_ep)
            ReleaseType.ALBUM -> getResString(R.string.core_lbl_album)
            else -> ""
        }

    /**
     * The release time when one is set, else the release date; null with neither.
     */
    val releaseDateDisplayString: String? get() = toDomain().getReleaseDateDisplayString()

    fun hasErrors(): Boolean = errorFlags.hasErrors()

    fun isStatusDelivered(): Boolean = ReleaseStatus.DELIVERED == status

    fun isStatusReleased(): Boolean = ReleaseStatus.RELEASED == status

    fun isStatusPending(): Boolean = ReleaseStatus.PENDING == status

    /**
     * Returns null without searching when the isrc does not pass exists(). Otherwise returns the
     * first track whose isrc matches.
     */
    fun getTrackWithIsrc(isrc: String?): TrackDto? =
        if (isrc.exists()) tracks.firstOrNull { it.isrc == isrc } else null

    /**
     * False when contributors is null. The same artist in a non-primary role does not count.
     */
    fun isPrimaryArtist(artistId: Long): Boolean =
        contributors?.any { it.artistId == artistId && it.role == ContributorRole.PRIMARY } ?: false

    /**
     * The release row with its tracks, as the release cache stores them.
     */
    fun toEntity(): ReleaseEntityMerged = ReleaseEntityMapper(TrackEntityMapper()).toDomainMergedModel(this)

    fun toDomain(): Release =
        Release(
            id = id,
            type = type,
            created = created,
            status = status,
            name = name,
            label = label,
            releaseDate = releaseDate,
            releaseTimestamp = releaseTimestamp,
            originalReleaseDate = originalReleaseDate,
            upc = upc,
            coverArt = coverArt?.toDomain(),
            errorFlags = errorFlags.toDomain(),
            tracks = tracks,
            excludedStores = excludedStores,
            excludedCountries = excludedCountries,
            scheduleType = scheduleType,
            genre = genre?.toViewData(),
            contributors = contributors?.map { it.toDomain() },
            shareLink = shareLink,
            preSaveLink = preSaveLink,
            includePreSaveLink = includePreSaveLink,
        )

    /**
     * The release date as a Date at the start of that day in UTC; null without a date.
     */
    val releaseDateTypeDate: Date?
        get() = releaseDate?.let { Date.from(it.toJavaLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC)) }
}
