/*
 * Holds a payment method of any type and an optional billing address.
 */
package io.amuse.android.core.repository.api.model

import com.google.gson.annotations.SerializedName

data class PaymentDetailsBody(
    @SerializedName("paymentMethod")
    val paymentMethod: Any,
    @SerializedName("billingAddress")
    val billingAddress: BillingAddressBodyModel? = null,
)
