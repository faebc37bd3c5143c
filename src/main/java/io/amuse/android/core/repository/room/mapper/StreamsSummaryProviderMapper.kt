/*
 * Converts one provider's stream figures between entity and model, returning null for null input
 * so callers can map absent providers without checks.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.StreamsSummaryProviderModel
import io.amuse.android.core.repository.room.entity.StreamsSummaryProviderEntity

class StreamsSummaryProviderMapper {

    fun mapEntity(entity: StreamsSummaryProviderEntity?): StreamsSummaryProviderModel? {
        if (entity == null) return null
        // The arguments are positional: streams7d, streams7dPrev, streamsTotal, mostRecentDate.
        // The two seven-day counts could be swapped unnoticed if their types match.
        return StreamsSummaryProviderModel(
            entity.streams7d,
            entity.streams7dPrev,
            entity.streamsTotal,
            entity.mostRecentDate
        )
    }

    fun mapModel(model: StreamsSummaryProviderModel?): StreamsSummaryProviderEntity? {
        if (model == null) return null
        return StreamsSummaryProviderEntity(
            model.streams7d,
            model.streams7dPrev,
            model.streamsTotal,
            model.mostRecentDate
        )
    }
}
