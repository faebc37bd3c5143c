/*
 * Parses the plan JSON from the activity extras and derives one visibility flag per disclaimer
 * section from the kind of downgrade the plan describes. setupExtras must run before plan or any
 * flag is read, since until then plan is null and the flags are unset.
 */
package io.amuse.android.ui.screens.upgrading.disclaimer

import android.os.Bundle
import androidx.databinding.ObservableField
import com.google.gson.Gson
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.screens.upgrading.UpgradingPlanModel

/**
 * ViewModel for DisclaimerActivity class.
 */

class DisclaimerViewModel : BaseViewModel() {

    var plan: UpgradingPlanModel? = null
        private set

    val proFeaturesVisibility = ObservableField<Boolean>()
    val storesVisibility = ObservableField<Boolean>()
    val artistVisibility = ObservableField<Boolean>()
    val splitsVisibility = ObservableField<Boolean>()
    val youtubeVisibility = ObservableField<Boolean>()

    fun setupExtras(extras: Bundle?) {
        val planJson = extras?.getString(EXTRA_SUBSCRIPTION_MODEL)
        plan = if (planJson != null) {
            Gson().fromJson(planJson, UpgradingPlanModel::class.java)
        } else {
            null
        }

        // A null bundle, a missing key or a null Gson result all end here as a
        // NullPointerException; the local copy shadows the property as non-null.
        val plan = plan ?: throw NullPointerException("Plan is required!")

        proFeaturesVisibility.set(plan.isProToFree())
        // For a boost-to-free plan, stores, splits and youtube show while pro features and artist
        // stay hidden; pro-to-boost shows only artist.
        storesVisibility.set(plan.isProToFree() || plan.isBoostToFree())
        artistVisibility.set(plan.isProToBoost())
        splitsVisibility.set(plan.isProToFree() || plan.isBoostToFree())
        youtubeVisibility.set(plan.isProToFree() || plan.isBoostToFree())
    }

    companion object {
        private const val EXTRA_SUBSCRIPTION_MODEL = "plan"
    }
}
