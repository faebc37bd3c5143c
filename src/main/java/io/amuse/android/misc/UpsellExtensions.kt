/*
 * Opens UpsellActivity for a feature, passing it as a Gson JSON string under the "feature" extra,
 * either with a plain start or through an ActivityResultLauncher so the caller gets a result back.
 * The checkTierPermissions helpers run the caller's action at once when the tier has the feature
 * and otherwise launch the upsell through the launcher. The ActivityResult helpers then read
 * whether that upgrade flow finished or was canceled.
 */
package io.amuse.android.misc

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.upsell.UpsellActivity
import io.amuse.android.presentation.screens.upsell.UpsellFeature
import io.amuse.android.util.putAnyExtra

fun AppCompatActivity.showUpsell(feature: UpsellFeature, key: String? = null, value: Any? = null) {
    val intent = Intent(this, UpsellActivity::class.java)
    intent.putExtra(
        "feature",
        Gson().toJson(feature, UpsellFeature::class.java)
    )
    // The extra is added only when both key and value are non-null.
    if (key != null && value != null) {
        intent.putAnyExtra(key, value)
    }
    startActivity(intent)
}

fun Fragment.showUpsell(feature: UpsellFeature) {
    // Returns without starting anything when the fragment is not attached to an activity.
    val activity = activity ?: return
    val intent = Intent(activity, UpsellActivity::class.java)
    intent.putExtra(
        "feature",
        Gson().toJson(feature, UpsellFeature::class.java)
    )
    activity?.startActivity(intent)
}

fun AppCompatActivity.showUpsell(feature: UpsellFeature, resultCallback: ActivityResultLauncher<Intent>) {
    val intent = Intent(this, UpsellActivity::class.java)
    intent.putExtra(
        "feature",
        Gson().toJson(feature, UpsellFeature::class.java)
    )
    resultCallback.launch(intent)
}

fun Fragment.showUpsell(feature: UpsellFeature, resultCallback: ActivityResultLauncher<Intent>) {
    // The activity is used only as the intent's context; the launcher performs the start.
    val activity = activity ?: return
    val intent = Intent(activity, UpsellActivity::class.java)
    intent.putExtra(
        "feature",
        Gson().toJson(feature, UpsellFeature::class.java)
    )
    resultCallback.launch(intent)
}

/**
 * DialogFragment is a Fragment, so this more specific overload is picked for dialogs and behaves
 * the same as the Fragment one.
 */
fun DialogFragment.showUpsell(feature: UpsellFeature, resultCallback: ActivityResultLauncher<Intent>) {
    val activity = activity ?: return
    val intent = Intent(activity, UpsellActivity::class.java)
    intent.putExtra(
        "feature",
        Gson().toJson(feature, UpsellFeature::class.java)
    )
    resultCallback.launch(intent)
}

fun AppCompatActivity.checkTierPermissions(
    feature: UpsellFeature,
    tier: Tier,
    launcher: ActivityResultLauncher<Intent>,
    successCallback: () -> Unit
) {
    if (tier.hasFeature(feature)) {
        successCallback()
    } else {
        showUpsell(feature, launcher)
    }
}

fun Fragment.checkTierPermissions(
    feature: UpsellFeature,
    tier: Tier,
    launcher: ActivityResultLauncher<Intent>,
    successCallback: () -> Unit
) {
    if (tier.hasFeature(feature)) {
        successCallback()
    } else {
        showUpsell(feature, launcher)
    }
}

/**
 * Elvis binds tighter than &&. So RESULT_OK with no data intent counts as completed, RESULT_OK
 * with data lacking the extra gives false, and any other code gives false.
 */
fun ActivityResult.completedUpgradeFlow() =
    resultCode == Activity.RESULT_OK && data?.getBooleanExtra("pro_purchase_result", false) ?: true

/**
 * Checks only the result code, so any cancel, including leaving with back, counts.
 */
fun ActivityResult.canceledUpgradeFlow() =
    resultCode == Activity.RESULT_CANCELED
