/*
 * Turns each upstream signal into one splits fetch and emits either the fetched list or the cached
 * fallback. The repository's refreshing flag is cleared after each attempt. This lets
 * SplitsRefreshingFilter block further signals.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.network.model.split.SplitDto
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.util.getResString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplitsFromApiMap(
    private val upstream: Flow<Boolean>,
    private val repository: UserRepository,
) : Flow<List<SplitDto>> {
    /**
     * The upstream Boolean is ignored; any emission triggers a fetch.
     */
    override suspend fun collect(collector: FlowCollector<List<SplitDto>>) =
        upstream.collect {
            // Fetch splits from the API and cache them; on failure show a snackbar and fall back to the cache
            val result = ApiCallHandler(
                {
                    // The fetched splits are written to the DAO before they are returned, so the
                    // cache matches what is emitted.
                    repository.apiService.getSplitsSuspend()
                        .also { splitDtos ->
                            repository.splitsDao.insertSuspend(splitDtos.map { it.toSplitEntity() })
                        }
                },
                {
                    repository.dispatchWrapper.dispatch(
                        InformationAction.ShowSnackBar(getResString(R.string.amuse_app_account_splits_fetch_failed)),
                    )
                    repository.splitsDao.getSplitsSuspend().map { it.toSplitDto() }
                },
            )
            // Cleared once ApiCallHandler returns, whether the fetch or the fallback ran.
            repository.mutableIsRefreshingSplitsState.value = false
            collector.emit(result)
        }
}
