/*
 * Loads the payouts summary, maps its data to a domain model and emits it inside a success result.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletSummaryDtoMapper
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Observable

class GetPayoutsSummaryUseCase(
    private val apiService: ApiService,
    private val hyperwalletSummaryDtoMapper: HyperwalletSummaryDtoMapper
) {

    fun execute(): Observable<out ApiResult<*>> {
        return apiService.getPayoutsSummary()
            .map { response ->
                if (response.data == null) {
                    ApiResult.success(null)
                } else {
                    ApiResult.success(hyperwalletSummaryDtoMapper.toDomainModel(response.data))
                }
            }
            .onErrorReturn {
                ApiResult.success(null)
            }

    }

}
