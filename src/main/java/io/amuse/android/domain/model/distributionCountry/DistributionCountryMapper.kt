/*
 * Converts a Country into a DistributionCountry, copying every field unchanged.
 */
package io.amuse.android.domain.model.distributionCountry

import io.amuse.android.domain.model.country.Country

/**
 * Without an argument, the resulting country counts as picked.
 */
fun Country.toViewData(isPicked: Boolean = true) = DistributionCountry(
    code = code,
    name = name,
    regionCode = regionCode,
    dialCode = dialCode,
    isPicked = isPicked,
)
