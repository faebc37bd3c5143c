/*
 * Converts genres among the network DTO, the Room cache pair of genre plus subgenre rows, and the
 * domain Genre model. Going into the cache, each subgenre row is tied to its parent by copying the
 * parent's id into it. Coming back out of the cache, subgenres become leaves with null subgenres,
 * so only one level of nesting survives a round trip.
 */
package io.amuse.android.data.cache.entity.genre

import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.utils.mapOrEmpty

/**
 * A null subgenre list becomes empty; each child takes this DTO's id as parentId so the Room
 * relation finds it again.
 */
fun GenreDto.toEntity(): GenreWithSubgenresEntity {
    return GenreWithSubgenresEntity(
        genre = GenreEntity(
            id = id,
            name = name
        ),
        subgenres = subgenres?.map {
            SubgenreEntity(
                id = it.id,
                name = it.name,
                parentId = this.id
            )
        } ?: emptyList()
    )
}

fun GenreWithSubgenresEntity.toViewData(): Genre {
    return Genre(
        id = genre.id,
        name = genre.name,
        subgenres = subgenres.map {
            // Built with null subgenres, so grandchildren are never restored from cached data.
            Genre(
                id = it.id,
                name = it.name,
                subgenres = null
            )
        }
    )
}

fun GenreWithSubgenresEntity.toDto(): GenreDto {
    return GenreDto(
        id = genre.id,
        name = genre.name,
        subgenres = subgenres.map {
            GenreDto(
                id = it.id,
                name = it.name,
                subgenres = null,
            )
        }
    )
}

/**
 * Recurses through toViewDataList, so a DTO tree of any depth maps in full; a null list yields an
 * empty one.
 */
fun GenreDto.toViewData(): Genre {
    return Genre(
        id = id,
        name = name,
        subgenres = subgenres?.toViewDataList() ?: emptyList()
    )
}

fun Genre.toDto(): GenreDto {
    return GenreDto(
        id = id,
        name = name,
        subgenres = subgenres?.toDtoList() ?: emptyList()
    )
}

/**
 * Both toDtoList overloads erase to the same JVM signature, so each needs its own JvmName.
 */
@JvmName("GenreListToDtoList")
fun List<Genre>.toDtoList(): List<GenreDto> {
    return mapOrEmpty {
        it.toDto()
    }
}

@JvmName("GenreDtoToEntityList")
fun List<GenreDto>.toEntityList(): List<GenreWithSubgenresEntity> {
    return mapOrEmpty {
        it.toEntity()
    }
}

@JvmName("GenreDtoListToViewDataListList")
fun List<GenreDto>.toViewDataList(): List<Genre> {
    return mapOrEmpty {
        it.toViewData()
    }
}

@JvmName("GenreEntityListToDtoList")
fun List<GenreWithSubgenresEntity>.toDtoList(): List<GenreDto> {
    return mapOrEmpty {
        it.toDto()
    }
}

@JvmName("GenreEntityListToViewDataList")
fun List<GenreWithSubgenresEntity>.toViewDataList(): List<Genre> {
    return mapOrEmpty {
        it.toViewData()
    }
}

/**
 * Here id inside the lambda resolves to the receiver genre, since it names the child, giving the
 * same parentId link.
 */
fun Genre.toEntity(): GenreWithSubgenresEntity {
    return GenreWithSubgenresEntity(
        genre = GenreEntity(
            id = id,
            name = name
        ),
        subgenres = subgenres?.map {
            SubgenreEntity(
                id = it.id,
                name = it.name,
                parentId = id
            )
        } ?: emptyList()
    )
}
