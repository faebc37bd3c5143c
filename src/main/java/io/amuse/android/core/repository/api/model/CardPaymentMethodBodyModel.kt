/*
 * Holds card payment details for a request body, each nullable and defaulting to an empty string.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class CardPaymentMethodBodyModel(
    var type: String? = "",

    @SerializedName(value = "encryptedExpiryMonth")
    val encryptedExpiryMonth: String? = "",

    @SerializedName(value = "encryptedExpiryYear")
    val encryptedExpiryYear: String? = "",

    @SerializedName(value = "encryptedSecurityCode")
    val encryptedSecurityCode: String? = "",

    @SerializedName(value = "encryptedCardNumber")
    val encryptedCardNumber: String? = "",

    @SerializedName(value = "holderName")
    val holderName: String? = ""
)
