/*
 * Names a store category, with an order defaulting to 0.
 */
package io.amuse.android.core.repository.api.model

data class StoreCategory(
    val name: String,
    val order: Int = 0
)
