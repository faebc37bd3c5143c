/*
 * Connects to Google Play Billing, loads the subscription catalogue and the user's subscriptions,
 * and starts purchase or plan-change flows, publishing results through state flows and redux
 * actions. connectOrReconnect starts a backoff loop that keeps calling connectToPlayBillingService
 * until onBillingSetupFinished reports OK, and that callback then queries purchases, product
 * details and purchase history in that order. Completed purchases come back through
 * onPurchasesUpdated into processPurchases, which publishes acknowledged purchases or starts a
 * retry loop that polls until one shows as acknowledged. The class is also a lifecycle observer:
 * onCreate starts connecting and onDestroy ends the client connection and clears the connection
 * flags.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import io.amuse.android.AmuseApp
import io.amuse.android.core.data.utils.TierSku
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.subscription.SubscriptionAction
import io.amuse.android.domain.redux.subscription.SubscriptionCriticalErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionPlansState
import io.amuse.android.domain.redux.subscription.SubscriptionSnackbarErrorType
import io.amuse.android.domain.redux.subscription.SubscriptionViewType
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.util.extension.waitFor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore
import timber.log.Timber

/**
 * Implements both billing listeners itself, so each client built in connectToPlayBillingService
 * reports purchases and connection changes back to this instance.
 */
class GooglePlayBillingHelper(
    internal val store: TypedStore<AppState, Any>,
    internal val dispatchWrapper: DispatchWrapper,
    private var supervisorJob: CompletableJob = SupervisorJob(),
    val externalScope: CoroutineScope = CoroutineScope(supervisorJob + Dispatchers.IO),
) : PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver {

    /**
     * Replaced by a new client on every connection attempt, and null until the first one. Every
     * query uses a safe call, so a null client gives a null result, which each caller handles as a
     * non-OK response.
     */
    private var playStoreBillingClient: BillingClient? = null

    /**
     * Guards connectOrReconnect so that only one backoff loop runs at a time; the loop's finally
     * block clears it, and so does onDestroy.
     */
    internal var isReconnecting = false

    /**
     * Set when onPurchasesUpdated gets an OK result, and cleared only by
     * resetUpgradedDuringSession once a purchase shows as active.
     */
    var upgradedDuringSession = false
        private set

    /**
     * Holds only purchases that are both PURCHASED and acknowledged. It is cleared whenever a
     * purchase query fails.
     */
    private val currentSubscriptionFlowState = MutableStateFlow<List<Purchase>>(listOf())
    fun activeSubscriptions(): Flow<List<Purchase>> = currentSubscriptionFlowState

    /**
     * The purchasable offers. Each entry carries either SkuDetails (older path) or ProductDetails
     * with an offer token (newer path), and startPurchase picks its launcher based on which one is
     * set.
     */
    private val mutableSubscriptionStateFlow = MutableStateFlow(listOf<GoogleSubscriptionData>())
    val subscriptionStateFlow: StateFlow<List<GoogleSubscriptionData>> = mutableSubscriptionStateFlow

    /**
     * Becomes true only in onBillingSetupFinished with an OK result. Setting it to true is also
     * what ends the backoff loop in connectOrReconnect.
     */
    private val _isConnectionEstablished = MutableStateFlow(false)
    internal val isConnectionEstablished = _isConnectionEstablished

    /**
     * Replaced only when a history query succeeds; a failed query keeps the previous records.
     */
    private var purchaseHistoryRecords = listOf<PurchaseHistoryRecord>()

    /**
     * Stays -1 until startPurchase reads the signed-in user. The new-purchase launchers refuse to
     * run while it is zero or below.
     */
    internal var userId: Long = -1

    /**
     * The two collectors only write debug logs; they run in externalScope until its job is
     * cancelled.
     */
    init {
        supervisorJob = SupervisorJob()
        externalScope.launch(Dispatchers.IO) {
            launch(Dispatchers.IO) {
                isConnectionEstablished.collect { connected ->
                    Timber.d("Billing connection established: $connected")
                }
            }
            launch(Dispatchers.IO) {
                activeSubscriptions().collect { purchases ->
                    Timber.d("Active subscriptions: ${purchases.size}")
                }
            }
        }
    }

    /**
     * Returns as soon as the loop is launched, because the loop runs in externalScope and
     * withContext does not wait for it. Callers that need a live connection should use
     * waitForIsConnected.
     */
    suspend fun connectOrReconnect(): Unit = withContext(Dispatchers.IO) {

        // A second call made while a loop is already running is ignored, so backoff timers never
        // stack up.
        if (isReconnecting) return@withContext
        isReconnecting = true

        // Cleared first so that the loop condition below is true even if a client connected
        // earlier.
        _isConnectionEstablished.value = false

        // Each pass waits and then builds a fresh client. The wait comes before every attempt, so
        // the first attempt waits 1 s, then 2 s, 4 s, up to 60 s. The loop stops when
        // onBillingSetupFinished sets the flag or when the scope is cancelled.
        externalScope.launch {
            var attempt = 0
            try {
                while (isActive && !isConnectionEstablished.value) {
                    attempt++

                    val delayMs = exponentialBackoffTimer(attempt)
                    Timber.d("Retrying connection establishment($attempt) - next try in ${delayMs}ms")
                    delay(delayMs)
                    connectToPlayBillingService()
                }
            } finally {
                // Runs on normal exit and on cancellation, so a later call can start a new loop.
                Timber.w("Final attempt - resetting the reconnecting flag")
                isReconnecting = false
            }
        }
    }

    /**
     * Serves as the retry body in reprocessPurchasesWithBackOffAndWaitForBackendAcknowledge.
     * Throwing counts as a failed attempt, and returning counts as success.
     */
    internal suspend fun checkForBackendAcknowledge(): List<Purchase>? {
        Timber.w("checkForBackendAcknowledge: Waiting for connection")
        isConnectionEstablished.waitFor { true }
        val result = playStoreBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(),
        )

        val responseMessage = result?.billingResult?.debugMessage
        val status = result?.billingResult?.responseCode

        // A non-OK code, or a null result from a missing client, clears the active subscriptions
        // and throws.
        if (status != BillingClient.BillingResponseCode.OK) {
            currentSubscriptionFlowState.value = listOf()
            Timber.d("acknowledgeNonConsumablePurchasesAsync response is $responseMessage")
            throw PurchaseAcknowledgeFailure("acknowledgeNonConsumablePurchasesAsync response is $responseMessage")
        } else {
            val purchases = result?.purchasesList
            Timber.d("checkForBackendAcknowledge - Re-processed Purchases: $purchases")
            val acknowledgedPurchases = purchases
                ?.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }
                ?.filter { it.isAcknowledged }

            // Throws while no purchase is both PURCHASED and acknowledged, so the retry keeps
            // polling until one is acknowledged. Example: one purchase in PURCHASED state but not
            // yet acknowledged leaves this list empty, and the call throws.
            if (acknowledgedPurchases.isNullOrEmpty()) {
                throw PurchaseAcknowledgeFailure("acknowledgeNonConsumablePurchasesAsync response is $responseMessage")
            }

            // Returns the full unfiltered list, including pending or unacknowledged entries. It
            // does not update currentSubscriptionFlowState.
            return result?.purchasesList
        }
    }

    /**
     * A ready client is closed before being replaced, so that no old connection is left open when
     * the reference is overwritten.
     */
    internal fun connectToPlayBillingService() {
        if (playStoreBillingClient?.isReady == true) {
            playStoreBillingClient?.endConnection()
            playStoreBillingClient = null
        }

        // The new client reports purchases to onPurchasesUpdated. startConnection below reports
        // the setup result to onBillingSetupFinished or onBillingServiceDisconnected.
        playStoreBillingClient = BillingClient.newBuilder(AmuseApp.appInstance.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // A newly built client is not ready until its connection is set up, so startConnection
        // runs here.
        if (playStoreBillingClient?.isReady == false) {
            playStoreBillingClient?.startConnection(this)
        }
    }

    /**
     * Runs block up to maxAttempts times. Each attempt first waits currentDelay, then runs block;
     * the delay is multiplied by factor after each attempt. A pass counts as a success when block
     * does not throw, and its Boolean return value is ignored. Only a failure on the final attempt
     * is logged. Example with the companion values: waits of 1 s, 2 s, 4 s and so on, for at most
     * 30 attempts.
     */
    private suspend fun exponentialRetry(
        tag: String,
        maxAttempts: Int = Integer.MAX_VALUE,
        delay: Long = Long.MAX_VALUE,
        factor: Int = Integer.MAX_VALUE,
        notifyAfter: Int = 5,
        onRetry: () -> Unit = {},
        block: suspend () -> Boolean,
    ): Boolean {
        var currentDelay = delay
        var attempt = 1
        var isSuccess = false
        do {
            runCatching {
                // From the fifth attempt on, onRetry runs before each wait. In the reprocess loop
                // that shows the longer-than-usual snackbar again on every later attempt.
                if (attempt >= 5) onRetry.invoke()
                delay(currentDelay)
                block.invoke()
            }
                .onSuccess {
                    isSuccess = true
                }
                .onFailure {
                    if (attempt == maxAttempts) {
                        Timber.d("Tag that started the exception: $tag")
                        Timber.e(it)
                    }
                }
            currentDelay *= factor
        } while (attempt++ < maxAttempts && !isSuccess)
        return isSuccess
    }

    /**
     * The wait before connection attempt [attempt]: one second, doubled for each further attempt,
     * at most one minute.
     */
    private fun exponentialBackoffTimer(attempt: Int): Long =
        (1000L shl (attempt - 1).coerceIn(0, 6)).coerceAtMost(60_000L)

    /**
     * Returns false when the client is null, because the null response code falls into the else
     * branch.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult =
            playStoreBillingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeeded = false
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                succeeded = true
            }
            else -> {
                Timber.w(
                    "isSubscriptionSupported() error: ${billingResult?.debugMessage}",
                )
            }
        }
        return succeeded
    }

    /**
     * Launcher for the older SKU-based path, used by startPurchase when the chosen entry has
     * SkuDetails. The outcome of the purchase arrives later in onPurchasesUpdated.
     */
    private fun launchBillingFlowPreV6(activity: Activity, data: GoogleSubscriptionData) {
        if (userId <= 0) {
            Timber.e("launchBillingFlowPreV6 has empty userId")
            return
        }

        // Entries from the ProductDetails path have no SkuDetails, so this launcher silently does
        // nothing for them.
        val skuDetails: SkuDetails = data.skuDetails ?: return
        // Links the purchase to the account by passing the user id, converted to a string, through
        // AmuseTextUtils.toBase64EncodedString.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(AmuseTextUtils.toBase64EncodedString(userId.toString()))
            .setSkuDetails(skuDetails)
            .build()
        // launchBillingFlow shows UI over the activity, so it is sent to the main dispatcher. The
        // immediate dispatcher runs it at once if the caller is already on the main thread.
        externalScope.launch(Dispatchers.Main.immediate) {
            playStoreBillingClient?.launchBillingFlow(
                activity,
                billingFlowParams,
            )
        }
    }

    /**
     * Launcher for the ProductDetails path. The offer token picks which of the product's offers is
     * bought, so it must come from the same entry as productDetail.
     */
    private fun launchBillingFlowV6(activity: Activity, data: GoogleSubscriptionData) {
        val productDetail: ProductDetails? = data.productDetail

        if (userId <= 0) {
            Timber.e("launchBillingFlowV6 has empty userId")
            return
        }

        if (productDetail == null) {
            Timber.e("Product detail is null")
            return
        }

        val productDetailParam = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail)
            .setOfferToken(data.offerToken)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(AmuseTextUtils.toBase64EncodedString(userId.toString()))
            .setProductDetailsParamsList(listOf(productDetailParam)).build()

        externalScope.launch(Dispatchers.Main.immediate) {
            playStoreBillingClient?.launchBillingFlow(
                activity,
                billingFlowParams,
            )
        }
    }

    /**
     * Replaces the subscription in purchase with the one in skuDetails. The old purchase token
     * tells Play which subscription to replace, and replacementMode sets when the change takes
     * effect. Unlike the new-purchase launchers, it sets no account id.
     */
    private fun launchGradeChangeFlowPreV6(
        activity: Activity,
        purchase: Purchase?,
        skuDetails: SkuDetails,
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode replacementMode: Int,
    ) {
        if (purchase == null) {
            Timber.d("Could not change subscription due to missing previous purchase")
            return
        }

        val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(purchase.purchaseToken)
            .setSubscriptionReplacementMode(replacementMode)
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .setSubscriptionUpdateParams(subscriptionUpdateParams)
            .build()

        externalScope.launch(Dispatchers.Main.immediate) {
            playStoreBillingClient?.launchBillingFlow(
                activity,
                flowParams,
            )
        }
    }

    /**
     * Same as launchGradeChangeFlowPreV6, but for entries that carry ProductDetails and an offer
     * token.
     */
    private fun launchGradeChangeFlowV6(
        activity: Activity,
        oldPurchase: Purchase?,
        data: GoogleSubscriptionData,
        replacementMode: Int,
    ) {
        if (oldPurchase == null) {
            Timber.e("Could not change subscription due to missing previous purchase")
            return
        }

        val updateParam = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldPurchase.purchaseToken)
            .setSubscriptionReplacementMode(replacementMode)
            .build()

        val productDetail = data.productDetail
        if (productDetail == null) {
            Timber.e("Missing product detail")
            return
        }

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail)
            .setOfferToken(data.offerToken)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setSubscriptionUpdateParams(updateParam)
            .build()

        externalScope.launch(Dispatchers.Main.immediate) {
            playStoreBillingClient?.launchBillingFlow(
                activity,
                billingFlowParams,
            )
        }
    }

    /**
     * Handles three cases. If any PURCHASED purchase is acknowledged, only those are published. If
     * purchases exist but none is acknowledged, a background retry starts. If the list is null,
     * empty or only pending, active subscriptions are left unchanged. Example: [A PURCHASED and
     * acknowledged, B PENDING] publishes [A].
     */
    internal suspend fun processPurchases(purchases: List<Purchase>?) {
        val purchasedCorrectly =
            purchases?.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }

        val isAcknowledged = purchasedCorrectly?.filter { it.isAcknowledged } ?: emptyList()
        if (isAcknowledged.isNotEmpty()) {
            currentSubscriptionFlowState.value = isAcknowledged
        } else if (!purchasedCorrectly.isNullOrEmpty()) {
            reprocessPurchasesWithBackOffAndWaitForBackendAcknowledge()
        }
    }

    /**
     * Requests the two fixed yearly subscription ids and turns each of their offers into one
     * GoogleSubscriptionData entry.
     */
    private suspend fun queryProductDetails() {
        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("amuse_boost_yearly")
                .setProductType(BillingClient.SkuType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("amuse_pro_yearly")
                .setProductType(BillingClient.SkuType.SUBS)
                .build(),
        )

        val params = withContext(Dispatchers.IO) {
            QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
        }

        val result = playStoreBillingClient?.queryProductDetails(params)

        // A failure or missing client reports a failed plans view state and leaves the earlier
        // catalogue in place.
        if (result?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            val errorMessage = result?.billingResult?.debugMessage ?: ""
            Timber.d(errorMessage)
            dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscriptionPlansViewState(
                    SubscriptionViewType.GoogleBilling,
                    SubscriptionPlansState.Failure,
                    SubscriptionCriticalErrorType.CouldNotFetchGoogleProducts,
                ),
            )
        } else {
            // Products with no offers are dropped. A product with two offers yields two entries
            // with the same productId, and getSubscriptionData returns whichever comes first.
            // Price and display text come from the first pricing phase of each offer.
            val skuDetails =
                result.productDetailsList
                    ?.filter { it.subscriptionOfferDetails.orEmpty().isNotEmpty() }
                    ?.flatMap { detail ->
                        detail.subscriptionOfferDetails.orEmpty().map { offer ->
                            val info = offer.pricingPhases.pricingPhaseList.first()
                            GoogleSubscriptionData(
                                productId = detail.productId,
                                priceDisplay = info.formattedPrice,
                                price = info.priceAmountMicros,
                                offerToken = offer.offerToken,
                                productDetail = detail,
                            )
                        }
                    } ?: emptyList()
            mutableSubscriptionStateFlow.value = skuDetails
        }
    }

    /**
     * Chooses the catalogue query. Any non-OK result from this feature check, including a null
     * client, falls back to the SKU query; only OK uses the ProductDetails query.
     */
    private suspend fun queryProductOrSubscriptionSkuDetails() = withContext(Dispatchers.IO) {
        val result = playStoreBillingClient?.isFeatureSupported("fff")
        if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.d("Google Billing V6 queryProductDetails -- Not supported, using older solution")
            querySubscriptionSkuDetails()
        } else {
            Timber.d("Google Billing V6 queryProductDetails -- Supported")
            queryProductDetails()
        }
    }

    /**
     * Only fills purchaseHistoryRecords; a failure is logged and nothing else changes.
     */
    private suspend fun queryPurchaseHistoryAsync() = withContext(Dispatchers.IO) {
        val result = playStoreBillingClient?.queryPurchaseHistory(
            BillingClient.SkuType.SUBS,
        )
        if (result?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.d(result?.billingResult?.debugMessage ?: "No debug message for purchase history")
        } else {
            purchaseHistoryRecords = result.purchaseHistoryRecordList ?: emptyList()
        }
    }

    /**
     * Runs first after a successful setup, so the active subscriptions reflect the Play account
     * before the catalogue loads.
     */
    private suspend fun queryPurchases() = withContext(Dispatchers.IO) {
        Timber.w("queryPurchases: Waiting for connection")
        isConnectionEstablished.waitFor { true }
        val result = playStoreBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder().setProductType(
                    BillingClient.SkuType.SUBS,
                ).build(),
        )

        val responseCode = result?.billingResult?.responseCode

        // Update local state with the upgrade level we have
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Purchases: ${result?.purchasesList}")
                processPurchases(result?.purchasesList)
            }
            else -> {
                // Any non-OK code or missing client empties the active subscriptions, so they
                // never keep stale purchases after a failed query.
                currentSubscriptionFlowState.value = listOf()
                Timber.d("queryPurchases failed: $result")
            }
        }
    }

    /**
     * Older catalogue path. It returns without touching state when the device reports no
     * subscription support.
     */
    private suspend fun querySubscriptionSkuDetails() {
        if (!isSubscriptionSupported()) {
            Timber.d("Subscriptions not supported")
            // App does not support subscriptions
            return
        }
        val skuParams =
            SkuDetailsParams.newBuilder()
                .setSkusList(TierSku.names())
                .setType(BillingClient.SkuType.SUBS)
                .build()
        val result = playStoreBillingClient?.querySkuDetails(skuParams)

        if (result?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            val errorMessage = result?.billingResult?.debugMessage ?: ""
            Timber.d(errorMessage)
            dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscriptionPlansViewState(
                    SubscriptionViewType.GoogleBilling,
                    SubscriptionPlansState.Failure,
                    SubscriptionCriticalErrorType.CouldNotFetchGoogleProducts,
                ),
            )
        } else {
            // Leaves offerToken empty and sets skuDetails. These entries therefore always take the
            // PreV6 launchers in startPurchase.
            val skuDetails = result.skuDetailsList?.map { skuDetail ->
                GoogleSubscriptionData(
                    productId = skuDetail.sku,
                    priceDisplay = skuDetail.price,
                    price = skuDetail.priceAmountMicros,
                    offerToken = "",
                    skuDetails = skuDetail,
                )
            } ?: emptyList()
            mutableSubscriptionStateFlow.value = skuDetails
        }
    }

    /**
     * Starts the retry in externalScope and returns right away, so processPurchases does not wait
     * for the backend acknowledgement. The block returns true only when checkForBackendAcknowledge
     * does not throw.
     */
    private suspend fun reprocessPurchasesWithBackOffAndWaitForBackendAcknowledge() {
        externalScope.launch {
            // Passes the companion values in order: 30 attempts, 1000 ms initial wait, factor 2,
            // then notifyAfter and the snackbar callback.
            val result = exponentialRetry(
                "reprocessPurchasesWithBackOff",
                attemptsBeforeNetworkError,
                reprocessRetryDelaySeconds * 1000L,
                reprocessRetryFactor,
                reprocessNotifyUserAfter,
                {
                    dispatchWrapper.dispatch(SubscriptionAction.SubscriptionSnackbarError(SubscriptionSnackbarErrorType.LongerTimeThanUsual))
                },
            ) {
                checkForBackendAcknowledge()
                true
            }
            // After all attempts fail, the user sees a could-not-verify snackbar. No further retry
            // is scheduled.
            if (!result) {
                dispatchWrapper.dispatch(SubscriptionAction.SubscriptionSnackbarError(SubscriptionSnackbarErrorType.CouldNotVerifyPurchase))
            }
        }
    }

    /**
     * A null sku returns null without searching. When several offers share one product id, the
     * first one wins.
     */
    fun getSubscriptionData(sku: String?): GoogleSubscriptionData? =
        if (sku == null) null else subscriptionStateFlow.value.find { it.productId == sku }

    /**
     * Reconnection goes through the same single-loop guard as every other caller.
     */
    override fun onBillingServiceDisconnected() {
        externalScope.launch(Dispatchers.IO) {
            connectOrReconnect()
        }
    }

    /**
     * Setting the flag to true stops the backoff loop and releases the coroutines waiting for a
     * connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // BillingClient is ready. You can query purchases and product details here.
            _isConnectionEstablished.value = true
            // The three queries run one after another in a single coroutine. A product query still
            // runs if the purchase query fails, because queryPurchases handles non-OK codes
            // without throwing.
            externalScope.launch {
                queryPurchases()
                queryProductOrSubscriptionSkuDetails()
                queryPurchaseHistoryAsync()
            }
        } else {
            // A failed setup keeps the flag false, so an active backoff loop keeps retrying while
            // the plans screen shows the connection failure.
            _isConnectionEstablished.value = false
            dispatchWrapper.dispatch(
                SubscriptionAction.SetSubscriptionPlansViewState(
                    SubscriptionViewType.GoogleBilling,
                    SubscriptionPlansState.Failure,
                    SubscriptionCriticalErrorType.CouldNotConnect,
                ),
            )
            Timber.w("Failed to get OK for Google billing -> $billingResult")
        }
    }

    /**
     * Starts the connection each time the observed lifecycle is created; a loop that is already
     * running makes this a no-op.
     */
    override fun onCreate(owner: LifecycleOwner) {
        supervisorJob = SupervisorJob()
        externalScope.launch(Dispatchers.IO) {
            connectOrReconnect()
        }
    }

    /**
     * The flags are reset only when the client is ready. Clearing isReconnecting lets the next
     * onCreate start a fresh loop.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        supervisorJob.cancelChildren()
        if (playStoreBillingClient?.isReady == true) {
            Timber.w("playStoreBillingClient can only be used once -- closing connection")
            isReconnecting = false
            _isConnectionEstablished.value = false
            playStoreBillingClient?.endConnection()
        }
    }

    /**
     * Called by the billing client after a purchase flow ends. Each response code is mapped to a
     * state change or a snackbar.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("onPurchase updated with responseCode: ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Set before processing, so it stays true even if OK arrives with a null purchase
                // list and processPurchases has nothing to do.
                upgradedDuringSession = true
                externalScope.launch {
                    processPurchases(purchases)
                }
            }
            // A disconnect during a purchase tells the user and starts reconnecting. The purchase
            // itself is not retried.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                dispatchWrapper.dispatch(SubscriptionAction.SubscriptionSnackbarError(SubscriptionSnackbarErrorType.ConnectionLost))
                externalScope.launch(Dispatchers.IO) {
                    connectOrReconnect()
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                dispatchWrapper.dispatch(SubscriptionAction.SubscriptionSnackbarError(SubscriptionSnackbarErrorType.UserCancelled))
            }
            else -> {
                dispatchWrapper.dispatch(SubscriptionAction.SubscriptionSnackbarError(SubscriptionSnackbarErrorType.CouldNotPurchase))
                Timber.d(billingResult.debugMessage)
            }
        }
    }

    /**
     * Reads the current value of the active-subscription state flow without waiting. The flag is
     * cleared only when at least one acknowledged purchase is active.
     */
    suspend fun resetUpgradedDuringSession() {
        if (!upgradedDuringSession) return

        val count = activeSubscriptions().firstOrNull()
        if (!count.isNullOrEmpty()) upgradedDuringSession = false
    }

    /**
     * Suspends until the catalogue has at least one entry, so it returns true whenever it returns.
     * If no catalogue ever loads, it waits until cancelled.
     */
    suspend fun waitForSubscriptionDataReady(): Boolean {
        return subscriptionStateFlow.first { it.isNotEmpty() }.isNotEmpty()
    }

    /**
     * Returns true as soon as a connection is established, or at once if one already is.
     */
    suspend fun waitForIsConnected(): Boolean = _isConnectionEstablished.first { it }

    /**
     * Finds the current subscription, decides between upgrade, downgrade and new purchase, and
     * launches the matching flow. Every exception is caught and reported as a could-not-purchase
     * snackbar.
     */
    suspend fun startPurchase(activity: Activity, productIdToPurchase: String) {
        withContext(Dispatchers.IO) {
            try {
                // The redux store is read on the main dispatcher.
                withContext(Dispatchers.Main) {
                    val user = store.state.accountState.user
                    if (user == null) {
                        userId = -1L
                        // return@withContext leaves only this main-thread block. The method goes
                        // on, and the new-purchase launchers then stop because userId is -1.
                        return@withContext
                    }
                    userId = user.id
                }

                isConnectionEstablished.waitFor { true }

                val result = playStoreBillingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(
                        BillingClient.SkuType.SUBS,
                    ).build(),
                )
                // Only the first subscription in the query result is treated as the current plan.
                // If the list is empty or the result is null, previousProduct is null.
                val currentPurchase =
                    result?.purchasesList?.firstOrNull()
                val previousProduct: String? = currentPurchase?.products?.first()

                // An id missing from the catalogue throws here. The catch below turns that into
                // the same snackbar as any other purchase failure.
                val data = subscriptionStateFlow.value.find {
                    it.productId == productIdToPurchase
                } ?: throw NullPointerException("Skus are empty, check out userId details in backend for more information")
                // Upgrades are replaced with time proration, downgrades are deferred, and anything
                // else is a new purchase. In each branch SkuDetails is preferred over
                // ProductDetails; an entry with neither launches nothing.
                if (TierSku.isGradeChangeUpgrade(previousProduct, productIdToPurchase)) {
                    val skuDetails = data.skuDetails
                    if (skuDetails != null) {
                        launchGradeChangeFlowPreV6(
                            activity,
                            currentPurchase,
                            skuDetails,
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION,
                        )
                    } else if (data.productDetail != null) {
                        launchGradeChangeFlowV6(
                            activity,
                            currentPurchase,
                            data,
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION,
                        )
                    }
                } else if (TierSku.isGradeChangeDowngrade(previousProduct, productIdToPurchase)) {
                    val skuDetails = data.skuDetails
                    if (skuDetails != null) {
                        launchGradeChangeFlowPreV6(
                            activity,
                            currentPurchase,
                            skuDetails,
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED,
                        )
                    } else if (data.productDetail != null) {
                        launchGradeChangeFlowV6(
                            activity,
                            currentPurchase,
                            data,
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED,
                        )
                    }
                } else {
                    if (data.skuDetails != null) {
                        launchBillingFlowPreV6(activity, data)
                    } else if (data.productDetail != null) {
                        launchBillingFlowV6(activity, data)
                    }
                }
            } catch (exception: Exception) {
                // The user sees the same snackbar whatever failed, and the exception itself only
                // goes to the log.
                dispatchWrapper.dispatch(
                    SubscriptionAction.SubscriptionSnackbarError(
                        SubscriptionSnackbarErrorType.CouldNotPurchase,
                    ),
                )
                Timber.e(exception)
            }
        }
    }

    /**
     * Settings for the acknowledgement retry. With a 1 s start and factor 2, the fifth attempt
     * waits 16 s.
     */
    companion object {
        private const val attemptsBeforeNetworkError = 30
        private const val reprocessRetryDelaySeconds = 1L
        private const val reprocessRetryFactor = 2
        private const val reprocessNotifyUserAfter = 6
    }
}
