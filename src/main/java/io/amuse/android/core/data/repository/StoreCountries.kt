/*
 * Stores the country analytics from a fetched holder for one artist through the insight country
 * DAO. Afterwards it publishes the holder's state to the repository's countries state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.country.toDspCountryEntity
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

internal class StoreCountries(
    private val insightRepository: InsightRepository,
    private val artistId: Long,
) {
    suspend operator fun invoke(holder: RestStateHolder<InsightBaseResponseDto>) {
        // Only SUCCESS writes rows. Each country of each DSP becomes one entity, so DSPs with 3
        // and 2 countries give 5. A null link inserts an empty list.
        if (holder.state == State.SUCCESS) {
            insightRepository.insightCountryDao.insert(
                holder.holder
                    ?.data
                    ?.countrySummary
                    ?.dsps
                    ?.flatMap { dspEntryDto ->
                        dspEntryDto.countries.map { country ->
                            country.toDspCountryEntity(
                                artistId = artistId,
                                dspSlug = dspEntryDto.dsp,
                                insightResourceHelper = insightRepository.insightResourceHelper,
                            )
                        }
                    }.orEmpty(),
            )
        }
        // Set after the insert, so SUCCESS shows only once rows are stored.
        insightRepository._countriesState.value = holder.state
    }
}
