/*
 * Network store record: most descriptive fields are nullable, while order, active and isPro
 * default to 0, false and false.
 */
package io.amuse.android.data.network.model.store

data class StoreDto(
    val id: Long,
    val logo: String?,
    val logoColor: String?,
    val hexColor: String?,
    val name: String,
    val slug: String?,
    val orgId: Int?,
    val internalName: String?,
    val order: Int = 0,
    val active: Boolean = false,
    val isPro: Boolean = false,
    val category: StoreCategoryDto?,
    val parent: Int?,
    val extraInfo: ExtraInfo?
)
