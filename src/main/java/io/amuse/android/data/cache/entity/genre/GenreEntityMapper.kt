/*
 * Converts between cached GenreEntity rows and Genre domain objects, field by field. The nested
 * subgenres list is kept in the entity as one Gson JSON string, so it is parsed on read and
 * serialized on write. The list methods apply the single-item conversions through mapOrEmpty.
 */
package io.amuse.android.data.cache.entity.genre

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.utils.mapOrEmpty

class GenreEntityMapper : DomainMapper<Genre, GenreEntity> {

    override fun toDomainModel(dataSourceModel: GenreEntity): Genre {
        return with(dataSourceModel) {
            // A null subgenres column becomes an empty list rather than null. The anonymous
            // TypeToken keeps the List<Genre> element type at runtime, so Gson knows to build
            // Genre objects.
            val genreList = subgenres?.let {
                Gson().fromJson<List<Genre>>(it, object : TypeToken<List<Genre>>() {}.type)
            } ?: ArrayList()
            Genre(
                id = id,
                name = name,
                parentId = parentId,
                subgenres = genreList,
            )
        }
    }

    override fun fromDomainModel(domainModel: Genre): GenreEntity {
        return with(domainModel) {
            // Null subgenres stay null here. A genre saved without subgenres is therefore read
            // back with an empty list.
            val assetsListJson = subgenres?.let { Gson().toJson(it, List::class.java) }
            GenreEntity(
                id = id,
                name = name,
                parentId = parentId,
                subgenres = assetsListJson,
            )
        }
    }

    override fun toDomainList(
        dataSourceModels: List<GenreEntity>
    ): List<Genre> = dataSourceModels.mapOrEmpty { toDomainModel(it) }

    override fun fromDomainList(
        domainModels: List<Genre>
    ): List<GenreEntity> = domainModels.mapOrEmpty { fromDomainModel(it) }
}
