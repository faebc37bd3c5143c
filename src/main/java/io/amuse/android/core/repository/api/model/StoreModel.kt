/*
 * Describes one store: order defaults to 0, active and isPro default to false, and category may be
 * null.
 */
package io.amuse.android.core.repository.api.model

data class StoreModel(
    val id: Long,
    val logo: String?,
    val logoColor: String?,
    val name: String,
    val orgId: Int?,
    val order: Int = 0,
    val active: Boolean = false,
    val isPro: Boolean = false,
    val category: StoreCategory?,
    val parent: Int?
)
