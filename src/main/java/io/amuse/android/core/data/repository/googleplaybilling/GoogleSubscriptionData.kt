package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * Either details object may be null; both default to null.
 */
data class GoogleSubscriptionData(
    val productId: String,
    val priceDisplay: String,
    val price: Long,
    val offerToken: String,
    val skuDetails: SkuDetails? = null,
    val productDetail: ProductDetails? = null
)
