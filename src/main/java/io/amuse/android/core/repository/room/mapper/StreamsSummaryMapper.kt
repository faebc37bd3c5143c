/*
 * Converts an artist's streams summary between entity and model, passing null through. Each of the
 * three provider blocks is delegated to StreamsSummaryProviderMapper.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.StreamsSummaryModel
import io.amuse.android.core.repository.room.entity.StreamsSummaryEntity

class StreamsSummaryMapper(
    private val streamsSummaryProviderMapper: StreamsSummaryProviderMapper
) {

    fun mapEntity(entity: StreamsSummaryEntity?): StreamsSummaryModel? {
        if (entity == null) return null
        // The arguments are positional: artistId, then spotify, applemusic, total. This differs
        // from StreamsMapper's applemusic-first order, so each class must follow its own
        // constructors.
        return StreamsSummaryModel(
            entity.artistId,
            streamsSummaryProviderMapper.mapEntity(entity.spotify),
            streamsSummaryProviderMapper.mapEntity(entity.applemusic),
            streamsSummaryProviderMapper.mapEntity(entity.total)
        )
    }

    fun mapModel(model: StreamsSummaryModel?): StreamsSummaryEntity? {
        if (model == null) return null
        return StreamsSummaryEntity(
            model.artistId,
            streamsSummaryProviderMapper.mapModel(model.spotify),
            streamsSummaryProviderMapper.mapModel(model.applemusic),
            streamsSummaryProviderMapper.mapModel(model.total)
        )
    }
}
