@file:JvmName("CountryDtoKt")

package io.amuse.android.data.network.model.country

import io.amuse.android.data.cache.entity.country.CountryEntity

// The entity id is left to its default value.
fun CountryDto.toCountryEntity() = CountryEntity(
    code = code.orEmpty(),
    name = name.orEmpty(),
    regionCode = regionCode.orEmpty(),
    dialCode = dialCode,
    isSignupEnabled = isSignupEnabled ?: false,
    isHyperWalletEnabled = isHyperwalletEnabled ?: false,
    isYtContentIdEnabled = isYtContentIdEnabled ?: false
)
