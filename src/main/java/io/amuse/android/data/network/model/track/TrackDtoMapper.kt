/*
 * Converts track records between the domain Track model and the network TrackDto in both
 * directions, copying each field across under the same name. The list methods convert element by
 * element through the single-model methods via mapOrEmpty. Genre goes through its toDto and
 * toViewData extensions. Contributors are rebuilt one by one, and a null genre or contributor list
 * stays null.
 */
package io.amuse.android.data.network.model.track

import io.amuse.android.data.cache.entity.genre.toDto
import io.amuse.android.data.cache.entity.genre.toViewData
import io.amuse.android.data.network.model.track.contributor.ContributorDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.track.Track
import io.amuse.android.domain.model.track.contributor.Contributor
import io.amuse.android.domain.utils.mapOrEmpty

class TrackDtoMapper : DomainMapper<Track, TrackDto> {
    override fun fromDomainList(modelList: List<Track>) = modelList.mapOrEmpty {
        fromDomainModel(it)
    }

    override fun fromDomainModel(model: Track) = TrackDto(
        id = model.id,
        explicit = model.explicit,
        version = model.version,
        origin = model.origin,
        sequence = model.sequence,
        name = model.name,
        recordingYear = model.recordingYear,
        isrc = model.isrc,
        genre = model.genre?.toDto(),
        youtubeContentId = model.youtubeContentId,
        errorFlags = model.errorFlags,
        filename = model.filename,
        contributors = model.contributors?.map { contributor ->
            ContributorDto(
                artistId = contributor.artistId,
                artistName = contributor.artistName,
                roles = contributor.roles,
            )
        }
    )

    override fun toDomainList(entityList: List<TrackDto>) = entityList.mapOrEmpty { toDomainModel(it) }

    override fun toDomainModel(entity: TrackDto) = Track(
        id = entity.id,
        explicit = entity.explicit,
        version = entity.version,
        origin = entity.origin,
        sequence = entity.sequence,
        name = entity.name,
        recordingYear = entity.recordingYear,
        isrc = entity.isrc,
        genre = entity.genre?.toViewData(),
        youtubeContentId = entity.youtubeContentId,
        errorFlags = entity.errorFlags,
        filename = entity.filename,
        contributors = entity.contributors?.map { contributor ->
            Contributor(
                artistId = contributor.artistId,
                artistName = contributor.artistName,
                roles = contributor.roles
            )
        }
    )
}
