/*
 * Registers a result launcher that fires its callback only when the upgrade flow reports success.
 */
package io.amuse.android.util.extensions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.registerForActivityResult(
    callback: () -> Unit
) =
    this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.completedUpgradeFlow()) {
            callback()
        }
    }

/**
 * Elvis binds tighter than &&. RESULT_OK with no data counts as completed, but RESULT_OK with the
 * extra set to false does not.
 */
fun ActivityResult.completedUpgradeFlow(): Boolean =
    this.resultCode == Activity.RESULT_OK && data?.getBooleanExtra("pro_purchase_result", false) ?: true

fun ActivityResult.canceledUpgradeFlow(): Boolean =
    this.resultCode == Activity.RESULT_CANCELED
