/*
 * Wraps the store list under the JSON key stores, with an empty-list default.
 */
package io.amuse.android.domain.model.insight

import com.google.gson.annotations.SerializedName

data class StoreMetadata(
    @SerializedName("stores")
    var stores: List<Store> = emptyList(),
)
