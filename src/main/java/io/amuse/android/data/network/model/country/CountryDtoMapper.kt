/*
 * Converts between the domain Country and the network CountryDto in both directions, and the list
 * methods apply the single-item conversions to each element through mapOrEmpty.
 */
package io.amuse.android.data.network.model.country

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.utils.mapOrEmpty
import io.amuse.android.util.extension.orDefault

class CountryDtoMapper : DomainMapper<Country, CountryDto> {

    override fun fromDomainList(modelList: List<Country>): List<CountryDto> = modelList.mapOrEmpty { fromDomainModel(it) }

    /**
     * Copies each field straight across, with no fallbacks applied.
     */
    override fun fromDomainModel(model: Country): CountryDto = CountryDto(
        code = model.code,
        name = model.name,
        regionCode = model.regionCode,
        dialCode = model.dialCode,
        isSignupEnabled = model.isSignupEnabled,
        isHyperwalletEnabled = model.isHyperwalletEnabled,
        isYtContentIdEnabled = model.isYtContentIdEnabled
    )

    override fun toDomainList(entityList: List<CountryDto>): List<Country> = entityList.mapOrEmpty { toDomainModel(it) }

    /**
     * Null text fields become empty strings, and the signup and Hyperwallet flags get true as the
     * orDefault fallback, unlike toCountryEntity, which falls back to false.
     */
    override fun toDomainModel(entity: CountryDto): Country = Country(
        code = entity.code.orEmpty(),
        name = entity.name.orEmpty(),
        regionCode = entity.regionCode.orEmpty(),
        dialCode = entity.dialCode.orDefault(),
        isSignupEnabled = entity.isSignupEnabled.orDefault(true),
        isHyperwalletEnabled = entity.isHyperwalletEnabled.orDefault(true),
        isYtContentIdEnabled = entity.isYtContentIdEnabled.orDefault()
    )
}
