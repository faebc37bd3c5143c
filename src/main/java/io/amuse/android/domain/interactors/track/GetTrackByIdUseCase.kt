package io.amuse.android.domain.interactors.track

import io.amuse.android.data.cache.dao.TrackDao
import io.amuse.android.data.cache.entity.track.TrackEntityMapper
import io.amuse.android.data.network.model.track.TrackDtoMapper
import io.amuse.android.domain.model.track.Track
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The cached track with the given id; completes without a value when it is not cached.
 */
class GetTrackByIdUseCase(
    private val trackDtoMapper: TrackDtoMapper,
    private val trackDao: TrackDao,
    private val trackEntityMapper: TrackEntityMapper,
) {
    fun execute(trackId: Long): Observable<Track> = rxMaybe { trackDao.getByIdSuspend(trackId) }
        .map { trackDtoMapper.toDomainModel(trackEntityMapper.toDomainList(listOf(it)).first()) }
        .toObservable()
}
