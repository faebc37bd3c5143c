/*
 * Loads the Hyperwallet payee and maps it to a domain model. Every other outcome yields a success
 * result with a null payload.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.payee.HyperwalletPayeeDtoMapper
import io.amuse.android.domain.model.ApiResult
import io.reactivex.Observable

class GetPayeeUseCase(
    private val apiService: ApiService,
    private val hyperwalletPayeeDtoMapper: HyperwalletPayeeDtoMapper
) {
    fun execute(): Observable<out ApiResult<*>> {

        return apiService.getHyperwalletUser()
            .map { response ->
                if (response.isSuccess) {
                    ApiResult.success(hyperwalletPayeeDtoMapper.toDomainModel(response.data!!))
                } else {
                    // An unsuccessful response and any error both give success(null), so a
                    // non-null payload is the only sign that a payee was returned.
                    ApiResult.success(null)
                }
            }
            .onErrorReturn {
                ApiResult.success(null)
            }
    }
}
