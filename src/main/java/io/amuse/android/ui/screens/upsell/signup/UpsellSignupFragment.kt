/*
 * Shows the signup upsell's subscription tiers as ViewPager pages with tabs. It uses an
 * UpsellViewModel scoped to the owner returned by getParent, so the view model is shared with that
 * owner. onViewCreated sets up the UI, then the listeners, then the data. Each subscriptions
 * update reloads the pages from viewModel.tiers and sets the terms text for the first page, and
 * each page change sets it again for the selected page. Choosing a tier starts either Google Play
 * billing or the web pricing page. A tier with no plan finishes the activity or recreates it as a
 * reminder. Event bus messages drive the loading flag, a user refresh and the confetti dialog.
 */
package io.amuse.android.ui.screens.upsell.signup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.priralio.rxeventbus.RxEventBus
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.DataRefreshedOnSubscriptionChanged
import io.amuse.android.core.repository.api.model.SubscriptionChangeStarted
import io.amuse.android.core.repository.api.model.SubscriptionChangeSuccess
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.googleplaybilling.showWebPricingPage
import io.amuse.android.databinding.FragmentUpsellSignupBinding
import io.amuse.android.misc.getParent
import io.amuse.android.misc.invalidateViewPager
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel
import io.amuse.android.ui.screens.upsell.UpsellActivity
import io.amuse.android.ui.screens.upsell.UpsellFeature
import io.amuse.android.ui.screens.upsell.UpsellViewModel
import io.reactivex.functions.Consumer

class UpsellSignupFragment : BaseViewModelBindingFragment<FragmentUpsellSignupBinding, UpsellViewModel>() {
    override fun getLayoutRes(): Int = R.layout.fragment_upsell_signup
    override fun getBindingVariable(): Int = 4
    private val adapter = UpsellSignupPageAdapter()

    override fun inject(appComponent: AppComponent): Unit = appComponent.inject(this)
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): UpsellViewModel =
        ViewModelProviders.of(getParent(this), viewModelFactory).get(UpsellViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupUI() {
        dataBinding.toolbar.setTitle(R.string.create_your_account)
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.setPageTransformer(false, UpsellSignupPageTransformer())
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupListeners() {
        adapter.listener = object : UpsellSignupPageAdapter.Listener {
            override fun onTierSelected(plan: UpgradingPlanModel) {
                // If the tier's newPlan or its model is null, selectPlan receives null and takes
                // the reminder-or-finish path instead of a purchase.
                selectPlan(plan.newPlan?.subscriptionPlanModel)
            }
        }
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the terms text matched to the visible tier, because its first argument
                // depends on whether that tier's plan is a trial.
                invalidateLegalText(adapter.getByPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setupData() {
        viewModel.subscriptions.observe(viewLifecycleOwner, Observer {
            adapter.setItems(viewModel.tiers)
            dataBinding.viewPager.invalidateViewPager()
            // No page-selected callback is relied on after a reload, so the text is set directly
            // for the page at position 0.
            invalidateLegalText(adapter.getByPosition(0))
        })
        // These three subscribers follow one purchase in order: the start event turns loading on,
        // success asks the view model to refresh the user, and the refresh-done event turns
        // loading off and shows the confetti dialog.
        RxEventBus.addSubscriber(this, SubscriptionChangeStarted::class.java, Consumer {
            viewModel.isLoading.set(true)
        })
        RxEventBus.addSubscriber(this, SubscriptionChangeSuccess::class.java, Consumer {
            viewModel.refreshUser()
        })
        RxEventBus.addSubscriber(this, DataRefreshedOnSubscriptionChanged::class.java, Consumer {
            viewModel.isLoading.set(false)
            (activity as UpsellActivity).showConfettiDialog()
        })
    }

    private fun selectPlan(model: SubscriptionPlanModel?) {
        // Stored before branching, so the view model holds the choice, null included, before
        // either purchase path starts.
        viewModel.selectedSubscription.value = model
        if (model == null) {
            checkReminderAndNavigate()
        } else {
            // The view model decides between the in-app Google Play purchase, started with this
            // activity, and opening the web pricing page.
            if (viewModel.shouldOpenNativeGooglePlayBillingFlow()) {
                viewModel.startGooglePlayBillingPurchase(requireActivity())
            } else {
                activity?.let { showWebPricingPage(it) }
            }
        }
    }

    private fun checkReminderAndNavigate() {
        val reminderEnabled = App.appComponent.firebaseVariables.showSignupPaywallReminder
        // A missing extra or a non-Boolean value makes the cast give null, which is not equal to
        // true, so the reminder stays allowed.
        val shouldNotShowDialog = activity?.intent?.extras?.get("fromInvites") as? Boolean == true
        // Example: with the remote flag on and no fromInvites extra, the reminder is shown. With
        // the flag off, or with fromInvites true, the activity just finishes.
        if (reminderEnabled && !shouldNotShowDialog) {
            showSignupReminder()
        } else {
            activity?.finish()
        }
    }

    private fun showSignupReminder() {
        activity?.intent?.let {
            // The feature is written as Gson JSON into the activity's current intent, so recreate
            // rebuilds the activity with that intent and it opens on the reminder feature.
            val feature = Gson().toJson(UpsellFeature.SIGNUP_REMINDER, UpsellFeature::class.java)
            it.putExtra("feature", feature)
        }
        activity?.recreate()
    }

    private fun invalidateLegalText(model: UpgradingPlanModel) {
        // The first argument is true only when the tier has a plan model whose isTrial is true; a
        // missing plan counts as false.
        dataBinding.txtTerms.invalidateShortLegalText(
            model.newPlan?.subscriptionPlanModel?.isTrial == true,
            R.string.signup_terms_and_conditions
        )
    }
}
