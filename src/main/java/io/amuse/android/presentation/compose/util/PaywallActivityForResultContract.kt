/*
 * Starts PaywallActivity with the chosen Feature under the "feature" extra, and turns the
 * activity's result into whether a purchase succeeded.
 */
package io.amuse.android.presentation.compose.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity

class PaywallActivityForResultContract : ActivityResultContract<Feature, Boolean>() {
  override fun createIntent(context: Context, input: Feature) =
      Intent(context, PaywallActivity::class.java).apply {
        putExtra("feature", input)
      }

  /**
   * Any result code other than RESULT_OK gives false. With OK and no intent the result is true;
   * with an intent it reads "pro_purchase_result", so an intent without that extra gives false.
   */
  override fun parseResult(resultCode: Int, intent: Intent?) =
      resultCode == Activity.RESULT_OK &&
          (intent?.getBooleanExtra("pro_purchase_result", false) ?: true)
}
