/*
 * Holds a release as flat fields, with cover art, error flags and genre stored as JSON strings,
 * and rebuilds a ReleaseDto from them plus the track entities the caller supplies.
 */
package io.amuse.android.data.cache.entity.release

import com.google.gson.Gson
import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.release.ReleaseContributorRoleDto
import io.amuse.android.data.network.model.release.ReleaseCoverArtDto
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.release.ReleaseErrorFlagsDto
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ReleaseType
import io.amuse.android.domain.model.release.ScheduleType
import java.util.ArrayList
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/**
 * originalReleaseDate is the only mutable field; createdDate, coverArt and originalReleaseDate
 * default to null when omitted.
 */
data class ReleaseEntity(
    val id: Long,
    val type: ReleaseType?,
    val scheduleType: ScheduleType?,
    val status: ReleaseStatus?,
    val name: String,
    val label: String?,
    val createdDate: Instant? = null,
    val releaseDate: LocalDate?,
    val releaseTimestamp: Long?,
    val upc: String?,
    val coverArt: String? = null,
    val errorFlags: String?,
    val excludedStores: ArrayList<Int>,
    val excludedCountries: ArrayList<String>,
    val genre: String?,
    var originalReleaseDate: LocalDate? = null,
    val contributors: List<ReleaseContributorRoleDto>?,
    val shareLink: String?,
    val preSaveLink: String?,
    val includePreSaveLink: Boolean,
) {
    /**
     * Arguments are positional, so their order must follow ReleaseDto's constructor; tracks come
     * from the caller and each is mapped with TrackEntity.toDto.
     */
    fun toDto(tracks: List<TrackEntity>): ReleaseDto {
        // Null cover art and genre stay null. Null error flags become a default
        // ReleaseErrorFlagsDto, and a null schedule type becomes STATIC. Each JSON field is parsed
        // by a new Gson instance, which throws on a malformed string.
        return ReleaseDto(
            id,
            type,
            createdDate,
            status,
            name,
            label,
            releaseDate,
            releaseTimestamp,
            originalReleaseDate,
            upc,
            coverArt?.let { Gson().fromJson(it, ReleaseCoverArtDto::class.java) },
            errorFlags?.let { Gson().fromJson(it, ReleaseErrorFlagsDto::class.java) } ?: ReleaseErrorFlagsDto(),
            tracks.map(TrackEntity::toDto),
            excludedStores,
            excludedCountries,
            scheduleType ?: ScheduleType.STATIC,
            genre?.let { Gson().fromJson(it, GenreDto::class.java) },
            contributors,
            shareLink,
            preSaveLink,
            includePreSaveLink
        )
    }
}
