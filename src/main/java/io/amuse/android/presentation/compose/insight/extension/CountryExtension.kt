/*
 * Builds one entry per country from cached per-store country rows, summing each country's streams
 * for the date range chosen in the settings. Rows whose dsp is "youtube_sr" or "total" are always
 * dropped, and unless the store setting is "all_stores" only rows of the selected store remain.
 */
package io.amuse.android.presentation.compose.insight.extension

import io.amuse.android.core.data.repository.insight.InsightOverviewRepository
import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.data.cache.entity.insight.InsightSettingsEntity
import io.amuse.android.domain.model.insight.InsightPeriod

/**
 * Example: with "all_stores" and two rows for one country holding 10 and 5 streams, the result
 * keeps the first row and an InsightPeriod of 15 and 15; reduce never meets an empty group because
 * groupBy creates none.
 */
fun List<InsightCountryEntity>.settingsAwareFilter(settingsEntity: InsightSettingsEntity) = this
    .filter { entity: InsightCountryEntity -> entity.dsp != "youtube_sr" && entity.dsp != "total" }
    .filter { entity: InsightCountryEntity ->
        if (settingsEntity.currentSelectedStore == "all_stores") true else entity.dsp == settingsEntity.currentSelectedStore
    }
    .groupBy { entity -> entity.country }
    .map { entry ->
        Pair(
            entry.value.first(),
            entry.value.map { it.settingsAwareStreams(settingsEntity) }
                .reduce { total, value -> total + value },
        )
    }
    .map { InsightOverviewRepository.CountryMappingData(it.first, InsightPeriod(it.second, it.second)) }
