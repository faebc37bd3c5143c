/*
 * Applies settingsAwareFilter with the current insight settings to a list of country entities and
 * returns that extension's result, whose elements may be null, with no further processing.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter

private suspend fun releaseCountriesSettings(
    insightSettings: InsightSettingsEntity,
    countryEntities: List<InsightCountryEntity>,
): List<InsightOverviewRepository.CountryMappingData?> =
    countryEntities.settingsAwareFilter(insightSettings)
