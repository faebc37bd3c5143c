/*
 * Maps each network state to its plain State. On success it first writes the response's country
 * rows to the insight country table. One row is built per country inside each DSP summary, tagged
 * with the artist id, that DSP and the ISRC.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector

internal class CountryStateMapCollector(
    private val collector: FlowCollector<State>,
    private val repository: InsightTrackRepository,
    private val artistId: Long,
    private val isrc: String,
) : FlowCollector<NetworkStateHolder> {
    // Stores the track's country rows on success, then forwards only the state.
    override suspend fun emit(value: NetworkStateHolder) {
        if (value.state == State.SUCCESS) {
            // If the holder, data, country summary or DSP list is null, the chain yields an empty
            // list, so insert still runs, just with no rows.
            val entities = (value.holder as InsightBaseResponseDto?)?.data?.countrySummary?.dsps
                ?.flatMap { dspSummary ->
                    dspSummary.countries.map { country ->
                        country.toDspCountryEntity(
                            id = artistId,
                            dsp = dspSummary.dsp,
                            isrc = isrc,
                            insightResourceHelper = repository.insightResourceHelper,
                        )
                    }
                }
                .orEmpty()
            repository.insightCountryDao.insert(entities)
        }
        // The state is forwarded only after the insert returns, so a collector that sees SUCCESS
        // can already read the stored rows. If the insert throws, the state never reaches it.
        collector.emit(value.state)
    }
}
