package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each DTO list to domain releases, keeping order and size.
 */
class DtoToDomainCollector(private val collector: FlowCollector<List<WalletMetadataRelease>>) :
    FlowCollector<List<WalletMetadataReleaseDto>> {
    override suspend fun emit(value: List<WalletMetadataReleaseDto>) {
        collector.emit(value.map { it.toDomain() })
    }
}
