/*
 * Manages Play Billing subscriptions: the client connects on construction, and once setup succeeds
 * it loads the owned subscriptions and the product details of every TierSku name. Purchased but
 * unacknowledged subscriptions are acknowledged, then registered with the backend through
 * apiService, with start and success events posted on RxEventBus. startPurchase compares the owned
 * sku with the requested one to choose an upgrade, downgrade or plain purchase flow. The skus
 * cache is filled asynchronously, and previousPurchases is replaced on each purchase query.
 * Disconnections lead to a reconnect attempt.
 */
package io.amuse.android.core.repository.googleplaybilling

import android.annotation.SuppressLint
import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.FeatureType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.App
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.GooglePlayBillingRequestBody
import io.amuse.android.core.repository.api.model.SubscriptionChangeStarted
import io.amuse.android.core.repository.api.model.SubscriptionChangeSuccess
import io.amuse.android.misc.analytics
import io.amuse.android.misc.extensions.clearAddAll
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GooglePlayBillingRepository(private val apiService: ApiService) : PurchasesUpdatedListener,
        BillingClientStateListener {

    /**
     * Filled only by the product details response, so until it arrives startPurchase does nothing
     * and getPriceForSubscription returns null.
     */
    private val skus = mutableListOf<SkuDetails>()
    private val playStoreBillingClient: BillingClient
    /**
     * Replaced on every queryPurchases call, and becomes empty when the client reports no
     * purchases list.
     */
    private var previousPurchases: List<Purchase> = listOf()

    init {
        playStoreBillingClient = BillingClient.newBuilder(App.instance.applicationContext)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        // The connection is asynchronous, and its outcome arrives in onBillingSetupFinished.
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService() {
        // Skips starting a connection when the client already reports ready.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // Both queries run only after a successful setup, because each one needs a ready
                // client.
                queryPurchases()
                querySubscriptionSkuDetailsAsync()
            }
            else -> Timber.d(billingResult.debugMessage)
        }
    }

    private fun queryPurchases() {
        if (!playStoreBillingClient.isReady) {
            Timber.d("queryPurchases: Billing client not ready")
            return
        }
        val result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        // A null purchases list from the client is stored as an empty list.
        previousPurchases = result.purchasesList ?: listOf()
        // Every query re-runs acknowledgement, including the ones made through
        // getOwnedSubscription, and already acknowledged purchases are skipped later.
        processPurchases(previousPurchases)
        Timber.d("Purchases: $previousPurchases")
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        // Pending purchases are dropped, and a null input results in no work.
        val validPurchases = purchasesList?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        validPurchases?.let {
            if (it.isNotEmpty()) {
                acknowledgePurchasesAsync(it)
            }
        }
    }

    private fun querySubscriptionSkuDetailsAsync() {
        // A failed support check can start a reconnect, and the details are requested again after
        // the next successful setup.
        if (!isSubscriptionSupported()) {
            analytics.trackSubscriptionsNotSupported()
            Timber.d("Subscriptions not supported")
            return
        }
        val skuDetailsParams = SkuDetailsParams.newBuilder()
        // The request lists every TierSku name, including the trial variants.
        skuDetailsParams.setSkusList(TierSku.names())
        skuDetailsParams.setType(BillingClient.SkuType.SUBS)
        val listener = object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(
                billingResult: BillingResult,
                skuDetailsList: MutableList<SkuDetails>?
            ) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // A null details list is handled as an empty one.
                    skus.clearAddAll(skuDetailsList ?: listOf())
                } else {
                    Timber.d(billingResult.debugMessage)
                }
            }
        }
        playStoreBillingClient.querySkuDetailsAsync(skuDetailsParams.build(), listener)
    }

    private fun acknowledgePurchasesAsync(validPurchases: List<Purchase>) {
        // Each purchase is acknowledged separately, so the callbacks can finish in any order.
        validPurchases.forEach { purchase ->
            if (purchase.isAcknowledged) return@forEach

            val payload = purchase.developerPayload
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            playStoreBillingClient.acknowledgePurchase(
                    acknowledgePurchaseParams
            ) { billingResult ->
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    analytics.trackSubscriptionAcknowledgementFailed(purchase.orderId, billingResult.debugMessage)
                    Timber.d("acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
                } else {
                    // Backend registration happens only after the acknowledgement succeeds, so a
                    // purchase that was already acknowledged reaches neither step from here.
                    registerSubscriptionAmuseApi(purchase)
                    analytics.trackSubscriptionAcknowledged(purchase.orderId)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun registerSubscriptionAmuseApi(purchase: Purchase) {
        val productId = purchase.sku
        val purchaseToken = purchase.purchaseToken
        val playBillingRequestBody = GooglePlayBillingRequestBody(productId, purchaseToken)
        // The network call runs on the io scheduler and its callbacks on the main thread.
        // SubscriptionChangeStarted is posted at subscription, and SubscriptionChangeSuccess for
        // each emitted response. Errors are logged and tracked before HttpObserver receives them.
        apiService.registerGooglePlayBillingSubscription(playBillingRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { RxEventBus.notifySubscribers(SubscriptionChangeStarted()) }
                .doOnNext {
                    RxEventBus.notifySubscribers(SubscriptionChangeSuccess())
                    analytics.registerSubscriptionAmuseApiSuccess()
                }
                .doOnError {
                    handleErrorRegister(it)
                    analytics.registerSubscriptionAmuseApiFailed(it.localizedMessage)
                }
                .subscribe(HttpObserver())
    }

    private fun handleErrorRegister(it: Throwable) {
        Timber.d(it)
    }

    fun startPurchase(activity: Activity, newTierSku: String) {
        // Re-queries purchases synchronously, so the comparison uses the current cached ownership.
        val ownedSubscription = getOwnedSubscription()
        val oldSubscriptionSku = ownedSubscription?.sku
        // An unknown sku, or details that have not loaded yet, leaves this method with no effect.
        val skuDetails = skus.find { it.sku == newTierSku }
        skuDetails?.let {
            when {
                // Example: with amuse_boost_yearly owned (tier 0) and amuse_pro_yearly requested
                // (tier 1), 1 > 0 makes this an upgrade, which is charged immediately with a
                // prorated price. Equal tiers or no owned subscription fall through to the plain
                // flow.
                TierSku.isGradeChangeUpgrade(oldSubscriptionSku, newTierSku) -> {
                    launchGradeChangeFlow(activity, skuDetails, ownedSubscription, BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE)

                }
                TierSku.isGradeChangeDowngrade(oldSubscriptionSku, newTierSku) -> {
                    // A downgrade uses DEFERRED proration, so the change waits for the next
                    // renewal.
                    launchGradeChangeFlow(activity, skuDetails, ownedSubscription, BillingFlowParams.ProrationMode.DEFERRED)
                }
                else -> {
                    launchBillingFlow(activity, skuDetails)
                }
            }
        }
    }

    private fun launchGradeChangeFlow(
        activity: Activity,
        skuDetails: SkuDetails?,
        ownedSubscription: Purchase?,
        prorationMode: Int
    ) {
        // Does nothing without an owned subscription. The grade checks already return false when
        // the old sku is null.
        ownedSubscription?.let {
            val upgradeDegradeFlowParams = BillingFlowParams.newBuilder()
                    .setOldSku(ownedSubscription.sku, ownedSubscription.purchaseToken)
                    .setReplaceSkusProrationMode(prorationMode)
                    .setSkuDetails(skuDetails)
                    .build()
            // The outcome is delivered to onPurchasesUpdated and not returned here.
            playStoreBillingClient.launchBillingFlow(activity, upgradeDegradeFlowParams)
        }
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails?) {
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun getOwnedSubscription(): Purchase? {
        // Also triggers acknowledgement as a side effect. When the client is not ready, the last
        // stored purchases are kept.
        queryPurchases()
        // Only the first cached purchase counts as the owned subscription.
        return previousPurchases.firstOrNull()
    }

    fun getOwnedSubscriptionSku(): String? {
        return getOwnedSubscription()?.sku
    }

    private fun isSubscriptionSupported(): Boolean {
        val billingResult = playStoreBillingClient.isFeatureSupported(
                FeatureType.SUBSCRIPTIONS
        )
        return when (billingResult.responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                // we're disconnected so we try to connect again
                connectToPlayBillingService()
                false
            }
            BillingResponseCode.OK -> {
                true
            }
            else -> {
                Timber.d("isSubscriptionSupported() error: ${billingResult.debugMessage}")
                false
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            // Purchases made through a launched flow go through the same acknowledgement and
            // registration path.
            BillingResponseCode.OK -> processPurchases(purchases)
            else -> Timber.d(billingResult.debugMessage)
        }
        // Tracked for every response code, including the failure cases.
        analytics.onPurchasesUpdated(billingResult.responseCode, billingResult.debugMessage)
    }

    override fun onBillingServiceDisconnected() {
        // Retries right away, with no delay or retry limit.
        connectToPlayBillingService()
    }

    fun getPriceForSubscription(productId: String): String? {
        // Returns the formatted price string of the loaded details, or null when the id is unknown
        // or the details have not loaded yet.
        return skus.find { it.sku == productId }?.price
    }
}
