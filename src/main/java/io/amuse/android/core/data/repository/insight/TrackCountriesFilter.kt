/*
 * Callable object that returns the track-country chart entries after passing them through
 * settingsAwareFilter with the given insight settings, so callers can invoke it like a function.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter

internal class TrackCountriesFilter {

    suspend operator fun invoke(
        insightSettingsEntity: InsightSettingsEntity,
        topCountries: List<InsightChartEntry>,
    ): List<InsightChartEntry> {
        return topCountries.settingsAwareFilter(insightSettingsEntity)
    }
}
