/*
 * Sends a new payee state string to the Hyperwallet user endpoint. It returns the updated payee,
 * or the failure, wrapped in an ApiResult.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.payee.HyperwalletPayeeDto
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.PayeeStateBody
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Single

class UpdatePayeeStateUseCase(
    private val apiService: ApiService,
) {
    fun execute(state: String): Single<ApiResult<HyperwalletPayeeDto>> {

        return apiService.updateHyperwalletUser(PayeeStateBody(state))
            .map { data ->
                ApiResult.success(data.data!!)
            }
            .onErrorReturn {
                // Errors from this call or from reading the payload are returned as
                // ApiResult.error values.
                ApiResult.error(it)
            }
    }

}
