/*
 * Shows the subscription tiers as swipeable pages and reacts to taps and billing events. The pages
 * are filled only when both readiness subjects are true: the billing flag comes from the
 * subscriptions LiveData observer and from the DataReady bus event, and the subscriptions flag
 * comes from whether that list is non-empty. Tapping a tier stores its plan in the view model
 * shared with the activity. The tap then finishes the activity, starts the native billing
 * purchase, or opens the web pricing page. Billing bus events toggle the shared loading flag and
 * finally show the activity's confetti dialog.
 */
package io.amuse.android.presentation.screens.upsell.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import io.amuse.android.R
import io.amuse.android.core.data.repository.googleplaybilling.GooglePlayBillingEvent
import io.amuse.android.core.data.utils.showWebPricingPage
import io.amuse.android.data.network.model.subscriptionPlan.SubscriptionPlanDto
import io.amuse.android.databinding.FragmentUpsellSignupBinding
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.screens.upgrading.UpgradingPlanModel
import io.amuse.android.presentation.screens.upsell.UpsellActivity
import io.amuse.android.presentation.screens.upsell.UpsellViewModel
import io.amuse.android.misc.invalidateViewPager
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class UpsellSignupFragment : Hilt_UpsellSignupFragment() {

    /**
     * Scoped to the host activity, so selectedSubscription and isLoading set here are seen by the
     * activity and by any fragment sharing the same model.
     */
    override val viewModel: UpsellViewModel by activityViewModels()
    private var adapter = UpsellSignupPageAdapter()
    /**
     * PublishSubjects keep no value, so anything emitted before the combineLatest subscription at
     * the end of setupListeners is lost.
     */
    private val googleReadySubject = PublishSubject.create<Boolean>()
    private val subsReadySubject = PublishSubject.create<Boolean>()

    @Inject
    lateinit var firebaseVariables: FirebaseVariables

    override val layoutRes: Int get() {
        return R.layout.fragment_upsell_signup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        dataBinding.toolbar.setTitle(R.string.upgrade_title)
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.setPageTransformer(false, UpsellSignupPageTransformer())
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupListeners() {
        adapter.listener = object : UpsellSignupPageAdapter.Listener {
            override fun onTierSelected(plan: UpgradingPlanModel) {
                selectPlan(plan.newPlan?.subscriptionPlanModel)
            }
        }
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                invalidateLegalText()
            }
        })
        // The billing flag is re-read from the view model on each subscriptions update, so
        // readiness is reported here as well as through the DataReady event.
        viewModel.subscriptions.observe(viewLifecycleOwner, Observer {
            subsReadySubject.onNext(it.isNotEmpty())
            googleReadySubject.onNext(viewModel.googleReady())
        })
        // handleEvents runs for every GooglePlayBillingEvent published on the bus, with this
        // fragment as the subscriber key.
        RxEventBus.addSubscriber(this, GooglePlayBillingEvent::class.java, Consumer { event ->
            handleEvents(event)
        })
        // Fill the pager only once both billing and subscriptions are ready
        Observable.combineLatest(googleReadySubject, subsReadySubject,
            BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { googleReady, subReady -> Pair(googleReady, subReady) })
            .subscribe { t ->
                if (t.first && t.second) {
                    // combineLatest waits until each subject has emitted once, then re-checks on
                    // every later value, so setupData can run more than once; for example, a
                    // second non-empty subscriptions update reloads the pages and jumps back to
                    // page 1.
                    setupData()
                }
            }.also { addRxSubscription(it) }
    }

    /**
     * Items go in first, then the pager is invalidated, and the preselection is posted to run
     * after that.
     */
    private fun setupData() {
        adapter.setItems(viewModel.getTiers())
        dataBinding.viewPager.invalidateViewPager()
        preselectBoostPlan()
    }

    /**
     * Expected sequence: Started turns loading on, Success asks the view model to refresh the
     * tier, and DataRefreshed turns loading off and shows confetti only if the host is an
     * UpsellActivity; other events are ignored.
     */
    private fun handleEvents(event: GooglePlayBillingEvent) {
        when (event) {
            is GooglePlayBillingEvent.SubscriptionChangeStarted -> {
                viewModel.isLoading.set(true)
                Timber.i("SubscriptionChangeStarted")
            }
            is GooglePlayBillingEvent.SubscriptionChangeSuccess -> {
                viewModel.updateUserTier()
                Timber.i("SubscriptionChangeSuccess")
            }
            is GooglePlayBillingEvent.DataRefreshedOnSubscriptionChanged -> {
                viewModel.isLoading.set(false)
                (activity as? UpsellActivity)?.showConfettiDialog()
                Timber.i("DataRefreshedOnSubscriptionChanged")
            }
            is GooglePlayBillingEvent.DataReady -> {
                googleReadySubject.onNext(true)
            }
            // Matched by equality, not type; it is only logged.
            GooglePlayBillingEvent.DowngradedSuccessfully -> {
                Timber.i("DowngradedSuccessfully")
            }
            else -> {}
        }
    }

    /**
     * The plan is stored before branching, even when it is null; a tier whose newPlan is missing
     * closes the activity.
     */
    private fun selectPlan(plan: SubscriptionPlanDto?) {
        viewModel.selectedSubscription.value = plan
        when {
            plan == null -> {
                activity?.finish()
            }
            viewModel.shouldOpenNativeGooglePlayBillingFlow() -> {
                viewModel.startGooglePlayBillingPurchase(requireActivity())
            }
            else -> {
                activity?.let { it.showWebPricingPage() }
            }
        }
    }

    /**
     * Posted so it runs after the pager has handled the new adapter items; ViewPager clamps index
     * 1 to the last page when fewer than two pages exist.
     */
    private fun preselectBoostPlan() {
        dataBinding.viewPager.post {
            dataBinding.viewPager.currentItem = 1
            invalidateLegalText()
        }
    }

    /**
     * The choice depends only on whether a promotion is active, not on the selected page, yet it
     * is redone on each page change.
     */
    private fun invalidateLegalText() {
        if (viewModel.isPromotion()) {
            dataBinding.txtTerms.invalidateFromHtmlString(R.string.promo_legal_text)
        } else {
            dataBinding.txtTerms.invalidateShortLegalText(R.string.common_terms_privacy_text)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
