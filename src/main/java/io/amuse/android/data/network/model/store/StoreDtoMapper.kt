/*
 * Converts stores both ways between the network StoreDto and the domain Store, copying shared
 * fields one to one. Categories pass through two private helpers, and list methods apply the
 * single-item methods via mapOrEmpty. The round trip is lossy: internalName and extraInfo never
 * reach the domain model, so a Store converted back gets an empty internalName and null extraInfo.
 */
package io.amuse.android.data.network.model.store

import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.store.StoreCategory
import io.amuse.android.domain.utils.mapOrEmpty

class StoreDtoMapper : DomainMapper<Store, StoreDto> {

    /**
     * A null category stays null in either direction; otherwise name and order are copied
     * unchanged.
     */
    private fun mapStoreCategory(dto: StoreCategoryDto?): StoreCategory? = dto?.let { StoreCategory(it.name, it.order) }

    private fun mapStoreCategoryDto(category: StoreCategory?): StoreCategoryDto? = category?.let { StoreCategoryDto(it.name, it.order) }

    override fun fromDomainList(modelList: List<Store>) = modelList.mapOrEmpty(::fromDomainModel)

    override fun fromDomainModel(model: Store): StoreDto {
        return StoreDto(
            id = model.id,
            logo = model.logo,
            logoColor = model.logoColor,
            name = model.name,
            slug = model.slug,
            hexColor = model.hexColor,
            orgId = model.orgId,
            internalName = "",
            order = model.order,
            active = model.active,
            isPro = model.isPro,
            category = mapStoreCategoryDto(model.category),
            parent = model.parent,
            extraInfo = null
        )
    }

    override fun toDomainList(entityList: List<StoreDto>) = entityList.mapOrEmpty(::toDomainModel)

    /**
     * A missing extraInfo yields an empty includedStores list, so domain code never sees null
     * here.
     */
    override fun toDomainModel(entity: StoreDto): Store {
        return Store(
            id = entity.id,
            logo = entity.logo,
            logoColor = entity.logoColor,
            name = entity.name,
            orgId = entity.orgId,
            order = entity.order,
            slug = entity.slug,
            hexColor = entity.hexColor,
            active = entity.active,
            isPro = entity.isPro,
            category = mapStoreCategory(entity.category),
            parent = entity.parent,
            includedStores = entity.extraInfo?.includedStores ?: listOf()
        )
    }
}
