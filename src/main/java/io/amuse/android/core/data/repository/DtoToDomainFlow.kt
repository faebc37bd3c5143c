/*
 * Presents a flow of DTO lists as a flow of domain release lists. Each collect call collects the
 * source again through a new DtoToDomainCollector, so the conversion runs separately for every
 * collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DtoToDomainFlow(private val source: Flow<List<WalletMetadataReleaseDto>>) :
    Flow<List<WalletMetadataRelease>> {
    override suspend fun collect(collector: FlowCollector<List<WalletMetadataRelease>>) {
        source.collect(DtoToDomainCollector(collector))
    }
}
