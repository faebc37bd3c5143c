package io.amuse.android.core.data.repository.googleplaybilling

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import io.amuse.android.R
import io.amuse.android.util.getResString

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
    private val introPricingPhase
        get() = productDetail?.subscriptionOfferDetails
            ?.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()

    /**
     * The introductory price as Play shows it: the SKU's introductory price, or the first phase of
     * an offer that has more than one pricing phase; empty without an introductory offer.
     */
    val introPriceDisplay: String
        get() = skuDetails?.introductoryPrice?.takeIf { it.isNotEmpty() }
            ?: introPricingPhase?.formattedPrice
            ?: ""

    /** The introductory price in micros, like [price]; 0 without an introductory offer. */
    val introPrice: Long
        get() = skuDetails?.introductoryPriceAmountMicros?.takeIf { it > 0 }
            ?: introPricingPhase?.priceAmountMicros
            ?: 0L

    val subscriptionPeriodDescription: String
        get() = getResString(R.string.upgrading_boost_plan_lbl_price_description)
}

/**
 * True when Play offers this product with an introductory price: an introductory price on the
 * SKU, or an offer that starts with more than one pricing phase.
 */
fun GoogleSubscriptionData.hasIntroductoryOffer(): Boolean =
    skuDetails?.introductoryPrice?.isNotEmpty() == true ||
        productDetail?.subscriptionOfferDetails.orEmpty().any { it.pricingPhases.pricingPhaseList.size > 1 }

@JvmName("hasIntroductoryOfferOf")
fun hasIntroductoryOffer(googleSubscriptionData: GoogleSubscriptionData): Boolean =
    googleSubscriptionData.hasIntroductoryOffer()
