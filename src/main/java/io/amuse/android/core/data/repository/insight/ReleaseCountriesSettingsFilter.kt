/*
 * Applies the settings-aware filter extension to a list of country stats using the given settings
 * entity, and returns its result unchanged.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter

internal fun ReleaseCountriesSettingsFilter(
    settingsEntity: InsightSettingsEntity,
    it: List<CountryReleaseStatsMappingData?>,
): List<CountryReleaseStatsMappingData?> = it.settingsAwareFilter(settingsEntity)
