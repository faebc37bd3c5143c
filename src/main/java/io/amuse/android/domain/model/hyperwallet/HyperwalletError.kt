/*
 * Holds one Hyperwallet error mapped from JSON by Gson names; message and fieldName may be null,
 * but code may not.
 */
package io.amuse.android.domain.model.hyperwallet

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HyperwalletError(
    @SerializedName("message") val message: String?,
    @SerializedName("fieldName") val fieldName: String?,
    @SerializedName("code") val code: String
)
