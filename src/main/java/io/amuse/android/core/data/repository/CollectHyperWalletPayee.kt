package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.wallet.payeedata.HyperwalletTransferMethodEntity
import io.amuse.android.data.network.model.hyperwallet.transferMethod.HyperwalletTRMDto
import io.amuse.android.domain.model.hyperwallet.PayeeData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached payee data, unless [forceUpdate] is true or the cache is empty. In that
 * case the transfer methods and the payee are fetched from the API, stored, and emitted,
 * falling back to the cached values where the API returned nothing.
 */
internal suspend fun WalletRepository.collectHyperWalletPayee(
    collector: FlowCollector<PayeeData>,
    forceUpdate: Boolean
) {
    val cachedPayee = walletDao.getHyperwalletPayeeSuspend()
    val cachedTransferMethods = walletDao.getTransferMethodsSuspend()

    // The API is hit only on a forced refresh or when both the payee and the transfer methods are
    // missing; one cached part alone is enough to skip the network.
    if (forceUpdate || (cachedPayee == null && cachedTransferMethods.isEmpty())) {
        val transferMethodResponse = apiService.getTransferMethodsSuspend()
        val transferMethodEntities = transferMethodResponse
            ?.transferMethods
            ?.map(HyperwalletTRMDto::toEntity)
            ?: emptyList()
        // This also runs with an empty list when the response or its transfer methods are null.
        walletDao.insertHyperwalletTransferMethods(transferMethodEntities)

        val payeeResponse = apiService.getHyperwalletUserSuspend()
        val payeeDto = payeeResponse?.data
        payeeDto?.toEntity()?.let { walletDao.insertHyperwalletPayee(it) }

        collector.emit(
            PayeeData(
                payeeDto?.toDomain() ?: cachedPayee?.toDomain(),
                transferMethodResponse?.transferMethods?.map(HyperwalletTRMDto::toDomain)
                    ?: cachedTransferMethods.map(HyperwalletTransferMethodEntity::toDomain)
            )
        )
    } else {
        collector.emit(
            PayeeData(
                cachedPayee?.toDomain(),
                cachedTransferMethods.map(HyperwalletTransferMethodEntity::toDomain)
            )
        )
    }
}
