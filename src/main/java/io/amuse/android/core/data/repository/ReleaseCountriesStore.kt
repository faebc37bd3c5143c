/*
 * Stores the outcome of a release-countries request. On SUCCESS it turns every country of every
 * DSP in the response into a country entity keyed by artist, DSP and UPC, and writes them through
 * the repository's DAO. It then publishes the result state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

internal class ReleaseCountriesStore(
    private val repository: InsightRepository,
    private val artistId: Long,
    private val upc: String
) {
    suspend operator fun invoke(model: RestStateHolder<InsightBaseResponseDto>) {
        if (model.state == State.SUCCESS) {
            // A null holder, data, country summary or DSP list gives an empty list, so insert is
            // still called with no rows.
            val dspCountries = model.holder?.data?.countrySummary?.dsps?.flatMap {
                it.countries.map { country ->
                    country.toDspCountryEntity(
                        artistId = artistId,
                        dspId = it.dsp,
                        releaseId = upc,
                        insightUtils = repository.insightResourceHelper
                    )
                }
            } ?: listOf()

            repository.insightCountryDao.insert(dspCountries)
        }
        // This runs for every state and comes after the insert, so SUCCESS is published only once
        // the rows are written.
        repository._releaseCountriesState.value = model.state
    }
}
