package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawBody
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletWithdrawOfferBody
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class WithdrawUseCase(private val apiService: ApiService) {

    fun execute(destinationToken: String, offerToken: String?): Single<ApiResult<Boolean>> {
        // A null offer token selects the plain withdrawal; otherwise the offer endpoint is used
        // with both tokens.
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

        // The isSuccess result is discarded; any emitted response becomes success(true), and only
        // stream errors become an error result.
        return method.map { it.isSuccess() }
            .map { ApiResult.success(true) }
            .onErrorReturn { error -> ApiResult.error(error) }
    }

}
