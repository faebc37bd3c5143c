/*
 * Maps distribution stores between the domain model and draft cache rows. On the way in, the
 * optional category object is flattened into two nullable columns, and the trackId argument is
 * saved as relatedArtistId. On the way out, toStoreCategory rebuilds the category and the track
 * link is not read back.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.DistributionStoreDraftEntity
import io.amuse.android.domain.model.distributionStore.DistributionStore
import io.amuse.android.domain.model.store.StoreCategory

/**
 * A null category stores null in both categoryName and categoryOrder.
 */
fun DistributionStore.toDraftEntity(trackId: Long) = DistributionStoreDraftEntity(
    storeId = id,
    logo = logo,
    logoColor = logoColor,
    storeName = name,
    slug = slug,
    hexColor = hexColor,
    orgId = orgId,
    order = order,
    active = active,
    isPro = isPro,
    categoryName = category?.name,
    categoryOrder = category?.order,
    parent = parent,
    includedStores = includedStores,
    isPicked = isPicked,
    relatedArtistId = trackId
)

/**
 * A category is rebuilt only when both columns are set. For example, a stored name with a null
 * order yields null, so a half-filled row loses its category.
 */
fun toStoreCategory(categoryName: String?, categoryOrder: Int?): StoreCategory? {
    return if (categoryName != null && categoryOrder != null) {
        StoreCategory(
            name = categoryName,
            order = categoryOrder
        )
    } else {
        null
    }
}

/**
 * Maps every column except relatedArtistId back onto DistributionStore.
 */
fun DistributionStoreDraftEntity.toViewData() = DistributionStore(
    id = storeId,
    logo = logo,
    logoColor = logoColor,
    name = storeName,
    slug = slug,
    hexColor = hexColor,
    orgId = orgId,
    order = order,
    active = active,
    isPro = isPro,
    category = toStoreCategory(categoryName, categoryOrder),
    parent = parent,
    includedStores = includedStores,
    isPicked = isPicked
)
