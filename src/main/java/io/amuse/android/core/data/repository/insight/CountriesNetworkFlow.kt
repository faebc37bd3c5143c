/*
 * Wraps one countries request in a flow that first emits a LOADING holder with no data, then a
 * SUCCESS or FAILURE holder. The request runs in an inner flow moved to Dispatchers.IO, and the
 * outer flow re-emits each inner result. Collectors therefore see loading before the request
 * starts.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

fun countriesNetworkFlow(
    repository: InsightOverviewRepository,
    artistId: Long,
): Flow<NetworkStateHolder> =
    flow {
        // Emitted on the collector's context before the inner flow starts, because flowOn below
        // shifts only the inner flow.
        emit(
            NetworkStateHolder(
                holder = null,
                state = State.LOADING,
            ),
        )
        val networkFlow =
            flow {
                val response = withTimeoutOrNull(30.seconds) { AnalyticsCountriesRequest(repository, artistId)() }
                // A timed-out request yields null; the cast then fails and the catch below reports a failure.
                val successResponse =
                    (response as InsightBaseResponseDto)
                        .takeIf { it.isSuccess == true }
                        ?.let {
                            NetworkStateHolder(
                                holder = it,
                                state = State.SUCCESS,
                            )
                        }
                // A response whose isSuccess is false or null leaves successResponse null, so
                // FAILURE is emitted with no holder.
                successResponse?.let { emit(it) }
                    ?: emit(
                        NetworkStateHolder(
                            holder = null,
                            state = State.FAILURE,
                        ),
                    )
            }.catch { cause ->
                Timber.e(cause.message)
                // Any exception thrown inside the inner flow, including the failed cast on
                // timeout, is logged and turned into FAILURE instead of ending the outer flow with
                // an error.
                emit(
                    NetworkStateHolder(
                        holder = null,
                        state = State.FAILURE,
                    ),
                )
            }.flowOn(Dispatchers.IO)
        // Each inner result is copied into a new holder with the same holder and state, so
        // downstream sees LOADING followed by the request's outcome.
        networkFlow.collect { response ->
            emit(
                NetworkStateHolder(
                    holder = response.holder,
                    state = response.state,
                ),
            )
        }
    }
