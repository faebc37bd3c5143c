/*
 * Converts stores between the Room entity and the API model one field at a time. Named arguments
 * are used, so the two constructors' parameter orders do not have to match. Both directions copy
 * the same ten fields unchanged, and the list helpers apply the single-item mapping in input
 * order.
 */
package io.amuse.android.core.repository.room.mapper

import io.amuse.android.core.repository.api.model.StoreModel
import io.amuse.android.core.repository.room.entity.StoreEntity

class StoreMapper {

    fun mapEntity(storeEntity: StoreEntity) = StoreModel(
        id = storeEntity.id,
        logo = storeEntity.logo,
        logoColor = storeEntity.logoColor,
        name = storeEntity.name,
        orgId = storeEntity.orgId,
        order = storeEntity.order,
        active = storeEntity.active,
        isPro = storeEntity.isPro,
        category = storeEntity.category,
        parent = storeEntity.parent
    )

    fun mapModel(storeModel: StoreModel) = StoreEntity(
        id = storeModel.id,
        logo = storeModel.logo,
        logoColor = storeModel.logoColor,
        name = storeModel.name,
        orgId = storeModel.orgId,
        order = storeModel.order,
        active = storeModel.active,
        isPro = storeModel.isPro,
        category = storeModel.category,
        parent = storeModel.parent
    )

    /**
     * An empty list maps to an empty list, and order and duplicates are kept as given.
     */
    fun mapEntities(storeEntityList: List<StoreEntity>) = storeEntityList.map { mapEntity(it) }
    fun mapModels(storeModelList: List<StoreModel>) = storeModelList.map { mapModel(it) }
}
