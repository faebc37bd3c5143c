/*
 * Converts track records both ways between the cache entity and the network DTO. It copies id,
 * name, version, isrc and status unchanged and stores explicit as JSON text through a new Gson
 * instance.
 */
package io.amuse.android.data.cache.entity.track_info

import com.google.gson.Gson
import io.amuse.android.data.network.model.track_info.TrackInfoDto
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.utils.mapOrEmpty

class TrackInfoEntityMapper : DomainMapper<TrackInfoDto, TrackInfoEntity> {

    override fun toDomainModel(dataSourceModel: TrackInfoEntity): TrackInfoDto {
        return TrackInfoDto(
            id = dataSourceModel.id,
            name = dataSourceModel.name,
            version = dataSourceModel.version,
            isrc = dataSourceModel.isrc,
            explicit = if (dataSourceModel.explicit != null) {
                // Parses the stored JSON back into a TrackExplicitType, and text that isn't valid
                // JSON for that type makes Gson throw.
                Gson().fromJson(dataSourceModel.explicit, TrackExplicitType::class.java)
            } else {
                null
            },
            status = dataSourceModel.status,
        )
    }

    override fun fromDomainModel(domainModel: TrackInfoDto): TrackInfoEntity {
        return TrackInfoEntity(
            id = domainModel.id,
            name = domainModel.name,
            version = domainModel.version,
            isrc = domainModel.isrc,
            explicit = if (domainModel.explicit != null) {
                Gson().toJson(domainModel.explicit, TrackExplicitType::class.java)
            } else {
                // A null explicit stays null instead of going through Gson.
                null
            },
            status = domainModel.status,
        )
    }

    override fun toDomainList(dataSourceModels: List<TrackInfoEntity>): List<TrackInfoDto> {
        return dataSourceModels.mapOrEmpty { toDomainModel(it) }
    }

    override fun fromDomainList(domainModels: List<TrackInfoDto>): List<TrackInfoEntity> {
        return domainModels.mapOrEmpty { fromDomainModel(it) }
    }
}
