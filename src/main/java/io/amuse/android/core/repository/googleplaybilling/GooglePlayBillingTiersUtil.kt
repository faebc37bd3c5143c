/*
 * Extension helpers that open outside pages. One opens the Play Store subscription management page
 * for the given sku and this app's package, and the other opens the pricing page in WebActivity.
 */
package io.amuse.android.core.repository.googleplaybilling

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.amuse.android.ui.screens.WebActivity
import io.amuse.android.ui.screens.upgrading.UpgradingActivity

fun UpgradingActivity.showGooglePlayStoreSubscription(sku: String) {
    val browserIntent = Intent(
        Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/account/subscriptions?sku=$sku&package=${packageName}"
        )
    )
    startActivity(browserIntent)
}

fun FragmentActivity.showWebPricingPage() {
    WebActivity.start(this, "https://www.music-distributor.example/pricing")
}
