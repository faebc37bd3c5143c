package io.amuse.android.core.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun UserRepository.handleLoadingPair(pair: Pair<Boolean, Boolean>) {
    val (isMainLoading, isSplitLoading) = pair
    // Refreshing while either the main or the split load is active.
    val isRefreshing = isMainLoading || isSplitLoading

    // Hold back clearing the loading state for a second
    if (!isRefreshing) {
        // Waits one second before clearing, so brief flicker is avoided.
        delay(1000)
    }

    withContext(Dispatchers.Main) {
        dispatchLoadingState(isRefreshing)
    }
}
