/*
 * Loads the detailed statement for one royalty month of the current account and reports progress
 * as Redux actions through dispatchWrapper on the Main dispatcher. A refreshing flag is raised
 * first. Success dispatches the statement and lowers the flag. Any missing data leads to a delayed
 * flag reset, back navigation and a snackbar.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.wallet.WalletAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

private const val SPECIFIC_MONTH_REFRESH_COMPLETION_DELAY_MS = 2000L

internal suspend fun WalletRepository.loadSpecificMonth(monthYear: String) {
    val user = store.state.accountState.user
    val accountId = user?.id ?: 0L

    // A null user gives an id of 0, so this returns before any action is dispatched, including the
    // refreshing flag.
    if (accountId <= 0L) return

    withContext(Dispatchers.Main) {
        dispatchWrapper.dispatch(WalletAction.SpecificMonthRefreshing(true))
    }

    val royalty = getSpecificRoyaltyMonthFromRemoteOrDatabase(accountId, monthYear)

    if (royalty != null) {
        // The metadata flow is collected on the IO dispatcher, off the main thread.
        val statement = getWalletMetaDataAndSetSplits(royalty)
            .flowOn(Dispatchers.IO)
            .firstOrNull()

        // A null royalty, or a flow that ends without emitting so that firstOrNull gives null,
        // falls through to the failure block below.
        if (statement != null) {
            withContext(Dispatchers.Main) {
                dispatchWrapper.dispatch(WalletAction.SpecificMonthlyStatement(statement))
                dispatchWrapper.dispatch(WalletAction.SpecificMonthRefreshing(false))
            }
            // Returning here keeps the failure block from running after a successful load.
            return
        }
    }

    withContext(Dispatchers.Main) {
        // The back navigation and snackbar wait 2000 ms, and the refreshing flag is then
        // reset on this path.
        delay(SPECIFIC_MONTH_REFRESH_COMPLETION_DELAY_MS)
        dispatchWrapper.dispatch(WalletAction.SpecificMonthRefreshing(false))
        dispatchWrapper.dispatch(NavigationAction.Back)
        dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(
                R.string.amuse_app_wallet_could_not_fetch_detailed_information_for_royalty_month
            )
        )
    }
}
