/*
 * Flattens a track into one row and turns it back into a TrackDto with Gson. The index on
 * releaseId lets lookups and cascades by release avoid scanning the table.
 */
package io.amuse.android.data.cache.entity.track

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.cache.entity.release.ReleaseEntity
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.data.network.model.track.contributor.ContributorDto
import io.amuse.android.domain.model.track.TrackErrorFlags
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.TrackYoutubeCIDType

/**
 * A track of a cached release (table tracks). The nested values are held as the JSON text that
 * TrackDto.toEntity writes; rows go with their release on delete.
 */
@Entity(
    tableName = "tracks",
    foreignKeys = [
        ForeignKey(
            entity = ReleaseEntity::class,
            parentColumns = ["id"],
            childColumns = ["releaseId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index("releaseId")],
)
data class TrackEntity(
    @PrimaryKey val id: Long,
    val explicit: String?,
    val version: String?,
    val origin: String?,
    val sequence: Int?,
    val name: String?,
    val recordingYear: Int?,
    val isrc: String?,
    val genre: String?,
    val youtubeContentId: String?,
    val errorFlags: String?,
    val filename: String?,
    val contributors: String?,
    val releaseId: Long,
) {
    fun toDto(): TrackDto {
        val gson = Gson()
        // Arguments are positional, so their order must follow TrackDto's constructor. Gson
        // returns null for a null JSON string, so a null explicit or origin stays null, while null
        // errorFlags becomes TrackErrorFlags(). Example: a row with sequence null and name null
        // yields a DTO with sequence 0 and name "".
        return TrackDto(
            id,
            gson.fromJson(explicit, TrackExplicitType::class.java),
            version,
            gson.fromJson(origin, TrackOrigin::class.java),
            sequence ?: 0,
            name.orEmpty(),
            recordingYear,
            isrc,
            genre?.let { gson.fromJson(it, GenreDto::class.java) },
            youtubeContentId?.let { gson.fromJson(it, TrackYoutubeCIDType::class.java) },
            gson.fromJson(errorFlags, TrackErrorFlags::class.java) ?: TrackErrorFlags(),
            filename,
            contributors?.let { gson.fromJson<List<ContributorDto>>(it, object : TypeToken<List<ContributorDto>>() {}.type) },
        )
    }
}
