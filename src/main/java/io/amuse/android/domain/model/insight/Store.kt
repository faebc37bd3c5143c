/*
 * Gson maps a store's snake_case JSON keys onto these properties.
 */
package io.amuse.android.domain.model.insight

import com.google.gson.annotations.SerializedName

/**
 * Only color has no default, so constructing a Store requires it.
 */
data class Store(
    @SerializedName("internal_name")
    var internalName: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("color")
    var color: String,
)
