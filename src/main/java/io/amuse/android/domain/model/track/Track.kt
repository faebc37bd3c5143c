/*
 * Models a release track as a serializable domain object, derives display strings from its name,
 * version and contributors, and converts back to the network TrackDto. Both display getters are
 * recomputed on each access, and toDto converts genre and contributors through their own toDto.
 */
package io.amuse.android.domain.model.track

import io.amuse.android.data.cache.entity.genre.toDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.track.contributor.Contributor
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.util.extension.exists
import kotlinx.serialization.Serializable

@Serializable
class Track(
    val id: Long,
    val explicit: TrackExplicitType,
    val version: String?,
    val origin: TrackOrigin,
    val sequence: Int,
    val name: String,
    val recordingYear: Int?,
    val isrc: String?,
    val genre: Genre?,
    val youtubeContentId: TrackYoutubeCIDType?,
    val errorFlags: TrackErrorFlags,
    val filename: String?,
    val contributors: List<Contributor>?,
) {
    /**
     * Joins with " - " only when exists accepts both parts; e.g. "Song" and "Remix" give "Song -
     * Remix", a failing version gives "Song", and a failing name gives "".
     */
    val nameAndVersion: String
        get() = if (exists(name) && exists(version)) "$name - $version" else (if (exists(name)) name.orEmpty() else "")

    val primaryAndFeaturedReadable: String
        get() = buildString {
            // Contributors with empty roles are dropped, then names are joined by ", "; someone
            // holding both PRIMARY and FEATURED appears in both lists.
            val primaryContributors = contributors?.filter { it.roles.isNotEmpty() }
                ?.filter { it.roles.contains(ContributorRole.PRIMARY) }?.joinToString(", ") { it.artistName }
            val featuredContributors = contributors?.filter { it.roles.isNotEmpty() }
                ?.filter { it.roles.contains(ContributorRole.FEATURED) }?.joinToString(", ") { it.artistName }

            // E.g. primaries "A, B" and featured "C" build "A, B feat. C".
            if (exists(primaryContributors)) {
                append(primaryContributors)
            }

            if (exists(featuredContributors)) {
                append(" feat. $featuredContributors")
            }
        }.toString()

    fun toDto(): TrackDto {
        return TrackDto(
            id = id,
            explicit = explicit,
            version = version,
            origin = origin,
            sequence = sequence,
            name = name,
            recordingYear = recordingYear,
            isrc = isrc,
            genre = genre?.toDto(),
            youtubeContentId = youtubeContentId,
            errorFlags = errorFlags,
            filename = filename,
            contributors = contributors?.map { it.toDto() }
        )
    }
}
