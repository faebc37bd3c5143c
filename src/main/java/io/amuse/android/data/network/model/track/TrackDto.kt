/*
 * Network model of a track that is converted into the domain Track and into the cached
 * TrackEntity, and that builds the display strings for the track title and artist credits. Both
 * conversions default a missing version to an empty string; toEntity also stores the typed fields
 * as Gson JSON strings.
 */
package io.amuse.android.data.network.model.track

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.amuse.android.data.cache.entity.genre.toViewData
import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.track.contributor.ContributorDto
import io.amuse.android.domain.model.track.Track
import io.amuse.android.domain.model.track.TrackErrorFlags
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.util.extensions.exists
import kotlinx.serialization.Serializable

@Serializable
class TrackDto(
    val id: Long,
    val explicit: TrackExplicitType,
    val version: String?,
    val origin: TrackOrigin,
    val sequence: Int,
    val name: String,
    val recordingYear: Int?,
    val isrc: String?,
    val genre: GenreDto?,
    val youtubeContentId: TrackYoutubeCIDType?,
    val errorFlags: TrackErrorFlags,
    val filename: String?,
    @SerializedName("artists_roles")
    val contributors: List<ContributorDto>?,
) {
    /**
     * A version is added only when exists() holds for both parts. For example, "Song" and "Live"
     * give "Song - Live", and "Song" with a null version gives "Song". A missing name gives ""
     * even if a version is set.
     */
    fun getNameAndVersion(): String {
        return if (name.exists() && version.exists()) "$name - $version"
        else if (name.exists()) {
            name
        } else ""
    }

    fun hasErrors(): Boolean {
        return errorFlags.hasErrors()
    }

    fun toDomain(): Track {
        // Only version is defaulted to an empty string; genre and contributors stay null when
        // absent.
        val version = version ?: ""
        val genre = genre?.toViewData()
        val contributors = contributors?.map { it.toDomain() }
        return Track(
            id,
            explicit,
            version,
            origin,
            sequence,
            name,
            recordingYear,
            isrc,
            genre,
            youtubeContentId,
            errorFlags,
            filename,
            contributors
        )
    }

    /**
     * Builds a credit such as "A, B feat. C" from contributor roles. A contributor holding both
     * roles appears in both lists. When contributors is null, both joined strings are null.
     */
    fun getPrimaryAndFeaturedReadable(): String {
        var res = StringBuilder("")

        val primaries = contributors
            ?.asSequence()
            ?.filter { it.roles.isNotEmpty() }
            ?.filter { it.roles.contains(ContributorRole.PRIMARY) }
            ?.joinToString(", ") { it.artistName }

        val featureds = contributors
            ?.asSequence()
            ?.filter { it.roles.isNotEmpty() }
            ?.filter { it.roles.contains(ContributorRole.FEATURED) }
            ?.joinToString(", ") { it.artistName }

        if (primaries.exists()) res.append(primaries)
        // With no primaries but some featured artists, the result starts with " feat. ".
        if (featureds.exists()) res.append(" feat. ").append(featureds)
        return res.toString()
    }

    /**
     * albumId ties the cached row to its album.
     */
    fun toEntity(albumId: Long): TrackEntity{
        return TrackEntity(
            id,
            explicit = Gson().toJson(explicit, TrackExplicitType::class.java),
            version ?: "",
            origin = Gson().toJson(origin, TrackOrigin::class.java),
            sequence,
            name,
            recordingYear,
            isrc,
            genre = genre?.let { Gson().toJson(it, GenreDto::class.java)},
            youtubeContentId = youtubeContentId?.let {Gson().toJson(it, TrackYoutubeCIDType::class.java)},
            errorFlags = Gson().toJson(errorFlags, TrackErrorFlags::class.java),
            filename,
            contributors = contributors?.let { Gson().toJson(it, List::class.java)},
            albumId
        )
    }
}
