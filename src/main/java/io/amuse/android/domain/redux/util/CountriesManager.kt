/*
 * Keeps a working copy of the country list and sets isPicked on one country by code, or on every
 * country of a region. Both lookups use a code-to-index map and a region grouping, built once from
 * the initial list. Changes accumulate in the working copy across calls.
 */
package io.amuse.android.domain.redux.util

import io.amuse.android.domain.model.distributionCountry.DistributionCountry

class CountriesManager(private val countryList: List<DistributionCountry>) {

    private val mutableCountryList = countryList.toMutableList()

    private val countryCodeIndexMap = mutableCountryList
        .withIndex()
        .associate { indexedValue ->
            indexedValue.value.code to indexedValue.index
        }

    /**
     * The grouped entries keep their original isPicked values, but only their codes are read.
     */
    private val countryRegionCodeMap = mutableCountryList.groupBy(keySelector = {
        it.regionCode
    })

    fun pickCountry(
        code: String,
        picked: Boolean
    ): List<DistributionCountry> {
        // For an unknown code, the original constructor list is returned, so earlier picks do not
        // show in it.
        val index = countryCodeIndexMap[code]
            ?: return countryList
        val previousCountryState = mutableCountryList[index]
        val changedCountry = previousCountryState.copy(isPicked = picked)
        mutableCountryList[index] = changedCountry
        // The same mutable instance is returned on every call, so a list a caller already holds
        // changes with later picks.
        return mutableCountryList
    }

    fun pickRegion(
        regionCode: String,
        picked: Boolean
    ): List<DistributionCountry> {
        // For an unknown region, the original constructor list is returned.
        val changedCountries = countryRegionCodeMap[regionCode]
            ?: return countryList
        changedCountries.forEach { changedCountry ->
            val index = countryCodeIndexMap[changedCountry.code]
                ?: return@forEach
            val updatedCountry = mutableCountryList[index].copy(isPicked = picked)
            mutableCountryList[index] = updatedCountry
        }
        return mutableCountryList
    }
}
