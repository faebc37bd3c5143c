/*
 * Handles a thrown withdrawal error by ending the refreshing state and then showing the failed
 * snackbar along with the exception message.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.wallet.WalletAction

fun WalletRepository.withdrawFailure(e: Exception) =
    run {
        // Undoes the Refreshing(true) that withdrawRefreshStarted set before the request.
        dispatchWrapper.dispatch(WalletAction.Refreshing(false))
        dispatchWrapper.dispatch(
            InformationAction.ShowSnackBarWithResourceId(
                messageResourceId = R.string.amuse_app_wallet_withdraw_failed,
                additionalMessage = e.message
            )
        )
    }
