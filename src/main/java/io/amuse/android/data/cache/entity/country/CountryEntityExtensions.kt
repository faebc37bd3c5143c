/*
 * Extension converters turn a cached country row into the domain model and the network model by
 * copying fields with matching names. The JvmName sets the class name that Java callers see.
 */
@file:JvmName("CountryEntityKt")

package io.amuse.android.data.cache.entity.country

import io.amuse.android.data.network.model.country.CountryDto
import io.amuse.android.domain.model.country.Country

/**
 * The row id is not passed on to either target.
 */
fun CountryEntity.convert() = Country(
    code = code,
    name = name,
    regionCode = regionCode,
    dialCode = dialCode,
    isHyperwalletEnabled = isHyperWalletEnabled,
    isYtContentIdEnabled = isYtContentIdEnabled,
    isSignupEnabled = isSignupEnabled,
)

fun CountryEntity.convertDto() = CountryDto(
    isSignupEnabled = isSignupEnabled,
    code = code,
    regionCode = regionCode,
    isHyperwalletEnabled = isHyperWalletEnabled,
    name = name,
    dialCode = dialCode,
    isYtContentIdEnabled = isYtContentIdEnabled,
)
