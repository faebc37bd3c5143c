/*
 * Maps countries in both directions between the domain model and the Room row, one item at a time
 * or as whole lists, for callers that use the DomainMapper interface.
 */
package io.amuse.android.data.cache.entity.country

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.utils.mapOrEmpty

class CountryEntityMapper : DomainMapper<Country, CountryEntity> {
    /**
     * The model's fields are copied one to one. The id is not set, so every row built here keeps
     * the default 0.
     */
    override fun fromDomainModel(model: Country) = CountryEntity(
        code = model.code,
        name = model.name,
        regionCode = model.regionCode,
        dialCode = model.dialCode,
        isSignupEnabled = model.isSignupEnabled,
        isHyperWalletEnabled = model.isHyperwalletEnabled,
        isYtContentIdEnabled = model.isYtContentIdEnabled,
    )

    /**
     * Reverses fromDomainModel, and the row id is not carried into the domain model.
     */
    override fun toDomainModel(entity: CountryEntity) = Country(
        code = entity.code,
        name = entity.name,
        regionCode = entity.regionCode,
        dialCode = entity.dialCode,
        isSignupEnabled = entity.isSignupEnabled,
        isHyperwalletEnabled = entity.isHyperWalletEnabled,
        isYtContentIdEnabled = entity.isYtContentIdEnabled,
    )

    /**
     * The list forms apply the single-item mappers to each element through mapOrEmpty.
     */
    override fun fromDomainList(modelList: List<Country>) =
        modelList.mapOrEmpty { fromDomainModel(it) }

    override fun toDomainList(entityList: List<CountryEntity>) =
        entityList.mapOrEmpty { toDomainModel(it) }

}
