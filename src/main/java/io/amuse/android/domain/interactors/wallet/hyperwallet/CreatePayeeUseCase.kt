/*
 * Sends a request to create a Hyperwallet payee and wraps the outcome in ApiResult. Errors reach
 * the caller as values instead of ending the Single with onError.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.payee.HyperwalletPayeeDto
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class CreatePayeeUseCase(
    private val apiService: ApiService,
) {

    fun execute(body: HyperwalletUserBody): Single<ApiResult<HyperwalletPayeeDto>> {

        return apiService.createHyperwalletUser(body)
            .map { data ->
                ApiResult.success(data.data!!)
            }
            .onErrorReturn {
                // This also catches an exception thrown inside the map above and turns it into an
                // error result.
                ApiResult.error(it)
            }
    }

}
