/*
 * Drives the upsell screen: it lists subscription plans in a two-column grid, keeps the chosen
 * plan in the view model, and on the upgrade tap either warns about a Boost-to-Pro change or
 * starts a Google Play or web purchase. Connectivity changes toggle the upgrade button and can
 * trigger a refetch when no plans are loaded. Event-bus messages then drive the purchase outcome:
 * a started change turns loading on, a success refreshes the user, and the refreshed-data event
 * turns loading off and asks the activity for the confetti dialog.
 */
package io.amuse.android.ui.screens.upsell

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.DataRefreshedOnSubscriptionChanged
import io.amuse.android.core.repository.api.model.SubscriptionChangeStarted
import io.amuse.android.core.repository.api.model.SubscriptionChangeSuccess
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.googleplaybilling.showWebPricingPage
import io.amuse.android.databinding.FragmentUpsellBinding
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setup
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.views.ConnectivityView
import io.amuse.android.ui.screens.WebActivity
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UpsellFragment : BaseViewModelBindingFragment<FragmentUpsellBinding, UpsellViewModel>() {

    override fun getBindingVariable(): Int = BR.vm
    override fun getLayoutRes(): Int = R.layout.fragment_upsell

    @Inject
    lateinit var adapter: UpsellSubscriptionAdapter

    /**
     * The view model is stored under the owner returned by getParent(this), so this fragment
     * shares its selection and plan data with anything else using that owner.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(getParent(this), viewModelFactory).get(UpsellViewModel::class.java)

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        dataBinding.connectivity.setup(dataBinding.root, this)

        val manager = GridLayoutManager(context, 2)
        // A single plan takes the full row width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Evaluated per position against the current item count: with one plan it spans both
            // columns, while with three plans the first two share a row and the third sits alone
            // at half width.
            override fun getSpanSize(position: Int) = if (adapter.itemCount == 1) 2 else 1
        }
        dataBinding.rvSubscriptions.layoutManager = manager
        dataBinding.rvSubscriptions.adapter = adapter
    }

    private fun setupListeners() {
        dataBinding.connectivity.setListener(object : ConnectivityView.Listener {
            override fun onConnectionChanged(connected: Boolean) {
                invalidateUpgradeBtn(connected)
            }
        })

        adapter.setListener(
            object : UpsellSubscriptionAdapter.Listener {
                override fun onSubscriptionSelected(subscription: SubscriptionPlanModel) {
                    // The selection is stored in the view model because the upgrade click reads it
                    // from there; the legal text and button label then follow the new plan.
                    viewModel.selectedSubscription.value = subscription
                    invalidateLegalText(subscription)
                    invalidateUpgradeBtnText(subscription)
                }
            }
        )

        dataBinding.btnBack.setOnClickListener {
            (activity as? UpsellActivity)?.exit()
        }

        dataBinding.btnUpgrade.setOnSafeClickListener {
            // With no plan selected the tap does nothing.
            viewModel.selectedSubscription.value?.run {
                checkIfUpgradeIsAvailable(this)
            }
        }

        RxEventBus.addSubscriber(this, SubscriptionChangeStarted::class.java, Consumer<SubscriptionChangeStarted> {
            // Loading stays on until the DataRefreshedOnSubscriptionChanged event arrives; the
            // success event only asks for a user refresh.
            viewModel.isLoading().set(true)
        })

        RxEventBus.addSubscriber(this, SubscriptionChangeSuccess::class.java, Consumer<SubscriptionChangeSuccess> {
            viewModel.refreshUser()
        })

        RxEventBus.addSubscriber(this, DataRefreshedOnSubscriptionChanged::class.java, Consumer<DataRefreshedOnSubscriptionChanged> {
            viewModel.isLoading().set(false)
            (activity as UpsellActivity).showConfettiDialog()
        })
    }

    private fun setupData() {
        viewModel.getSubscriptions()
            .observe(viewLifecycleOwner, Observer {
                // The emitted value is only a trigger: the adapter gets the view model's
                // googlePlayBillingModelForTiers, and the selection is reset to the first plan on
                // every emission.
                adapter.setItems(viewModel.googlePlayBillingModelForTiers)
                adapter.setSelectedPosition(0)
                dataBinding.btnUpgrade.visibility = if (viewModel.availableTiers.isNotEmpty()) View.VISIBLE else View.GONE
            })
    }

    private fun checkIfUpgradeIsAvailable(subscription: SubscriptionPlanModel) {
        when {
            // Moving from Boost to Pro is not offered here; point the user to support instead
            viewModel.userRepository.getUserTier() == Tier.BOOST && subscription.tier == Tier.PRO -> {
                val snackbar = Snackbar.make(requireActivity().findViewById(android.R.id.content), getResString(R.string.server_pro_change), Snackbar.LENGTH_LONG)
                snackbar.setAction(getResString(R.string.subscription_support_message_action)) {
                    WebActivity.start(requireContext(), "https://help.vendor.example/hc/en-us/requests/new")
                }
                snackbar.show()
            }
            else -> showCorrectPaymentMethod()
        }
    }

    private fun invalidateUpgradeBtnText(subscription: SubscriptionPlanModel) {
        // While a free trial applies, the label is the trial text for every plan; otherwise it
        // names the selected tier, for example the upgrade string filled with the Pro tier's
        // readable name.
        val title =
            if (viewModel.isFreeTrial()) getString(R.string.model_upsell_values_freetrial)
            else getResString(R.string.model_upsell_values_upgrade, subscription.tier.readableName())

        Sydalio.setText(dataBinding.btnUpgrade, title)
    }

    private fun showCorrectPaymentMethod() {
        // Uses the native billing flow when the view model allows it, else the web pricing page;
        // if the fragment has no activity, nothing opens.
        if (viewModel.shouldOpenNativeGooglePlayBillingFlow()) {
            viewModel.startGooglePlayBillingPurchase(requireActivity())
        } else activity?.let { activity ->
            showWebPricingPage(activity)
        }
    }

    /**
     * Hidden when offline or when there are no plans; when online and the list is empty, data is
     * fetched again, and the observer then updates visibility without fetching.
     */
    private fun invalidateUpgradeBtn(enabled: Boolean = true) {
        val containsPlans = viewModel.availableTiers.isNotEmpty()
        dataBinding.btnUpgrade.visibility = if (enabled && containsPlans) View.VISIBLE else View.GONE
        if (enabled && !containsPlans) {
            viewModel.fetchData()
        }
    }

    private fun invalidateLegalText(subscription: SubscriptionPlanModel) {
        // The legal text switches on whether the selected plan is a trial.
        dataBinding.txtTerms.invalidateShortLegalText(subscription.isTrial())
    }
}
