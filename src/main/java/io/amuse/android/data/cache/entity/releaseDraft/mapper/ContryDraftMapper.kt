/*
 * Maps distribution countries to and from their draft cache rows. On the way in, the trackId
 * argument is stored in relatedArtistId; reading back drops that link and keeps code, name, region
 * code, dial code and picked state.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.CountryDraftEntity
import io.amuse.android.domain.model.distributionCountry.DistributionCountry

fun DistributionCountry.toDraftEntity(trackId: Long) = CountryDraftEntity(
    code = code,
    countryName = name,
    regionCode = regionCode,
    dialCode = dialCode,
    isPicked = isPicked,
    relatedArtistId = trackId,
)

fun CountryDraftEntity.toViewData() =
    DistributionCountry(
        code = code,
        name = countryName,
        regionCode = regionCode,
        dialCode = dialCode,
        isPicked = isPicked
    )
