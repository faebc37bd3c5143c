package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.network.model.split.SplitDto
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.util.getResString
import kotlinx.coroutines.flow.FlowCollector

internal class SplitsRefreshMapCollector(
    private val collector: FlowCollector<List<SplitDto>>,
    private val repository: UserAndAccountRepository
) : FlowCollector<Boolean> {
    // Fetches splits from the API and caches them; on failure shows a snackbar
    // and falls back to the cached splits.
    override suspend fun emit(value: Boolean) {
        val splits = ApiCallHandler(
            apiCall = {
                repository
                    .apiService
                    .getSplitsSuspend()
                    .getOrNull()
                    ?.apply {
                        // Caches the fetched list before it is returned, so the fallback path
                        // reads the latest successful fetch.
                        repository.splitsDao.insertSuspend(
                            map { it.toSplitEntity() }
                        )
                    }
                    // ApiCallHandler runs its callback only on an exception, so a failed
                    // response is thrown to reach the snackbar and the cached splits.
                    ?: error("getSplitsSuspend failed")
            },
            onNullOrExceptionCallback = { _ ->
                repository.dispatchWrapper.dispatch(
                    InformationAction.ShowSnackBar(
                        message = getResString(R.string.amuse_app_account_splits_fetch_failed)
                    )
                )
                repository.splitsDao.getSplitsSuspend().map { it.toSplitDto() }
            }
        )
        // Cleared only after the fetch or fallback finishes, whichever path ran, so the filter
        // blocks further triggers until another refresh sets it.
        repository.mutableIsRefreshingSplitsState.value = false
        // Emits even on failure; downstream gets cached splits, possibly an empty list.
        collector.emit(splits.orEmpty())
    }
}
