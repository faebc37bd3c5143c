/*
 * Wraps a downstream State collector. Each incoming NetworkStateHolder is reduced to its State. On
 * success, the response's per-DSP country lists are first flattened and passed to the repository's
 * country DAO.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector

class ReleaseCountryStateCollector(
    private val collector: FlowCollector<State>,
    private val repository: InsightReleaseRepository,
    private val artistId: Long,
    private val upc: String,
) : FlowCollector<NetworkStateHolder> {

    override suspend fun emit(value: NetworkStateHolder) {
        if (value.state == State.SUCCESS) {
            // The holder is cast to a nullable response, and any missing data, summary or dsp list
            // passes an empty list to insert. For example, two DSPs with 3 and 2 countries give 5
            // entities.
            repository.insightCountryDao.insert((value.holder as InsightBaseResponseDto?)?.data?.countrySummary?.dsps?.flatMap { dsp ->
                    dsp.countries.map { country ->
                        country.toDspCountryEntity(
                            id = artistId,
                            dsp = dsp.dsp,
                            upc = upc,
                            insightResourceHelper = repository.insightResourceHelper
                        )
                    }
                } ?: emptyList())
        }
        // This runs after the insert call has returned, so downstream sees SUCCESS only after the
        // rows were handed to the DAO.
        collector.emit(value.state)
    }
}
