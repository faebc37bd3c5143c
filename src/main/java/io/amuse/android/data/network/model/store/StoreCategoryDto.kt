/*
 * Named store category whose sort order defaults to zero when not supplied.
 */
package io.amuse.android.data.network.model.store

data class StoreCategoryDto(
    val name: String,
    val order: Int = 0
)
