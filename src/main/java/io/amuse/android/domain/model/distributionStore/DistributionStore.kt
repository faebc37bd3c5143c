/*
 * Describes one store as an immutable value that kotlinx.serialization can encode and decode.
 */
package io.amuse.android.domain.model.distributionStore

import io.amuse.android.domain.model.store.StoreCategory
import kotlinx.serialization.Serializable

/**
 * Only order, active, isPro, includedStores and isPicked have defaults; every other field must be
 * passed, and most of them accept null.
 */
@Serializable
data class DistributionStore(
    val id: Long,
    val logo: String?,
    val logoColor: String?,
    val name: String,
    val slug: String?,
    val hexColor: String?,
    val orgId: Int?,
    val order: Int = 0,
    val active: Boolean = false,
    val isPro: Boolean = false,
    val category: StoreCategory?,
    val parent: Int?,
    val includedStores: List<String> = emptyList(),
    val isPicked: Boolean = false,
)
