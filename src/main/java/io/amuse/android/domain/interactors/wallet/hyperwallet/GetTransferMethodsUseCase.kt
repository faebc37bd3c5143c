/*
 * Loads the transfer methods and maps them to a domain list. An empty list is emitted when the
 * field is absent or the request fails.
 */
package io.amuse.android.domain.interactors.wallet.hyperwallet

import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMDtoMapper
import io.reactivex.Observable

class GetTransferMethodsUseCase(
    private val apiService: ApiService,
    private val hyperwalletTRMDtoMapper: HyperwalletTRMDtoMapper
) {

    fun execute(): Observable<out List<*>> {
        return apiService.getTransferMethods()
            .map { response ->
                response.transferMethods ?: emptyList()
            }
            .map { domainModel ->
                hyperwalletTRMDtoMapper.toDomainList(domainModel)
            }
            .onErrorReturnItem(emptyList())

    }

}
