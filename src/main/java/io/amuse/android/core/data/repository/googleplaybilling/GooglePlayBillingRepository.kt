/*
 * Wraps the Play Billing client for subscription purchases and keeps three caches that its
 * asynchronous callbacks fill in: owned purchases, subscription SKU details and purchase history.
 * Construction starts the connection, and onBillingSetupFinished then fires all three queries at
 * once. Purchase flows read the SKU cache, so startPurchase can only launch once SKU details have
 * arrived, which isReady and isDataReady report. Purchases that reach the PURCHASED state, whether
 * from a query or a purchase update, are acknowledged, and successes are announced on RxEventBus.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.amuse.android.AmuseApp
import io.amuse.android.R
import io.amuse.android.core.data.utils.TierSku
import io.amuse.android.domain.interactors.user.UserSessionUseCase
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.domain.utils.fromMicros
import io.amuse.android.util.extensions.getResString
import com.priralio.rxeventbus.RxEventBus
import timber.log.Timber

class GooglePlayBillingRepository(
    private val userSessionUseCase: UserSessionUseCase
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Built with this object as the purchase listener, so every purchase result is delivered to
     * onPurchasesUpdated. Pending purchases are enabled at build time.
     */
    private val playStoreBillingClient: BillingClient =
        BillingClient.newBuilder(AmuseApp.appInstance.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    /**
     * Replaced wholesale by each queryPurchases callback and holds every subscription purchase the
     * query returned, in any state.
     */
    private var previousPurchases: List<Purchase> = emptyList()
    /**
     * Filled in place by clearAddAll when SKU details return. Until then it is empty, and
     * startPurchase and getSubscriptionData find nothing.
     */
    private var skus: MutableList<SkuDetails> = mutableListOf()
    private var purchaseHistoryRecords: List<PurchaseHistoryRecord> = emptyList()

    /**
     * Connecting at construction means the caches start filling as soon as the repository exists.
     */
    init {
        connectToPlayBillingService()
    }

    /**
     * Any failure here, including an SKU that is not in the cache, is recorded to Crashlytics and
     * swallowed, so callers get no error back.
     */
    fun startPurchase(activity: Activity, newTierSku: String) {
        try {
            // Reads the purchase cache from the last completed query. The refresh this call starts
            // finishes later and does not affect the result.
            val currentSub = getOwnedSubscription()
            // Throws NoSuchElementException if the owned purchase has an empty SKU list, and the
            // catch below records it.
            val currentSubSku = currentSub?.skus?.first()
            val skuDetails = skus.firstOrNull { skuDetails ->
                skuDetails.sku == newTierSku
            } ?: throw Exception("Skus are empty, check out userId details in backend for more information")

            // An upgrade replaces the current plan right away with the remaining time credited. A
            // downgrade is deferred to the next renewal. Any other case, such as a first purchase,
            // goes through a plain purchase flow.
            when {
                TierSku.isGradeChangeUpgrade(currentSubSku, newTierSku) -> {
                    launchGradeChangeFlow(activity, skuDetails, currentSub, BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                }

                TierSku.isGradeChangeDowngrade(currentSubSku, newTierSku) -> {
                    launchGradeChangeFlow(activity, skuDetails, currentSub, BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED)
                }

                else -> {
                    launchBillingFlow(activity, skuDetails)
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Without an owned subscription there is no old token to replace, so no flow is launched at
     * all.
     */
    private fun launchGradeChangeFlow(activity: Activity, skuDetails: SkuDetails, currentSub: Purchase?, prorationMode: Int) {
        if (currentSub == null) return

        val params =
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(currentSub.purchaseToken)
                .setSubscriptionReplacementMode(prorationMode)
                .build()

        playStoreBillingClient.launchBillingFlow(
            activity,
            BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .setSubscriptionUpdateParams(params)
                .build()
        )
    }

    /**
     * The account id field carries the Base64 form of the session user's id, so a purchase can be
     * matched to the user.
     */
    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        playStoreBillingClient.launchBillingFlow(
            activity,
            BillingFlowParams
                .newBuilder()
                .setObfuscatedAccountId(
                    AmuseTextUtils.toBase64EncodedString(userSessionUseCase.userId.toString())
                )
                .setSkuDetails(skuDetails)
                .build()
        )
    }

    private fun getOwnedSubscription(): Purchase? {
        queryPurchases()
        return previousPurchases.firstOrNull()
    }

    fun getOwnedSubscriptionSku(): String? = getOwnedSubscription()?.skus?.firstOrNull()

    /**
     * Does nothing while disconnected, and the cache keeps its last value until a connected query
     * completes.
     */
    private fun queryPurchases() {
        if (!playStoreBillingClient.isReady) {
            Timber.d("queryPurchases: Billing client not ready")
            return
        }
        playStoreBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchasesList ->
        previousPurchases = purchasesList ?: emptyList()
        processPurchases(previousPurchases)
        Timber.d("Purchases: $previousPurchases")
        }
    }

    /**
     * Only PURCHASED entries go on to acknowledgement, so pending purchases are skipped. A null or
     * all-pending list triggers nothing.
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        purchases
            ?.filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?.also { validPurchases ->
                if (validPurchases.isNotEmpty()) {
                    acknowledgePurchasesAsync(purchases = validPurchases)
                }
            }
    }

    private fun isSubscriptionSupported(): Boolean {
        val response = playStoreBillingClient.isFeatureSupported(
            BillingClient.FeatureType.SUBSCRIPTIONS
        )
        var supported = false
        // A disconnected service triggers a reconnect but still reports false for this call.
        when (response.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> supported = true
            else -> Timber.d("isSubscriptionSupported() error: ${response.debugMessage}")
        }
        return supported
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Timber.d("onPurchase updated with responseCode: ${billingResult.responseCode}")
        // OK results go through the same acknowledgement path as queried purchases. A cancelled
        // purchase or any other code is only logged.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            else -> Timber.d(billingResult.debugMessage)
        }
    }

    /**
     * Reconnecting here keeps the client usable after the Play service drops, and each successful
     * reconnect reruns the setup queries.
     */
    override fun onBillingServiceDisconnected() {
        connectToPlayBillingService()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The three queries run concurrently, and their callbacks may finish in any order.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
            querySubscriptionSkuDetailsAsync()
            queryPurchaseHistoryAsync()
        } else {
            Timber.d(billingResult.debugMessage)
        }
    }

    /**
     * Requires both a live connection and loaded SKU details, because startPurchase fails without
     * the SKU cache.
     */
    fun isReady(): Boolean = playStoreBillingClient.isReady && skus.isNotEmpty()

    private fun connectToPlayBillingService() {
        // Skipping startConnection while ready avoids a second connection attempt when several
        // disconnect signals arrive.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    private fun querySubscriptionSkuDetailsAsync() {
        if (!isSubscriptionSupported()) {
            Timber.d("Subscriptions not supported")
            return
        }

        // Requests details for every name TierSku lists, as subscriptions.
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(TierSku.names())
            .setType(BillingClient.SkuType.SUBS)
            .build()

        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuList: MutableList<SkuDetails>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Replaces the previous list rather than appending, so repeated setups do not
                // leave duplicates behind.
                skus.clearAddAll(
                    other = skuList ?: emptyList()
                )
                // DataReady is posted only after the cache is filled, so subscribers can read
                // prices straight away.
                RxEventBus.notifySubscribers(GooglePlayBillingEvent.DataReady)
            } else {
                Timber.d(billingResult.debugMessage)
            }
        }
    }

    private fun queryPurchaseHistoryAsync() {
        playStoreBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, data ->
            purchaseHistoryRecords = data?.toList() ?: emptyList()
        }
    }

    /**
     * True if any history record lists the product, including subscriptions that have since
     * expired or been cancelled.
     */
    private fun productPurchasedBefore(productId: String): Boolean {
        return purchaseHistoryRecords.any { record ->
            record.skus.contains(productId)
        }
    }

    private fun acknowledgePurchasesAsync(purchases: List<Purchase>) {
        // return@forEach skips only the current purchase. Already acknowledged purchases are not
        // sent again.
        purchases.forEach { purchase ->
            if (purchase.isAcknowledged) return@forEach // no point of acknowledging again

            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Posted once for each purchase that is acknowledged successfully, so one
                    // batch can post the event several times.
                    RxEventBus.notifySubscribers(GooglePlayBillingEvent.SubscriptionChangeSuccess)
                    Timber.d("Purchase with purchesToken ${purchase.purchaseToken} successfully acknowledged")
                } else {
                    Timber.d("acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
                }
            }
        }
    }

    private fun getPriceForSubscription(productId: String): String? {
        return skus.firstOrNull { it.sku == productId }?.price
    }

    private fun getIntroPriceForSubscription(productId: String): String? {
        return skus.firstOrNull { it.sku == productId }?.introductoryPrice
    }

    /**
     * Price amounts are stored in micros, where a price of 4.99 is 4990000, and fromMicros
     * converts them.
     */
    private fun getPriceAmountForSubscription(productId: String): Float? {
        return skus.firstOrNull { it.sku == productId }?.priceAmountMicros.fromMicros()
    }

    private fun getIntroPriceAmountForSubscription(productId: String): Float? {
        return skus.firstOrNull { it.sku == productId }?.introductoryPriceAmountMicros.fromMicros()
    }

    /**
     * Returns null when the SKU is not cached or has no price. The returned price field holds the
     * raw micros value, for example 4990000 for 4.99, next to the formatted display string.
     */
    fun getSubscriptionData(productId: String): GoogleSubscriptionData? {
        val price = getPriceForSubscription(productId) ?: return null
        val introPrice = getIntroPriceForSubscription(productId) ?: ""
        val priceAmount = getPriceAmountForSubscription(productId) ?: return null
        val introPriceAmount = getIntroPriceAmountForSubscription(productId) ?: 0f
        val productPurchasedBefore = productPurchasedBefore(productId)
        val skuDetails = skus.firstOrNull { it.sku == productId } ?: return null
        return GoogleSubscriptionData(
            productId = productId,
            priceDisplay = price,
            price = skuDetails.priceAmountMicros,
            offerToken = "",
            skuDetails = skuDetails
        )
    }

    /**
     * Unlike isReady, this ignores the connection state and only checks whether SKU details have
     * been loaded.
     */
    fun isDataReady(): Boolean = skus.isNotEmpty()
}
