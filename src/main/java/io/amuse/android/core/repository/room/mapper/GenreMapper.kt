/*
 * Converts genres and their nested subgenre trees between entity and model by mutual recursion:
 * the single-item methods call the list methods on subgenres, and those call back into the
 * single-item methods.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.GenreModel
import io.amuse.android.core.repository.room.entity.GenreEntity

class GenreMapper {

    fun mapEntity(entity: GenreEntity?): GenreModel? {
        return entity?.let {
            GenreModel(
                it.id,
                it.name,
                it.parentId,
                mapEntities(it.subgenres)
            )
        }
    }

    fun mapModel(model: GenreModel?): GenreEntity? {
        return model?.let {
            GenreEntity(
                it.id,
                it.name,
                it.parentId,
                mapModels(it.subgenres)
            )
        }
    }

    /**
     * Recursion depth follows the subgenre nesting; for example, a genre with two leaf subgenres
     * builds three models in total.
     */
    fun mapEntities(entityList: List<GenreEntity>): ArrayList<GenreModel> {
        val modelList = ArrayList<GenreModel>()
        entityList.forEach {
            val model = mapEntity(it)
            if (model != null) {
                modelList.add(model)
            }
        }
        return modelList
    }

    /**
     * Takes a nullable list, so a model with null subgenres produces an entity with an empty
     * subgenre list.
     */
    fun mapModels(list: List<GenreModel>?): ArrayList<GenreEntity> {
        val entityList = ArrayList<GenreEntity>()
        list?.let {
            it.forEach { model ->
                val entity = mapModel(model)
                if (entity != null) {
                    entityList.add(entity)
                }
            }
        }
        return entityList
    }
}
