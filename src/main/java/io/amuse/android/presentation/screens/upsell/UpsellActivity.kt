/*
 * Hosts the upsell screen. onCreate hands the intent extras to UpsellViewModel, logs an impression
 * for the chosen feature and shows either the signup fragment or the general one. A purchase ends
 * in the confetti dialog, whose dismissal returns RESULT_OK with a purchase flag and logs a
 * conversion. Back and exit() cancel the screen, except for the signup feature, which cannot be
 * left that way.
 */
package io.amuse.android.presentation.screens.upsell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.sydalio.android.Sydalio

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.screens.upsell.signup.UpsellSignupFragment
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.misc.replaceFragment
import io.amuse.android.util.extensions.setResultCancel

import javax.inject.Inject

@AndroidEntryPoint
class UpsellActivity : Hilt_UpsellActivity() {

    override val viewModel by viewModels<UpsellViewModel>()

    @Inject
    lateinit var firebaseVariables: FirebaseVariables

    override val layoutRes: Int get() = R.layout.activity_upsell

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() = viewModel.run {
        // The extras are handed over before feature is read for the impression and for picking the
        // fragment below.
        setupExtras(intent.extras)
        getAnalytics().trackImpression(feature)
        setupFragment()
    }

    private fun setupFragment() {
        // SIGNUP gets its own fragment, and every other feature shares UpsellFragment.
        val fragment = when (viewModel.feature) {
            UpsellFeature.SIGNUP -> UpsellSignupFragment()
            else -> UpsellFragment()
        }
        // Not added to the back stack, so back presses reach onBackPressed and then exit() rather
        // than popping the fragment.
        replaceFragment(addToBackStack = false, allowStateLoss = false, fragment = fragment)
    }

    fun showConfettiDialog() {
        // The callback runs when the dialog finishes, and only then does the activity close with a
        // success result.
        UpsellConfettiDialog.show(supportFragmentManager) {
            exitSuccess()
        }
    }

    private fun exitSuccess() {
        this.setResult(Activity.RESULT_OK, Intent().apply {
            // Callers read this extra to learn that the purchase went through.
            putExtra("pro_purchase_result", true)
        })
        this.finish()
        // finish() only schedules the close, so the conversion is still tracked with the same
        // feature.
        getAnalytics().trackConversion(viewModel.feature)
    }

    private fun exitCancel() {
        this.setResultCancel()
        this.finish()
    }

    fun exit() {
        when (viewModel.feature) {
            // The signup upsell cannot be left this way
            UpsellFeature.SIGNUP -> Unit
            else -> exitCancel()
        }
    }

    /**
     * Back goes through exit(), so on the signup upsell it does nothing.
     */
    override fun onBackPressed() = exit()

    /**
     * Wrapping the base context lets Sydalio supply translated strings to everything this
     * activity inflates.
     */
    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(Sydalio.wrap(baseContext))
    }
}
