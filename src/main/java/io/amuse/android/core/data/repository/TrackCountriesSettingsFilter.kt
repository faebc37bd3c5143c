/*
 * Exposes the settingsAwareFilter extension as a callable object that takes a settings row and a
 * country list and returns country mapping data; the filtering rules live in that extension.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter

private class TrackCountriesSettingsFilter {
    operator fun invoke(
        it: InsightSettingsEntity,
        countriesList: List<InsightCountryEntity>,
    ): List<InsightOverviewRepository.CountryMappingData> = countriesList.settingsAwareFilter(it)
}
