@file:JvmName("CountryKt")

package io.amuse.android.domain.model.insight.country

import io.amuse.android.data.cache.entity.insight.InsightCountryEntity
import io.amuse.android.presentation.screens.navigation.tabs.insight.InsightResourceHelper

/**
 * Maps one country row of one DSP into a cache entity, with code keeping the raw country value and
 * country its converted form. A null count stays null, but a non-numeric or empty string makes
 * toLong throw NumberFormatException and fails the whole mapping. Blank isrc and upc defaults
 * apply when the row belongs to neither.
 */
fun Country.toDspCountryEntity(
    id: Long,
    dsp: String,
    isrc: String = "",
    upc: String = "",
    insightResourceHelper: InsightResourceHelper,
): InsightCountryEntity {
    return InsightCountryEntity(
        id = id,
        dsp = dsp,
        code = country,
        country = insightResourceHelper.transformCountryCodeIntoSupportedLanguageCountry(country),
        isrc = isrc,
        upc = upc,
        streamsTotal = this.streamsTotal?.toLong(),
        streams365D = this.streams365D?.toLong(),
        streams365DPrev = this.streams365DPrev?.toLong(),
        streams90D = this.streams90D?.toLong(),
        streams90DPrev = this.streams90DPrev?.toLong(),
        streams28D = this.streams28D?.toLong(),
        streams28DPrev = this.streams28DPrev?.toLong(),
        streams7D = this.streams7D?.toLong(),
        streams7DPrev = this.streams7DPrev?.toLong(),
        streams1D = this.streams1D?.toLong(),
        streams1DPrev = this.streams1DPrev?.toLong(),
        lastSeenDate = this.lastSeenDate,
        lastReportedDate = this.lastReportedDate,
    )
}
