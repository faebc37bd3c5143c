/*
 * Converts dated stream records between entity and model. The nested streams value goes to the
 * injected StreamsMapper, and the list methods are built on the single-item methods.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.DateStreamsModel
import io.amuse.android.core.repository.room.entity.DateStreamsEntity

class DateStreamsMapper(private val streamsMapper: StreamsMapper) {

    /**
     * A null entity returns null without calling the streams mapper.
     */
    fun mapEntity(entity: DateStreamsEntity?): DateStreamsModel? {
        return entity?.let {
            DateStreamsModel(date = entity.date, streams = streamsMapper.mapEntity(entity.streams))
        }
    }

    fun mapModel(model: DateStreamsModel?): DateStreamsEntity? {
        return model?.let {
            DateStreamsEntity(date = model.date, streams = streamsMapper.mapModel(model.streams))
        }
    }

    /**
     * A null list gives an empty list, never null, so callers can iterate the result directly;
     * each element is converted in input order.
     */
    fun mapEntites(list: List<DateStreamsEntity>?): List<DateStreamsModel> {
        val modelList = ArrayList<DateStreamsModel>()
        list?.let {
            it.forEach { entity ->
                val model = mapEntity(entity)
                if (model != null) {
                    modelList.add(model)
                }
            }
        }
        return modelList
    }

    /**
     * Same null handling as mapEntites, in the model-to-entity direction.
     */
    fun mapModels(list: List<DateStreamsModel>?): List<DateStreamsEntity> {
        val entityList = ArrayList<DateStreamsEntity>()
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
