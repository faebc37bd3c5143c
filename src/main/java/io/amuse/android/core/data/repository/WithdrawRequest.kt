/*
 * Performs a withdrawal. It first marks the wallet refreshing, then sends either a plain or an
 * offer withdraw request. A successful response triggers a refresh, a "true" event, and either the
 * confetti route or a success snackbar. A null or unsuccessful response shows the failed snackbar,
 * and a thrown exception leads to a "false" event and withdrawFailure.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawOfferBody
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.navigation.NavigationAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WalletRepository.withdrawRequest(
    offerId: String?,
    destinationToken: String,
    offerType: WalletFastForwardOfferType,
    amount: Double?,
) {
    try {
        withContext(Dispatchers.Main) { withdrawRefreshStarted() }
        val hyperWalletWithdrawResponse =
            if (offerId == null)
                apiService.withdrawSuspend(HyperwalletWithdrawBody(destinationToken = destinationToken))
            else
                apiService.withdrawOfferSuspend(
                    HyperwalletWithdrawOfferBody(destinationToken = destinationToken, offerId = offerId)
                )
        if (hyperWalletWithdrawResponse != null && hyperWalletWithdrawResponse.isSuccess()) {
            refresh()
            triggerWithdrawalEvent(
                offerType = offerType,
                message = "true"
            )
            // Amount only picks the outcome screen, so any non-null value, even 0.0, navigates to
            // the confetti route.
            if (amount != null) {
                dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("wallet_offer_confetti"))
            } else {
                withContext(Dispatchers.Main) { withdrawSuccessSnackBar() }
            }
        } else {
            withContext(Dispatchers.Main) { withdrawFailedSnackBar() }
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation does not record a failure event or show the
        // error snackbar.
        throw e
    } catch (e: Exception) {
        triggerWithdrawalEvent(
            offerType = offerType,
            message = "false"
        )
        withContext(Dispatchers.Main) { withdrawFailure(e) }
    }
}
