package io.amuse.android.domain.redux.mapper

import io.amuse.android.domain.model.country.getContinentResNameForRegionCode
import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.redux.releaseBuilder.state.RegionItem

/**
 * Groups the countries by their region code into continents, in the order the regions first
 * appear; countries of a region code without a continent name are left out.
 */
fun toContinent(countries: List<DistributionCountry>): List<RegionItem> =
    countries.groupBy { it.regionCode }
        .mapNotNull { (regionCode, regionCountries) ->
            getContinentResNameForRegionCode(regionCode)
                .takeIf { it != 0 }
                ?.let { nameResId -> RegionItem(nameResId, regionCode, regionCountries) }
        }
