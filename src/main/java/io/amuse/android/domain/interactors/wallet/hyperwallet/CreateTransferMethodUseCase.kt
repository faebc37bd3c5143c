/*
 * Creates a Hyperwallet transfer method from the given body. The response payload or the failure
 * is reported as an ApiResult value, not as a stream error.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMDto
import io.amuse.android.data.network.requestBody.hyperwallet.HyperwalletTRMBody
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class CreateTransferMethodUseCase(
    private val apiService: ApiService,
) {

    fun execute(body: HyperwalletTRMBody): Single<ApiResult<HyperwalletTRMDto>> {

        return apiService.createHyperwalletTransferMethod(body)
            .map { data ->
                ApiResult.success(data.data!!)
            }
            .onErrorReturn {
                // Errors from the request or from reading the payload become this result, so
                // subscribers get no onError.
                ApiResult.error(it)
            }
    }

}
