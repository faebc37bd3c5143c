/*
 * Shows the upgrade paywall for a given Feature and runs a Google Play subscription purchase
 * through the view model's googleBillingRepository. onCreate wires the close and upgrade buttons,
 * subscribes to GooglePlayBillingEvent on the global RxEventBus, observes the view model's local
 * events, hands the intent's feature to the view model, tracks an impression, then collects the
 * subscription state flow. viewModel.waitingForBuyConfirm is set when a purchase starts and
 * cleared on cancel, connection loss or a subscription change. A successful change shows a
 * confetti dialog, returns RESULT_OK with a purchase flag, tracks the conversion and closes.
 */
package io.amuse.android.presentation.screens.paywall.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingEvent
import io.amuse.android.databinding.PaywallActivityBinding
import io.amuse.android.presentation.screens.paywall.getPaywallConversionTag
import io.amuse.android.presentation.screens.paywall.getPaywallImpressionTag
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extension.setOnSafeClickListener
import com.priralio.rxeventbus.RxEventBus
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class PaywallActivity : Hilt_PaywallActivity() {
    override val viewModel: PaywallViewModel by viewModels()

    override val layoutRes: Int get() {
        return R.layout.paywall_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        setupGlobalEventListener()
        setupLocalEventListener()
        handleExtras()
        // Runs after handleExtras, because the impression tag is built from viewModel.feature and
        // nothing is tracked while that is null.
        tagImpression()
        loadPaymentData()
    }

    private fun handleExtras() {
        intent?.extras?.let { bundle ->
            val feature = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(EXTRA_FEATURE, Feature::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable(EXTRA_FEATURE) as? Feature
            }
            // With no feature extra, as when startForResult gets null, loadData is never called.
            feature?.let {
                viewModel.loadData(it)
            }
        }
    }

    private fun handleGlobalEvent(event: GooglePlayBillingEvent) {
        when (event) {
            GooglePlayBillingEvent.SubscriptionChangeSuccess -> {
                viewModel.updateUserTier()
            }

            is GooglePlayBillingEvent.FailedToConnect -> {
                // Uses the default retry action and connection-error message; tapping retry calls
                // onBillingServiceDisconnected on the repository and then dismisses the bar.
                handleSnackbar {
                    viewModel.googleBillingRepository.onBillingServiceDisconnected()
                    it.dismiss()
                }
            }

            is GooglePlayBillingEvent.ConnectionLost -> {
                handleSnackbar(
                    actionRes = R.string.core_btn_ok,
                    messageRes = R.string.amuse_billing_connection_lost,
                ) {
                    // Only clears the pending-purchase flag, so the user can start a new purchase.
                    viewModel.waitingForBuyConfirm = false
                }
            }

            is GooglePlayBillingEvent.GoogleBillingSetupFailed -> {
                handleSnackbar(
                    actionRes = R.string.core_btn_ok,
                    messageRes = R.string.amuse_billing_setup_failed,
                ) {
                    it.dismiss()
                    // A billing setup failure closes the paywall once the user acknowledges it.
                    finish()
                }
            }

            is GooglePlayBillingEvent.UserCanceledPaying -> {
                viewModel.waitingForBuyConfirm = false
            }

            else -> {
                // Any other billing event is only logged.
                Timber.i(event.toString())
            }
        }
    }

    private fun handleSnackbar(
        @StringRes actionRes: Int = R.string.amuse_app_retry,
        @StringRes messageRes: Int = R.string.amuse_google_billing_connection_error,
        function: (snackbar: Snackbar) -> Unit
    ) {
        // LENGTH_INDEFINITE keeps the bar on screen until the user taps its action or it is
        // dismissed, so each error waits for a reply.
        val snackbar = Snackbar.make(dataBinding.root, messageRes, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionRes) {
            function(snackbar)
        }
        snackbar.show()
    }

    private fun loadPaymentData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Null states are skipped, and googlePlayBillingReady is only ever set to true here,
            // never reset.
            viewModel.googleBillingRepository.subscriptionStateFlow.collectLatest {
                it?.let {
                    viewModel.googlePlayBillingReady = true
                }
            }
        }
    }

    private fun setupGlobalEventListener() {
        // The subscription is registered against this activity, and every billing event is routed
        // to handleGlobalEvent on the bus's delivery thread.
        RxEventBus.addSubscriber(this, GooglePlayBillingEvent::class.java) { event ->
            handleGlobalEvent(event)
        }
    }

    private fun setupListeners() {
        // The billing repository is registered as an observer of this activity's lifecycle, so it
        // receives the activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel.googleBillingRepository)

        dataBinding.btnClose.setOnSafeClickListener {
            finish()
        }

        dataBinding.btnUpgrade.setOnSafeClickListener {
            startPurchase()
        }
    }

    private fun setupLocalEventListener() {
        viewModel.paywallLocalEventHandler.observe(this) {
            when (it) {
                is PaywallLocalEvent.SubscriptionChanged -> {
                    // The flag is cleared before the dialog so no later event treats the purchase
                    // as still pending.
                    viewModel.waitingForBuyConfirm = false
                    showConfettiAndExit()
                }

                is PaywallLocalEvent.FailedToFetchSubscriptions -> {
                    handleSnackbar(R.string.core_btn_ok, R.string.amuse_subscriptions_fetch_failed) {
                        finish()
                    }
                }
            }
        }
    }

    private fun showConfettiAndExit() {
        // The result is set only in the dialog's callback, so an early exit leaves the default
        // canceled result.
        ConfettiDialog.show(supportFragmentManager) {
            val data = Intent().apply {
                putExtra(EXTRA_PRO_PURCHASE_RESULT, true)
            }
            setResult(Activity.RESULT_OK, data)
            trackConversion()
            finish()
        }
    }

    private fun startPurchase() {
        // With no plan selected, or a plan with no product id, nothing happens and the flag stays
        // unchanged.
        val subscriptionProductId = viewModel.selectedSubscriptionPlan?.googleProductId ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            // Set before the billing flow opens so that cancel, connection loss or subscription
            // change events can clear it.
            viewModel.waitingForBuyConfirm = true
            viewModel.googleBillingRepository.startPurchase(
                this@PaywallActivity,
                subscriptionProductId
            )
        }
    }

    private fun tagImpression() {
        viewModel.feature?.let { feature ->
            getPaywallImpressionTag(feature).let { tag ->
                getAnalytics().trackEvent(tag, emptyMap())
            }
        }
    }

    private fun trackConversion() {
        viewModel.feature?.let { feature ->
            getPaywallConversionTag(feature).let { tag ->
                getAnalytics().trackPaywall(tag)
            }
        }
    }

    companion object {
        private const val EXTRA_FEATURE = "feature"
        private const val EXTRA_PRO_PURCHASE_RESULT = "pro_purchase_result"

        /**
         * Fire-and-forget launch: the caller gets no purchase result back.
         */
        fun start(context: Context, feature: Feature) {
            Intent(context, PaywallActivity::class.java)
                .apply {
                    putExtra(EXTRA_FEATURE, feature)
                }
                .let {
                    context.startActivity(it)
                }
        }

        fun startForResult(
            context: Context,
            feature: Feature?,
            resultCallback: ActivityResultLauncher<Intent>,
        ) {
            Intent(context, PaywallActivity::class.java)
                .apply {
                    feature?.let {
                        // The feature extra is added only when non-null; callers read the purchase
                        // outcome through the launcher's RESULT_OK and the boolean extra.
                        putExtra(EXTRA_FEATURE, feature)
                    }
                }.let {
                    resultCallback.launch(it)
                }
        }
    }
}
