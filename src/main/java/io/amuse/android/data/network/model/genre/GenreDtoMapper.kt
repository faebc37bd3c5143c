/*
 * Converts genres between network and domain form, recursing through subgenres. Each model
 * conversion sends its subgenre list through the matching list method, which calls back into the
 * model method for every entry, so nesting of any depth is walked. A null subgenre list is passed
 * on as an empty list in both directions.
 */
package io.amuse.android.data.network.model.genre

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.utils.mapOrEmpty

class GenreDtoMapper : DomainMapper<Genre, GenreDto> {
    override fun toDomainModel(dataSourceModel: GenreDto): Genre {
        return Genre(
            id = dataSourceModel.id,
            name = dataSourceModel.name,
            subgenres = toDomainList(dataSourceModel.subgenres ?: listOf())
        )
    }

    override fun fromDomainModel(domainModel: Genre): GenreDto {
        return GenreDto(
            id = domainModel.id,
            name = domainModel.name,
            subgenres = fromDomainList(domainModel.subgenres ?: listOf())
        )
    }

    override fun toDomainList(dataSourceModels: List<GenreDto>): List<Genre> {
        return dataSourceModels.mapOrEmpty { toDomainModel(it) }
    }


    override fun fromDomainList(domainModels: List<Genre>): List<GenreDto> {
        return domainModels.mapOrEmpty { fromDomainModel(it) }
    }

}
