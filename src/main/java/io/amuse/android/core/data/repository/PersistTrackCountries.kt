/*
 * Saves the per-country breakdown of a successful track-country insight response through
 * insightCountryDao, then publishes the response's state to the shared track-country state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

internal fun InsightRepository.persistTrackCountries(
    holder: RestStateHolder<InsightBaseResponseDto>,
    artistId: Long,
    isrc: String,
) {
    // Non-success responses write nothing, yet their state is still published below.
    if (holder.state == State.SUCCESS) {
        val summary = holder.holder?.data?.countrySummary
        // Countries from every DSP are flattened into one list; a missing summary or DSP list
        // gives an empty list, which is still passed to insert.
        summary
            ?.dsps
            ?.flatMap { dsp ->
                dsp.countries.map { country ->
                    country.toDspCountryEntity(
                        artistId = artistId,
                        dsp = dsp.dsp,
                        upc = isrc,
                        insightResourceHelper = insightResourceHelper,
                    )
                }
            }
            .orEmpty()
            .also { insightCountryDao.insert(it) }
    }
    _trackCountriesState.value = holder.state
}
