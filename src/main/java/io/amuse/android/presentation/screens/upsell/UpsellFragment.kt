/*
 * Shows subscription plans in a two-column grid and starts an upgrade, either through the native
 * billing flow or a web pricing page. Plans arrive through the activity-scoped view model's
 * subscriptions LiveData and fill the adapter with the first item preselected. Each selection is
 * stored in the view model and refreshes the legal text and the button label. A connectivity
 * listener toggles the upgrade button and may trigger a refetch. Billing events from an event bus
 * drive the loading flag, the tier update and the confetti dialog.
 */
package io.amuse.android.presentation.screens.upsell

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.sydalio.android.Sydalio

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingEvent
import io.amuse.android.core.data.utils.showWebPricingPage
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.databinding.FragmentUpsellBinding
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.views.ConnectivityView
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.showSnackbar
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.functions.Consumer

import timber.log.Timber

@AndroidEntryPoint
class UpsellFragment : Hilt_UpsellFragment<FragmentUpsellBinding, UpsellViewModel>() {

    /**
     * activityViewModels scopes this view model to the host activity. Its selection and loading
     * state therefore outlive this fragment's view and are shared with anything else in that
     * activity that uses it.
     */
    override val viewModel by activityViewModels<UpsellViewModel>()

    /**
     * The adapter is created once per fragment instance, so it survives view re-creation. The span
     * lookup reads its itemCount.
     */
    internal val adapter = UpsellSubscriptionAdapter()

    override val layoutRes: Int get() = R.layout.fragment_upsell

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        dataBinding.connectivity.setParent(dataBinding.root)

        // Example: with 3 plans, the rows hold 2 items and then 1, and the third item stays half
        // width because only an itemCount of 1 widens an item.
        val manager = GridLayoutManager(context, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A single plan takes the full row width
                return if (adapter.itemCount == 1) 2 else 1
            }
        }

        dataBinding.rvSubscriptions.apply {
            layoutManager = manager
            adapter = this@UpsellFragment.adapter
        }
    }

    private fun setupListeners() {
        dataBinding.connectivity.setListener(object : ConnectivityView.Listener {
            override fun onConnectionChanged(isConnected: Boolean) {
                invalidateUpgradeBtn(isConnected)
            }
        })

        adapter.setListener(object : UpsellSubscriptionAdapter.Listener {
            override fun onSubscriptionSelected(selectedSubscription: SubscriptionPlanDto) {
                // The selection is stored before the refreshes below, so view-model reads such as
                // isPromotion see the new plan.
                viewModel.selectedSubscription.value = selectedSubscription
                invalidateLegalText()
                invalidateUpgradeBtnText(selectedSubscription)
            }
        })

        dataBinding.btnBack.setOnClickListener {
            close()
        }

        dataBinding.btnUpgrade.setOnSafeClickListener {
            checkIfUpgradeIsAvailable()
        }

        // Registers this fragment as the subscriber, so handleEvents runs for every
        // GooglePlayBillingEvent posted to the bus.
        RxEventBus.addSubscriber(
            this,
            GooglePlayBillingEvent::class.java,
            Consumer { handleEvents(it) }
        )
    }

    /**
     * The as? cast makes the back button do nothing when the host is any activity other than
     * UpsellActivity.
     */
    private fun close() {
        (activity as? UpsellActivity)?.exit()
    }

    private fun handleEvents(event: GooglePlayBillingEvent) {
        // Only the listed events have an effect; DowngradedSuccessfully and DataReady are only
        // logged, and every other event falls to else and is ignored.
        when (event) {
            GooglePlayBillingEvent.DowngradedSuccessfully -> {
                Timber.i("DowngradedSuccessfully")
            }

            is GooglePlayBillingEvent.DataReady -> {
                Timber.i("DataReady intro available")
            }

            is GooglePlayBillingEvent.SubscriptionChangeStarted -> {
                // The loading flag is set when a change starts and is cleared only in the
                // DataRefreshedOnSubscriptionChanged branch, not on SubscriptionChangeSuccess.
                viewModel.isLoading.set(true)
                Timber.i("SubscriptionChangeStarted")
            }

            is GooglePlayBillingEvent.DataRefreshedOnSubscriptionChanged -> {
                viewModel.isLoading.set(false)
                (activity as UpsellActivity).showConfettiDialog()
                Timber.i("DataRefreshedOnSubscriptionChanged")
            }

            is GooglePlayBillingEvent.SubscriptionChangeSuccess -> {
                viewModel.updateUserTier()
                Timber.i("SubscriptionChangeSuccess")
            }
            else -> {}
        }
    }

    private fun setupData() {
        // Each emission replaces the adapter items and resets the selection to index 0, so a
        // refetch discards the user's earlier choice. Tying the observer to viewLifecycleOwner
        // stops it when the view is destroyed.
        viewModel.subscriptions.observe(viewLifecycleOwner) { subscriptions ->
            adapter.setItems(viewModel.getGooglePlayBillingModelForTiers())
            adapter.setSelectedPosition(0)
            dataBinding.btnUpgrade.isVisible = viewModel.getAvailableTiers().isNotEmpty()
        }
    }

    private fun checkIfUpgradeIsAvailable() {
        // A frozen account stops here: a snackbar offers a contact-support page and no payment
        // flow starts.
        if (viewModel.isUserFrozen) {
            requireActivity().findViewById<View>(android.R.id.content)!!
                .showSnackbar(getResString(R.string.frozen_accounts_unavailable_operation_message), 0) {
                    WebActivity.start(requireContext(), getResString(R.string.contact_support))
                }
            return
        }
        showCorrectPaymentMethod()
    }

    private fun showCorrectPaymentMethod() {
        // The native flow runs against the activity passed in. The web path uses activity?, so it
        // does nothing if the fragment is detached.
        if (viewModel.shouldOpenNativeGooglePlayBillingFlow()) {
            viewModel.startGooglePlayBillingPurchase(requireActivity())
        } else {
            activity?.showWebPricingPage()
        }
    }

    private fun invalidateUpgradeBtnText(selectedSubscription: SubscriptionPlanDto) {
        // The label comes from a format string filled with the selected plan's tier readable name.
        Sydalio.setText(
            dataBinding.btnUpgrade,
            getResString(R.string.upsell_upgrade_btn_text_v2, selectedSubscription.tier.readableName())
        )
    }

    /**
     * Hidden when offline or with no tiers; if online with no tiers, data is fetched again, and the
     * observer then updates visibility without fetching.
     */
    private fun invalidateUpgradeBtn(isConnected: Boolean = true) {
        val hasTiers = viewModel.getAvailableTiers().isNotEmpty()
        dataBinding.btnUpgrade.isVisible = isConnected && hasTiers
        if (isConnected && !hasTiers) {
            viewModel.fetchData()
        }
    }

    private fun invalidateLegalText() {
        // Promotions get HTML-formatted terms; every other case gets the short legal text from
        // upsell_pro_terms.
        if (viewModel.isPromotion()) {
            dataBinding.txtTerms.invalidateFromHtmlString(R.string.amuse_pro_forever_terms)
        } else {
            dataBinding.txtTerms.invalidateShortLegalText(R.string.upsell_pro_terms)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
