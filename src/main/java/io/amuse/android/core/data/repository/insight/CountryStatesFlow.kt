/*
 * Turns a stream of network holders into a stream of their states and stores countries along the
 * way. For each SUCCESS holder, it flattens every DSP's country list into country entities tagged
 * with the artist id and that DSP. It inserts them through the repository's country DAO and then
 * passes the state on. Other states pass straight through.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class CountryStatesFlow(
    private val source: Flow<NetworkStateHolder>,
    private val repository: InsightOverviewRepository,
    private val artistId: Long,
) : Flow<State> {
    /**
     * Each call collects source again, so every collector gets its own mapping and inserts.
     */
    override suspend fun collect(collector: FlowCollector<State>) {
        source
            .map {
                if (it.state == State.SUCCESS) {
                    // The nullable cast means a null holder, or a null data, countrySummary or
                    // dsps, gives an empty list instead of throwing.
                    val response = it.holder as InsightBaseResponseDto?
                    val countryList =
                        response
                            ?.data
                            ?.countrySummary
                            ?.dsps
                            ?.flatMap { dsp ->
                                dsp.countries
                                    .map { country ->
                                        country.toDspCountryEntity(
                                            artistId,
                                            dsp.dsp,
                                            insightResourceHelper = repository.insightResourceHelper,
                                        )
                                    }
                            } ?: emptyList()
                    // The insert finishes before the state is emitted, so a SUCCESS reaching the
                    // collector comes after storage; an empty list is still inserted.
                    repository.insightCountryDao.insert(countryList)
                }
                it.state
            }.collect(collector)
    }
}
