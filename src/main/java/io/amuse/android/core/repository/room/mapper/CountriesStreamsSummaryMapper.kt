/*
 * Converts a per-artist summary of streams by country between entity and model, handing each
 * country entry to the injected CountryStreamsSummaryMapper.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.CountriesStreamsSummaryModel
import io.amuse.android.core.repository.room.entity.CountriesStreamsSummaryEntity

class CountriesStreamsSummaryMapper(
    private val countryStreamsSummaryMapper: CountryStreamsSummaryMapper
) {

    /**
     * A null summary gives null; the converted countries are copied into a mutable list for the
     * model.
     */
    fun mapEntity(entity: CountriesStreamsSummaryEntity?): CountriesStreamsSummaryModel? {
        return entity?.let {
            CountriesStreamsSummaryModel(
                artistId = entity.artistId,
                countries = countryStreamsSummaryMapper.mapEntites(entity.countries).toMutableList()
            )
        }
    }

    /**
     * The reverse direction stores the list exactly as the country mapper returns it.
     */
    fun mapModel(model: CountriesStreamsSummaryModel?): CountriesStreamsSummaryEntity? {
        return model?.let {
            CountriesStreamsSummaryEntity(
                artistId = it.artistId,
                countries = countryStreamsSummaryMapper.mapModels(it.countries)
            )
        }
    }
}
