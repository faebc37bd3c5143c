package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.account.AccountAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Executed only when both of the flows emitted value.
 * First param represents main operation, second represents user data loading.
 */
class MonitorLoadingHandler(private val repository: UserAndAccountRepository) {
    /**
     * first is the main operation and second is user data loading, matching LoadingFlagsCombiner.
     */
    suspend operator fun invoke(pairedLoading: Pair<Boolean, Boolean>) {
        // Loading shows while either flag is true; the indicator is cleared only when both are
        // false.
        val isFetching = pairedLoading.first || pairedLoading.second

        // Disables all loading indications if everything finished
        // but makes sure user sees all the changes
        if (!isFetching) {
            // Clearing waits one second, so a true emission is dispatched immediately and a false
            // one 1000 ms later.
            delay(1000)
        }
        // Dispatch happens on the main thread.
        withContext(Dispatchers.Main) {
            repository.dispatchWrapper.dispatch(AccountAction.Loading(isFetching))
        }
    }
}
