/*
 * Requests a payout to a destination and reports the outcome as an ApiResult, so the returned
 * Single always emits a value. It uses the offer endpoint when an offer token is given and the
 * plain withdrawal endpoint otherwise.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawOfferBody
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class WithdrawUseCase(private val apiService: ApiService) {

    fun execute(destinationToken: String, offerToken: String?): Single<ApiResult<Boolean>> {
        // A null offerToken selects withdraw; any other value is passed as offerId to
        // withdrawOffer.
        val method = if (offerToken == null) {
            apiService.withdraw(
                hyperwalletWithdrawBody = HyperwalletWithdrawBody(
                    destinationToken
                )
            )
        } else {
            apiService.withdrawOffer(
                hyperwalletWithdrawOfferBody = HyperwalletWithdrawOfferBody(
                    destinationToken = destinationToken,
                    offerId = offerToken
                )
            )
        }

        // A refused withdrawal (no payload, or errors under "reason") becomes an error result, as
        // do stream errors; only an accepted one is success(true).
        return method.map { it.isSuccess() }
            .map { if (it) ApiResult.success(true) else ApiResult.error<Boolean>(IllegalStateException("Withdrawal refused")) }
            .onErrorReturn { error -> ApiResult.error(error) }
    }

}
