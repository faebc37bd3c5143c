/*
 * Converts per-track stream summaries between entity and model, one at a time or as lists. Single
 * items pass null through and send the spotify, applemusic and total blocks to
 * StreamsSummaryProviderMapper. The list methods call the single-item ones and collect only
 * non-null results.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.core.repository.room.entity.TrackStreamsSummaryEntity

class TracksStreamsSummaryMapper(
    private val streamsSummaryProviderMapper: StreamsSummaryProviderMapper
) {

    fun mapEntity(entity: TrackStreamsSummaryEntity?): TrackStreamsSummaryModel? {
        if (entity == null) return null
        // Named arguments are used, so cover art URL, track name and release date are copied
        // unchanged without depending on constructor order.
        return TrackStreamsSummaryModel(
            artistId = entity.artistId,
            isrc = entity.isrc,
            spotify = streamsSummaryProviderMapper.mapEntity(entity.spotify),
            applemusic = streamsSummaryProviderMapper.mapEntity(entity.applemusic),
            total = streamsSummaryProviderMapper.mapEntity(entity.total),
            coverArtUrl = entity.coverArtUrl,
            trackName = entity.trackName,
            releaseDate = entity.releaseDate
        )
    }

    fun mapModel(model: TrackStreamsSummaryModel?): TrackStreamsSummaryEntity? {
        if (model == null) return null
        return TrackStreamsSummaryEntity(
            artistId = model.artistId,
            isrc = model.isrc,
            spotify = streamsSummaryProviderMapper.mapModel(model.spotify),
            applemusic = streamsSummaryProviderMapper.mapModel(model.applemusic),
            total = streamsSummaryProviderMapper.mapModel(model.total),
            coverArtUrl = model.coverArtUrl,
            trackName = model.trackName,
            releaseDate = model.releaseDate
        )
    }

    fun mapEntites(list: List<TrackStreamsSummaryEntity>?): List<TrackStreamsSummaryModel> {
        // A null list gives an empty list rather than null, so the overview mappers always receive
        // a list. For example, two entities give two models in the same order.
        val newList = mutableListOf<TrackStreamsSummaryModel>()
        list?.forEach { entity ->
            val item = mapEntity(entity)
            item?.let { newList.add(it) }
        }
        return newList
    }

    fun mapModels(list: List<TrackStreamsSummaryModel>?): List<TrackStreamsSummaryEntity> {
        // This mirrors mapEntites for the write direction and also returns an empty list for a
        // null input.
        val newList = mutableListOf<TrackStreamsSummaryEntity>()
        list?.forEach { model ->
            val item = mapModel(model)
            item?.let { newList.add(it) }
        }
        return newList
    }
}
