/*
 * Shows a paywall as a swipeable pager and turns the user's plan choice into one of several
 * outcomes: a Google Play purchase, the web pricing page, the Play Store subscription screen, a
 * downgrade disclaimer, or closing the paywall. The paywall kind and invite kind are read from the
 * host activity's intent. Plans are loaded only after billing connects. Events arrive two ways:
 * local ones through the view model's LiveData, and billing results or downgrade clicks through
 * the global Rx event bus. The view model's waitingForBuyConfirm flag is raised when a purchase
 * starts and lowered on cancel, lost connection or a completed change.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingEvent
import io.amuse.android.core.data.utils.showGooglePlayStoreSubscription
import io.amuse.android.core.data.utils.showWebPricingPage
import io.amuse.android.databinding.PaywallPagerFragmentBinding
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.model.subscription.shouldOpenNativeGooglePlayBillingFlow
import io.amuse.android.presentation.screens.account.tier.DowngradeEvent
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.paywall.PaywallType
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import io.amuse.android.util.rx.BaseRxBusEvent
import com.priralio.rxeventbus.RxEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import io.amuse.android.domain.redux.base.DispatchWrapper
import javax.inject.Inject

@AndroidEntryPoint
class PaywallPagerFragment :
    Hilt_PaywallPagerFragment<PaywallPagerFragmentBinding, PaywallPagerViewModel>() {

    /**
     * Passed to every analytics call so events go through the dispatch layer.
     */
    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    /**
     * Stays null unless the intent has a "type" extra; closePaywall uses it to pick between a
     * plain finish and an invite dialog.
     */
    private var inviteType: InvitesDeeplinkType? = null
    override val viewModel: PaywallPagerViewModel by viewModels()
    override val layoutRes = R.layout.paywall_pager_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be read first, so trackAnalyticsImpression sees the paywall type from the
        // intent rather than the view model's default.
        loadExtras()
        setupListeners()
        setupGlobalEventsListeners()
        setupLocalEventListeners()
        loadData()

        trackAnalyticsImpression()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun loadExtras() {
        activity?.intent?.extras?.let {
            // The typed getSerializable overload runs only above API 33; at 33 and below the
            // untyped call with a safe cast yields null for a value of another type.
            val paywallType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("paywall_type", PaywallType::class.java)
            } else {
                it.getSerializable("paywall_type") as? PaywallType
            }

            // The view model keeps its own paywallType when the extra is absent or of the wrong
            // type.
            paywallType?.let { viewModel.paywallType = paywallType }
        }
        setInviteType()
    }

    private fun setupListeners() {
        // The billing repository is registered as a lifecycle observer, so it gets this fragment's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel.googleBillingRepository)
    }

    private fun setupGlobalEventsListeners() {
        // Every BaseRxBusEvent reaches handleGlobalEvent, which ignores subtypes it does not
        // match.
        RxEventBus.addSubscriber(this, BaseRxBusEvent::class.java) { handleGlobalEvent(it) }
    }

    private fun setupLocalEventListeners() {
        // The fragment is the owner because this runs in onCreate, before any view exists.
        viewModel.paywallPagerLocalEventHandler.observe(this, ::handleLocalEvent)
    }

    private fun setupUI() {
        dataBinding.apply {
            viewPager.adapter = viewModel.adapter
            viewPager.setPageTransformer(PaywallPageTransformer())

            // One tab is created per page, and the empty lambda leaves the tabs unlabeled, so they
            // serve only as a page indicator.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { _, _ -> }.attach()
        }
    }

    private fun loadData() {
        viewModel.loadInProgress = true
        lifecycleScope.launch(Dispatchers.IO) {
            // If billing is not connected with subscription data ready within 5000 ms, a
            // TimeoutCancellationException cancels the coroutine and viewModel.loadData is never
            // reached.
            withTimeout(5000L) {
                viewModel.googleBillingRepository.apply {
                    // The connection must be up before subscription data can arrive, so the two
                    // waits run in this order.
                    waitForIsConnected()
                    waitForSubscriptionDataReady()
                }
            }
            viewModel.loadData()
        }
    }

    private fun handleLocalEvent(event: PaywallPagerLocalEvent) {
        when (event) {
            PaywallPagerLocalEvent.OnFreeTierSelected -> {
                closePaywall()
            }

            is PaywallPagerLocalEvent.OnPaidTierSelected -> {
                startGooglePlayBillingIntent(event.googleProductId)
            }

            is PaywallPagerLocalEvent.OnDowngrade -> {
                showDisclaimerScreen(event.item)
            }

            is PaywallPagerLocalEvent.OnUpgrade -> {
                // The flag is raised even when checkMethod ends up opening the web pricing page
                // instead of a purchase.
                viewModel.waitingForBuyConfirm = true
                checkMethod(event.item)
            }
        }
    }

    private fun checkMethod(item: PaywallPagerItem) {
        val currentSubscription = viewModel.currentSubscription
        // If the native flow does not apply to the current subscription, every item goes to the
        // web pricing page.
        if (!shouldOpenNativeGooglePlayBillingFlow(currentSubscription)) {
            requireActivity().showWebPricingPage()
        } else if (item.isCancellation()) {
            getActiveSubscriptionsAndShowCancel()
        } else {
            startGooglePlayBillingIntent(item.googleProductId)
        }
    }

    private fun handleGlobalEvent(event: BaseRxBusEvent) {
        when (event) {
            is DowngradeEvent.OnDowngradeClicked -> {
                checkMethod(event.item)
            }

            is GooglePlayBillingEvent.SubscriptionChangeSuccess -> {
                viewModel.updateUserTier()
            }

            is GooglePlayBillingEvent.FailedToConnect -> {
                // The defaults show the retry label and the connection error text; tapping asks
                // the repository to handle the disconnect, then dismisses.
                handleSnackbar { snackbar ->
                    viewModel.googleBillingRepository.onBillingServiceDisconnected()
                    snackbar.dismiss()
                }
            }

            is GooglePlayBillingEvent.UserCanceledPaying -> {
                viewModel.waitingForBuyConfirm = false
            }

            is GooglePlayBillingEvent.ConnectionLost -> {
                handleSnackbar(
                    actionTextRes = R.string.core_btn_ok,
                    messageRes = R.string.amuse_billing_connection_lost
                ) { viewModel.waitingForBuyConfirm = false }
            }

            is GooglePlayBillingEvent.GoogleBillingSetupFailed -> {
                handleSnackbar(
                    actionTextRes = R.string.core_btn_ok,
                    messageRes = R.string.amuse_billing_setup_failed
                ) {
                    it.dismiss()
                    (activity as? PaywallPagerActivity)?.exit()
                }
            }

            is PaywallPagerGlobalEvent.SubscriptionChanged -> {
                viewModel.waitingForBuyConfirm = false
                exit()
            }
        }
    }

    private fun showDisclaimerScreen(item: PaywallPagerItem) {
        val action =
            PaywallPagerFragmentDirections.actionPaywallPagerFragmentToTierDisclaimer(item)
        findNavController().navigate(action)
    }

    private fun getActiveSubscriptionsAndShowCancel() {
        lifecycleScope.launch(Dispatchers.IO) {
            // first { isNotEmpty() } suspends until a non-empty list is emitted, then takes the
            // first product of the first subscription. If none is ever emitted, the wait lasts
            // until lifecycleScope is cancelled.
            val activeSubscription = viewModel.googleBillingRepository.activeSubscriptions()
                .first { it.isNotEmpty() }
                .firstOrNull()
                ?.products
                ?.firstOrNull()

            // Nothing opens when the first subscription has no products.
            if (activeSubscription != null) {
                showGooglePlayStoreSubscription(this@PaywallPagerFragment, activeSubscription)
            }
        }
    }

    private fun startGooglePlayBillingIntent(googleProductId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.waitingForBuyConfirm = true
            viewModel.googleBillingRepository.startPurchase(requireActivity(), googleProductId)
        }
    }

    private fun closePaywall() {
        // Only an invite launch opens a dialog in NavigationActivity; otherwise the activity just
        // finishes.
        if (isInvite()) {
            navigateHomeInvitation()
        } else {
            navigateHome()
        }
    }

    private fun handleSnackbar(
        @StringRes actionTextRes: Int = (R.string.amuse_app_retry),
        @StringRes messageRes: Int = (R.string.amuse_google_billing_connection_error),
        action: (Snackbar) -> Unit
    ) {
        val snackbar =
            Snackbar.make(dataBinding.root, messageRes, Snackbar.LENGTH_INDEFINITE).apply {
                setAction(actionTextRes) {
                    // Inside apply, this is the snackbar, so the action gets the instance it can
                    // dismiss.
                    action(this)
                }
            }

        snackbar.show()
    }

    private fun exit() {
        viewModel.paywallType.let { paywallType ->
            val type = when (paywallType) {
                PaywallType.ACCOUNT -> "account"
                PaywallType.SIGNUP -> "signup"
                else -> null
            }
            type?.let {
                analyticsWrapper.tagAnalyticsEvent(
                    dispatchWrapper = dispatchWrapper,
                    event = "Paywall Converted",
                    mapOfProperties = mapOf("conversion_location" to it)
                )
            }
        }

        (activity as? PaywallPagerActivity)?.showConfettiAndExit()
    }

    private fun navigateHome() = activity?.finish()

    private fun navigateHomeInvitation() {
        activity?.apply {
            when (inviteType) {
                // A ROYALTY invite opens the royalty dialog; any other invite type opens the jam
                // dialog, with an empty artist name if the extra is missing.
                InvitesDeeplinkType.ROYALTY ->
                    NavigationActivity.startWithRoyaltyDialog(this, InvitesDeeplinkType.ROYALTY)

                else -> {
                    val artistName = intent?.extras?.getString("artist_name").orEmpty()
                    NavigationActivity.startWithJamWithUsDialog(this, artistName)
                }
            }
            // The paywall activity finishes after the new activity starts.
            finish()
        }
    }

    private fun setInviteType() {
        activity?.intent?.extras?.let {
            // Without the key, inviteType keeps its earlier value, which is null on first load.
            if (it.containsKey("type")) {
                inviteType = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("type", InvitesDeeplinkType::class.java)
                } else {
                    it.getSerializable("type") as? InvitesDeeplinkType
                }
            }
        }
    }

    private fun isInvite() = inviteType != null

    private fun trackAnalyticsImpression() {
        // Only the signup paywall logs an impression; every other type is a no-op.
        when (viewModel.paywallType) {
            PaywallType.SIGNUP -> {
                analyticsWrapper.tagAnalyticsEvent(dispatchWrapper, "imp_signup")
            }

            else -> {
            }
        }
    }
}
