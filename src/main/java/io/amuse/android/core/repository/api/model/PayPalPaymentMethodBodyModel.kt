package io.amuse.android.core.repository.api.model

/**
 * Model to create paypal payment method
 *
 * @property type to create payment method with
 */

data class PayPalPaymentMethodBodyModel(
    var type: String? = ""
)
