/*
 * Turns a stream of source values into State updates sent through the producer channel. Each new
 * non-null, changed value either reports SUCCESS at once or fetches daily analytics, stores
 * converted rows through insightDailyDao, and then hands off to collectRefreshedDaily.
 * collectLatest cancels the work for an older value when a newer one arrives.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.daily.toDailyModel
import io.amuse.android.presentation.compose.State
import io.amuse.android.util.extension.processInParallel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

internal suspend fun ProducerScope<State>.prepareDailyRefreshFlow(
    source: Flow<Long?>,
    checkForRefreshedValueFrom: Long,
    repository: InsightReleaseRepository,
    artistId: Long,
    upc: String,
    refreshArtistId: Long,
    refreshUpc: String
) {
    source.filterNotNull()
        .distinctUntilChanged()
        .collectLatest { sourceValue ->
            if (sourceValue == checkForRefreshedValueFrom) {
                send(State.SUCCESS)
                return@collectLatest
            }

            val networkFlow = flow {
                collectDailyAnalytics(
                    repository = repository,
                    artistId = artistId,
                    upc = upc
                )
            }
            // networkFlow emits once, but combine re-runs this block for each new stores list,
            // which repeats the conversion and insert for the same response.
            combine(
                networkFlow,
                repository.allStores
            ) { networkState, stores ->
                if (networkState.state == State.SUCCESS) {
                    (networkState.holder as InsightBaseResponseDto?)
                        ?.data
                        ?.artistReleaseDaily
                        ?.processInParallel {
                            val storeList = toDailyModel(it, stores)
                            repository.insightDailyDao.insert(storeList)
                        }
                }
                // Only the state flows on. Persisted rows reach later steps through the DAO, not
                // this value.
                networkState.state
            }.collectLatest { state ->
                if (state == State.FAILURE) {
                    send(State.FAILURE)
                    return@collectLatest
                }
                // The source value is passed on as the insert timestamp, and the refresh artist
                // and release may differ from those fetched above.
                collectRefreshedDaily(
                    insertTimestamp = sourceValue,
                    scope = this,
                    repository = repository,
                    artistId = refreshArtistId,
                    upc = refreshUpc
                )
            }
        }
}
