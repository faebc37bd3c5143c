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
) {
    /**
     * The introductory price as Play shows it: the SKU's introductory price, or the first phase of
     * an offer that has more than one pricing phase; null without an introductory offer.
     */
    val introPriceDisplay: String?
        get() = skuDetails?.introductoryPrice?.takeIf { it.isNotEmpty() }
            ?: productDetail?.subscriptionOfferDetails
                ?.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
}

/**
 * True when Play offers this product with an introductory price: an introductory price on the
 * SKU, or an offer that starts with more than one pricing phase.
 */
fun GoogleSubscriptionData.hasIntroductoryOffer(): Boolean =
    skuDetails?.introductoryPrice?.isNotEmpty() == true ||
        productDetail?.subscriptionOfferDetails.orEmpty().any { it.pricingPhases.pricingPhaseList.size > 1 }
