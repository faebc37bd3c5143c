/*
 * Turns each track-country network result into a plain state, and stores the country rows on
 * success before passing the state on. Each upstream value produces exactly one emitted state, in
 * order.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns track-country network states into plain states; on SUCCESS the track's country rows are
 * stored (tagged with its dsp, artist and isrc) before the state is passed on.
 */
internal class TrackCountryStateMapFlow(
    private val stateFlow: Flow<NetworkStateHolder>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) : Flow<State> {
    /**
     * Emissions happen inside collect, so a slow insert holds back the next upstream value.
     */
    override suspend fun collect(collector: FlowCollector<State>) {
        stateFlow.collect { value ->
            if (value.state == State.SUCCESS) {
                // flatMap flattens the countries of every dsp into one list. For example, two dsps
                // with 3 and 4 countries give 7 rows. A missing level in the response stores an
                // empty list.
                repository.insightCountryDao.insert((value.holder as InsightBaseResponseDto?)?.data?.countrySummary?.dsps?.flatMap { dsp ->
                    dsp.countries.map { country ->
                        country.toDspCountryEntity(
                            id = artistId,
                            dsp = dsp.dsp,
                            isrc = isrc,
                            insightResourceHelper = repository.insightResourceHelper
                        )
                    }
                } ?: emptyList())
            }
            // The state is emitted only after the insert has finished, so a collector that sees
            // SUCCESS can already read the rows. FAILURE and other states pass on unchanged.
            collector.emit(value.state)
        }
    }
}
