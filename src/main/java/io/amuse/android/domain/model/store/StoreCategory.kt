/*
 * Holds a store category's name and its sort order (default 0), serializable and passable in
 * Android parcels.
 */
package io.amuse.android.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StoreCategory(
    val name: String,
    val order: Int = 0
) : Parcelable
