/*
 * Hosts the upsell flow for one feature read from the intent extras, logging an impression event
 * and showing either the signup fragment or the general upsell fragment. showConfettiDialog and
 * exit are the public ways out: the dialog's callback leads to exitSuccess, which either goes home
 * or returns RESULT_OK with a "pro_purchase_result" flag, then logs a conversion event for the
 * feature. Back presses go through exit, so the feature alone decides whether the user is sent
 * home, left on the screen, or returned to the caller as cancelled.
 */
package io.amuse.android.ui.screens.upsell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityUpsellBinding
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setResultCancel
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.screens.navigation.NavigationActivity
import io.amuse.android.ui.screens.upsell.signup.UpsellSignupFragment

class UpsellActivity : BaseViewModelBindingActivity<ActivityUpsellBinding, UpsellViewModel>() {

    override fun getLayoutRes(): Int = R.layout.activity_upsell

    override fun getBindingVariable(): Int = 4

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): UpsellViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(UpsellViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        // Must run first, because setupImpression, setupFragment and every exit path branch on
        // viewModel.feature.
        viewModel.setupExtras(intent.extras)

        setupImpression()
        setupFragment()
    }

    private fun setupFragment() {
        // Every feature except SIGNUP, SIGNUP_REMINDER included, gets the general UpsellFragment.
        val fragment: BaseViewModelBindingFragment<*, *> = when (viewModel.feature) {
            UpsellFeature.SIGNUP -> UpsellSignupFragment()
            else -> UpsellFragment()
        }
        replaceFragment(fragment = fragment)
    }

    fun showConfettiDialog() {
        UpsellConfettiDialog
            .show(supportFragmentManager) {
                exitSuccess()
            }
    }

    private fun exitSuccess() {
        // SIGNUP_REMINDER opens the navigation screen instead of returning a result, matching its
        // branch in exit.
        if (viewModel.feature == UpsellFeature.SIGNUP_REMINDER) {
            navigateHome()
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("pro_purchase_result", true))
            finish()
        }

        // Runs after finish(), which only schedules the activity to close, so the event is still
        // logged; SIGNUP_REMINDER has no case in trackConversion and logs nothing.
        trackConversion()
    }

    private fun exitCancel() {
        setResultCancel()
        finish()
    }

    fun exit() {
        when (viewModel.feature) {
            // With SIGNUP, exit is a no-op, so back presses leave this screen open.
            UpsellFeature.SIGNUP -> {
                // Do nothing
            }
            UpsellFeature.SIGNUP_REMINDER -> navigateHome()
            else -> exitCancel()
        }
    }

    private fun navigateHome() {
        NavigationActivity.start(this)
        finish()
    }

    /**
     * super is not called, so the back behaviour comes entirely from exit.
     */
    override fun onBackPressed() {
        exit()
    }

    private fun setupImpression() {
        // PRO_TAB and SIGNUP_REMINDER fall to else and log no impression, although PRO_TAB does
        // log a conversion in trackConversion.
        when (viewModel.feature) {
            UpsellFeature.CREATE_RELEASE -> getAnalytics().trackPaywallMoreArtistsImp()
            UpsellFeature.MULTIPLE_RELEASES -> getAnalytics().trackPaywallPrendingReleasesImp()
            UpsellFeature.YOUTUBE_MONETIZE -> getAnalytics().trackPaywallToutubeIDImp()
            UpsellFeature.CUSTOM_LABEL -> getAnalytics().trackPaywallCustomLabelImp()
            UpsellFeature.PURPOSED_RELEASE_DATE -> getAnalytics().trackPaywallReleaseDateImp()
            UpsellFeature.COMMISSION_FEE_SPLITS -> getAnalytics().trackPaywallSplitsImp()
            UpsellFeature.TEAMS -> getAnalytics().trackPaywallAddMemberImp()
            UpsellFeature.CREATE_ARTIST -> getAnalytics().trackPaywallAddArtistImp()
            UpsellFeature.ALL_STORES -> getAnalytics().trackPaywallStoresImp()
            UpsellFeature.SIGNUP -> getAnalytics().trackPaywallSignUpImp()
            else -> {}
        }
    }

    private fun trackConversion() {
        when (viewModel.feature) {
            UpsellFeature.SIGNUP -> getAnalytics().trackPaywallSignUp()
            UpsellFeature.PRO_TAB -> getAnalytics().trackPaywallProTab()
            UpsellFeature.CREATE_RELEASE -> getAnalytics().trackPaywallMoreArtists()
            UpsellFeature.MULTIPLE_RELEASES -> getAnalytics().trackPaywallPendingReleases()
            UpsellFeature.YOUTUBE_MONETIZE -> getAnalytics().trackPaywallYoutubeId()
            UpsellFeature.CUSTOM_LABEL -> getAnalytics().trackPaywallCustomLabel()
            UpsellFeature.PURPOSED_RELEASE_DATE -> getAnalytics().trackCustomReleaseDate()
            UpsellFeature.COMMISSION_FEE_SPLITS -> getAnalytics().trackCommissionFreeSplits()
            UpsellFeature.TEAMS -> getAnalytics().trackPaywallAddMember()
            UpsellFeature.CREATE_ARTIST -> getAnalytics().trackPaywallCreateArtist()
            UpsellFeature.ALL_STORES -> getAnalytics().trackPaywallMoreStores()
            else -> {}
        }
    }

    // For Sydalio
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
