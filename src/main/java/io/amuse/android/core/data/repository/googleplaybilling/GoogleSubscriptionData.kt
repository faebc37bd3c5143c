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

/**
 * True when Play offers this product with an introductory price: an introductory price on the
 * SKU, or an offer that starts with more than one pricing phase.
 */
fun GoogleSubscriptionData.hasIntroductoryOffer(): Boolean =
    skuDetails?.introductoryPrice?.isNotEmpty() == true ||
        productDetail?.subscriptionOfferDetails.orEmpty().any { it.pricingPhases.pricingPhaseList.size > 1 }
