/*
 * Describes a store: name, logo and its colour, category, order position, active and pro flags,
 * and an optional parent.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.StoreCategory

data class StoreEntity(
    val id: Long,
    val logo: String?,
    val logoColor: String?,
    val name: String,
    val orgId: Int?,
    val order: Int,
    val active: Boolean,
    val isPro: Boolean,
    val parent: Int?,
    val category: StoreCategory?
)
