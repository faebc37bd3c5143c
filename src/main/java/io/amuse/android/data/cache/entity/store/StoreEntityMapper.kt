/*
 * Converts stores between the domain Store model and the Room StoreEntity row. Scalar fields are
 * copied unchanged, while category and includedStores are turned into JSON text with Gson and
 * parsed back on read. The list methods apply the single-item methods to each element, and reading
 * mirrors writing.
 */
package io.amuse.android.data.cache.entity.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.domain.DomainMapper
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.store.StoreCategory
import io.amuse.android.domain.utils.mapOrEmpty

class StoreEntityMapper : DomainMapper<Store, StoreEntity> {
    override fun fromDomainList(modelList: List<Store>): List<StoreEntity> {
        return modelList.mapOrEmpty { fromDomainModel(it) }
    }

    override fun fromDomainModel(model: Store): StoreEntity {
        // A null category stays a null column; otherwise it becomes a StoreCategory JSON object.
        // includedStores is written as a JSON array, so listOf("a", "b") is stored as ["a","b"].
        return StoreEntity(
            id = model.id,
            logo = model.logo,
            logoColor = model.logoColor,
            name = model.name,
            orgId = model.orgId,
            slug = model.slug,
            hexColor = model.hexColor,
            order = model.order,
            active = model.active,
            isPro = model.isPro,
            category = model.category?.let { Gson().toJson(it, StoreCategory::class.java) },
            parent = model.parent,
            includedStores = Gson().toJson(model.includedStores, List::class.java)
        )
    }

    override fun toDomainList(entityList: List<StoreEntity>): List<Store> {
        return entityList.mapOrEmpty { toDomainModel(it) }
    }

    override fun toDomainModel(entity: StoreEntity): Store {
        // A null category column reads back as null, but a null includedStores column or a parse
        // result of null becomes an empty list.
        return Store(
            id = entity.id,
            logo = entity.logo,
            logoColor = entity.logoColor,
            name = entity.name,
            orgId = entity.orgId,
            slug = entity.slug,
            hexColor = entity.hexColor,
            order = entity.order,
            active = entity.active,
            isPro = entity.isPro,
            category = entity.category?.let { Gson().fromJson(it, StoreCategory::class.java) },
            parent = entity.parent,
            includedStores = entity.includedStores?.let {
                // The anonymous TypeToken subclass keeps the List<String> type at runtime, which a
                // plain List class would lose to erasure.
                Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } ?: emptyList()
        )
    }

}
