/*
 * Returns the country list filtered by its settingsAwareFilter extension against the given
 * settings; the mapper holds no state, so one instance can serve every call.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.presentation.compose.insight.extension.settingsAwareFilter

class GetTopCountriesMapper() {

    operator fun invoke(state: InsightSettingsEntity, list: List<InsightCountryEntity>): List<InsightOverviewRepository.CountryMappingData> {
        return list.settingsAwareFilter(state)
    }
}
