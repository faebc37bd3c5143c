/*
 * Maps the splits from the API to domain models and then to cache entities, saves them through the
 * DAO, and emits what the DAO reads back after the save, mapped to domain models.
 */
package io.amuse.android.domain.interactors.splits

import io.amuse.android.data.cache.dao.SplitsDao
import io.amuse.android.data.cache.entity.split.SplitsEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.split.SplitsDtoMapper

class GetSplitsUseCase(
    private val apiService: ApiService,
    private val splitsDtoMapper: SplitsDtoMapper,
    private val splitsDao: SplitsDao,
    private val splitsEntityMapper: SplitsEntityMapper,
) {
    // Fetches splits from the API, stores them in the cache and emits the cached result
    fun execute() =
        apiService.getSplits()
            .map(splitsDtoMapper::toDomainList)
            .map(splitsEntityMapper::fromDomainList)
            .flatMap {
                // The read sits inside the insert's result, so it waits for the write, and callers
                // get the cache's contents rather than the raw response.
                splitsDao.insertReactive(it).flatMapObservable { _ ->
                    splitsDao.getSplits().map(splitsEntityMapper::toDomainList).toObservable()
                }
            }
}
