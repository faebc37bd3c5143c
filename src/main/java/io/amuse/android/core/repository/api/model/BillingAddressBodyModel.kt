/*
 * Holds billing address fields, each mutable, nullable and defaulting to an empty string; Gson
 * maps each property to the JSON key in its SerializedName annotation.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class BillingAddressBodyModel(
    @SerializedName(value = "houseNumberOrName")
    var houseNumberOrName: String? = "",

    @SerializedName(value = "street")
    var street: String? = "",

    @SerializedName(value = "postalCode")
    var postalCode: String? = "",

    @SerializedName(value = "city")
    var city: String? = "",

    @SerializedName(value = "stateOrProvince")
    var stateOrProvince: String? = "",

    @SerializedName(value = "country")
    var country: String? = ""
)
