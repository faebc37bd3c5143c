/*
 * Converts single-country stream counts between entity and model, with list variants built on the
 * single-item methods; every field is copied unchanged.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.CountryStreamsSummaryModel
import io.amuse.android.core.repository.room.entity.CountryStreamsSummaryEntity

class CountryStreamsSummaryMapper {

    /**
     * Null input yields null; entity and it name the same object here, so trackName comes from the
     * same source as the other fields.
     */
    fun mapEntity(entity: CountryStreamsSummaryEntity?): CountryStreamsSummaryModel? {
        return entity?.let {
            CountryStreamsSummaryModel(
                country = it.country,
                streams7d = it.streams7d,
                streams7dPrev = it.streams7dPrev,
                streamsTotal = it.streamsTotal,
                trackName = entity.trackName,
                coverArtUrl = it.coverArtUrl
            )
        }
    }

    fun mapModel(model: CountryStreamsSummaryModel?): CountryStreamsSummaryEntity? {
        return model?.let {
            CountryStreamsSummaryEntity(
                country = it.country,
                streams7d = it.streams7d,
                streams7dPrev = it.streams7dPrev,
                streamsTotal = it.streamsTotal,
                trackName = it.trackName,
                coverArtUrl = it.coverArtUrl
            )
        }
    }

    /**
     * The list's element type is non-null, so each element maps to a model and the result matches
     * the input in length and order; an empty input gives an empty list.
     */
    fun mapEntites(entityList: List<CountryStreamsSummaryEntity>): List<CountryStreamsSummaryModel> {
        val modelList = ArrayList<CountryStreamsSummaryModel>()
        entityList.forEach {
            mapEntity(it)?.let { model ->
                modelList.add(model)
            }
        }
        return modelList
    }

    /**
     * Mirrors mapEntites for the opposite direction, also keeping input order.
     */
    fun mapModels(modelList: List<CountryStreamsSummaryModel>): List<CountryStreamsSummaryEntity> {
        val entityList = ArrayList<CountryStreamsSummaryEntity>()
        modelList.forEach {
            mapModel(it)?.let { entity ->
                entityList.add(entity)
            }
        }
        return entityList
    }
}
