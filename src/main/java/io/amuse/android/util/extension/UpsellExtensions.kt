/*
 * Interprets upgrade-flow activity results and registers a launcher that runs a callback only when
 * the flow completed.
 */
package io.amuse.android.util.extension

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun ActivityResult.canceledUpgradeFlow() = resultCode == Activity.RESULT_CANCELED
fun ActivityResult.completedUpgradeFlow(): Boolean {
    // Elvis binds tighter than &&, so RESULT_OK with null data counts as completed, while data
    // lacking the extra reads false.
    return resultCode == Activity.RESULT_OK && data?.getBooleanExtra("pro_purchase_result", false) ?: true
}

fun Fragment.registerForActivityResult(callback: () -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.completedUpgradeFlow()) {
            callback.invoke()
        }
    }
}
