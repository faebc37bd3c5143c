/*
 * Converts stream counts between the Room entity and the API model, passing null through as null
 * in both directions.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.StreamsModel
import io.amuse.android.core.repository.room.entity.StreamsEntity

class StreamsMapper {

    fun mapEntity(entity: StreamsEntity?): StreamsModel? {
        if (entity == null) return null
        // The arguments are positional in the order applemusic, spotify, total, so both
        // constructors must declare them in that order.
        return StreamsModel(
            entity.applemusic,
            entity.spotify,
            entity.total
        )
    }

    fun mapModel(model: StreamsModel?): StreamsEntity? {
        if (model == null) return null
        return StreamsEntity(
            model.applemusic,
            model.spotify,
            model.total
        )
    }
}
