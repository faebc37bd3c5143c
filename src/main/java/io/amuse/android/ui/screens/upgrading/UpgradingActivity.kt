/*
 * Shows the available subscription plans in a swipeable pager and sends each upgrade or downgrade
 * tap down the matching purchase path. Tiers from the view model fill UpgradingPlanAdapter, whose
 * listener sends upgrades straight to the billing choice, while downgrades first pass through
 * DisclaimerActivity and continue in checkDowngrade once it returns the plan as JSON.
 * shouldOpenNativeGooglePlayBillingFlow decides between the native Google Play billing flow and
 * the web pricing page. Event-bus messages turn the loading flag on when a subscription change
 * starts, refresh data on success, and on refresh completion turn it off and show a confetti
 * dialog. The legal text under the pager follows the trial flag of the selected plan.
 */
package io.amuse.android.ui.screens.upgrading

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.priralio.rxeventbus.RxEventBus

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.DataRefreshedOnSubscriptionChanged
import io.amuse.android.core.repository.api.model.SubscriptionChangeStarted
import io.amuse.android.core.repository.api.model.SubscriptionChangeSuccess
import io.amuse.android.core.repository.googleplaybilling.showGooglePlayStoreSubscription
import io.amuse.android.core.repository.googleplaybilling.showWebPricingPage
import io.amuse.android.databinding.ActivityUpgradingBinding
import io.amuse.android.misc.getResString
import io.amuse.android.misc.invalidateViewPager
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.screens.WebActivity
import io.amuse.android.ui.screens.upgrading.disclaimer.DisclaimerActivity
import io.amuse.android.ui.screens.upsell.UpsellConfettiDialog
import io.reactivex.functions.Consumer

class UpgradingActivity : BaseViewModelBindingActivity<ActivityUpgradingBinding, UpgradingViewModel>() {
    override fun getLayoutRes(): Int =
            R.layout.activity_upgrading

    override fun getBindingVariable(): Int =
            BR.viewModel

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): UpgradingViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(UpgradingViewModel::class.java)

    /**
     * Built with the activity as its context; its listener stays null until setupListeners runs,
     * and taps arriving while it is null are ignored.
     */
    private var adapter = UpgradingPlanAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View model state comes back from the bundle before any UI or observer is set up;
        // saveInstanceState in onSaveInstanceState writes the matching data.
        viewModel.restoreInstanceState(savedInstanceState)

        // setupUI must attach the adapter to the pager before setupData starts pushing tiers into
        // it.
        setupUI()
        setupListeners()
        setupData()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Up navigation just closes this screen instead of using the default parent-activity
        // handling.
        return false
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.saveInstanceState(outState)
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)
        dataBinding.viewPager.apply {
            adapter = this@UpgradingActivity.adapter
        }

        dataBinding.viewPager.setPageTransformer(false, UpgradingPlanTransformer())
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupListeners() {
        adapter.listener = object : UpgradingPlanAdapter.Listener {
            override fun onUpgradeClicked(plan: UpgradingPlanModel) {
                checkIfUpgradeIsAvailable(plan)
            }

            override fun onDowngradeClicked(plan: UpgradingPlanModel) {
                showDisclaimerScreen(plan)
            }
        }

        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping to another page re-evaluates the legal text for the plan now shown.
            override fun onPageSelected(position: Int) {
                adapter.getByPosition(position).apply {
                    invalidateLegalText(this)
                }
            }
        })
    }

    private fun setupData() {
        // Every tiers emission replaces the adapter items and forces the pager to rebuild its
        // pages. The legal text is reset to the first plan, so an empty list makes it[0] throw
        // IndexOutOfBoundsException.
        viewModel.tiers.observe(this, Observer {
            adapter.setItems(it)
            dataBinding.viewPager.invalidateViewPager()
            invalidateLegalText(it[0])
        })

        // These three subscribers follow one subscription change in order: started turns loading
        // on, success asks the view model to refresh, and the refresh-done event turns loading off
        // and celebrates.
        RxEventBus.addSubscriber(this, SubscriptionChangeStarted::class.java, Consumer {
            viewModel.isLoading().set(true)
        });

        RxEventBus.addSubscriber(this, SubscriptionChangeSuccess::class.java, Consumer {
            viewModel.refreshData()
        });

        RxEventBus.addSubscriber(this, DataRefreshedOnSubscriptionChanged::class.java, Consumer {
            viewModel.isLoading().set(false)
            showConfettiDialog()
        });
    }

    /**
     * Reached only from the disclaimer result. Without the native flow the web pricing page opens.
     * A Pro-to-Boost downgrade is bought as a new plan through billing, and any other downgrade
     * opens the Play Store page for the currently owned SKU, or does nothing when
     * ownedSubscriptionSku is null.
     */
    private fun checkDowngrade(plan: UpgradingPlanModel) {
        if (!viewModel.shouldOpenNativeGooglePlayBillingFlow()) {
            showWebPricingPage(this@UpgradingActivity)
            return
        }

        if (plan.isProToBoost) {
            viewModel.startGooglePlayBillingPurchase(this@UpgradingActivity, plan)
        } else {
            viewModel.ownedSubscriptionSku?.let { ownedSKU ->
                showGooglePlayStoreSubscription(this@UpgradingActivity, ownedSKU)
            }

        }
    }

    /**
     * A missing new plan or subscription model counts as no trial, so the "don't forget to cancel"
     * reminder is driven by false.
     */
    private fun invalidateLegalText(plan: UpgradingPlanModel) {
        dataBinding.txtTerms.invalidateShortLegalText(plan.newPlan?.subscriptionPlanModel?.isTrial
                ?: false, R.string.legal_don_t_forget_to_cancel)
    }

    private fun showDisclaimerScreen(plan: UpgradingPlanModel) {
        DisclaimerActivity.start(this, plan, disclaimerResult)
    }

    /**
     * Registered in a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. The disclaimer hands the plan back as a JSON string under the
     * "plan" extra; with no data or no extra, for example when the user backs out, the downgrade
     * silently stops.
     */
    private val disclaimerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val stringModel = result.data?.extras?.getString("plan")
        stringModel?.let {
            val plan = Gson().fromJson(it, UpgradingPlanModel::class.java)

            checkDowngrade(plan)
        }
    }

    private fun checkIfUpgradeIsAvailable(plan: UpgradingPlanModel) {
        // Boost-to-Pro switches show an error with a link to support instead
        if (plan.isBoostToPro) {
            // Anchored to the content root, so it works regardless of which layout views are
            // present.
            val snack = Snackbar
                    .make(findViewById(android.R.id.content), getResString(R.string.subscription_setup_error), Snackbar.LENGTH_LONG)
            snack.setAction(getResString(R.string.contact_support)) {
                WebActivity.start(this@UpgradingActivity, "https://support.example/hc/en-us/requests/new")
            }

            snack.show()
            return
        }

        showCorrectPaymentMethod(plan)
    }

    /**
     * Same billing choice as a downgrade, but an upgrade always buys the selected plan directly.
     */
    private fun showCorrectPaymentMethod(plan: UpgradingPlanModel) {
        if (viewModel.shouldOpenNativeGooglePlayBillingFlow()) {
            viewModel.startGooglePlayBillingPurchase(this, plan)
        } else {
            showWebPricingPage(this)
        }
    }

    /**
     * finish is handed to the dialog as its callback, so the activity closes when the dialog
     * invokes it.
     */
    private fun showConfettiDialog() = UpsellConfettiDialog.show(supportFragmentManager) { finish() }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UpgradingActivity::class.java))
        }
    }
}
